/*
 * Forwards each call-log content change, self changes included, to
 * CompositeStore.notifyDataChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class CallLogChangeObserver extends ContentObserver {
	final AppDataObserver owner;

	public CallLogChangeObserver(AppDataObserver observer, Handler handler) {
		super(handler);
		this.owner = observer;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Logger.debug("callLogEngine", "CallLogChangeObserver onChange");
		CompositeStore.getInstance().notifyDataChange();
	}
}
