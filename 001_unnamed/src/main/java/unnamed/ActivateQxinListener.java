/*
 * Dialog click handler that, on the positive button, records a report event stamped with the
 * current time and then opens the device's wireless settings. Other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.util.Date;

public class ActivateQxinListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;

   public ActivateQxinListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         // The timestamp comes from new Date() at click time, in milliseconds since the epoch.
         ReportSettings.getInstance().recordEvent(10177, ReportKey.ACTIVATEQXIN_FROM_ACCOUNT, 1, (new Date()).getTime(), false);
         ActivityLauncher.openWirelessSettings(this.activity);
      }

   }
}
