/*
 * Runnable that calls the settings activity's onThemeChange on whatever thread runs it.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class ThemeChangeTask implements Runnable {
   final MainSettingActivity activity;

   public ThemeChangeTask(MainSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.onThemeChange();
   }
}
