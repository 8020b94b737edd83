package unnamed;

import android.content.DialogInterface;

class PendingSmsClickListener implements DialogInterface.OnClickListener {

    final PendingSmsDialogRunnable dialogTask;

    PendingSmsClickListener(PendingSmsDialogRunnable pendingsmsdialogrunnable) {
        dialogTask = pendingsmsdialogrunnable;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        // -1 is the positive button; any other button, such as the negative one, marks pending
        // messages as failed.
        if (i == DialogInterface.BUTTON_POSITIVE) dialogTask.manager.notifyPendingSend(true); else dialogTask.manager.notifyPendingSend(false);
    }
}
