/*
 * Callback interface that hands a finished Bitmap to whoever is waiting for it.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady( Bitmap bitmap );

}
