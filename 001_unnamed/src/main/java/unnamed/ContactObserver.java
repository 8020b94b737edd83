/*
 * Schedules a ContactEngine cache reload on each contact change, except within an 800 ms window
 * after markStopTime. For example, with the stop mark at 1000 ms, a change at 1500 ms is only
 * logged, while one at 1800 ms or later schedules the reload.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class ContactObserver extends ContentObserver {
	final AppDataObserver owner;
	private long lastStopTime;
	private long ignoreWindowMs = 800L;

	public ContactObserver(AppDataObserver observer, Handler handler) {
		super(handler);
		this.owner = observer;
	}

	public void markStopTime() {
		this.lastStopTime = System.currentTimeMillis();
	}

	@Override
	public void onChange(boolean selfChange) {
		Logger.warn("contactEngine", "ContactChangeObserver onChange");

		long now = System.currentTimeMillis();
		// now > lastStopTime lets a change at the exact mark through; before any mark lastStopTime
		// is 0, so changes pass.
		if ((now > this.lastStopTime)
				&& (now - this.lastStopTime < this.ignoreWindowMs))
			Logger.warn("contactEngine", "mStopContactObserver");
		else {
			Logger.debug("contactEngine", "stop but not return");
			ContactEngine.getInstance().scheduleCacheReload();
		}
	}
}
