/*
 * Watches battery broadcasts and keeps at most one InactivityFinishTask pending on an executor
 * from HoneycombExecutorRegistry. The constructor starts a task at once but registers no receiver,
 * so start() must be called before battery changes are heard. start() registers the receiver, then
 * restarts the task. stop() cancels the task and unregisters. destroy() only cancels the task.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class BatteryMonitor {
	final Activity activity;
	private InactivityFinishTask task;
	private final BroadcastReceiver receiver;
	private final TaskExecutor store;
	static final String TAG = BatteryMonitor.class.getSimpleName();

	public BatteryMonitor(Activity activity) {
		this.activity = activity;
		store = new HoneycombExecutorRegistry().create();
		receiver = new BatteryReceiver(this);
		startTask();
	}

	/**
	 * Cancels any earlier task first, so a restart replaces the pending task instead of adding a
	 * second one; synchronized with cancelTask so the task field is never read half-replaced.
	 */
	public synchronized void startTask() {
		cancelTask();
		task = new InactivityFinishTask(this);
		store.execute(task);
	}

	public void stop() {
		cancelTask();
		activity.unregisterReceiver(receiver);
	}

	public void start() {
		activity.registerReceiver(receiver, new IntentFilter(
				"android.intent.action.BATTERY_CHANGED"));
		startTask();
	}

	final synchronized void cancelTask() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	public void destroy() {
		cancelTask();
	}
}
