package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the camera's preview size for the requested (landscape) size and applies it, with the
 * torch, to the camera.
 */
final class CameraConfigManager {

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    CameraConfigManager(Context context) {
        this.context = context;
    }

    /** The smallest supported preview size that covers width x height; else the largest one. */
    void setDesiredCameraParameters(Camera camera, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(camera.getParameters().getSupportedPreviewSizes());
        Collections.sort(sizes, new CameraSizeComparator(this));
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (size.width >= width && size.height >= height) {
                best = size;
            }
        }
        cameraResolution = new Point(best.width, best.height);
    }

    void setCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
