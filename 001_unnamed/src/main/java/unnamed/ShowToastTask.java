/*
 * Runnable that shows the stored text as a long toast when it is run.
 */
package unnamed;

import android.widget.Toast;

class ShowToastTask implements Runnable
{
   final MicroMsgEngine owner;
   final String text;
   
   ShowToastTask(MicroMsgEngine owner,String text)
   {
      this.owner = owner;
      this.text = text;
   }
   
   public void run()	
   {
      ToastUtils.showToastWithDuration(text, Toast.LENGTH_LONG);
   }
}
