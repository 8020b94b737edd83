package unnamed;

import android.os.Bundle;

/**
 * The plain core: onActivityPostCreate follows onActivityCreate directly, inside onCreate.
 */
public class StandardDelegateCore implements DelegateCore {
	protected final DelegateCallbacks callbacks;
	protected final ActivityHost host;

	public StandardDelegateCore(DelegateCallbacks callbacks, ActivityHost host) {
		this.callbacks = callbacks;
		this.host = host;
	}

	public void create(Bundle savedInstanceState) {
		callbacks.onActivityCreate(savedInstanceState);
		if (!host.isFinishing()) {
			callbacks.onActivityPostCreate(savedInstanceState);
		}
	}

	public void postCreate(Bundle savedInstanceState) {
	}

	public void start() {
		callbacks.onActivityStart();
	}

	public void restart() {
		callbacks.onActivityRestart();
	}

	public void resume() {
		callbacks.onActivityResume();
	}

	public void postResume() {
		if (!host.isFinishing()) {
			callbacks.onActivityPostResume();
		}
	}

	public void pause() {
		callbacks.onActivityPause();
	}

	public void stop() {
		callbacks.onActivityStop();
	}

	public void destroy() {
		callbacks.onActivityDestroy();
	}

	public void saveState(Bundle outState) {
		callbacks.onActivitySaveState(outState);
	}
}
