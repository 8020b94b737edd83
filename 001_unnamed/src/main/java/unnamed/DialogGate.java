/*
 * Holds back a toast until the screen is marked shown. requestDialog shows a short toast at once
 * if markShown has already run, and otherwise markShown later shows it once with a long duration.
 */
package unnamed;

import android.widget.Toast;

public class DialogGate {

    private static boolean dialogPending = false;

    private static boolean visible;

    public static void markShown() {
        visible = true;
        if (dialogPending) {
            ToastUtils.showToastResWithDuration(2131167467, Toast.LENGTH_LONG);
            dialogPending = false;
        }
    }

    public static void requestDialog() {
        dialogPending = true;
        if (visible) {
            ToastUtils.showToastRes(2131167467);
            dialogPending = false;
        }
    }

}
