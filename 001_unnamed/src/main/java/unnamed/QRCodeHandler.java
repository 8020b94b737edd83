package unnamed;

import android.os.Handler;

import com.google.zxing.client.android.ShowQRCodeActivity;

/**
 * The QR card screen's handler on the main thread: the card is drawn from a task posted to it
 * when the screen resumes.
 */
public class QRCodeHandler extends Handler {
    final ShowQRCodeActivity activity;

    public QRCodeHandler(ShowQRCodeActivity activity) {
        this.activity = activity;
    }
}
