/*
 * Handler-side first step of InstallApkTask, which shows the untitled progress dialog before the
 * install call runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

class InstallProgressTask implements Runnable {
   final InstallApkTask parent;

   InstallProgressTask(InstallApkTask parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeShowProgress(this.parent.activity, null, this.parent.activity.getString(2131167527), true, false);
   }
}
