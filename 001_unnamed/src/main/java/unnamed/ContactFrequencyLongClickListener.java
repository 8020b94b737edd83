/*
 * Long-press handler that reads the contact-frequency switch from AppServerConfig, writes that
 * same value back and confirms with a toast; returning true consumes the long click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class ContactFrequencyLongClickListener implements View.OnLongClickListener {
	final SecretSettingActivity activity;

	public ContactFrequencyLongClickListener(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View v) {
		boolean isOn = AppServerConfig.isCtSwitch();
		AppServerConfig.setCtSwitch(isOn);
		ToastUtils.showToastWithDuration("联系频率配置已生效", Toast.LENGTH_SHORT);
		return true;
	}
}
