package unnamed;

import android.icu.util.ChineseCalendar;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Birthday dates: days until the next one, and lunar birthdays (type 2) turned into the solar
 * date of their next anniversary, so the list can be sorted by how soon each one comes.
 */
public final class BirthdayCalculator {

	/** Today at midnight. */
	public static Calendar getToday() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	/** Compares the calendar days of two dates; a null date comes first. */
	public static int compareDate(Date a, Date b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		Calendar ca = Calendar.getInstance();
		ca.setTime(a);
		Calendar cb = Calendar.getInstance();
		cb.setTime(b);
		int d = ca.get(Calendar.YEAR) - cb.get(Calendar.YEAR);
		if (d == 0) {
			d = ca.get(Calendar.DAY_OF_YEAR) - cb.get(Calendar.DAY_OF_YEAR);
		}
		return d < 0 ? -1 : (d > 0 ? 1 : 0);
	}

	/** The next day on or after today with the birthday's month and day; null for no birthday. */
	public static Calendar nextOccurrence(Date birthday, Calendar today) {
		if (birthday == null) {
			return null;
		}
		Calendar born = Calendar.getInstance();
		born.setTime(birthday);
		Calendar next = (Calendar) today.clone();
		next.set(Calendar.MONTH, born.get(Calendar.MONTH));
		next.set(Calendar.DAY_OF_MONTH, born.get(Calendar.DAY_OF_MONTH));
		if (next.before(today)) {
			next.add(Calendar.YEAR, 1);
			next.set(Calendar.MONTH, born.get(Calendar.MONTH));
			next.set(Calendar.DAY_OF_MONTH, born.get(Calendar.DAY_OF_MONTH));
		}
		return next;
	}

	/** Days from today to the next birthday (0 = today); -1 for no birthday. */
	public static int daysUntil(Calendar today, Date birthday) {
		Calendar next = nextOccurrence(birthday, today);
		if (next == null) {
			return -1;
		}
		return (int) ((next.getTimeInMillis() - today.getTimeInMillis() + 43200000L) / 86400000L);
	}

	/** Lunar birthdays become the solar date of their next lunar anniversary. */
	public static void prepare(List list) {
		if (list == null) {
			return;
		}
		Calendar today = getToday();
		for (Object o : list) {
			BirthdayContact contact = (BirthdayContact) o;
			if (contact != null && contact.birthday != null && contact.birthdayType == 2) {
				contact.birthday = nextLunarAnniversary(contact.birthday, today);
			}
		}
	}

	/** Sorts by days until the birthday, soonest first; entries without one go last. */
	public static void arrange(List list) {
		if (list == null) {
			return;
		}
		final Calendar today = getToday();
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return key((BirthdayContact) a) - key((BirthdayContact) b);
			}

			private int key(BirthdayContact c) {
				int days = c == null ? -1 : daysUntil(today, c.birthday);
				return days < 0 ? Integer.MAX_VALUE : days;
			}
		});
	}

	private static Date nextLunarAnniversary(Date birthday, Calendar today) {
		ChineseCalendar born = new ChineseCalendar(birthday);
		int month = born.get(ChineseCalendar.MONTH);
		int day = born.get(ChineseCalendar.DAY_OF_MONTH);
		ChineseCalendar now = new ChineseCalendar(today.getTime());
		int year = now.get(ChineseCalendar.EXTENDED_YEAR);
		for (int i = 0; i < 2; i++) {
			ChineseCalendar cc = new ChineseCalendar();
			cc.clear();
			cc.set(ChineseCalendar.EXTENDED_YEAR, year + i);
			cc.set(ChineseCalendar.MONTH, month);
			cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
			cc.set(ChineseCalendar.DAY_OF_MONTH, Math.min(day, cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
			Date solar = cc.getTime();
			if (!solar.before(today.getTime())) {
				return solar;
			}
		}
		return birthday;
	}
}
