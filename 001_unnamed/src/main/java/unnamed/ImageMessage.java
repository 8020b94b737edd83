package unnamed;

import android.graphics.Bitmap;

/**
 * A message whose attachment is a picture already decoded in memory; kind 2 pictures are shown at
 * a fixed size.
 */
public interface ImageMessage extends MessageItem {
    Bitmap getBitmap();

    int getKind();
}
