/*
 * Update callback that passes each ToolItemData result straight to the settings activity's
 * update-info handling.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SettingDataListener implements UpdateCallback {
   final MainSettingActivity activity;

   public SettingDataListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onResult(ToolItemData items) {
      MainSettingActivity.invokeUpdateInfo(this.activity, items);
   }
}
