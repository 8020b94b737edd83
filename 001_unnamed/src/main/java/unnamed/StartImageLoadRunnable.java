/*
 * Asks the device-info uploader singleton to upload when it judges it needed, on the running
 * thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class StartImageLoadRunnable implements Runnable {
    final PhoneBookActivity activity;

    public StartImageLoadRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceInfoUploader.getInstance().uploadIfNeeded();
    }
}
