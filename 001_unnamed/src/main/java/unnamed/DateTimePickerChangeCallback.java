/*
 * Callback that receives a date-time picker with its year, month, day, hour and minute.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;

public interface DateTimePickerChangeCallback {
   void onDateTimeChanged(CustomDateTimePicker picker, int year, int month, int day, int hour, int minute);
}
