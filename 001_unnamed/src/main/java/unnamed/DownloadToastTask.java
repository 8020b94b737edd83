/*
 * Runs on the activity's handler and shows the progress dialog, with no title and a
 * string-resource message, for the enclosing DownloadCheckTask.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

class DownloadToastTask implements Runnable {
   final DownloadCheckTask parent;

   DownloadToastTask(DownloadCheckTask parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeShowProgress(this.parent.parent.activity, null, this.parent.parent.activity.getString(2131167527), true, false);
   }
}
