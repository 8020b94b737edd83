/*
 * Dialog button listener that, on the positive button, writes the captured log text to the logger
 * under a MeasureFlow tag, unless a protocol measurement is still running.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class LogSaveClickListener implements DialogInterface.OnClickListener {
	final SecretSettingActivity activity;
	final String logText;

	public LogSaveClickListener(SecretSettingActivity activity, String logText) {
		this.activity = activity;
		this.logText = logText;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (DialogInterface.BUTTON_POSITIVE == which) {
			if (ProtocolMeasure.getInstance().getMeasure().isRunning()) {
				ToastUtils.showToastWithDuration("请先关闭测试", Toast.LENGTH_SHORT);
			} else {
				Logger.log("MeasureFlow", "MeasureFlow", "result", this.logText);
				// The toast follows Logger.isEnabled as read after the write, so a disabled logger
				// reports that nothing could be written.
				if (Logger.isEnabled())
					ToastUtils.showToastWithDuration("已保存至日志文件", Toast.LENGTH_SHORT);
				else {
					ToastUtils.showToastWithDuration("日志功能被关闭，无法写入", Toast.LENGTH_SHORT);
				}
			}
		}
	}
}
