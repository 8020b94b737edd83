package unnamed;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The phone's clock and the server's: timeDiffMs is server time minus phone time, measured at
 * login (ConnectionManager) and kept in TpfConfig, so server time can be had without asking.
 */
public final class ClockUtil {

    /** Server time minus phone time, in milliseconds. */
    public static long timeDiffMs = 0L;

    /**
     * Called when the phone's date or time was changed: the measured difference no longer holds,
     * so server time follows the phone until the next login measures it again.
     */
    public static void init() {
        timeDiffMs = 0L;
    }

    /** The phone's wall-clock time. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** The server's time now. */
    public static long getNowMillis() {
        return convertToServerTime(now());
    }

    public static long convertToServerTime(long clientTimeMs) {
        return clientTimeMs + timeDiffMs;
    }

    /** Milliseconds since boot, not counting deep sleep. */
    public static long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    /** Milliseconds since boot, deep sleep included. */
    public static long getBootMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Whether the local time of day lies in [start, end), both in seconds after midnight; a
     * window with start after end runs over midnight. untilChange, when given, gets the
     * milliseconds until the next window edge.
     */
    public static boolean isInWindow(long start, long end, AtomicLong untilChange) {
        Calendar calendar = Calendar.getInstance();
        long second = calendar.get(Calendar.HOUR_OF_DAY) * 3600L + calendar.get(Calendar.MINUTE) * 60L
                + calendar.get(Calendar.SECOND);
        boolean inside = start <= end ? (second >= start && second < end)
                : (second >= start || second < end);
        if (untilChange != null) {
            long edge = inside ? end : start;
            untilChange.set(((edge - second + 86400L) % 86400L) * 1000L);
        }
        return inside;
    }
}
