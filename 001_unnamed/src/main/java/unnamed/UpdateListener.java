/*
 * Retry callback that reattaches the activity's update listener to the downloader, undoing the
 * removeCallback calls made in MainSettingHandler and UpdateCancelTask.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class UpdateListener implements CloudUpdateRetryListener {
   final MainSettingActivity activity;

   public UpdateListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onRetry() {
      UpdateDownloader.getInstance().setCallback(this.activity.updateListener);
   }
}
