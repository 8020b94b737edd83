/*
 * When a dialog is cancelled and the activity's shortcut-dialog flag is not yet set, completes the
 * activity's check callback; once the flag is set, cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class CancelListener implements DialogInterface.OnCancelListener {
    final PhoneBookActivity activity;

    public CancelListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!PhoneBookActivity.isShortcutDialogHandled(this.activity)) {
            this.activity.checkCallback.onComplete();
        }
    }
}
