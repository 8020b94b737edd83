/*
 * Long-press handler that reads the log switch, writes that same value back through
 * AppServerConfig and shows a toast saying the log configuration took effect; returning true
 * consumes the click.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class LogConfigLongClickListener implements View.OnLongClickListener {

	public LogConfigLongClickListener(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View v) {
		boolean isOn = AppServerConfig.isLogSwitch();
		AppServerConfig.setLogSwitch(isOn);
		ToastUtils.showToastWithDuration("日志配置文件已生效", Toast.LENGTH_SHORT);
		return true;
	}

	final SecretSettingActivity activity;
}
