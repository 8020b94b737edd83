/*
 * Wheel listener that turns the selected wheel index into a one-based value stored through the
 * picker's setDay. It then rebuilds the day adapter and notifies listeners of the new date.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class DatePickerMonthListener implements WheelChangedListener {
   final CustomDatePicker datePicker;

   public DatePickerMonthListener(CustomDatePicker picker) {
      this.datePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      // Index 0 is stored as 1, and index 4 as 5.
      CustomDatePicker.setDay(this.datePicker, newValue + 1);
      this.datePicker.updateDayAdapter();
      CustomDatePicker.notifyDateChanged(this.datePicker);
   }
}
