/*
 * Sync dialog button handler that calls MicroMsgEngine.flush.
 */
package unnamed;

import android.content.DialogInterface;

final class SyncDialogPositiveListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MicroMsgEngine.getInstance().flush();
    }
}
