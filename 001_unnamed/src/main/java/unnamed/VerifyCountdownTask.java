/*
 * Timer task whose every run posts message 1 to the authorization screen's handler, which performs
 * the countdown tick on the handler's thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

import java.util.TimerTask;

public class VerifyCountdownTask
extends TimerTask
{
	public VerifyCountdownTask(final SyncAuthorizationActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncAuthorizationActivity activity;
	
	@Override
	public void run()
	{
		activity.getTimerHandler(activity).sendEmptyMessage(1);
	}
}
