/*
 * Wheel listener that passes the wheel index straight to the date-time picker as the minute, with
 * no offset, and then notifies listeners. Index 0 becomes minute 0.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class DateTimePickerMinuteListener implements WheelChangedListener {
   final CustomDateTimePicker dateTimePicker;

   public DateTimePickerMinuteListener(CustomDateTimePicker picker) {
      this.dateTimePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomDateTimePicker.setMinute(this.dateTimePicker, newValue);
      CustomDateTimePicker.notifyDateTimeChanged(this.dateTimePicker);
   }
}
