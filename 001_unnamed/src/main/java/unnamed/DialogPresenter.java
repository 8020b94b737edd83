/*
 * On a group event, posts work to the given handler that shows or hides the sync dialog through
 * DialogPresenterRunnable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class DialogPresenter implements GroupEventListener {

    Activity activity;
    /**
     * Assigned back by DialogPresenterRunnable after each post; it stays null while
     * SyncDialogHelper has created nothing.
     */
    CustomAlertDialog dialog;
    Handler handler;
    
    public DialogPresenter(Activity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void showDialogIfNeeded() {
        // Posting is skipped only while the stored dialog is visible; a null dialog always posts.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.handler.post(new DialogPresenterRunnable(this));
    }
}
