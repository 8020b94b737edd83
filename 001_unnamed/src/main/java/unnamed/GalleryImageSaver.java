/*
 * Downloads one gallery item's full image and saves an item's current bitmap to the shared save
 * directory. download stores the item in pendingItem before starting the asynchronous fetch.
 * ImageLoadListener later applies the result to that field and posts it to handler, so the
 * completion goes to whichever item was stored last.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public class GalleryImageSaver {
    GalleryItemData pendingItem;
    final Handler handler;

    public GalleryImageSaver(Handler handler) {
        this.callback = new ImageLoadListener(this);
        this.handler = handler;
    }

    private final DownloadListener callback;

    public void download(GalleryItemData itemData, String attId) {
        if (itemData != null) {
            // The offline toast is only a hint; the download is started anyway.
            if (!NetworkStateUtil.isNetworkConnected2()) {
                ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_LONG);
            }
            itemData.loadState = 1;
            this.pendingItem = itemData;
            AttachmentEngine.getInstance().asyncDownloadAvatar(itemData.mediaId, 1L, attId, this.callback, true, false, 1);
        }
    }

    public String saveImage(Context context, GalleryItemData itemData) {
        String savePath = null;
        if (itemData != null) {
            String saveDir = PathUtil.getSaveDir();
            if (saveDir != null) {
                AtomicReference fullPath = new AtomicReference();
                if (AttachmentEngine.getInstance().saveBitmap(itemData.thumbnail, saveDir, "jpg", fullPath) == 0) {
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File((String) fullPath.get()))));
                    // Returns the directory, not the full file path; null covers a null item, no
                    // save directory, or a nonzero saveBitmap result.
                    savePath = saveDir;
                }
            }
        }
        return savePath;
    }
}
