/*
 * Shows wheels for the date, hour, minute and an AM/PM choice, and keeps the picked time in plain
 * fields (year, zero-based month, day, hour, minute, isAm) that the wheels and their listeners
 * share. setStartTime, setCurrentTime and setEndTime store epoch milliseconds, keep the current
 * time inside the range and call applyCurrentTime. That method splits the current time into the
 * fields, sets wheel limits from the start and end, and selects the wheel items. As the user
 * scrolls, listeners write the fields through the static setters and call notifyDateTimeChanged,
 * which recomputes limits for the new choice and reports it to the callback. An end before the
 * start is ignored, so the start should be set first.
 */
package com.tencent.qqphonebook.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

import com.tencent.qqphonebook.R;

import unnamed.TextWheelAdapter;
import unnamed.DateTimePickerDayListener;
import unnamed.DateTimePickerHourListener;
import unnamed.DateTimePickerMinuteListener;
import unnamed.DateTimePickerAmPmListener;
import unnamed.DateTimePickerChangeCallback;
import unnamed.DateWheelAdapter;
import unnamed.FormattedRangeWheelAdapter;
import unnamed.WheelAdapter;

public class CustomDateTimePicker extends FrameLayout
{
    /**
     * In the 12-hour view hour holds 0 to 11 and isAm tells the half, and getHour rebuilds the
     * hour of day; month is zero-based as in Calendar.
     */
    private int hour = 0;
    private int minute = 0;
    private int year = 0;
    private int month = 0;
    private int day = 0;
    /**
     * Epoch milliseconds; a startTime or endTime of 0 leaves that side without limits, and the
     * setters keep currentTime between the two.
     */
    private long startTime = 0L;
    private long currentTime = 0L;
    private long endTime = 0L;

    private Boolean is24HourView = true;
    private Boolean isAm = true;

    private WheelView dateWheel = null;
    private WheelView hourWheel = null;
    private WheelView minuteWheel = null;
    private WheelView amPmWheel = null;

    private String datePattern = "MM月dd日 E";

    private DateTimePickerChangeCallback timeChangedListener = null;
    private int mode = 0; //0-全部滑动,1-只显示日期，2-只显示时间

    // Accessors used by the wheel listeners
    public static int setYear(CustomDateTimePicker picker, int year)
    {
        // Each setter returns the value it wrote. The fields must be written before
        // notifyDateTimeChanged reads them.
        picker.year = year;
        return year;
    }

    public static Boolean setIsAm(CustomDateTimePicker picker, Boolean isAm)
    {
        picker.isAm = isAm;
        return isAm;
    }

    public static void notifyDateTimeChanged(CustomDateTimePicker picker)
    {
        // Recomputes the limits from the fields as they now stand and fires the change callback.
        picker.syncWheelsToStartTime();
    }

    public static int setMonth(CustomDateTimePicker picker, int month)
    {
        picker.month = month;
        return month;
    }

    public static int setDay(CustomDateTimePicker picker, int day)
    {
        picker.day = day;
        return day;
    }

    public static int setHour(CustomDateTimePicker picker, int hour)
    {
        picker.hour = hour;
        return hour;
    }

    public static int setMinute(CustomDateTimePicker picker, int minute)
    {
        picker.minute = minute;
        return minute;
    }
    
    public CustomDateTimePicker(Context context)
    {
        this(context, null, 0);
    }

    public CustomDateTimePicker(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomDateTimePicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the wheel_datepick layout to this view, so the findViewById calls below find
        // its wheels.
        inflater.inflate(R.layout.wheel_datepick, this, true);

        this.dateWheel = (WheelView)this.findViewById(R.id.wheelXDate);
        DateWheelAdapter dateAdapter = new DateWheelAdapter(datePattern);
        this.dateWheel.setAdapter(dateAdapter);

        this.hourWheel = (WheelView)this.findViewById(R.id.wheelXHour);
        // The hour adapter is set later in updateWheelLayout, because its range depends on the 12-
        // or 24-hour view.
        this.hourWheel.setCyclic(true);

        this.minuteWheel = (WheelView)this.findViewById(R.id.wheelXMinute);
        this.minuteWheel.setAdapter(new FormattedRangeWheelAdapter(0, 59, "%02d", "分"));
        this.minuteWheel.setCyclic(true);

        this.amPmWheel = (WheelView)this.findViewById(R.id.wheelXAmPm);
        // Index 1 is the AM label and index 2 the PM label, the indices syncAmPmWheel selects;
        // limits 0 and 3 leave both labels choosable, one beyond each end.
        TextWheelAdapter amPmAdapter = new TextWheelAdapter(new String[] { "", "上午", "下午", "", "" }, 4);
        amPmAdapter.setLimits(0, 3);
        this.amPmWheel.setAdapter(amPmAdapter);
        this.amPmWheel.setCyclic(false);

        this.dateWheel.addChangingListener(new DateTimePickerDayListener(this));
        this.hourWheel.addChangingListener(new DateTimePickerHourListener(this));
        this.minuteWheel.addChangingListener(new DateTimePickerMinuteListener(this));
        this.amPmWheel.addChangingListener(new DateTimePickerAmPmListener(this));

        int textSize = 0;
        // Uses 18 dp at 120 dpi and 20 dp otherwise, scaled by density: at density 1.5 the wheels
        // draw 30-pixel text.
        if (getResources().getDisplayMetrics().densityDpi == 120) {
            textSize = (int)(18.0F * getResources().getDisplayMetrics().density);
        }
        else {
            textSize = (int)(20.0F * getResources().getDisplayMetrics().density);
        }

        this.dateWheel.textSize = textSize;
        this.hourWheel.textSize = textSize;
        this.minuteWheel.textSize = textSize;
        this.amPmWheel.textSize = textSize;

        updateWheelLayout();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
    }

    public void setOnTimeChangedListener(DateTimePickerChangeCallback onTimeChangedListener)
    {
        this.timeChangedListener = onTimeChangedListener;
    }

    public Integer getHour()
    {
        int currentHour = this.hour;
        // Adds 12 only in the 12-hour view with PM chosen: hour 3 with isAm false gives 15, while
        // hour 3 in the 24-hour view stays 3.
        int hourOfDay = currentHour + (!is24HourView.booleanValue() && !isAm.booleanValue() ? 12 : 0);
        return Integer.valueOf(hourOfDay);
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

    private void applyCurrentTime()
    {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(this.currentTime);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
 
        Log.d("1111111111111", "setTime time1:" + this.currentTime + " " + this.year + " " +this.month + " " +this.day + " "+
        calendar.getTimeInMillis()/1000/86400 + " " + this.hour + " " + is24Hour());
        
        // In the 12-hour view 15:40 becomes isAm false and hour 3, and 0:10 becomes isAm true and
        // hour 0.
        if (!is24Hour()) {
            boolean bam = this.hour < 12;
            this.isAm = Boolean.valueOf(bam);
            this.hour = (this.hour % 12);
        }
        
        this.minute = calendar.get(Calendar.MINUTE);
        
        Log.d("1111111111111", "setTime time2:" + this.currentTime + " " + this.year + " " +this.month + " " +this.day + " "+
                calendar.getTimeInMillis()/1000/86400 + " " + this.hour);

        // The same Calendar is reused for the start time from here on; the current time's fields
        // are already saved.
        calendar.setTimeInMillis(this.startTime);
        
        Log.d("1111111111111", "c：" + calendar.getTimeInMillis()+",minute:"+(calendar.get(Calendar.MINUTE)-1));

        // Without an end time only lower limits are set, each one below the start day, hour and
        // minute, and they are skipped when the start is 0.
        if (this.endTime == 0L) {
            if (calendar.getTimeInMillis() != 0L) 
            {
                 this.dateWheel.getAdapter().setLimits((int)(calendar.getTimeInMillis() / 1000L / 86400L)-1, -1);
                 
                 WheelAdapter adapter = this.hourWheel.getAdapter();
                 int currentTime = is24Hour() ? calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR);
     
                 adapter.setLimits(currentTime-1, -1);
                 this.minuteWheel.getAdapter().setLimits(calendar.get(Calendar.MINUTE)-1, -1);
            }
            // A lower limit of 0 leaves both halves open; 1 shuts out the AM item at index 1 when
            // the current time is in the afternoon.
            int isAm = this.isAm.booleanValue() ? 0 : 1;
            this.amPmWheel.getAdapter().setLimits(isAm, -1);
        }
        else {
            Calendar ce = Calendar.getInstance();

            ce.setTimeInMillis(this.endTime);
            
            if (ce.getTimeInMillis() != 0L)
            {
                // Both ends are in epoch-day indices, one below the start day and one above the end
                // day, the same unit the date wheel's current item uses in syncDateWheel.
                this.dateWheel.getAdapter().setLimits((int)(calendar.getTimeInMillis() / 1000L / 86400L)-1, (int)(ce.getTimeInMillis() / 1000L / 86400L)+1 );

                WheelAdapter adapter = this.hourWheel.getAdapter();
                int currentTime = is24Hour() ? calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR);
                int endTime = is24Hour() ? ce.get(Calendar.HOUR_OF_DAY) : ce.get(Calendar.HOUR);
                // The start bounds the hours only on the start day (in the 12-hour view, its half of
                // the day) and the minutes only in the start hour; the end bounds them likewise, its
                // limits one above the last allowed item, as on the date wheel.
                Calendar cc = Calendar.getInstance();
                cc.setTimeInMillis(this.currentTime);
                int unit = is24Hour() ? Calendar.DAY_OF_YEAR : Calendar.AM_PM;
                // In the 24-hour view unit repeats the day-of-year test; in the 12-hour view it
                // also requires the same AM/PM half.
                boolean atStart = cc.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && cc.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) && cc.get(unit) == calendar.get(unit);
                boolean atEnd = cc.get(Calendar.YEAR) == ce.get(Calendar.YEAR) && cc.get(Calendar.DAY_OF_YEAR) == ce.get(Calendar.DAY_OF_YEAR) && cc.get(unit) == ce.get(unit);

                // A limit of -1 leaves that side open. With a 24-hour view, start 09:20, end 17:45
                // and current 09:50 on the start day, the hours get 8 and -1 and the minutes get
                // 19 and -1.
                adapter.setLimits(atStart ? currentTime-1 : -1, atEnd ? endTime+1 : -1);
                this.minuteWheel.getAdapter().setLimits(atStart && cc.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY) ? calendar.get(Calendar.MINUTE)-1 : -1,
                        atEnd && cc.get(Calendar.HOUR_OF_DAY) == ce.get(Calendar.HOUR_OF_DAY) ? ce.get(Calendar.MINUTE)+1 : -1);
            }
            int isAm = this.isAm.booleanValue() ? 0 : 1;

            this.amPmWheel.getAdapter().setLimits(isAm, -1);

        }
        
        // Selects the hour before AM/PM, then the minute and the date; each call moves its wheel
        // to the field value.
        syncHourWheel();
        syncAmPmWheel();
        syncMinuteWheel();
        syncDateWheel();
    }

    public void setCurrentTime(long currentTime)
    {
        // A time before the start is raised to the start.
        this.currentTime = ( (this.startTime > currentTime) ? this.startTime : currentTime);
        applyCurrentTime();
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
        // Pulls the current time up to the new start when it lies before it.
        if (this.startTime > this.currentTime) {
            this.currentTime = this.startTime;
        }

        applyCurrentTime();
    }

    public void setIs24HourView(Boolean is24HourView)
    {
        if (this.mode != 1)
        {
            // Ignored in mode 1, where setMode forced the 24-hour view; otherwise the hour adapter
            // is rebuilt for the new range and the stored hour is reselected.
            if (this.is24HourView != is24HourView)
            {
                this.is24HourView = is24HourView;
                updateWheelLayout();
                syncHourWheel();
            }
        }
    }

    public void setMode(int mode)
    {
        if (this.mode != mode)
        {
            this.mode = mode;
            // Mode 1 shows the date only, so the hour range is set to the 24-hour form.
            if (this.mode == 1) {
                this.is24HourView = true;
            }
            updateWheelLayout();
        }
    }

    public boolean is24Hour()
    {
        return this.is24HourView.booleanValue();
    }

    public Integer getMinute()
    {
        return Integer.valueOf(this.minute);
    }

    private void syncDateWheel()
    {
        Calendar calendar = Calendar.getInstance();

        // Only the date fields are set; the time of day stays as Calendar.getInstance gave it.
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month);
        calendar.set(Calendar.DAY_OF_MONTH, this.day);

        // Epoch-day index of the chosen date, the same unit as the date wheel's limits. The zone
        // offset is added so the index counts the local date whatever the current clock.
        int selectedDay = (int)((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 1000L / 86400L);

        this.dateWheel.setCurrentItem(selectedDay);
    }

    private void syncHourWheel()
    {
        this.hourWheel.setCurrentItem(this.hour);
    }

    private void syncAmPmWheel() {
        if (!is24Hour()) {
            // Matches the label indices of the AM/PM adapter: 1 for AM and 2 for PM.
            int selectedIndex = this.isAm.booleanValue() ? 1 : 2;

            this.amPmWheel.setCurrentItem(selectedIndex);
        }
    }

    private void updateWheelLayout() {
        // Mode 1 hides every time wheel and mode 2 hides the date wheel. Outside mode 1 the
        // 24-hour flag picks the hour range and whether the AM/PM wheel shows.
        if (this.mode == 1) {
            this.amPmWheel.setVisibility(View.GONE);
            this.hourWheel.setVisibility(View.GONE);
            this.minuteWheel.setVisibility(View.GONE);
        }
        else {
            if (this.mode == 2) {
                this.dateWheel.setVisibility(View.GONE);
            }
            else {
                this.dateWheel.setVisibility(View.VISIBLE);
                this.hourWheel.setVisibility(View.VISIBLE);
                this.minuteWheel.setVisibility(View.VISIBLE);
            }

            if (this.is24HourView.booleanValue()) {
                this.hourWheel.setAdapter(new FormattedRangeWheelAdapter(0, 23, "%02d", "时"));
                this.amPmWheel.setVisibility(View.GONE);
            }
            else {
                this.hourWheel.setAdapter(new FormattedRangeWheelAdapter(0, 11, "%02d", "时"));
                this.amPmWheel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void syncWheelsToStartTime()
    {
        // Midnight of the chosen date, compared with startTime below to tell whether the chosen
        // day lies after the start.
        Calendar ca = Calendar.getInstance();

        ca.set(Calendar.YEAR, this.year);
        ca.set(Calendar.MONTH, this.month);
        ca.set(Calendar.DAY_OF_MONTH, this.day);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        long nowTime = ca.getTimeInMillis();
        // With an end time, the end bounds the hours only on the end day (in the 12-hour view, its
        // half of the day) and the minutes only in the end hour, one above the last allowed item.
        Calendar caEnd = Calendar.getInstance();
        caEnd.setTimeInMillis(this.endTime);
        boolean atEnd = this.endTime != 0L && ca.get(Calendar.YEAR) == caEnd.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == caEnd.get(Calendar.DAY_OF_YEAR);
        // With the end at 18:30 in the 12-hour view and PM chosen on the end day, hourMax is 7
        // (hour 6 plus one); with AM chosen it stays -1.
        int hourMax = atEnd && (is24Hour() || this.isAm.booleanValue() == (caEnd.get(Calendar.AM_PM) == Calendar.AM)) ? (is24Hour() ? caEnd.get(Calendar.HOUR_OF_DAY) : caEnd.get(Calendar.HOUR)) + 1 : -1;
        // Compared as hour of day, so with the end at 18:30 and 6 PM chosen, minuteMax is 31.
        int minuteMax = atEnd && getHour().intValue() == caEnd.get(Calendar.HOUR_OF_DAY) ? caEnd.get(Calendar.MINUTE) + 1 : -1;
        Log.d("CustomDateTimePicker", "nowtime:" + nowTime+" "+this.startTime);
        // The chosen day is after the start day, so the start no longer bounds the hours, minutes
        // or AM/PM half; only the end limits remain.
        if (nowTime > this.startTime) {
            Log.d("CustomDateTimePicker", "enter 111111111111");
            
            this.hourWheel.getAdapter().setLimits(-1, hourMax);
            this.minuteWheel.getAdapter().setLimits(-1, minuteMax);
            this.amPmWheel.getAdapter().setLimits(0, 3);
        }
        else {
            Calendar caStart = Calendar.getInstance();

            caStart.setTimeInMillis(this.startTime);

            // On or before the start day with an hour past the start hour, the minutes lose their
            // lower bound and the hour limits stay as they were.
            if (caStart.get(Calendar.HOUR_OF_DAY) < getHour().intValue()) {
            	Log.d("CustomDateTimePicker", "enter 3333333333");
                
                this.minuteWheel.getAdapter().setLimits(-1, minuteMax);
                this.amPmWheel.getAdapter().setLimits(0, 3);
            }
            else {
            	Log.d("CustomDateTimePicker", "enter 44444444444444");
                
                // Here the chosen hour is at or before the start hour, so the minutes are bounded
                // from the start minute and the hour wheel from the start hour.
                this.minuteWheel.getAdapter().setLimits(caStart.get(Calendar.MINUTE)-1, minuteMax);
                int startHour = caStart.get(Calendar.HOUR_OF_DAY);

                if (this.is24HourView.booleanValue()) {
                    this.hourWheel.getAdapter().setLimits(startHour-1, hourMax);
                }
                else {
                    // In the 12-hour view the half is forced to the start's half and the start
                    // hour becomes 0 to 11: a start of 14:05 gives PM, hour 2, an hour lower limit
                    // of 1 and an AM/PM lower limit of 1 that shuts out AM.
                    this.isAm = Boolean.valueOf(startHour < 12);

                    int selectedIndex = this.isAm.booleanValue() ? 1 : 2;
                    this.amPmWheel.setCurrentItem(selectedIndex);

                    startHour = startHour % 12;
                    this.hourWheel.getAdapter().setLimits(startHour-1, hourMax);
                    int amPmIndex = !this.isAm.booleanValue() ? 1 : 0;

                    this.amPmWheel.getAdapter().setLimits(amPmIndex, -1);
                }

                // Moves the hour wheel to the start hour; the minute wheel moves to the start
                // minute only when the chosen time was before the start.
                this.hourWheel.setCurrentItem(startHour);

                if ((caStart.get(Calendar.HOUR_OF_DAY) > getHour().intValue()) || (caStart.get(Calendar.MINUTE) > this.minute)) {
                    Log.d("CustomDateTimePicker", "enter 555555555555"+caStart.get(Calendar.MINUTE));
                    this.minuteWheel.setCurrentItem(caStart.get(Calendar.MINUTE));
                }
            }
        }

        // Reports the hour as hour of day, rebuilt by getHour from hour and isAm.
        if (this.timeChangedListener != null)
            this.timeChangedListener.onDateTimeChanged(this, getYear(), getMonth(), getDay(), getHour(), getMinute());
    }

    private void syncMinuteWheel()
    {
        this.minuteWheel.setCurrentItem(this.minute);
    }

    public void setEndTime(long endTime)
    {
        // An end before the start is ignored, leaving the old end and the wheels unchanged; a
        // current time past the end is pulled back to it.
        if (endTime >= this.startTime) {
            this.endTime = endTime;
            if (this.endTime < this.currentTime) {
                this.currentTime = this.endTime;
            }
            
            Log.v("1111111111111", "setEndTime");
            
            applyCurrentTime();
        }
    }
}
