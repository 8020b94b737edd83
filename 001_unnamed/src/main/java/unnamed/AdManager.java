package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Keeps the downloaded ad pictures by ad position. Ads are not rebuilt here (see AdController), so
 * no picture is ever downloaded into it.
 */
public class AdManager {
    private final SparseArray<Bitmap> pictures = new SparseArray<Bitmap>();

    public Bitmap getPicture(int position) {
        return pictures.get(position);
    }
}
