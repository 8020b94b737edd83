/*
 * Shows a toast on the thread that runs it, reusing the single Toast in ToastUtils.toast so a new
 * message replaces the text and duration of the one shown. Locking on ToastUtils.class keeps these
 * runnables from creating or changing the shared toast at the same time.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class PostToastRunnable implements Runnable {
    final int textResId;
    final Context context;
    final String text;
    final int duration;

    PostToastRunnable(int textResId, Context context, String text, int duration) {
        this.textResId = textResId;
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        synchronized (ToastUtils.class) {
            if (ToastUtils.toast == null) {
                // A textResId of -1 selects the plain text; any other value is used as a string
                // resource id.
                if (textResId == -1) {
                    ToastUtils.toast = Toast.makeText(context, text, duration);
                } else {
                    ToastUtils.toast = Toast.makeText(context, textResId, duration);
                }
            } else {
                if (textResId == -1) {
                    ToastUtils.toast.setText(text);
                } else {
                    ToastUtils.toast.setText(textResId);
                }
                ToastUtils.toast.setDuration(duration);
            }

            ToastUtils.toast.show();
        }
    }
}
