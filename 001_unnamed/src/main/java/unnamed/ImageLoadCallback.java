/*
 * Load callback that decodes the returned bytes into a scaled bitmap with corner radius 15 and
 * stores it under the event's first and second values.
 */
package unnamed;

import android.graphics.Bitmap;

class ImageLoadCallback implements EventListener {
    final MmsImageLoader cache;

    ImageLoadCallback(MmsImageLoader cache) {
        this.cache = cache;
    }

    @Override
    public void onEvent(String key, int code, int first, int second, Object data) {
        byte[] bytes = (byte[])data;
        // only store the bitmap if the entry is still wanted
        if(bytes != null && (BitmapHolder)this.cache.bitmapCache.get(new SortableKey(first, second)) != null) {
            Bitmap bitmap = BitmapUtils.toRoundCorners(BitmapUtils.decodeScaledBytes(bytes, ImageSizeConfig.maxCount), 15);
            this.cache.putCachedBitmap(first, second, bitmap, 0);
        }

    }
}
