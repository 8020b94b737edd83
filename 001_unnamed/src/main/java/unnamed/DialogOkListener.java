package unnamed;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
    final Callback callback;

    DialogOkListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shortcut creation runs on another thread, so the callback does not wait for it.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ShortcutUtil.createDefaultShortcuts();
            if (callback != null) {
                callback.onComplete();
            }
        }else if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
