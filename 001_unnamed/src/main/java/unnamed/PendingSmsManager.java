/*
 * Runs a check for pending SMS until it has been answered. checkPendingSms counts them on the core
 * executor, and a positive count posts a dialog to the handler. The answer runs
 * SendPendingRunnable, which sets check_pending_sms to true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class PendingSmsManager 
{
	final SysMsgOperations store;
	final Context context;
	private Handler handler = null;

	public PendingSmsManager(Context ctx, Handler handler)
	{
		this.handler = handler;
		context = ctx;
		store = new SysMsgOperations();
	}

	public void checkPendingSms()
	{
		ConfigStore preference = ConfigManager.getInstance().getSettings();
		// The check repeats on later calls until a dialog answer sets the flag; a zero count never
		// sets it.
		if(!preference.getBoolean("check_pending_sms"))
		{
            AppRuntime.getCoreConfig().execute(new CheckPendingSmsRunnable(this));
		}
	}

	void showPendingCount(final int count)
	{
		handler.post(new PendingSmsDialogRunnable(this, count));
	}

	void notifyPendingSend(final boolean send)
	{
		AppRuntime.getCoreConfig().execute(new SendPendingRunnable(this, send));
	}

}
