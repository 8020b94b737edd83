/*
 * Handles the install prompt for a downloaded update.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class InstallPromptListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   private InstallPromptListener(MainSettingActivity activity) {
      this.activity = activity;
   }

   public InstallPromptListener(MainSettingActivity activity, MainSettingHandler handler) {
      this(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Pack version 1 releases the dialog lock before any button is examined, so every button
      // unlocks it.
      if(1 == UpdateManager.getInstance().getPackVersion()) {
         DialogUtil.setDialogLocked(false);
      }

      switch(which) {
      case DialogInterface.BUTTON_NEGATIVE:
         // Nothing happens unless checkApkComplete(true) confirms the APK. The network switch then
         // decides between requesting a fresh update check and installing directly.
         if(true == UpdateManager.getInstance().checkApkComplete(true)) {
            boolean flowControlOn = AppServerConfig.isUpdateNetworkSwitch();
            if(flowControlOn) {
               MainSettingActivity.invokeRequestUpdateCheck(this.activity);
            } else {
               UpdateManager.getInstance().installNewApk();
            }
         }
         break;
      // The positive button only sets the new-item flag and clears the red-point flag.
      case DialogInterface.BUTTON_POSITIVE:
         UpdateManager.getInstance().setNewPointFlag(true);
         UpdateManager.getInstance().setRedPointFlag(false);
      }

   }
}
