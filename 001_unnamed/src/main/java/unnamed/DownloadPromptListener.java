/*
 * Handles the update download prompt. The negative button drives the download or install path,
 * while the positive button only adjusts the new-item and red-point flags.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class DownloadPromptListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   private DownloadPromptListener(MainSettingActivity activity) {
      this.activity = activity;
   }

   public DownloadPromptListener(MainSettingActivity activity, MainSettingHandler handler) {
      this(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch(which) {
      case DialogInterface.BUTTON_NEGATIVE:
         // Status 2 skips downloading: the install is marked pending, the manager is set busy and
         // a short toast is shown.
         if(UpdateManager.getInstance().getUpdateStatus() == 2) {
            UpdateManager.getInstance().markPendingInstall();
            UpdateManager.getInstance().setBusy();
            String hint = this.activity.getString(2131167531);
            ToastUtils.showToastWithDuration(hint, Toast.LENGTH_SHORT);
            break;
         }
         // The download fallback runs only when no update page could be opened.
         if(!UpdateManager.getInstance().openUpdatePage(this.activity)) {
            boolean flowControlOn = AppServerConfig.isUpdateNetworkSwitch();
            // startUserUpdate is called only when the network switch is on. When it succeeds, the
            // rest runs on the core executor through DownloadCheckTask. Otherwise the download is
            // started here, and a toast follows only if that start returns true.
            if(flowControlOn && true == UpdateManager.getInstance().startUserUpdate()) {
               AppRuntime.getCoreConfig().execute(new DownloadCheckTask(this));
            } else if(UpdateManager.getInstance().startDownloadOrUpdate()) {
               ToastUtils.showToastResWithDuration(2131167531, Toast.LENGTH_SHORT);
            }
         }
         break;
      case DialogInterface.BUTTON_POSITIVE:
         UpdateManager.getInstance().setNewPointFlag(true);
         UpdateManager.getInstance().setRedPointFlag(false);
         break;
      default:
         break;
      }

   }
}
