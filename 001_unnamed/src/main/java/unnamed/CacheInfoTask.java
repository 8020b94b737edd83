package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

/**
 * Asks the config server, off the UI thread, whether the local data files (number location,
 * rule store, yellow pages) have newer versions, and offers the download dialog when they do.
 */
public class CacheInfoTask implements Runnable {
   final MainSettingActivity activity;

   public CacheInfoTask(MainSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // The helper is created once with update flag 7 and reused, as SettingUpdateTask does.
      if (MainSettingActivity.getCacheStats(this.activity) == null) {
         MainSettingActivity.setCacheStats(this.activity, new UpdateInfoHelper(this.activity));
         MainSettingActivity.getCacheStats(this.activity).setUpdateFlag(7);
      }
      int result = MainSettingActivity.getCacheStats(this.activity).fetchUpdateInfo(false);
      if (result == UpdateInfoHelper.RET_NEED_UPDATE) {
         this.activity.runOnUiThread(new Runnable() {
            public void run() {
               MainSettingActivity.invokeShowCacheSizeDialog(CacheInfoTask.this.activity);
            }
         });
      }
   }
}
