/*
 * Dialog click handler that toggles the send-system-SMS setting through the activity, but only on
 * the positive button. Other buttons leave the setting as it was.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class MmsConfirmListener implements DialogInterface.OnClickListener {
   final MmsSettingActivity activity;

   public MmsConfirmListener(MmsSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         MmsSettingActivity.runToggleSendSystemSms(this.activity);
      }

   }
}
