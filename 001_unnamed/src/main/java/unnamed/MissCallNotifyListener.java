/*
 * Toggle callback for the missed-call setting: state -1 dismisses the open dialog and applies the
 * setting, and a checked toggle stores false under CLEAR_SYSTEM_MISS_CALL_NOTIFYCATION.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class MissCallNotifyListener implements ToggleCallback {

	final TabDialActivity activity;

	public MissCallNotifyListener(final TabDialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(int state, boolean checked) {
		if (state == -1) {
			DialogUtil.dismissDialog();
			activity.applyMissCallSetting();
		}
		// The two checks are independent, so a -1 state that is also checked does both.
		if (checked) {
            ConfigStore config = ConfigManager.getInstance().getConfigStore();
            config.putBoolean("CLEAR_SYSTEM_MISS_CALL_NOTIFYCATION", false);
		}
	}
}
