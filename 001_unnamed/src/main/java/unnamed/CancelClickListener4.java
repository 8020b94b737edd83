package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button calls onCancel and then clears running.
 */
class CancelClickListener4 implements DialogInterface.OnClickListener
   {
      final ProgressDialogHelper owner;
      
      CancelClickListener4(ProgressDialogHelper owner)
      {
         this.owner = owner;
      }
      
      public void onClick(DialogInterface dialog, int which)
      {
         owner.onCancel();
         owner.running = false;
      }
   }
