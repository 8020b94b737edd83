/*
 * Master switch callback that enables or disables the screen display, vibrate and ring-toggle rows
 * together. The ringtone row follows only while ring toggle is checked; when ring toggle is
 * unchecked, the ringtone row keeps its current state.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class SettingsEnableCallback implements SwitchChangeListener {
    final MmsSettingActivity activity;

    public SettingsEnableCallback(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        MmsSettingActivity.getScreenDisplayItem(activity).setEnabled(isChecked);
        MmsSettingActivity.getVibrateItem(activity).setEnabled(isChecked);
        MmsSettingActivity.getRingToggleItem(activity).setEnabled(isChecked);

        if (MmsSettingActivity.getRingToggleItem(activity).isChecked()) {
            MmsSettingActivity.getRingtoneItem(activity).setEnabled(isChecked);
        }
    }
}
