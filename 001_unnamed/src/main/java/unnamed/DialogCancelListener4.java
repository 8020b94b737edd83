package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener4 implements DialogInterface.OnCancelListener {
    final Callback callback;

    DialogCancelListener4(Callback callback) {
        this.callback = callback;
    }

    /**
     * A cancel still calls onFinished, so the caller continues whatever the choice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
