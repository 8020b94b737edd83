package unnamed;

import java.util.Calendar;

/**
 * The holidays on a fixed day of the solar year, for the holiday reminder that suggests sending
 * greetings.
 */
public class BirthdayReminderSource {
    private static final int[][] DAYS = { { 1, 1 }, { 2, 14 }, { 3, 8 }, { 5, 1 }, { 6, 1 }, { 9, 10 }, { 10, 1 },
            { 12, 25 } };
    private static final String[] NAMES = { "元旦", "情人节", "妇女节", "劳动节", "儿童节", "教师节", "国庆节", "圣诞节" };

    /** Today's holiday, or null when today is none. */
    public static BirthdayReminderInfo getReminder() {
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i][0] == month && DAYS[i][1] == day) {
                return new BirthdayReminderInfo(NAMES[i]);
            }
        }
        return null;
    }
}
