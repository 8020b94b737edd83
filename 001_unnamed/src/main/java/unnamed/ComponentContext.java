package unnamed;

import android.content.Context;

/**
 * What an activator (TrackerListener) gets while attached: it registers its service objects
 * into the ServiceLocator by name and logs through its tracker.
 */
public interface ComponentContext {
	public void logEvent(String event, Object value);

	public void logAction(String action);

	public TrackerHandle getHandle();

	public default void registerService(String name, Object service) {
		ServiceLocator.getInstance().addService(name, service);
	}

	public default void unregisterService(String name) {
		ServiceLocator.getInstance().removeService(name);
	}

	public default void registerComponent(String name, Object component) {
		registerService(name, component);
	}

	public default void unregisterComponent(String name) {
		unregisterService(name);
	}

	public default void register(String name, Object service) {
		registerService(name, service);
	}

	public default void unregister(String name) {
		unregisterService(name);
	}

	/**
	 * The framework the activator runs in, seen through this context: its app component is the
	 * application, and getContext gives the application context TpfManager holds.
	 */
	public default ComponentContext getFramework() {
		return this;
	}

	public default ComponentContext getAppComponent() {
		return this;
	}

	public default Context getContext() {
		return TpfManager.currentContext();
	}

	/** The host the activator runs in, and its configuration, seen through this context. */
	public default ComponentContext getHost() {
		return this;
	}

	public default ComponentContext getConfig() {
		return this;
	}

	/** The process the host runs: 0 the app's own process (the only one here), 1 the remote one. */
	public default int getMode() {
		return 0;
	}
}
