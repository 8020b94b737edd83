/*
 * Dialog click handler that starts the settings screen's cleanup when the positive button is
 * pressed. Negative, neutral and list clicks are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class CacheDialogListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   public CacheDialogListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         MainSettingActivity.invokeStartCleanup(this.activity);
      }

   }
}
