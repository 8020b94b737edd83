/*
 * Vibration helpers driven by AppConfig flags.
 */
package unnamed;

import android.os.Vibrator;

public final class VibrateUtil {

	public static boolean isVibrateEnabled() {
		return AppConfig.vibrateEnabled;
	}

	public static void vibratePattern(Vibrator vibrator, long[] pattern,
			int index) {
		vibrator.vibrate(pattern, index);
	}

	public static void vibrateWithMode(Vibrator vibrator, long[] pattern,
			int index) {
		// A null vibrator does nothing. The short flag wins over the long one, and the pattern is
		// used only when neither flag is set; a null pattern falls back to a 15 ms pulse.
		if (vibrator != null) {
			if (AppConfig.shortVibration) {
				vibrator.vibrate((long) 15);
			} else if (AppConfig.longVibration) {
				vibrator.vibrate((long) 40);
			} else {
				if (pattern != null) {
					vibratePattern(vibrator, pattern, index);
				} else {
					vibrator.vibrate((long) 15);
				}
			}
		}
	}
}
