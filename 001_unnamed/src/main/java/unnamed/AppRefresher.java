/*
 * Gives lifecycle hooks one entry point into AppDataObserver: start, resume and unlock all trigger
 * refreshAll, while refreshMessages only resets the message window; each call does nothing before
 * AppBootstrap has created the observer.
 */
package unnamed;

public class AppRefresher {
	public static void refreshOnStart() {
		refreshAppData();
	}

	public static void refreshOnResume() {
		refreshAppData();
	}

	public static void refreshOnUnlock() {
		refreshAppData();
	}

	public static void refreshMessages() {
		AppDataObserver dataObserver = AppBootstrap.getDataObserver();
		if (dataObserver != null)
			dataObserver.refreshMsgData();
	}

	private static void refreshAppData() {
		AppDataObserver dataObserver = AppBootstrap.getDataObserver();
		if (dataObserver != null)
			dataObserver.refreshAll();
	}
}
