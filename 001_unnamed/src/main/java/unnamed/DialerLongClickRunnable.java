/*
 * Runnable that, when run, performs a long click on the dialer edit text it was built with.
 */
package unnamed;

import com.tencent.qqphonebook.views.edittext.DialerEditText;

public class DialerLongClickRunnable implements Runnable {
   final DialerEditText editText;

   public DialerLongClickRunnable(DialerEditText editText) {
      this.editText = editText;
   }

   @Override
   public void run() {
      this.editText.performLongClick();
   }
}
