/*
 * Sets the phone-account row's secondary text. While the message engine is connected it shows the
 * formatted account number from AccountInfo; otherwise it shows a string resource.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SecondaryTextUpdater implements Runnable {
   final MainSettingActivity activity;

   public SecondaryTextUpdater(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void run() {
      String no;
      if(MicroMsgEngine.getInstance().isConnected()) {
         no = PhoneFormatter.formatLong(AccountInfo.getInstance().getQxinId());
         this.activity.phoneAccountItem.setSecondaryText(no);
      } else {
         no = this.activity.getString(2131166636);
         this.activity.phoneAccountItem.setSecondaryText(no);
      }

   }
}
