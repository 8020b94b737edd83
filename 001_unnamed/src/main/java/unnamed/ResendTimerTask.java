/*
 * Timer task that sends message 1, the registration timeout, to the RegisterForVCodeActivity
 * handler when it fires.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

import java.util.TimerTask;

public class ResendTimerTask extends TimerTask {
	final RegisterForVCodeActivity activity;
    
	public ResendTimerTask(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RegisterForVCodeActivity.getHandler(activity).sendEmptyMessage(1);
	}
}
