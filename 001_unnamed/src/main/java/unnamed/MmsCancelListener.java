/*
 * When the dialog is cancelled, stops any ringtone preview and clears the activity's ring list,
 * the same steps MmsClearListener takes on a button click.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class MmsCancelListener implements DialogInterface.OnCancelListener {
   final MmsSettingActivity activity;

   public MmsCancelListener(MmsSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      RingtonePlayer.getInstance().stopSound();
      MmsSettingActivity.getRingList(this.activity).clear();
   }
}
