/*
 * Handles preview-screen messages on the handler's looper thread. Message 1 carries an upload
 * result code in arg1 and shows a success toast for 0, or a failure toast formatted with the code.
 * Message 2 opens the confirm dialog. Other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;

/** 预览界面Handler */
public class PreviewHandler extends Handler {
    final CustomCallPreviewActivity activity;
    
    public PreviewHandler(CustomCallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what) {
            case 1://来电秀上传分享完毕
                
                // PreviewShareRunnable fills this in from the upload's return code.
                int resultCode = msg.arg1;
                if (resultCode == 0) {
                    ToastUtils.showToastResReplace(2131166058, Toast.LENGTH_SHORT, true);
                } else {
                    ToastUtils.showToastReplace(activity.getString(2131166059, resultCode), Toast.LENGTH_SHORT, true);
                }
                break;
            case 2:
                CustomCallPreviewActivity.invokeConfirmDialog(activity);
                break;
        } 
    }
}
