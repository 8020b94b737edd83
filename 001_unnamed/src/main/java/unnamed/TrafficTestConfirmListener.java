/*
 * Confirm action for starting a traffic test. On the positive button it turns logging on if
 * needed, refreshes the log switch view, starts the protocol measurement, shows a toast and
 * refreshes the flow-test view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

class TrafficTestConfirmListener implements DialogInterface.OnClickListener {
	final TrafficTestLongClickListener owner;
	TrafficTestConfirmListener(TrafficTestLongClickListener owner) { this.owner = owner; }

	public void onClick(DialogInterface dialog, int which) {
		if (-1 == which) {
			boolean alreadyOn = AppServerConfig.isLogSwitch();
			if (!alreadyOn) AppServerConfig.setLogSwitch(true);

			SecretSettingActivity.refreshLogSwitch(this.owner.activity);
			ProtocolMeasure.getInstance().getMeasure().start();

			// The toast adds a note only when this call had to switch logging on.
			String msg = "已开始流量测试" + (alreadyOn ? "" : "（日志已打开）");
			ToastUtils.showToastWithDuration(msg, Toast.LENGTH_SHORT);
			SecretSettingActivity.refreshFlowTest(this.owner.activity);
		}
	}
}
