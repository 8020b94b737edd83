package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

import java.util.Calendar;

/**
 * Day wheel listener for the date-time picker; each wheel index counts whole days.
 */
public class DateTimePickerDayListener implements WheelChangedListener {
   final CustomDateTimePicker dateTimePicker;

   public DateTimePickerDayListener(CustomDateTimePicker picker) {
      this.dateTimePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      // the wheel value is a day count since the epoch
      Calendar calendar = Calendar.getInstance();
      // The cast to long comes before multiplying so the product can't overflow int. Index 1 gives
      // 86,400,000 ms, one day after the epoch.
      calendar.setTimeInMillis((long)newValue * 1000L * 86400L);
      // MONTH is zero-based. All three fields are read in the device's default time zone.
      CustomDateTimePicker.setYear(this.dateTimePicker, calendar.get(Calendar.YEAR));
      CustomDateTimePicker.setMonth(this.dateTimePicker, calendar.get(Calendar.MONTH));
      CustomDateTimePicker.setDay(this.dateTimePicker, calendar.get(Calendar.DAY_OF_MONTH));
      CustomDateTimePicker.notifyDateTimeChanged(this.dateTimePicker);
   }
}
