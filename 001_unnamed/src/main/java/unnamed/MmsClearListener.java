/*
 * Any button click, whatever its which value, stops the ringtone preview and empties the
 * activity's ring list, so the dialog leaves no sound playing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class MmsClearListener implements DialogInterface.OnClickListener {
   final MmsSettingActivity activity;

   public MmsClearListener(MmsSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      RingtonePlayer.getInstance().stopSound();
      MmsSettingActivity.getRingList(this.activity).clear();
   }
}
