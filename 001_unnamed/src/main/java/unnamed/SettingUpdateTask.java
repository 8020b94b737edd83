/*
 * Fetches update information with the helper stored on the activity, then hands the resulting
 * status and the response to handleUpdateResult.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SettingUpdateTask implements Runnable {
   final MainSettingActivity activity;
   final ToolItemData info;

   public SettingUpdateTask(MainSettingActivity toFetch, ToolItemData response) {
      this.activity = toFetch;
      this.info = response;
   }

   @Override
   public void run() {
      // The helper is created lazily with update flag 7 on the first run and kept on the activity,
      // where StatusCheckTask later reads it.
      if(MainSettingActivity.getCacheStats(this.activity) == null) {
         MainSettingActivity.setCacheStats(this.activity, new UpdateInfoHelper(this.activity));
         MainSettingActivity.getCacheStats(this.activity).setUpdateFlag(7);
      }

      int apkStatus = MainSettingActivity.getCacheStats(this.activity).fetchUpdateInfo(true);
      this.activity.handleUpdateResult(apkStatus, this.info);
   }
}
