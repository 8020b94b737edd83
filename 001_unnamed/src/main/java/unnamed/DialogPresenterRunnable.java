/*
 * Runs on the presenter's handler and passes the presenter's dialog to SyncDialogHelper in an
 * AtomicReference, because the helper may create a new dialog. The possibly new dialog is then
 * stored back on the presenter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class DialogPresenterRunnable implements Runnable {
    
    final DialogPresenter owner;
    
    DialogPresenterRunnable(DialogPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        AtomicReference<CustomAlertDialog> dialogRef = new AtomicReference<CustomAlertDialog>(this.owner.dialog);
        SyncDialogHelper.showSyncDialog(this.owner.activity,dialogRef);
        this.owner.dialog = dialogRef.get();
    }

}
