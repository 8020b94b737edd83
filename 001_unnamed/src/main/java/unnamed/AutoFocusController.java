package unnamed;

import android.content.Context;
import android.hardware.Camera;

/**
 * Keeps the camera focusing while the preview runs: each finished focus asks for the next one.
 */
final class AutoFocusController implements Camera.AutoFocusCallback {

    private final Camera camera;
    private boolean active;

    AutoFocusController(Context context, Camera camera) {
        this.camera = camera;
        start();
    }

    synchronized void start() {
        active = true;
        try {
            camera.autoFocus(this);
        } catch (RuntimeException re) {
            active = false;
        }
    }

    synchronized void stop() {
        if (active) {
            active = false;
            camera.cancelAutoFocus();
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (active) {
            start();
        }
    }
}
