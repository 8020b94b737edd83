/*
 * Installs the new APK off the handler's thread and brackets the work with handler posts: show
 * progress, an optional failure toast, then dismiss.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class InstallApkTask implements Runnable {
   final MainSettingActivity activity;

   public InstallApkTask(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void run() {
      MainSettingActivity.getHandler(this.activity).post(new InstallProgressTask(this));
      boolean ok = UpdateManager.getInstance().installNewApk();
      Logger.logInfo("gray", "doInstallNewApk  ok  = ", Boolean.valueOf(ok));
      if(!ok) {
         MainSettingActivity.getHandler(this.activity).post(new NoUpdateToastTask(this));
      }

      // Posted on both outcomes and after the toast, so the handler's in-order queue always ends
      // with the progress dialog dismissed.
      MainSettingActivity.getHandler(this.activity).post(new InstallDoneTask(this));
   }
}
