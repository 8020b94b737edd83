package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;

/**
 * Keeps the camera focusing while the preview runs: each finished focus asks for the next one,
 * which DelayedCheckTask makes two seconds later.
 */
final class AutoFocusController implements Camera.AutoFocusCallback {

    private final Camera camera;
    boolean focusPending;

    AutoFocusController(Context context, Camera camera) {
        this.camera = camera;
        start();
    }

    synchronized void start() {
        focusPending = true;
        triggerFocus();
    }

    synchronized void triggerFocus() {
        try {
            camera.autoFocus(this);
        } catch (RuntimeException re) {
            focusPending = false;
        }
    }

    synchronized void stop() {
        if (focusPending) {
            focusPending = false;
            camera.cancelAutoFocus();
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (focusPending) {
            new DelayedCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
