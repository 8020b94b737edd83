/*
 * Shows a message dialog whose text is a string resource formatted with the pending count. The
 * dialog's buttons go to a PendingSmsClickListener, which reports the choice back to the manager.
 * PendingSmsManager posts this runnable to its handler.
 */
package unnamed;

import android.content.DialogInterface;

class PendingSmsDialogRunnable implements Runnable {

    final PendingSmsManager manager;

    final int pendingCount;

    PendingSmsDialogRunnable(PendingSmsManager manager, int pendingCount) {
        this.manager = manager;
        this.pendingCount = pendingCount;
    }

    public void run() {
        String title = manager.context.getString(2131166198);
        String message = manager.context.getString(2131167509, new Object[] {
            Integer.valueOf(pendingCount)
        });

        DialogInterface.OnClickListener onclicklistener = new PendingSmsClickListener(this);

        DialogUtil.showMessageDialog(manager.context, title, message, onclicklistener);
    }
}
