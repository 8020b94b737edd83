/*
 * Turns a dialog cancel into a completion call on the optional callback, so cancelling ends the
 * flow like a normal finish.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    final Callback callback;

    CancelCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null callback makes cancel do nothing.
        if (this.callback != null) {
            this.callback.onComplete();
        }

    }
}
