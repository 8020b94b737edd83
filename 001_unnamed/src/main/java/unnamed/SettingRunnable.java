/*
 * Runnable that refreshes the settings page on whatever thread runs it.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SettingRunnable implements Runnable {
   final MainSettingActivity activity;

   public SettingRunnable(MainSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      MainSettingActivity.refreshPage(this.activity);
   }
}
