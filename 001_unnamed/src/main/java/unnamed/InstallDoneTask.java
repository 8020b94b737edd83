/*
 * Handler-side last step of InstallApkTask, which dismisses the progress dialog whatever the
 * install outcome.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

class InstallDoneTask implements Runnable {
   final InstallApkTask parent;

   InstallDoneTask(InstallApkTask parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeDismissProgress(this.parent.activity);
   }
}
