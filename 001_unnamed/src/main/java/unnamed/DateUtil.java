/*
 * Gathers date and time helpers. Clock readings pass straight through to ClockUtil, and timestamp
 * differences come back as whole hours or seconds. Formatting and parsing use Android DateFormat
 * or SimpleDateFormat. Chat-style labels pick a format by comparing a timestamp's year and day of
 * year with the current time. The parse and format helpers catch their own parse errors and return
 * null, false or the unchanged input instead of throwing.
 */
package unnamed;

import android.text.format.DateFormat;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateTimeWeekFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm E");

    public static void initClock() {
        ClockUtil.init();
    }

    public static long getNowMillis() {
        return ClockUtil.getNowMillis();
    }

    public static long getUptimeMillis() {
        return ClockUtil.getUptimeMillis();
    }

    public static long convertToServerTime(long clientTimeMs) {
        return ClockUtil.convertToServerTime(clientTimeMs);
    }

    public static long getSystemTime() {
        return ClockUtil.now();
    }

    public static long getBootMillis() {
        return ClockUtil.getBootMillis();
    }

    /**
     * Computes earlierMs minus laterMs, so the result is negative when the first argument really
     * is the earlier time. Division truncates toward zero: arguments 7,200,000 and 0 give 2, while
     * -5,400,000 and 0 give -1.
     */
    public static int hoursBetween(long earlierMs, long laterMs) {
        long millisDiff = earlierMs - laterMs;
        long hours = 0;
        try {
            hours = millisDiff / 3600000;
        } catch (Exception e) {
            Logger.error("gyz", e);
        }
        return (int) hours;
    }

    public static int secondsBetween(long earlierMs, long laterMs) {
        long millisDiff = earlierMs - laterMs;
        long seconds = 0;
        try {
            seconds = millisDiff / 1000;
        } catch (Exception e) {
            Logger.error("gyz", e);
        }
        // The int cast wraps once the difference passes 2,147,483,647 seconds, about 68 years.
        return (int) seconds;
    }

    public static String formatDate(Date date, String format) {
        // A null date gives null; otherwise the pattern follows Android DateFormat rules, not
        // SimpleDateFormat rules.
        return date == null ? null : DateFormat.format(format, date).toString();
    }

    public static String formatMillis(long millis, String format) {
        return DateFormat.format(format, millis).toString();
    }

    /**
     * A fresh formatter is built per call. An invalid pattern throws IllegalArgumentException from
     * the constructor, which runs before the try and so is not caught.
     */
    public static String formatWithPattern(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String result = null;
        if (date != null) {
            try {
                result = formatter.format(date);
            } catch (Exception e) {
                Logger.error("gyz", "ParseException");
                Logger.error("gyz", e);
            }
        }
        return result;
    }

    /**
     * Returns null for a null or unparseable string; otherwise a Calendar in the default time zone
     * set to the parsed instant.
     */
    public static Calendar parseCalendar(String dateString, String pattern) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        if (dateString != null) {
            try {
                date = formatter.parse(dateString);
            } catch (ParseException e) {
                Logger.error("gyz", "ParseException");
                Logger.error("gyz", e);
            }
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }
        return null;
    }

    /**
     * Formats both instants as yyyy-MM-dd in the default time zone and parses them back to local
     * midnight. Equal midnights mean the same calendar day, so 23:59 and 00:01 of the next day
     * give midnights 24 hours apart and return false.
     */
    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = dateFormat.format(new Date(time1));
        String date2 = dateFormat.format(new Date(time2));
        try {
            boolean equal;
            if (dateFormat.parse(date1).getTime() - dateFormat.parse(date2).getTime() == 0) {
                equal = true;
            } else {
                equal = false;
            }
            return equal;
        } catch (Exception e) {
            Logger.error("gyz", e);
            return false;
        }
    }

    /**
     * A timestamp from a different year uses the other-year format, even a day ago across New
     * Year. The same yearDay uses the fixed pattern kk:mm, and exactly one yearDay earlier uses
     * the yesterday format. Anything else in the same year falls to the date format, including
     * future days.
     */
    public static String formatChatTime(long millis) {
        Time refTime = new Time();
        refTime.set(millis);
        Time currentTime = new Time();
        currentTime.setToNow();
        String timeFormatString;
        if (currentTime.year != refTime.year) {
            timeFormatString = StringResources.getOtherYearFormat();
        } else if (currentTime.yearDay == refTime.yearDay) {
            timeFormatString = "kk:mm";
        } else if (currentTime.yearDay - refTime.yearDay == 1) {
            timeFormatString = StringResources.getChatYesterdayFormat();
        } else {
            timeFormatString = StringResources.getChatDateFormat();
        }
        return formatMillis(millis, timeFormatString);
    }

    /**
     * Buckets days exactly like formatChatTime, but every bucket takes its pattern from
     * StringResources, today included.
     */
    public static String formatDetailTime(long millis) {
        Time refTime = new Time();
        refTime.set(millis);
        Time currentTime = new Time();
        currentTime.setToNow();
        String timeFormatString;
        if (currentTime.year != refTime.year) {
            timeFormatString = StringResources.getOtherYearFormat();
        } else if (currentTime.yearDay == refTime.yearDay) {
            timeFormatString = StringResources.getDetailTodayFormat();
        } else if (currentTime.yearDay - refTime.yearDay == 1) {
            timeFormatString = StringResources.getDetailYesterdayFormat();
        } else {
            timeFormatString = StringResources.getDetailDateFormat();
        }
        return formatMillis(millis, timeFormatString);
    }

    /**
     * Reformats yyyyMMdd input as yyyy-MM-dd. Text that fails to parse is returned unchanged, but
     * a null argument throws from parse, because only ParseException is caught.
     */
    public static String normalizeDateString(String dateStr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        String result = dateStr;
        try {
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            result = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return result;
    }
}
