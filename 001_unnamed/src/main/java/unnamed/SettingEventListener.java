/*
 * Turns the updater's download state changes and progress into actions on the settings activity,
 * mostly handler messages. onProgress throttles progress with a timestamp stored on the activity
 * and sends what 0 messages, while state 6 sends what 3; MainSettingHandler handles both.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SettingEventListener implements ResourceListener {
   final MainSettingActivity activity;

   public SettingEventListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onStateChanged(byte state, long extra, FileTransferInfo info) {
      // States not listed, such as 2, 4 and 5, are ignored.
      switch(state) {
      case 0:
         MainSettingActivity.invokeSendSelectSimOne(this.activity);
         break;
      case 1:
         MainSettingActivity.invokeSendSelectSimOne(this.activity);
         break;
      // Acts only when the size given in extra exceeds free external storage. For example, 50 MB
      // needed with 20 MB free sends the message, while 10 MB needed does not.
      case 3:
         byte exceeds = 0;
         long available = StorageUtil.getExternalAvailableBytes();
         if(extra > available) {
            exceeds = 1;
         }

         if(exceeds != 0) {
            MainSettingActivity.invokeSendSelectSimOne(this.activity);
         }
         break;
      case 6:
         this.sendErrorMessage();
         break;
      case 101:
         MainSettingActivity.invokeSendUpdateOk(this.activity);
         break;
      case 102:
         MainSettingActivity.invokeSendNoUpdate(this.activity);
      }

   }

   @Override
   public void onProgress(FileTransferInfo info) {
      byte done = 0;
      // A transfer counts as done only when a nonzero size has been reached in full, so 0 of 0 is
      // not done.
      if(info.transferredSize > 0L && info.transferredSize == info.fileSize) {
         done = 1;
      }

      long now = System.currentTimeMillis();
      // progress updates are throttled to one per second, the final one always passes
      if(now - MainSettingActivity.getLastCheckTime(this.activity) >= 1000L || done != 0) {
         MainSettingActivity.setLastCheckTime(this.activity, now);
         if(done != 0) {
            // Resetting to 0 lets the first update of the next transfer pass the one-second test
            // at once.
            MainSettingActivity.setLastCheckTime(this.activity, 0L);
         }

         Message msg = MainSettingActivity.getHandler(this.activity).obtainMessage(0);
         msg.arg1 = 0;
         msg.obj = info;
         MainSettingActivity.getHandler(this.activity).sendMessage(msg);
      }

   }

   private void sendErrorMessage() {
      Message msg = MainSettingActivity.getHandler(this.activity).obtainMessage(3);
      msg.arg1 = 0;
      MainSettingActivity.getHandler(this.activity).sendMessage(msg);
   }
}
