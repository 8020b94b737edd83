package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the startup state. While it is not 0 the startup is guarded: the main screen skips its
 * first-start work and the main init stops early. A release delay returns it to 0.
 */
public class StartupGuard {
	private static volatile int state;
	private static long startTime;

	public static boolean isBlocked() {
		return state != 0;
	}

	public static boolean isActive() {
		return state != 0;
	}

	public static void setState(int newState) {
		state = newState;
	}

	public static void markStart() {
		startTime = System.currentTimeMillis();
		Logger.d("time", "StartupGuard|markStart|", startTime);
	}

	public static void setReleaseDelay(long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				state = 0;
			}
		}, delay);
	}
}
