package unnamed;

import android.os.CountDownTimer;

import com.tencent.qqphonebook.ui.lock.LockForTab;

/**
 * Countdown for the tabbed lock screen. Each tick lowers the tab's remaining seconds and posts
 * 101; only onFinish posts 102, which restores input.
 */
public class LockTabCountdownTimer extends CountDownTimer{
	final LockForTab tab;
	public LockTabCountdownTimer(LockForTab tab, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.tab = tab;
	}
	@Override
	public void onFinish() {
		 tab.handler.sendEmptyMessage(102);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		LockForTab.decrementRemainingSeconds(tab);
        tab.handler.sendEmptyMessage(101);
	}

}
