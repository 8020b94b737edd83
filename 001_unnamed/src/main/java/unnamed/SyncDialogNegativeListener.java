/*
 * Negative-button handler of the sync dialog. It refreshes MicroMsgEngine and then shows a long
 * toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

final class SyncDialogNegativeListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MicroMsgEngine.getInstance().refresh();
        ToastUtils.showToastResWithDuration(
                2131166172, Toast.LENGTH_LONG);
    }
}
