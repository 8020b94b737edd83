package unnamed;

import android.os.CountDownTimer;

import com.tencent.qqphonebook.ui.lock.Lock;

/**
 * Countdown for the lock screen's wrong-password wait. Each tick lowers the lock's remaining
 * seconds and posts 101 to refresh the hint, and also posts 102 once the count reaches 0; onFinish
 * posts 102 as well.
 */
public class LockPasswordErrorTimer extends CountDownTimer{
	final Lock lock;
	public LockPasswordErrorTimer(Lock lock, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
        this.lock=lock;
	}

	@Override
	public void onFinish() {
		lock.handler.sendEmptyMessage(102);
	}

   

	@Override
	public void onTick(long millisUntilFinished) {
		Lock.decrementRemainingSeconds(lock);
        lock.handler.sendEmptyMessage(101);
        // For example, with 1 second left a tick brings the count to 0, and both 101 and 102 are
        // posted.
        if (Lock.getRemainingSeconds(lock) == 0)
            lock.handler.sendEmptyMessage(102);
	}

}
