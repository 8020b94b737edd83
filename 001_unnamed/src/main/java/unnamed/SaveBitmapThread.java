package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.GraffitiDrawActivity;
import com.tencent.qqphonebook.ui.msg.GraffitiDrawView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Save thread of the graffiti screens: writes the picture as a PNG into the cache folder, then on
 * the UI thread closes the dialog and returns the file's uri as the hosting screen's result.
 */
public class SaveBitmapThread extends Thread {
    final Activity activity;
    final ProgressDialog dialog;
    final Bitmap bitmap;

    public SaveBitmapThread(GraffitiDrawActivity activity, String name, ProgressDialog dialog) {
        this(activity, name, dialog, GraffitiDrawView.sharedBitmap);
    }

    protected SaveBitmapThread(Activity activity, String name, ProgressDialog dialog, Bitmap bitmap) {
        super(name);
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File file = null;
        if (bitmap != null) {
            file = new File(activity.getCacheDir(), getName() + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                file = null;
            }
        }
        final File saved = file;
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            Activity host = activity.getParent() != null ? activity.getParent() : activity;
            if (saved != null) {
                host.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
            }
            host.finish();
        });
    }
}
