/*
 * Runs on the core executor after the update dialog's cancel button. It resets the downloader's
 * patch and file-name state, sends the activity its two update messages and detaches the update
 * listener.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

class UpdateCancelTask implements Runnable {
   final UpdateDialogListener parent;

   UpdateCancelTask(UpdateDialogListener parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      UpdateDownloader.getInstance().setPatching(true);
      UpdateDownloader.getInstance().setFullFileName((String)null);
      MainSettingActivity.invokeSendSelectSimOne(this.parent.activity);
      MainSettingActivity.invokeSendCheckUpdate(this.parent.activity);
      UpdateDownloader.getInstance().removeCallback(this.parent.activity.updateListener);
   }
}
