/*
 * Listens to an exit confirmation dialog and calls markAllRead on the conversation list activity
 * only when the positive button is pressed; other buttons leave the activity untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

   final PrivateConversationListActivity activity;
   public ExitConfirmListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, final int which) {
      switch( which ) {
      case DialogInterface.BUTTON_POSITIVE:
         activity.markAllRead();
         break;
      }
   }
}
