/*
 * Shows a solar date as three wheels for year, month and day, and keeps the chosen values in
 * fields. Year wheel indices count from minYear, month indices are 0-based like Calendar.MONTH,
 * and day indices are the day minus one; the scroll helpers convert fields to wheel positions
 * using these rules. setStartTime and setCurrentTime keep the current time at or after the start
 * time, then reload every field and wheel from it. The static accessors let outside code, such as
 * the wheel listeners given this picker, write fields and run notifyTimeChanged. That method
 * adjusts the wheels' limits against the start date and reports the date to the callback.
 */
package com.tencent.qqphonebook.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qqphonebook.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.DatePickerChangeCallback;
import unnamed.DatePickerMonthListener;
import unnamed.DatePickerYearListener;
import unnamed.SolarPickerWheelListener;
import unnamed.FormattedRangeWheelAdapter;

public class CustomDatePicker extends FrameLayout {
    /* 阳历31天的月份 */
    private static final String[] longMonths = { "1", "3", "5", "7", "8", "10", "12" };

    /* 阳历30天的月份 */
    private static final String[] shortMonths = { "4", "6", "9", "11" };

    /* 阳历最早时间 */
    private static int minYear = 1902;

    /* 阳历最晚时间 */
    private static int maxYear = 2047;

    /* 年 */
    private int currentYear = 0;

    /* 月 */
    private int currentMonth = 0;

    /* 日 */
    private int currentDay = 0;

    /* 起始时间 */
    private long startTime = 0;

    /* 当前时间 */
    private long currentTime = 0;

    /* 年滑轮 */
    private WheelView yearWheel = null;

    /* 月滑轮 */
    private WheelView monthWheel = null;

    /* 日滑轮 */
    private WheelView dayWheel = null;

    /* 阳历31天的月份List */
    private final List longMonthList = Arrays.asList(longMonths);

    /* 阳历30天的月份List */
    private final List shortMonthList = Arrays.asList(shortMonths);

    /* 时间改变监听器 */
    private DatePickerChangeCallback timeChangedListener = null;

    // Accessors used by the wheel listeners.
    public static int setYear(CustomDatePicker picker, int year) {
        // Writes the field only, without moving the year wheel or notifying, and returns the value
        // written.
        picker.currentYear = year;
        return year;
    }

    /**
     * Lets outside code run notifyTimeChanged, which adjusts wheel limits and reports the date.
     */
    public static void notifyDateChanged(CustomDatePicker picker) {
        picker.notifyTimeChanged();
    }

    public static int setMonth(CustomDatePicker picker, int month) {
        picker.currentMonth = month;
        return month;
    }

    public static int setDay(CustomDatePicker picker, int day) {
        picker.currentDay = day;
        return day;
    }

    //******************************************************************************
    //**************************** 初始化CustomDatePicker **************************
    //******************************************************************************
    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Year wheel index i stands for year getMinYear() + i, matching scrollYearWheel.
     */
    public static int getMinYear() {
        return minYear;
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyle) {
        // The inflated layout must contain views with the year, month and day ids. Otherwise the
        // lookups return null and the setAdapter calls below fail.
        super(context, attrs, defStyle);

        //加载布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(2130903062, this, true);

        //年滑轮初始化
        yearWheel = (WheelView) findViewById(R.id.year);
        // Year labels are formatted with %04d over the range minYear to maxYear, which is 146
        // years.
        yearWheel.setAdapter(new FormattedRangeWheelAdapter(minYear, maxYear, "%04d", "年"));

        //月滑轮初始化
        monthWheel = (WheelView) findViewById(R.id.month);
        monthWheel.setAdapter(new FormattedRangeWheelAdapter(1, 12, "%d", "月"));
        monthWheel.setCyclic(true);

        //日滑轮初始化
        dayWheel = (WheelView) findViewById(R.id.day);
        dayWheel.setAdapter(new FormattedRangeWheelAdapter(1, 31, "%02d", "日"));
        dayWheel.setCyclic(true);

        //添加滑轮滚动监听器

        yearWheel.addChangedListener(new SolarPickerWheelListener(this));
        monthWheel.addChangedListener(new DatePickerYearListener(this));
        dayWheel.addChangedListener(new DatePickerMonthListener(this));

        // 根据屏幕密度设定字体大小
        int textSize = 0;

        // Low-density screens get a base size of 18 and all others 20, each multiplied by the
        // display density. Density 0.75 gives 13 and density 2.0 gives 40.
        if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW) {
            textSize = (int) (18 * getResources().getDisplayMetrics().density);
        } else {
            textSize = (int) (20 * getResources().getDisplayMetrics().density);
        }

        // The same computed size is written straight into each wheel's field.
        yearWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        dayWheel.textSize = textSize;
    }

    //******************************************************************************
    //******************************** 更新日天数 **********************************
    //******************************************************************************
    public void updateDayAdapter(){

        // The day count follows the month. With currentMonth 3, the string "4" is in the 30-day
        // list. A month in neither list, such as "2", takes the leap-year branch.
        if(longMonthList.contains(String.valueOf(currentMonth + 1))){
            dayWheel.setAdapter(new FormattedRangeWheelAdapter(1, 31, "%02d", "日"));
        }else if(shortMonthList.contains(String.valueOf(currentMonth + 1))){
            dayWheel.setAdapter(new FormattedRangeWheelAdapter(1, 30, "%02d", "日"));

            // A day past the new month's end is pulled back to the last day: the wheel moves to
            // index 29 and the field to 30. A day that still fits keeps its wheel position.
            if(currentDay >= 31){
                dayWheel.setCurrentItem(29);
                currentDay = 30;
            }

        }else{
            // Gregorian leap rule: 2000 and 2024 are leap years and 1900 is not, giving 29 or 28
            // days.
            if((currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0)){
                dayWheel.setAdapter(new FormattedRangeWheelAdapter(1, 29, "%02d", "日"));

                if(currentDay >= 30){
                    dayWheel.setCurrentItem(28);
                    currentDay = 29;
                }
            }else{
                dayWheel.setAdapter(new FormattedRangeWheelAdapter(1, 28, "%02d", "日"));

                if(currentDay >= 29){
                    dayWheel.setCurrentItem(27);
                    currentDay = 28;
                }
            }
        }
    }

    //******************************************************************************
    //**************************** 设置TimeChangeListener **************************
    //******************************************************************************
    public void setOnTimeChangedListener(DatePickerChangeCallback timeChangedListener) {
        this.timeChangedListener = timeChangedListener;
    }

    //******************************************************************************
    //************************************** 获取年 ********************************
    //******************************************************************************
    public Integer getYear(){
        return currentYear;
    }

    //******************************************************************************
    //************************************** 获取月 ********************************
    //******************************************************************************
    public Integer getMonth() {
        // Month is returned 0-based, as Calendar.MONTH gives it, while year and day are plain
        // calendar values.
        return currentMonth;
    }

    //******************************************************************************
    //************************************** 获取日 ********************************
    //******************************************************************************
    public Integer getDay() {
        return currentDay;
    }

    //******************************************************************************
    //************************************* 设置年 *********************************
    //******************************************************************************
    public void setCurrentYear(int year) {
        // Writes the field and moves the matching wheel. It does not compare the year with the
        // start time or recompute the day count.
        currentYear = year;
        scrollYearWheel();
    }

    //******************************************************************************
    //************************************* 设置月 *********************************
    //******************************************************************************
    public void setCurrentMon(int month) {
        currentMonth = month;
        scrollMonthWheel();
    }

    //******************************************************************************
    //************************************* 设置日 *********************************
    //******************************************************************************
    public void setCurrentDay(int day){
        currentDay = day;
        scrollDayWheel();
    }

    //******************************************************************************
    //******************************** 初始化当前时间 ******************************
    //******************************************************************************
    private void initFromTime() {
        // Calendar.getInstance uses the default time zone and locale, so the fields reflect local
        // time.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(currentTime);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);

        // The same calendar is reused for the start time after the current fields have been read.
        calendar.setTimeInMillis(startTime);

        // 设置滚动界限
        yearWheel.getAdapter().setLimits(calendar.get(Calendar.YEAR) - minYear, -1);
        // The year limit is the start year's wheel index, so start year 1950 gives 48. Month and
        // day use the start month and day minus one. Every call passes -1 as the second argument.
        monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH) - 1, -1);
        dayWheel.getAdapter().setLimits(calendar.get(Calendar.DATE) - 1, -1);

        // Wheels are scrolled only after the limits are set, in year, month, day order.
        scrollYearWheel();
        scrollMonthWheel();
        scrollDayWheel();
    }

    //******************************************************************************
    //******************************** 设置当前时间 ********************************
    //******************************************************************************
    public void setCurrentTime(long time) {
        // The current time never goes below the start time. With the default start of 0, any
        // negative time becomes 0.
        currentTime = startTime > time ? startTime : time;
        initFromTime();
    }

    //******************************************************************************
    //****************************** 设置DatePicker起始时间 ************************
    //******************************************************************************
    public void setStartTime(long startTime) {
        // A start later than the current time moves the current time forward to it before both are
        // reloaded into the wheels.
        this.startTime = startTime;

        // 如果当前时间小于起始时间重置当前时间
        if (this.startTime > currentTime) {
            currentTime = this.startTime;
        }

        initFromTime();
    }

    //******************************************************************************
    //************************************* 使年滑轮回到上一个位置 *****************
    //******************************************************************************
    private void scrollYearWheel() {
        // Year index 0 is minYear, so 1990 maps to index 88.
        yearWheel.setCurrentItem(currentYear - minYear);
    }

    //******************************************************************************
    //************************************* 使月滑轮回到上一个位置 *****************
    //******************************************************************************
    private void scrollMonthWheel() {
        monthWheel.setCurrentItem(currentMonth);
    }

    //******************************************************************************
    //************************************* 使日滑轮回到上一个位置 *****************
    //******************************************************************************
    private void scrollDayWheel() {
        // Days are 1-based and wheel indices 0-based, so day 15 is index 14.
        dayWheel.setCurrentItem(currentDay -1);
    }

    //******************************************************************************
    //**************************** 当TIME改变时通知监听器更新Display ***************
    //******************************************************************************
    private void notifyTimeChanged() {

        Calendar calendar = Calendar.getInstance();
        // The chosen date is compared with the start date field by field to decide which wheels
        // keep their start limits.
        calendar.setTimeInMillis(startTime);

        // Once the chosen year or month is past the start, the narrower wheels lose their
        // start-date limits; they are put back when the choice moves back to the start year or month.
        if (currentYear > calendar.get(Calendar.YEAR)) {
            monthWheel.getAdapter().setLimits(-1, -1);
            dayWheel.getAdapter().setLimits(-1, -1);
        } else if (currentMonth > calendar.get(Calendar.MONTH)) {
            // A later month in the start year keeps the month limit but frees the days. Start
            // month index 2 with chosen month 3 in the same year gives a month limit of 1 and no
            // day limit.
            if (currentYear == calendar.get(Calendar.YEAR)) {
                monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH) - 1, -1);
            }
            // For an earlier year with a later month, only the day limit is cleared.
            dayWheel.getAdapter().setLimits(-1, -1);
        } else if (currentYear == calendar.get(Calendar.YEAR)) {
            // The start year with a month not past the start month restores both start limits. An
            // earlier year with a month not past the start month leaves every limit as it was.
            monthWheel.getAdapter().setLimits(calendar.get(Calendar.MONTH) - 1, -1);
            dayWheel.getAdapter().setLimits(calendar.get(Calendar.DATE) - 1, -1);
        }

        //发出TimeChange通知消息,更新Display
        if (timeChangedListener != null) {
            // Reports the year, 0-based month and day after the limits are adjusted. With no
            // callback set, only the limits change.
            timeChangedListener.onDateChanged(this, getYear(), getMonth(), getDay());
        }
    }

}
