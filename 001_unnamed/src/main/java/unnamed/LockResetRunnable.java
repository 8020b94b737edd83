/*
 * Runnable that clears the pattern drawn on the lock screen's pattern view when it runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.lock.Lock;

public class LockResetRunnable
    implements Runnable
{
	final Lock lock;
	public LockResetRunnable(Lock lock)
	{
		this.lock=lock;
	}
	 public void run()
	 {
		 lock.patternView.clearPattern();
	 }
}
