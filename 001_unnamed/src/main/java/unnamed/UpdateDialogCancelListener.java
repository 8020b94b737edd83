/*
 * Releases the dialog lock when the update dialog is cancelled, matching the lock
 * ShowUpdateDialogTask sets after showing it.
 */
package unnamed;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {
    final ShowUpdateDialogTask task;

    UpdateDialogCancelListener(ShowUpdateDialogTask showUpdateDialogTask) {
        this.task = showUpdateDialogTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogUtil.setDialogLocked(false);
    }
}
