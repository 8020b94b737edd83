/*
 * Pattern listener for the lock screen. Starting or clearing a pattern removes any pending clear
 * runnable, and a finished pattern is checked against lock.password. A match calls
 * onPatternCorrect. A miss shows the wrong display mode, schedules a clear and sets a retry hint.
 * It then shows the forget view when not in restore mode and a lock password is stored, and
 * finally reports the wrong attempt.
 */
package unnamed;

import com.tencent.qqphonebook.ui.lock.Lock;

import java.util.List;
import android.view.View;

public class LockVerifyListener
    implements PatternListener
{
	final Lock lock;
	public LockVerifyListener(Lock lock)
	{
		this.lock = lock;
	}
	@Override
	public void onPatternStart()
    {
        // Removing the pending clear keeps an earlier scheduled clear from wiping the pattern now
        // being drawn.
        lock.patternView.removeCallbacks(Lock.getClearRunnable(lock));
    }

    @Override
    public void onPatternCleared()
    {
        lock.patternView.removeCallbacks(Lock.getClearRunnable(lock));
    }

    @Override
    public void onPatternCellAdded(List patternList)
    {
    }

    @Override
    public void onPatternDetected(List patternList)
    {
        if (lock.patternView.checkPattern(lock.password))
        {
            lock.onPatternCorrect();
        } else
        {
            lock.patternView.setDisplayMode(AnswerResult.Wrong);
            Lock.scheduleClearFor(lock);
            Lock.getHintView(lock).setText("\u62B1\u6B49\uFF0C\u8BF7\u91CD\u8BD5");
            // In restore mode the forget view is left as it is.
            if (!Lock.isRestoreMode(lock))
            {
                String value = LockPrefs.getLockPassword();
                if (value != null && value.length() > 0)
                    Lock.getForgetView(lock).setVisibility(View.VISIBLE);
            }
            Lock.handleWrongAttemptFor(lock);
        }
    }
}
