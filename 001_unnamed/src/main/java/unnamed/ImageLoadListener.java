/*
 * Completes a GalleryImageSaver download. On success it marks the saver's pending item loaded,
 * decodes any returned bytes into a bitmap scaled by 960, and posts the item to the saver's
 * handler as message 1. A failed download sends nothing, and the item stays at loadState 1.
 */
package unnamed;

import android.os.Message;

      class ImageLoadListener implements DownloadListener {
          ImageLoadListener(GalleryImageSaver owner) {
              this.owner = owner;
          }

          final GalleryImageSaver owner;

          @Override
          public void onDownloadDone(MediaType mediaType, boolean success, int cmd, int rspCode, byte[] data, long offset, long total, String tag, long length, int bytesLen, String streamId) {
              if (success) {
                  this.owner.pendingItem.loadState = 3;
                  if (data != null) {
                      this.owner.pendingItem.thumbnail = BitmapUtils.decodeScaledBytes(data, 960.0f);
                  }
                  Message msg = this.owner.handler.obtainMessage(1);
                  msg.obj = this.owner.pendingItem;
                  this.owner.handler.sendMessage(msg);
              }
          }
      }
