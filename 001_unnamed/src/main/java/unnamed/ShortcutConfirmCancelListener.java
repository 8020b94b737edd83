/*
 * Runs the optional callback when the shortcut dialog is cancelled, so dismissal ends the flow as
 * either button does.
 */
package unnamed;

import android.content.DialogInterface;

final class ShortcutConfirmCancelListener implements DialogInterface.OnCancelListener {
    final Callback callback;

    ShortcutConfirmCancelListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
