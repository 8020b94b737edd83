package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.DisplaySettingActivity;

/**
 * On the positive button, saves the chosen item as the default tab and updates the tab label.
 */
public class DefaultTabListener implements DialogInterface.OnClickListener {
   final DisplaySettingActivity activity;

   public DefaultTabListener(DisplaySettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         int index = DialogUtil.getCheckedPosition();
         // Stored one-based, as the tab host reads it (0 means none chosen); the label takes the
         // index itself.
         this.activity.prefs.putInt("DEFAULT_TAB_INT", index + 1);
         DisplaySettingActivity.updateTabLabel(this.activity, DisplaySettingActivity.getTabItem(this.activity), index);
      }

   }
}
