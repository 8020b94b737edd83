/*
 * Decodes a downloaded avatar into the matching RecommendItemInfo and notifies RecommendManager's
 * listener with the person id.
 */
package unnamed;

import android.graphics.BitmapFactory;

class RecommendImageCallback implements AvatarDownloadCallback {

    final RecommendManager manager;

    RecommendImageCallback(RecommendManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAvatarDownloaded(long personId, byte[] data) {
        // Null data is ignored; the listener is told even when no stored item matches.
        if (data != null) {
            RecommendItemInfo info = (RecommendItemInfo) manager.items
                    .get(personId);
            if (info != null) {
                info.image = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            if (manager.listener != null) {
                manager.listener.onImageLoaded(personId);
            }
        }
    }
}
