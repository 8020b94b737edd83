/*
 * Downloads configuration files through the activity's stored helper, which must already be set,
 * then shows the result on the UI thread via StatusToastTask.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class StatusCheckTask implements Runnable {
   final MainSettingActivity activity;

   public StatusCheckTask(MainSettingActivity toStart) {
      this.activity = toStart;
   }

   @Override
   public void run() {
      int resultCode = MainSettingActivity.getCacheStats(this.activity).downloadConfFiles();
      this.activity.runOnUiThread(new StatusToastTask(this, resultCode));
   }
}
