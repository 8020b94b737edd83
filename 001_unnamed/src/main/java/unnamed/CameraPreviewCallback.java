/*
 * Forwards camera preview frames to a registered Handler as messages that carry the frame bytes
 * and the camera resolution. setHandlerAndMessage arms the callback, and each delivered frame
 * disarms it again.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

final class CameraPreviewCallback implements Camera.PreviewCallback {
    private static final String TAG = CameraPreviewCallback.class.getSimpleName();
    private Handler previewHandler;
    private int previewMessage;
    private final CameraConfigManager configManager;

    CameraPreviewCallback(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Must be called again after every delivered frame, because onPreviewFrame clears the handler.
     */
    void setHandlerAndMessage(Handler handler, int msg) {
        this.previewHandler = handler;
        this.previewMessage = msg;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    	Log.d("qrcode", "onPreviewFrame()");
        Point point = this.configManager.getCameraResolution();
        // Read into a local so the null check and the send use the same handler.
        Handler handler = this.previewHandler;
        if (point == null || handler == null) {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
            return;
        }
        // The message's what is previewMessage, arg1 and arg2 are the resolution's x and y, and
        // obj is the raw frame.
        handler.obtainMessage(this.previewMessage, point.x, point.y, bytes).sendToTarget();
        // one frame per handler registration
        this.previewHandler = null;
    }
}
