/*
 * Reacts to any call log change by telling the shared CompositeStore instance that its data
 * changed; DesktopCallWindow registers it for the call log URI and its descendants.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

class DesktopCallLogObserver extends ContentObserver {
	public DesktopCallLogObserver(DesktopCallWindow desktopCallManager, Handler handler) {
		super(handler);
		this.owner = desktopCallManager;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		CompositeStore.getInstance().notifyDataChange();
	}

	final DesktopCallWindow owner;
}
