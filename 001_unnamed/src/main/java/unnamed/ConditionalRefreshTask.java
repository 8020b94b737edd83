/*
 * Runs after an update check: it dismisses the progress dialog and refreshes the settings page,
 * then picks a follow-up from the two flags and the update result.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;
import android.widget.Toast;

public class ConditionalRefreshTask implements Runnable {
   final MainSettingActivity activity;
   final boolean forceUpdate;
   final boolean silent;
   final ToolItemData info;

   public ConditionalRefreshTask(MainSettingActivity toRefresh, boolean forceCheck, boolean silentCheck, ToolItemData updateInfo) {
      this.activity = toRefresh;
      this.forceUpdate = forceCheck;
      this.silent = silentCheck;
      this.info = updateInfo;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeDismissProgress(this.activity);
      MainSettingActivity.refreshPage(this.activity);
      // With neither flag set, the only follow-up is an already-latest toast, shown when the
      // manager holds no valid version.
      if(this.forceUpdate || this.silent) {
         // The direct prompt is reserved for a forced, non-silent check. Result code 0 opens the
         // update prompt, 4 opens the download dialog, and other codes show nothing.
         if(this.forceUpdate && !this.silent && !UpdateManager.getInstance().hasValidVersion()) {
            if(this.info.resultCode == 0) {
               MainSettingActivity.invokeShowUpdatePrompt(this.activity, this.info.hasNewVersion, this.info.version, this.info.desc, this.info.channelSelect, this.info.commonChannelSelect, this.info.googleLink, this.info.commonLink, this.info.plink);
            } else if(this.info.resultCode == 4) {
               MainSettingActivity.getUpdateManager(this.activity).showDownloadDialog(this.info.version, this.info.desc, this.info.fileSize, this.info.filePath);
            }
         } else if(this.forceUpdate || !this.silent) {
            if(!UpdateManager.getInstance().hasValidVersion()) {
               MainSettingActivity.invokeShowUpdateChoice(this.activity, this.info);
            }
         } else {
            MainSettingActivity.invokeShowCacheSizeDialog(this.activity);
         }
      } else if(!UpdateManager.getInstance().hasValidVersion()) {
         ToastUtils.showToastWithDuration(StringResources.getAlreadyLatest(), Toast.LENGTH_SHORT);
      }

   }
}
