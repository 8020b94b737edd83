/*
 * Long-press handler that flips the Qxin flag on the QXinManager's profile and has the activity
 * refresh its sleep display. When the service lookup returns null it only shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class ServiceToggleListener implements View.OnLongClickListener {

	public ServiceToggleListener(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View v) {
		QXinManager manager = (QXinManager) ServiceLocator.getService("QXinManager");
		if (manager == null) {
			ToastUtils.showToastWithDuration("无服务", Toast.LENGTH_SHORT);
		} else {
			// Both the read and the write cast the profile to ConnectionManager.
			boolean isRunning = ((ConnectionManager) manager.getProfile()).isQxinFlag();
			((ConnectionManager) manager.getProfile()).setQxinFlag(!isRunning);
			SecretSettingActivity.refreshSleep(this.activity);
		}
		return true;
	}

	final SecretSettingActivity activity;
}
