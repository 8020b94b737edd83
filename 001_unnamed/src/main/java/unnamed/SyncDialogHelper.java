/*
 * Shows or hides the sync-type dialog according to MicroMsgEngine.needsSyncTypeChoice, reusing a
 * dialog passed in through an AtomicReference. The reference is set only when a new dialog is
 * built here, which is how the caller gets it back.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicReference;

public class SyncDialogHelper {
	public static void showSyncDialog(Activity activity,AtomicReference<CustomAlertDialog> dialogRef)
    {
        CustomAlertDialog dialog = dialogRef.get();
        if(MicroMsgEngine.getInstance().needsSyncTypeChoice())
        {
            if(dialog == null)
            {
                // Its positive button calls flush, and its negative button calls refresh and then
                // shows a toast.
                dialog = new CustomAlertDialog(activity);
                dialog.setTitle(2131165713);
                dialog.setMessageResId(2131166171);
                DialogInterface.OnClickListener positiveListener = new SyncDialogPositiveListener();
                DialogInterface.OnClickListener negativeListener = new SyncDialogNegativeListener();
                dialog.setPositiveButton(2131166174, 
                        positiveListener);
                dialog.setNegativeButton(2131166259, 
                        negativeListener);
                dialogRef.set(dialog);
            }
            // Repeated calls while the dialog is visible do not show it again.
            if(!dialog.isShowing())
            {
                dialog.show();
            }
        }else
        {
            // When no choice is needed, a visible dialog is dismissed but stays in the reference
            // for later reuse.
            if(dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }
}
