package com.tencent.qqphonebook.views.datepicker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import unnamed.WheelAdapter;

/** The date and time wheels: a range from a start to an end time limits the hour and minute wheels by the day shown. */
@RunWith(RobolectricTestRunner.class)
public class CustomDateTimePickerTest {

    @Test
    public void rangeIntoTheNextDayLeavesTheStartDaysLaterTimesOpen() {
        CustomDateTimePicker picker = pickerFromMarch10At1050ToMarch11At910();

        // the start day is shown: from 10:50 on, every later hour and minute of that day
        WheelAdapter hours = ((WheelView) picker.findViewById(R.id.wheelXHour)).getAdapter();
        WheelAdapter minutes = ((WheelView) picker.findViewById(R.id.wheelXMinute)).getAdapter();
        assertFalse(hours.isEnabled(9));
        assertTrue(hours.isEnabled(10));
        assertTrue(hours.isEnabled(23));
        assertFalse(minutes.isEnabled(49));
        assertTrue(minutes.isEnabled(50));
        assertTrue(minutes.isEnabled(59));
    }

    @Test
    public void endDayPickedOnTheWheelKeepsTheTimesAfterTheEndClosed() {
        CustomDateTimePicker picker = pickerFromMarch10At1050ToMarch11At910();

        // the user turns the date wheel to the end day and the hour wheel to the end hour
        WheelView dates = (WheelView) picker.findViewById(R.id.wheelXDate);
        WheelView hourWheel = (WheelView) picker.findViewById(R.id.wheelXHour);
        dates.setCurrentItem(dates.getCurrentItem() + 1);
        hourWheel.setCurrentItem(9);

        WheelAdapter hours = hourWheel.getAdapter();
        WheelAdapter minutes = ((WheelView) picker.findViewById(R.id.wheelXMinute)).getAdapter();
        assertTrue(hours.isEnabled(0));
        assertTrue(hours.isEnabled(9));
        assertFalse(hours.isEnabled(10));
        assertTrue(minutes.isEnabled(10));
        assertFalse(minutes.isEnabled(11));
    }

    private static CustomDateTimePicker pickerFromMarch10At1050ToMarch11At910() {
        CustomDateTimePicker picker = new CustomDateTimePicker(RuntimeEnvironment.getApplication());
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 10, 10, 50, 0);
        Calendar end = Calendar.getInstance();
        end.set(2026, Calendar.MARCH, 11, 9, 10, 0);
        picker.setStartTime(start.getTimeInMillis());
        picker.setEndTime(end.getTimeInMillis());
        return picker;
    }
}
