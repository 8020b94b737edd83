package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphonebook.ui.msg.PhotoPreviewActivity;

/**
 * Turns the previewed picture a quarter turn off the UI thread (params[0]: true clockwise) and
 * shows the result; the rotate buttons are ignored while it runs.
 */
public class PhotoActionTask extends ActivityBackgroundTask {
    final PhotoPreviewActivity activity;

    public PhotoActionTask(PhotoPreviewActivity activity, ComposeAccessTag accessTag) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute(Activity host) {
        PhotoPreviewActivity.setBusy(activity, true);
        super.onPreExecute(host);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean clockwise = params != null && params.length > 0 && Boolean.TRUE.equals(params[0]);
        return PhotoPreviewActivity.rotate(activity, clockwise);
    }

    @Override
    protected void onPostExecute(Activity host, Object result) {
        if (result != null) {
            PhotoPreviewActivity.getImageView(activity).setImageBitmap((Bitmap) result);
        }
        PhotoPreviewActivity.setBusy(activity, false);
    }
}
