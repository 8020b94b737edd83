/*
 * Wheel listener that passes the wheel index straight to the date-time picker as the hour, with no
 * offset, and then notifies listeners. Index 0 becomes hour 0.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class DateTimePickerHourListener implements WheelChangedListener {
   final CustomDateTimePicker dateTimePicker;

   public DateTimePickerHourListener(CustomDateTimePicker picker) {
      this.dateTimePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomDateTimePicker.setHour(this.dateTimePicker, newValue);
      CustomDateTimePicker.notifyDateTimeChanged(this.dateTimePicker);
   }
}
