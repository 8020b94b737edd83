/*
 * Lets the user pick a year, month and day on three wheels labelled with Chinese lunar names, with
 * the year wheel covering 1902 to 2047 from index 0. The picked values live in the year, month and
 * day fields, which the wheel listeners write through the static setters before calling
 * applyClampToStartTime. That call adjusts the lower wheel limits against startTime and notifies
 * the callback. syncMonthAndDayAdapters reads the year's packed data from GanzhiTables to choose
 * month and day labels, and pushes the selection into that table. setStartTime and setCurrentTime
 * keep the current time at or after the start and select the wheels.
 */
package com.tencent.qqphonebook.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.tencent.qqphonebook.R;

import unnamed.GanzhiTables;
import unnamed.TextWheelAdapter;
import unnamed.LunarDatePickerYearListener;
import unnamed.LunarDatePickerMonthListener;
import unnamed.LunarDatePickerDayListener;
import unnamed.LunarDatePickerChangeCallback;
import unnamed.GanzhiRangeWheelAdapter;

public class CustomLunarDatePicker extends FrameLayout
{
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int spare = 0;

    private long startTime = 0L;
    private long currentTime = 0L;

    private WheelView yearWheel = null;
    private WheelView monthWheel = null;
    private WheelView dayWheel = null;

    private final GanzhiTables lunarCalendar = new GanzhiTables();
    private LunarDatePickerChangeCallback dateChangedListener = null;

    /**
     * There are twelve month labels, and the day labels come in a 30-entry and a 29-entry set,
     * swapped per month by syncMonthAndDayAdapters.
     */
    private final TextWheelAdapter monthNameAdapter = new TextWheelAdapter(lunarMonthNames, 6);
    private final TextWheelAdapter dayNameAdapter = new TextWheelAdapter(lunarDayNames, 4);
    private final TextWheelAdapter shortDayNameAdapter = new TextWheelAdapter(lunarShortDayNames, 4);

    private static final String[] lunarMonthNames = { "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月" };

    private static final String[] lunarDayNames = { "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "廿十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十" };

    private static final String[] lunarShortDayNames = { "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "廿十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九" };

    // Accessors used by the wheel listeners
    public static int setYear(CustomLunarDatePicker picker, int year)
    {
        // Each setter returns the value it wrote, so a listener can assign and use it in one
        // expression.
        picker.year = year;
        return year;
    }

    public static void applyClampToStartTime(CustomLunarDatePicker picker)
    {
        picker.clampToStartTime();
    }

    public static int setMonth(CustomLunarDatePicker picker, int month)
    {
        picker.month = month;
        return month;
    }

    public static int setDay(CustomLunarDatePicker picker, int day)
    {
        picker.day = day;
        return day;
    }

    public CustomLunarDatePicker(Context context)
    {
        this(context, null);
    }

    public CustomLunarDatePicker(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomLunarDatePicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the wheel_luardatepick layout so the wheels below can be found.
        inflater.inflate(R.layout.wheel_luardatepick, this, true);

        this.yearWheel = ((WheelView)this.findViewById(R.id.wheel1LunarYear));
        // The item index is the year minus 1902, as syncYearWheel sets it.
        this.yearWheel.setAdapter(new GanzhiRangeWheelAdapter(1902, 2047));

        this.monthWheel = ((WheelView)this.findViewById(R.id.wheel1LunarMonth));
        this.monthWheel.setAdapter(this.monthNameAdapter);
        this.monthWheel.setCyclic(true);

        this.dayWheel = ((WheelView)this.findViewById(R.id.wheel1LunarDay));
        this.dayWheel.setAdapter(this.dayNameAdapter);
        this.dayWheel.setCyclic(true);

        this.yearWheel.addChangingListener(new LunarDatePickerYearListener(this));
        this.monthWheel.addChangingListener(new LunarDatePickerMonthListener(this));
        this.dayWheel.addChangingListener(new LunarDatePickerDayListener(this));

        int textSize = 0;
        // Uses 18 dp at 120 dpi and 20 dp otherwise, converted to pixels by density.
        if (getResources().getDisplayMetrics().densityDpi == 120) {
            textSize = (int)(18.0F * getResources().getDisplayMetrics().density);
        }
        else {
            textSize = (int)(20.0F * getResources().getDisplayMetrics().density);
        }

        this.yearWheel.textSize = textSize;
        this.monthWheel.textSize = textSize;
        this.dayWheel.textSize = textSize;
    }

    public GanzhiTables getLunarCalendar()
    {
        return this.lunarCalendar;
    }

    public void syncMonthAndDayAdapters()
    {
        int monthDayData = this.lunarCalendar.getYearInfo(this.year);
        // Bits 20 to 23 of the year data hold the leap month number, which is 0 when the year has
        // none.
        int leapMonth = monthDayData >> 20 & 0xF;

        if (leapMonth == 0) {
            this.monthWheel.setAdapter(this.monthNameAdapter);

            // Index 12 exists only in the 13-entry list of a leap year, so it is moved back to the
            // last regular month.
            if (this.month == 12)
                setCurrentMon(11);
        }
        else {
            List monthList = new ArrayList(Arrays.asList(lunarMonthNames));
            // The leap month goes right after its regular month: leapMonth 4 inserts its label at
            // index 4, after the fourth month at index 3, giving 13 entries.
            monthList.add(leapMonth, "闰" + lunarMonthNames[(leapMonth - 1)]);

            String[] monthNames = (String[])monthList.toArray(new String[1]);
            this.monthWheel.setAdapter(new TextWheelAdapter(monthNames, 6));
        }

        // Shifts bind tighter than &, so this tests bit month of the data shifted right by 7. A
        // set bit gives the 30 day labels and a clear bit gives 29, and then a day of 30 drops to
        // 29 (index 28).
        if ((monthDayData >> 7 & 1 << this.month) == 0) {
            this.dayWheel.setAdapter(this.shortDayNameAdapter);

            if (this.day == 30) {
                this.dayWheel.setCurrentItem(28);
                this.day -= 1;
            }
        }
        else
        {
            this.dayWheel.setAdapter(this.dayNameAdapter);
        }

        this.lunarCalendar.setYear(this.year);
        // Turns the wheel index into a month number: with leapMonth 4, indices 0 to 3 become 1 to
        // 4, index 4 stays 4 and is flagged leap, and index 5 stays 5.
        int targetMonth = this.month;
        if (leapMonth == 0)
        {
            targetMonth = this.month + 1;
        }
        else if (this.month < leapMonth) {
            targetMonth = this.month + 1;
        }

        this.lunarCalendar.setMonth(targetMonth);

        this.lunarCalendar.setDay(this.day);
        this.lunarCalendar.setLeapMonth(leapMonth > 0 && leapMonth == this.month);
    }

    public void setOnTimeChangedListener(LunarDatePickerChangeCallback dateChangedListener)
    {
        this.dateChangedListener = dateChangedListener;
    }

    public Integer getYear()
    {
        return Integer.valueOf(this.year);
    }

    public Integer getMonth()
    {
        return Integer.valueOf(this.month);
    }

    public Integer getDay()
    {
        return Integer.valueOf(this.day);
    }

    public void setCurrentYear(int year)
    {
        this.year = year;
        syncYearWheel();
    }

    public void setCurrentMon(int month)
    {
        this.month = month;
        syncMonthWheel();
    }

    public void setCurrentDay(int day)
    {
        this.day = day;
        syncDayWheel();
    }

    private void syncWheelsToCurrentTime()
    {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(this.currentTime);
        // The fields are taken from a Calendar of the current time, with a zero-based month and a
        // one-based day, as the wheel index conversions expect.
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(this.startTime);

        // The start date gives the lower limits: the year wheel gets the start year minus 1902
        // (110 for 2012), the month wheel the start month minus 1 and the day wheel the start day
        // minus 1. A -1 leaves the upper end open.
        this.yearWheel.getAdapter().setLimits(calendar.get(Calendar.YEAR) - 1902, -1);

        this.monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH)-1, -1);

        this.dayWheel.getAdapter().setLimits(calendar.get(Calendar.DAY_OF_MONTH) - 1, -1);

        syncYearWheel();
        syncMonthWheel();
        syncDayWheel();
    }

    public void setCurrentTime(long currentTime)
    {
        // A time before the start is raised to the start.
        this.currentTime = ( (this.startTime > currentTime) ? this.startTime : currentTime);
        syncWheelsToCurrentTime();
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
        if (this.startTime > this.currentTime) {
            this.currentTime = this.startTime;
        }

        syncWheelsToCurrentTime();
    }

    private void syncYearWheel()
    {
        this.yearWheel.setCurrentItem(this.year - 1902);
    }

    private void syncMonthWheel()
    {
        this.monthWheel.setCurrentItem(this.month);
    }

    private void syncDayWheel()
    {
        // The day wheel index is zero-based, so day 1 is item 0.
        this.dayWheel.setCurrentItem(this.day - 1);
    }

    /**
     * Called by the wheel listeners. Once the chosen year or month is past the start, the lower
     * wheels lose their limits, which are put back when the choice moves back to the start year
     * or month; the listener is notified either way.
     */
    private void clampToStartTime()
    {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(this.startTime);
        if (this.year > calendar.get(Calendar.YEAR)) {
            this.monthWheel.getAdapter().setLimits(-1, -1);
            this.dayWheel.getAdapter().setLimits(-1, -1);
        }
        else if (this.month > calendar.get(Calendar.MONTH)) {
            // A later month in a year that is not later frees only the day wheel; in the start
            // year the month wheel keeps its start limit.
            if (this.year == calendar.get(Calendar.YEAR)) {
                this.monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH)-1, -1);
            }
            this.dayWheel.getAdapter().setLimits(-1, -1);
        }
        else if (this.year == calendar.get(Calendar.YEAR)) {
            this.monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH)-1, -1);
            this.dayWheel.getAdapter().setLimits(calendar.get(Calendar.DAY_OF_MONTH) - 1, -1);
        }

        if (this.dateChangedListener != null)
            this.dateChangedListener.onLunarDateChanged(this, getYear(), getMonth(), getDay());
    }
}
