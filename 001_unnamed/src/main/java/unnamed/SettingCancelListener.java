/*
 * Dialog click handler that marks an install as pending on the positive button. Every other button
 * reaches the empty default and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class SettingCancelListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   private SettingCancelListener(MainSettingActivity activity) {
      this.activity = activity;
   }

   public SettingCancelListener(MainSettingActivity activity, MainSettingHandler handler) {
      this(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch(which) {
      case DialogInterface.BUTTON_POSITIVE:
         UpdateManager.getInstance().markPendingInstall();
      default:
      }
   }
}
