package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.ViewfinderView;

/**
 * The scanner's main-thread handler: starts the decode thread and the preview, asks the camera for
 * the next frame after each failed decode, and hands a found code to CaptureActivity.
 */
public final class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;

    public CaptureActivityHandler(CaptureActivity activity, ViewfinderView viewfinder, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, null, null, new ViewfinderPointCallback(viewfinder));
        decodeThread.start();
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), 2131427328);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 2131427329:
            // a failed decode, or scanning again: decode the next frame
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 2131427328);
            break;
        case 2131427330:
            activity.handleDecode((Result) message.obj);
            break;
        }
    }

    public void quitSynchronously() {
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), 2131427332).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
        removeMessages(2131427329);
        removeMessages(2131427330);
    }
}
