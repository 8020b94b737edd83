package unnamed;

import android.os.CountDownTimer;

import com.tencent.qqphonebook.ui.lock.Lock;

/**
 * Countdown for the lock screen's retry wait. Each tick lowers the remaining seconds and posts
 * 101, until the count drops below 0; it then posts 102 and cancels itself. onFinish also posts
 * 102.
 */
public class LockRetryCountdownTimer extends CountDownTimer{
	final Lock lock;
	public LockRetryCountdownTimer(Lock lock, long millisInFuture, long countDownInterval)
	{
		 super(millisInFuture, countDownInterval);
		 this.lock = lock;
	}
	@Override
	public void onFinish() {
		lock.handler.sendEmptyMessage(102);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		 Lock.decrementRemainingSeconds(lock);
         // For example, with 1 left a tick makes it 0 and posts 101 showing 0; the next tick makes
         // it -1, posts 102 and cancels.
         if (Lock.getRemainingSeconds(lock) < 0)
         {
             lock.handler.sendEmptyMessage(102);
             try
             {
                 cancel();
             }
             catch (Exception e)
             {
                 // A failure in cancel is printed and otherwise ignored.
                 e.printStackTrace();
             }
         } else
         {
             lock.handler.sendEmptyMessage(101);
         }
	}

}
