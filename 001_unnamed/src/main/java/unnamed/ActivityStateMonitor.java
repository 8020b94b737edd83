package unnamed;

import android.app.ActivityManager;

/**
 * Watches whether the app has a screen in front. Every screen's start and stop refreshes it; a
 * change is logged under "ActivityState".
 */
public class ActivityStateMonitor {
	private static final ActivityStateMonitor instance = new ActivityStateMonitor();
	private boolean foreground;

	public static ActivityStateMonitor getInstance() {
		return instance;
	}

	public void refresh() {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		boolean now = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
		if (now != foreground) {
			foreground = now;
			Logger.d("ActivityState", "foreground=", now);
		}
	}
}
