/*
 * Turns a pending-SMS dialog click into a decision: the positive button leads to
 * notifyPendingSend(true), and any other button value leads to notifyPendingSend(false).
 */
package unnamed;

import android.content.DialogInterface;

class PendingSmsClickListener implements DialogInterface.OnClickListener {

    final PendingSmsDialogRunnable dialogTask;

    PendingSmsClickListener(PendingSmsDialogRunnable dialogTask) {
        this.dialogTask = dialogTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) dialogTask.manager.notifyPendingSend(true); else dialogTask.manager.notifyPendingSend(false);
    }
}
