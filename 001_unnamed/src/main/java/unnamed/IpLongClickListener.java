/*
 * Long-press handler that opens a required-input dialog prefilled with the current gray IP, or
 * empty when none is set, and hands the entry to IpInputCallback.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class IpLongClickListener implements View.OnLongClickListener {
	final SecretSettingActivity activity;

	public IpLongClickListener(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View v) {
		HostPort addr = AppServerConfig.getGrayIp();
		String grayIp = addr != null ? addr.toString() : "";
		DialogUtil.showRequiredInputDialog(this.activity, "正式svr灰度IP(格式:*.*.*.*:port)", grayIp,
				false, new IpInputCallback(this));
		return true;
	}
}
