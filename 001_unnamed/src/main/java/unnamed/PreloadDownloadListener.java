package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;

/**
 * Completion callback for GalleryPreloader; the item of the window with this attachment id and
 * message id gets its picture, and message 1 is posted to the owner's handler.
 */
class PreloadDownloadListener implements DownloadListener {
    final GalleryPreloader owner;

    PreloadDownloadListener(GalleryPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadDone(MediaType type, boolean success, int statusCode, int total, byte[] data, long clientId, long msgId, String title, long fileId, int operateCode, String path) {
        GalleryItemData item = this.owner.findItem(clientId, msgId);
        if (success && item != null) {
            item.loadState = 3;
            if (data != null) {
                item.thumbnail = BitmapUtils.decodeScaledBytes(data, 960.0f);
            }
            Message msg = this.owner.handler.obtainMessage(1);
            msg.obj = item;
            this.owner.handler.sendMessage(msg);
        }
    }
}
