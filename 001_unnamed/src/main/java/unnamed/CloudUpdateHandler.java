package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

/**
 * Runs the cloud update flow's UI work on the activity's main looper: the download progress
 * notification (0, 1), the download outcomes from CloudUpdateDownloadListener (2, 3, 6, 7, 8, 15, and 12 to
 * 14 for the patch steps), the manager's own checks (4 no network, 5 no storage) and its update
 * dialogs (9 retry, 11 download), which carry an UpdateInfo.
 */
class CloudUpdateHandler extends Handler {
    private static final int NOTIFY_ID = 19172404;

    final CloudUpdateManager owner;

    CloudUpdateHandler(CloudUpdateManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
        case 1:
            if (msg.obj instanceof FileTransferInfo) {
                FileTransferInfo info = (FileTransferInfo) msg.obj;
                NotificationHelper.showProgressNotification(NOTIFY_ID, CloudUpdateManager.createSettingsIntent(),
                        owner.activity.getString(R.string.start_download_update), info.transferredSize, info.fileSize);
            }
            break;
        case 2:
            ToastUtils.showToastResWithDuration(R.string.download_begin, Toast.LENGTH_SHORT);
            break;
        case 4:
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
            break;
        case 5:
        case 6:
            ToastUtils.showToastResWithDuration(2131165881, Toast.LENGTH_SHORT);
            NotificationHelper.showProgressNotification(NOTIFY_ID, null, "", 100L, 100L);
            break;
        case 7:
            ToastUtils.showToastResWithDuration(R.string.download_user_cancel, Toast.LENGTH_SHORT);
            NotificationHelper.showProgressNotification(NOTIFY_ID, null, "", 100L, 100L);
            break;
        case 8:
        case 15:
            ToastUtils.showToastResWithDuration(R.string.download_other_error, Toast.LENGTH_SHORT);
            NotificationHelper.showProgressNotification(NOTIFY_ID, null, "", 100L, 100L);
            break;
        case 12:
        case 13:
        case 14:
            // The patch steps end the download notification; the install follows on its own.
            NotificationHelper.showProgressNotification(NOTIFY_ID, null, "", 100L, 100L);
            break;
        case 9:
        case 11:
            if (msg.obj instanceof UpdateInfo) {
                UpdateInfo info = (UpdateInfo) msg.obj;
                String message = StringUtils.nullToEmpty(info.getDescription());
                if (!StringUtils.isEmpty(info.getSizeText())) {
                    message = message + "\n" + info.getSizeText();
                }
                DialogUtil.showButtonDialog(owner.activity, info.getVersionName(), message,
                        info.getButtonText(), owner.activity.getString(R.string.cancel),
                        owner.dismissListener, false);
            }
            break;
        default:
            break;
        }
    }
}
