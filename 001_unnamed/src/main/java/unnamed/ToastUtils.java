/*
 * Shows toasts through one shared Toast kept in the static field toast, so a new message replaces
 * the one showing. postToast hands a PostToastRunnable to a Handler on the context's main looper
 * and can be called from any thread. showToastWithDuration and showToastAtGravity change the toast
 * on the calling thread and need AppContext.context. The replace variants drop the shared toast
 * first so that a new one is built.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    static Toast toast = null;

    /**
     * Shown only when AppServerConfig.logEnabled is set, always as a long plain-text toast.
     */
    public static void showDebugToast(Context context, String text) {
        if (AppServerConfig.logEnabled) {
            postToast(context, -1, text, Toast.LENGTH_LONG);
        }
    }

    public static void postToast(Context context, int textResId, String text, int duration) {
        // A new Handler is made on each call, bound to the main looper of the given context.
        new Handler(context.getMainLooper()).post(new PostToastRunnable(textResId, context, text,
                duration));
    }

    public static void showToastWithDuration(String text, int duration) {
        if (toast == null) {
            // The toast is built once with empty text; every later call only sets text, duration
            // and placement. Gravity stays set on the shared toast, so posted toasts appear where
            // the last direct call placed them.
            toast = Toast.makeText(AppContext.context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.setDuration(duration);
        // Bottom-centre, 50 pixels above the edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 50);
        toast.show();

    }

    public static void showToastResWithDuration(int textResId, int duration) {
        showToastWithDuration(AppContext.context.getString(textResId), duration);
    }

    public static void showFormattedToastWithDuration(int duration, int textId, Object... args) {
        postToast(AppContext.context, -1, AppContext.context.getString(textId, args), duration);
    }

    public static void showFormattedToast(int textId, Object... args) {
        postToast(AppContext.context, -1, AppContext.context.getString(textId, args),
                Toast.LENGTH_LONG);
    }

    /**
     * Passes no format arguments, so the resource string is posted unchanged as a long toast.
     */
    public static void showToastRes(int textResId) {
        showFormattedToastWithDuration(Toast.LENGTH_LONG, textResId);
    }

    public static void showToast(String text) {
        postToast(AppContext.context, -1, text, Toast.LENGTH_LONG);
    }

    public static void showToastResReplace(int textResId, int duration, boolean replace) {
        // Clearing the field makes the next call build a new Toast instead of updating the one on
        // screen.
        if (replace && toast != null) {
            toast = null;
        }
        showToastWithDuration(AppContext.context.getString(textResId), duration);
    }

    public static void showToastReplace(String text, int duration, boolean replace) {
        if (replace && toast != null) {
            toast = null;
        }
        showToastWithDuration(text, duration);
    }

    public static void showToastAtGravity(String text, int duration, int gravity) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.setDuration(duration);
        // The caller's gravity is used with zero offsets, unlike the fixed 50-pixel offset in
        // showToastWithDuration.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void show(String text, int duration) {
        showToastWithDuration(text, duration);
    }

    public static void show(int textResId, int duration) {
        showToastResWithDuration(textResId, duration);
    }

    public static void show(String text, int duration, int gravity) {
        showToastAtGravity(text, duration, gravity);
    }

}
