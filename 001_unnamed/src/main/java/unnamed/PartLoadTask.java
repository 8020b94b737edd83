/*
 * Loads one MMS gallery item in the background and posts it to the owner's handler as message 1.
 * With an imageUri it decodes the image from that Uri; otherwise it loads raw image bytes by the
 * message id kept in dateTaken and decodes them scaled by 960. Success sets loadState 3; missing
 * bytes set loadState 2 with sourceType -5, which the adapter shows as an expired message.
 */
package unnamed;

import android.os.Message;

import com.google.android.mms.MmsException;
import com.tencent.qqphonebook.ui.msg.GalleryItemData;

class PartLoadTask implements Runnable {
    final MmsPartSaver owner;
    final GalleryItemData item;

    PartLoadTask(MmsPartSaver owner, GalleryItemData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        if (item.imageUri != null) {
            try {
                ImageAttachment imageAttachment = new ImageAttachment(this.owner.context, this.item.imageUri);
                this.item.thumbnail = imageAttachment.getBitmap();
                Message dispatchMessage = this.owner.handler.obtainMessage(1);
                // loadState is set before sending, so the handler sees the final state.
                this.item.loadState = 3;
                dispatchMessage.obj = this.item;
                this.owner.handler.sendMessage(dispatchMessage);
            } catch (MmsException e2) {
                Logger.e("mmslog", e2);
            }
        } else {
            Logger.d("ViewPhotoActivity", "mms part load thread..., mMsgId: " + this.item.dateTaken);
            byte[] data = MsgUtil.loadMmsImageData(AppContext.context, this.item.dateTaken);
            Logger.d("ViewPhotoActivity", "photo null: " + (data == null));
            Message dispatchMessage;
            if (data != null) {
                dispatchMessage = this.owner.handler.obtainMessage(1);
                this.item.loadState = 3;
                this.item.thumbnail = BitmapUtils.decodeScaledBytes(data, 960.0f);
                dispatchMessage.obj = this.item;
                this.owner.handler.sendMessage(dispatchMessage);
                return;
            }
            dispatchMessage = this.owner.handler.obtainMessage(1);
            this.item.sourceType = -5;
            this.item.loadState = 2;
            dispatchMessage.obj = this.item;
            this.owner.handler.sendMessage(dispatchMessage);
        }
    }
}
