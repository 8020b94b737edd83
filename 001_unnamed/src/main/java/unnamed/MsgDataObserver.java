/*
 * Debounces SMS database changes for AppDataObserver. Once resetChangeWindow opens an 800 ms
 * window, up to three changes inside it are ignored; any other change replaces a pending message 0
 * on the owner's handler, which calls runMsgSync 400 ms later, or 10 s later while the owner is
 * stopped. runMsgSync posts a conversation event and reloads the recipient cache.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class MsgDataObserver extends ContentObserver {
	final AppDataObserver owner;
	private long windowMs = 800L;
	private int changeCount = 0;
	private long lastIgnoreTime;

	public MsgDataObserver(AppDataObserver observer, Handler handler) {
		super(handler);
		this.owner = observer;
	}

	/**
	 * If the call lands inside an open window with fewer than three ignored changes, it counts as
	 * one more ignored change and the window is kept; otherwise the count is cleared and a new
	 * window starts now.
	 */
	public void resetChangeWindow() {
		if (isIgnoredChange()) {
			Logger.info("AppDataObserver", new Object[] { "ignoreChange failed|mChangeCount=",
					Integer.valueOf(this.changeCount) });
		} else {
			this.changeCount = 0;
			this.lastIgnoreTime = System.currentTimeMillis();
		}
	}

	public void clearWindow() {
		this.lastIgnoreTime = 0L;
	}

	/**
	 * Increments changeCount as a side effect when it ignores. Example: window opened at 0 ms,
	 * changes at 100, 200 and 300 ms raise the count to 3 and are ignored; a fourth at 400 ms is
	 * not, nor is any change at 800 ms or later.
	 */
	private boolean isIgnoredChange() {
		boolean ignored = true;
		long now = System.currentTimeMillis();

		if ((now > this.lastIgnoreTime)
				&& (now - this.lastIgnoreTime < this.windowMs)
				&& (this.changeCount < 3)) {
			this.changeCount += 1;
			Logger.warn("AppDataObserver", new Object[] {
					"MsgDataChangeObserver|ignoreChange|mChangeCount=",
					Integer.valueOf(this.changeCount) });
		} else {
			ignored = false;
		}
		return ignored;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Logger.debug("AppDataObserver", "onChange...");
		// While stopped, each change skips the ignore check and pushes the sync out to 10 s, so a
		// burst ends in one sync once it goes quiet.
		if (this.owner.msgObserverStopped) {
			Logger.debug("AppDataObserver", "MsgDataChangeObserver|stop");
			this.owner.msgHandler.removeMessages(0);
			this.owner.msgHandler.sendEmptyMessageDelayed(0, 10000L);
		} else if (!isIgnoredChange()) {
			// Removing message 0 first means a burst of changes yields a single sync 400 ms after
			// the last one.
			this.owner.msgHandler.removeMessages(0);
			this.owner.msgHandler.sendEmptyMessageDelayed(0, 400L);
		}
	}

	public void runMsgSync() {
		Logger.debug("AppDataObserver", "MsgDataChangeObserver|work");

		((EventCenter) ServiceLocator.getService("EventCenter")).post(
				"msg_conv_evt_topic_caller", 100, 0, 0, null);

		RecipientCacheManager.getInstance().reload();
	}
}
