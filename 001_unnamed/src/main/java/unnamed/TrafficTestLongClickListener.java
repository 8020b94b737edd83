/*
 * A long press toggles the protocol traffic test. A running measurement stops at once with a
 * toast, while a new one first asks for confirmation, since starting clears the previous data;
 * TrafficTestConfirmListener handles the confirmation.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class TrafficTestLongClickListener implements View.OnLongClickListener {

	public TrafficTestLongClickListener(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View v) {
		String title;
		String message;
		if (ProtocolMeasure.getInstance().getMeasure().isRunning()) {
			ProtocolMeasure.getInstance().getMeasure().stop();
			ToastUtils.showToastWithDuration("已停止流量测试", Toast.LENGTH_SHORT);
		} else {
			title = "确认";
			message = "开始测试将会清除上一次的测试数据";
			DialogUtil.showMessageDialog(this.activity, title, message, new TrafficTestConfirmListener(this));
		}
		return true;
	}

	final SecretSettingActivity activity;
}
