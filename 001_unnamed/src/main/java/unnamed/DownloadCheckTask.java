/*
 * Background step of the download prompt: posts the progress dialog to the activity's handler
 * first, then starts the download or update on the current thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

class DownloadCheckTask implements Runnable {
   final DownloadPromptListener parent;

   DownloadCheckTask(DownloadPromptListener parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      MainSettingActivity.getHandler(this.parent.activity).post(new DownloadToastTask(this));
      UpdateManager.getInstance().startDownloadOrUpdate();
   }
}
