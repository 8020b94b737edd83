/*
 * Dialog button listener that runs the helper's onCancel and then clears its running flag, the
 * same steps as ProgressDialogHelper.cancel.
 */
package unnamed;

import android.content.DialogInterface;

class ProgressDialogCancelListener implements DialogInterface.OnClickListener
   {
      final ProgressDialogHelper owner;
      
      ProgressDialogCancelListener(ProgressDialogHelper owner)
      {
         this.owner = owner;
      }
      
      public void onClick(DialogInterface dialog, int which)
      {
         owner.onCancel();
         owner.running = false;
      }
   }
