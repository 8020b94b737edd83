/*
 * Counts down the resend wait, sending message 0 with the seconds left to the activity handler
 * about once a second.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

/**
 * 验证倒数60秒线程
 * 
 */

public class VerifyCountdownRunnable implements Runnable {
	
	final RegisterForVCodeActivity activity;
	
	public VerifyCountdownRunnable(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Cleared at start, so a new run counts again after an earlier one was stopped.
		activity.countdownStopped = false;
		int second = 60;
		int i = second;
		// Sends up to 61 ticks, 60 down to 0, about a second apart; setting countdownStopped ends
		// the loop at the next check.
		while (i >= 0 && activity.countdownStopped == false) {
			Message msg = RegisterForVCodeActivity.getHandler(activity).obtainMessage(0);
			msg.arg1 = i;
			RegisterForVCodeActivity.getHandler(activity).sendMessage(msg);
			i--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
