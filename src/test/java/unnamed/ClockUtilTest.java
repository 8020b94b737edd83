package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

/** The quiet-hours window (seconds after midnight) and the server clock offset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockUtilTest {

    private static long secondOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND);
    }

    @Test
    public void windowRunsOverMidnight() {
        long now = secondOfDay();
        AtomicLong until = new AtomicLong();
        // From an hour ahead round to half an hour ahead (seconds of the day, so late in the day
        // they pass midnight): everything but the next half hour.
        assertTrue(ClockUtil.isInWindow((now + 3600) % 86400L, (now + 1800) % 86400L, until));
        assertFalse(ClockUtil.isInWindow((now + 1800) % 86400L, (now + 3600) % 86400L, until));
        long left = until.get();
        assertTrue(left <= 1800_000L && left > 1790_000L);
    }

    @Test
    public void serverTimeFollowsTheMeasuredOffsetUntilTheClockChanges() {
        ClockUtil.timeDiffMs = 5000L;
        assertEquals(1005000L, ClockUtil.convertToServerTime(1000000L));
        ClockUtil.init();
        assertEquals(1000000L, ClockUtil.convertToServerTime(1000000L));
    }
}
