/*
 * Dismisses the progress dialog. Then, only when mode is 0 and the update manager's pack version
 * is not 1, it shows the install dialog; in every other case it only dismisses.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class PostUpdateTask implements Runnable {
   final MainSettingActivity activity;
   final int mode;

   public PostUpdateTask(MainSettingActivity setting, int dialogType) {
      this.activity = setting;
      this.mode = dialogType;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeDismissProgress(this.activity);
      if(this.mode != 1 && this.mode == 0 && UpdateManager.getInstance().getPackVersion() != 1) {
         MainSettingActivity.invokeShowInstallDialog(this.activity);
      }

   }
}
