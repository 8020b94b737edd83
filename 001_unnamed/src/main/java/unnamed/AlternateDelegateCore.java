package unnamed;

import android.os.Bundle;

/**
 * The core for heavy screens: onActivityPostCreate waits for the platform's onPostCreate, so it
 * runs after onActivityStart and the restored state, when the window's content is in place.
 */
public class AlternateDelegateCore extends StandardDelegateCore {

	public AlternateDelegateCore(DelegateCallbacks callbacks, ActivityHost host) {
		super(callbacks, host);
	}

	@Override
	public void create(Bundle savedInstanceState) {
		callbacks.onActivityCreate(savedInstanceState);
	}

	@Override
	public void postCreate(Bundle savedInstanceState) {
		if (!host.isFinishing()) {
			callbacks.onActivityPostCreate(savedInstanceState);
		}
	}
}
