package unnamed;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * A date of the Chinese lunar calendar, worked out through android.icu's ChineseCalendar: the
 * lunar date picker sets year, month, day and leap flag and reads back the solar date; the
 * birthday lists show a solar birthday as lunar month and day text.
 */
public class GanzhiTables {

	public static final String[] HEAVENLY_STEMS = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };

	public static final String[] EARTHLY_BRANCHES = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };

	private static final String[] MONTH_NAMES = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };

	private static final String[] DAY_TENS = { "初", "十", "廿", "三" };

	private static final String[] DAY_UNITS = { "十", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	/** ChineseCalendar's EXTENDED_YEAR minus this is the solar year the lunar year starts in. */
	private static final int YEAR_OFFSET = 2637;

	private int year;
	private int month = 1;
	private int day = 1;
	private boolean leapMonth;

	public GanzhiTables() {
	}

	public GanzhiTables(Date solarDate) {
		ChineseCalendar cc = new ChineseCalendar(solarDate);
		year = cc.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET;
		month = cc.get(ChineseCalendar.MONTH) + 1;
		day = cc.get(ChineseCalendar.DAY_OF_MONTH);
		leapMonth = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public boolean isLeapMonth() {
		return leapMonth;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setLeapMonth(boolean leapMonth) {
		this.leapMonth = leapMonth;
	}

	private static ChineseCalendar toCalendar(int year, int month, boolean leap, int day) {
		ChineseCalendar cc = new ChineseCalendar();
		cc.clear();
		cc.set(ChineseCalendar.EXTENDED_YEAR, year + YEAR_OFFSET);
		cc.set(ChineseCalendar.MONTH, month - 1);
		cc.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
		cc.set(ChineseCalendar.DAY_OF_MONTH, day);
		return cc;
	}

	/**
	 * The year's months: bits 20..23 hold the leap month (0 for none), and bit 7 + i is set when
	 * the i-th month of the year, the leap month counted in its place after its regular month, has
	 * 30 days.
	 */
	public int getYearInfo(int year) {
		int leap = 0;
		int info = 0;
		int index = 0;
		for (int m = 1; m <= 12; m++) {
			if (toCalendar(year, m, false, 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30) {
				info |= 1 << (7 + index);
			}
			index++;
			ChineseCalendar leapCc = toCalendar(year, m, true, 1);
			if (leap == 0 && leapCc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
				leap = m;
				if (leapCc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30) {
					info |= 1 << (7 + index);
				}
				index++;
			}
		}
		return info | leap << 20;
	}

	public Date toSolarDate() {
		return toCalendar(year, month, leapMonth, day).getTime();
	}

	public String getLunarMonthText() {
		return (leapMonth ? "闰" : "") + MONTH_NAMES[month - 1] + "月";
	}

	public String getLunarDayText() {
		if (day == 10 || day == 20 || day == 30) {
			return (day == 10 ? "初" : day == 20 ? "二" : "三") + "十";
		}
		return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
	}

	@Override
	public String toString() {
		return getLunarMonthText() + getLunarDayText();
	}
}
