/*
 * Handler-side step posted by InstallApkTask when the install call returns false. It logs and
 * shows a short toast through the application context rather than the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

class NoUpdateToastTask implements Runnable {
   final InstallApkTask parent;

   NoUpdateToastTask(InstallApkTask parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      Logger.logInfo("gray", "doInstallNewApk  show no update toast");
      Context appCtx = AppContext.appContext;
      String promptText = appCtx.getString(2131167532);
      ToastUtils.showToastWithDuration(promptText, Toast.LENGTH_SHORT);
   }
}
