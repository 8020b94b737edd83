/*
 * Releases the dialog lock when the exit-confirm dialog is cancelled, undoing the lock
 * ExitConfirmTask sets after showing it.
 */
package unnamed;

import android.content.DialogInterface;

class ExitConfirmCancelListener implements DialogInterface.OnCancelListener {
    final ExitConfirmTask task;

    ExitConfirmCancelListener(ExitConfirmTask exitConfirmTask) {
        this.task = exitConfirmTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogUtil.setDialogLocked(false);
    }
}
