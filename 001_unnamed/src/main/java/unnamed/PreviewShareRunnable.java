/*
 * Captures the preview container as a JPEG, then packs it into a picture post packet with a fixed
 * text, a new request id and the account's extra info, and uploads it synchronously. The upload's
 * return code is then sent as message 1 to the activity's handler, which shows the result toast on
 * the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;

/** 截图并分享到微博 */
public class PreviewShareRunnable implements Runnable {
    public PreviewShareRunnable(CustomCallPreviewActivity activity) {
        this.activity = activity;
    }

    final CustomCallPreviewActivity activity;

    @Override
    public void run() {
        CustomCallPreviewActivity.getContainer(activity).setDrawingCacheEnabled(true);
        // The cache must be built before getDrawingCache, and it is destroyed only after the
        // bitmap has been compressed, since that bitmap belongs to the cache.
        CustomCallPreviewActivity.getContainer(activity).buildDrawingCache();
        Bitmap bitmap = CustomCallPreviewActivity.getContainer(activity).getDrawingCache();
        byte[] image = BitmapUtils.compressBitmap(Bitmap.CompressFormat.JPEG, bitmap);
        CustomCallPreviewActivity.getContainer(activity).destroyDrawingCache();
        
        String text = activity.getString(2131166055);        
        long sn = PacketBuilder.nextRequestId();
        String cookie = AccountInfo.getInstance().getExtraInfo();
        byte[] buf = PacketBuilder.buildPostPicPacket(sn, cookie, null, (byte) 0, text, image, (byte) 1);
        
        WeiboUploadResult sr=new WeiboUploadResult();
        AttachmentEngine.getInstance().syncUploadAttachment(0L, 0L, PacketBuilder.uploadUrl, AttachmentType.C2B_WEIBO_PTT, buf, sr, true);
        
        Message msg = CustomCallPreviewActivity.getHandler(activity).obtainMessage(1);
        msg.arg1 = sr.returnCode;
        CustomCallPreviewActivity.getHandler(activity).sendMessage(msg);
    }
}
