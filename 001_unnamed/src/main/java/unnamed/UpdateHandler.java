/*
 * Handler on the looper supplied by UpdateChecker that turns message codes into user feedback for
 * the update download: progress notifications under one fixed id, toasts, dialog progress, the
 * install prompt and the SIM selector check. Each message builds a fresh launcher intent for
 * ProfileEntryActivity with a from_secure_notify extra, which every notification carries.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

class UpdateHandler extends Handler {
    final UpdateChecker owner;
    
        
    UpdateHandler(UpdateChecker main, Looper looper) {
        super(looper);
        owner = main;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(owner.activity, "com.tencent.qqphonebook.ProfileEntryActivity");
        intent.putExtra("from_secure_notify", true);                
                
        switch (msg.what) {
            case 1:
                // Code 1 carries the FileTransferInfo forwarded by the throttled onProgress; a
                // report with nothing transferred yet also shows a download-started toast.
                if (null != msg.obj) {
                    FileTransferInfo info = (FileTransferInfo)msg.obj;
                    // notification
                    NotificationHelper.showProgressNotification(19172405, intent, SecureNotifyManager.getInstance().getInstallTitle(), info.transferredSize, info.fileSize);
    
                    if (0 == info.transferredSize) {
                        ToastUtils.showToastResWithDuration(R.string.download_begin, Toast.LENGTH_SHORT);
                    }
                    
                    if (DialogUtil.hasNoDialog()) {
                    } else {
                        // Dialog progress is updated only when a dialog is showing; the ratio is
                        // multiplied by 100 and truncated to int.
                        int progress = (int)(100 * NotificationHelper.calcProgressRatio(info.transferredSize, info.fileSize)); 
                        DialogUtil.setProgress(progress);
                    }
                }
                
                break;
                
            case 2:
                ToastUtils.showToastResWithDuration(R.string.download_update_finished, Toast.LENGTH_SHORT);
                // Codes 2, 3 and 4 each show their toast and reset the progress notification to 0
                // of 0.
                NotificationHelper.showProgressNotification(19172405, intent, SecureNotifyManager.getInstance().getInstallTitle(), 0, 0);
                break;
                
            case 3:
                ToastUtils.showToastResWithDuration(R.string.download_other_error, Toast.LENGTH_SHORT);
                NotificationHelper.showProgressNotification(19172405, intent, SecureNotifyManager.getInstance().getInstallTitle(), 0, 0);
                break;
                
            case 4:
                ToastUtils.showToastResWithDuration(R.string.download_user_cancel, Toast.LENGTH_SHORT);
                NotificationHelper.showProgressNotification(19172405, intent, SecureNotifyManager.getInstance().getInstallTitle(), 0, 0);
                break;
                
            case 5:
                NotificationHelper.showOngoingNotification(19172405, intent, SecureNotifyManager.getInstance().getInstallTitle(), AppContext.context.getString(R.string.start_download_update));
                break;
                
            case 6:
                // Code 6 shows the install prompt when one is pending with a non-empty title and
                // message; otherwise it goes straight to enterPrivateSpace.
                if (!owner.showUpdatePrompt()) {
                    PrivateSpaceManager.enterPrivateSpace(owner.activity, null, true);
                }
                
                break;           
                
            case 7:
                // Code 7 creates one SimSelector per UpdateChecker on first use and reuses it;
                // UpdateChecker.cleanup pauses it.
                if (null == owner.toolPanel) {
                    owner.toolPanel = new SimSelector(owner.activity, null);
                }    
                
                owner.toolPanel.resumeCheck();
                break;
                
            case 8:
                ToastUtils.showToastResWithDuration(R.string.download_no_update, Toast.LENGTH_SHORT);
                break;              
                
            default:
                break;
       }
    }

}
