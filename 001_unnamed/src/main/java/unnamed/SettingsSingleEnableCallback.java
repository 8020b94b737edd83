/*
 * Switch callback that enables the ringtone row when the switch turns on and disables it when the
 * switch turns off.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class SettingsSingleEnableCallback implements SwitchChangeListener {
    final MmsSettingActivity activity;

    public SettingsSingleEnableCallback(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        MmsSettingActivity.getRingtoneItem(activity).setEnabled(isChecked);
    }
}
