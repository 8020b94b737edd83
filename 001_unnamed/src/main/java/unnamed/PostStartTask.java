/*
 * Posted 10 s after initialization, after dataObserver is set: registers the observer's event
 * listeners, then runs startQxin.
 */
package unnamed;

final class PostStartTask implements Runnable {
	@Override
	public void run() {
		AppBootstrap.dataObserver.registerListeners();
		AppBootstrap.startQxin();
	}
}
