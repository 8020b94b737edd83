/*
 * Message handler for the settings screen, fed by update callbacks such as SettingEventListener;
 * msg.what picks the action. Download progress (0) updates the version text, the ongoing
 * notification and the dialog. The other codes refresh the page, show result toasts or
 * notifications, or reattach the handler to the listener hub.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class MainSettingHandler extends Handler {
   final MainSettingActivity activity;

   public MainSettingHandler(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 0:
         // obj carries the FileTransferInfo that SettingEventListener.onProgress attached. A
         // message without it is dropped.
         if(msg.obj != null) {
            FileTransferInfo progressInfo = (FileTransferInfo)msg.obj;
            String versionInfo = NotificationHelper.formatProgress(progressInfo.transferredSize, progressInfo.fileSize);
            MainSettingActivity.setVersionText(this.activity, versionInfo);
            // Every notification in this handler uses the same id, so each call replaces the
            // previous notification rather than adding another.
            NotificationHelper.showProgressNotification(19172404, CloudUpdateManager.createSettingsIntent(), AppContext.appContext.getString(2131166159), progressInfo.transferredSize, progressInfo.fileSize);
            // Detaches the activity's listener once a non-diff transfer completes. The nonzero
            // check keeps a 0 of 0 transfer from counting as done.
            if(0L != progressInfo.transferredSize && progressInfo.transferredSize == progressInfo.fileSize && !UpdateDownloader.getInstance().isDiff()) {
               UpdateDownloader.getInstance().removeCallback(this.activity.updateListener);
            }

            if(!DialogUtil.isDialogShowing()) {
               // Equal sizes, including 0 of 0, show the dialog. Otherwise the ratio is scaled to
               // a percent, and the int cast truncates, so 0.999 becomes 99.
               if(progressInfo.transferredSize == progressInfo.fileSize) {
                  DialogUtil.showDialog();
               } else {
                  int ratio = (int)(100.0F * NotificationHelper.calcProgressRatio(progressInfo.transferredSize, progressInfo.fileSize));
                  DialogUtil.setProgress(ratio);
               }
            }
         }
         break;
      case 1:
         MainSettingActivity.refreshPage(this.activity);
         break;
      case 2:
         if(msg.obj != null) {
            ToolItemData updateCache = (ToolItemData)msg.obj;
            // Forwards every field of the result, then refreshes so the page reflects it.
            MainSettingActivity.invokeDownloadResult(this.activity, updateCache.resultCode, updateCache.hasNewVersion, updateCache.version, updateCache.desc, updateCache.channelSelect, updateCache.commonChannelSelect, updateCache.googleLink, updateCache.commonLink, updateCache.plink, updateCache.filePath, updateCache.fileSize);
            MainSettingActivity.refreshPage(this.activity);
         }
         break;
      // Sent by SettingEventListener when a transfer reports state 6.
      case 3:
         ToastUtils.showToastResWithDuration(2131165883, Toast.LENGTH_SHORT);
         break;
      case 4:
         // A full 100 of 100 bar with no intent and an empty title marks the notification
         // finished.
         NotificationHelper.showProgressNotification(19172404, null, "", 100L, 100L);
         break;
      case 5:
         String descText = this.activity.getString(2131165889);
         MainSettingActivity.setVersionText(this.activity, descText);
         NotificationHelper.showNotification(19172404, CloudUpdateManager.createSettingsIntent(), AppContext.appContext.getString(2131166159), this.activity.getString(2131165889));
         break;
      case 6:
         MainSettingActivity.refreshPage(this.activity);
         NotificationHelper.showProgressNotification(19172404, null, "", 100L, 100L);
         break;
      case 114:
         MainSettingActivity.getListenerHub(this.activity).addListener(MainSettingActivity.getHandler(this.activity));
      }

   }
}
