package unnamed;

import android.os.Vibrator;

/**
 * Vibrates by a pattern; a null pattern stops the vibration.
 */
public final class VibratorUtil {
    private VibratorUtil() {
    }

    public static void vibrate(Vibrator vibrator, long[] pattern, int repeat) {
        if (vibrator == null)
            return;
        if (pattern == null)
            vibrator.cancel();
        else
            vibrator.vibrate(pattern, repeat);
    }
}
