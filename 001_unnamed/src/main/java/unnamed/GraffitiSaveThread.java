package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.GraffitiActivity;

/**
 * Save thread of the handwriting screen: the written characters, as laid out on screen, saved
 * like a drawing.
 */
public class GraffitiSaveThread extends SaveBitmapThread {

    public GraffitiSaveThread(GraffitiActivity activity, String name, ProgressDialog dialog) {
        super(activity, name, dialog, render(GraffitiActivity.getDrawingLayout(activity)));
    }

    private static Bitmap render(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
