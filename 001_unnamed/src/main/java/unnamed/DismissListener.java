/*
 * Cancel handler that releases the DialogUtil dialog lock when built with mode 1. In any other
 * mode, cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class DismissListener implements DialogInterface.OnCancelListener {
   final MainSettingActivity activity;
   final int mode;

   public DismissListener(MainSettingActivity setting, int dismissMode) {
      this.activity = setting;
      this.mode = dismissMode;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      if(1 == this.mode) {
         DialogUtil.setDialogLocked(false);
      }

   }
}
