/*
 * Handles the update download dialog. The positive button checks the network and external storage
 * before starting a download with the activity's listener attached. The negative button cancels in
 * the background and reports whether a diff or full download was dropped. Every path leaves the
 * DialogUtil dialog showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.util.Date;

public class UpdateDialogListener implements android.content.DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   public UpdateDialogListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         boolean networkValid = NetworkStateUtil.isNetworkConnected2();
         // Without a network, shows a toast and the dialog and returns before any downloader state
         // changes.
         if(!networkValid) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
            if(!DialogUtil.isDialogShowing()) {
               DialogUtil.showDialog();
            }
            return;
         }
         // Missing storage also asks the activity for a fresh update check and detaches the
         // listener, so no callbacks arrive for this attempt.
         if(!StorageUtil.isExternalStorageMounted()) {
            ToastUtils.showToastResWithDuration(2131165881, Toast.LENGTH_SHORT);
            if(!DialogUtil.isDialogShowing()) {
               DialogUtil.showDialog();
            }

            MainSettingActivity.invokeSendCheckUpdate(this.activity);
            UpdateDownloader.getInstance().removeCallback(this.activity.updateListener);
            return;
         }
         NetConfig.stopped = false;
         NetConfig.refresh(AppContext.appContext);
         // The callback is set before startTask, so events from the very start of the task reach
         // the listener.
         UpdateDownloader.getInstance().setCallback(this.activity.updateListener);
         UpdateDownloader.getInstance().startTask((String)null, NetConfig.networkType);
      } else if(which == DialogInterface.BUTTON_NEGATIVE) {
         AppRuntime.getCoreConfig().execute(new UpdateCancelTask(this));
         // Diff and full downloads are reported under separate event ids and keys.
         if(UpdateDownloader.getInstance().isDiff()) {
            ReportKey categoryId = ReportKey.Update_Diff_Download_Cancel;
            long currentTime = (new Date()).getTime();
            ReportSettings.getInstance().recordEvent(10780, categoryId, 1, currentTime, false);
         } else {
            ReportKey categoryId = ReportKey.Update_Download_Cancel;
            long currentTime = (new Date()).getTime();
            ReportSettings.getInstance().recordEvent(10776, categoryId, 1, currentTime, false);
         }
      }

      if(!DialogUtil.isDialogShowing()) {
         DialogUtil.showDialog();
      }

   }
}
