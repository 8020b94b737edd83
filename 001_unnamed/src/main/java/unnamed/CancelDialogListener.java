/*
 * Dismisses the given custom dialog when its button is clicked; PrivateSpaceManager attaches it to
 * the cancel button of the password verify dialog.
 */
package unnamed;

import android.view.View;

public class CancelDialogListener implements View.OnClickListener {

   final PrivateSpaceManager manager;
   final CustomAlertDialog dialog;
   public CancelDialogListener(PrivateSpaceManager manager, CustomAlertDialog dialog) {
      this.manager = manager;
      this.dialog = dialog;
   }


   public void onClick(View v) {
      dialog.dismiss();
   }
}
