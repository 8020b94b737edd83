/*
 * Wheel listener that passes the selected wheel index unchanged to the picker's setMonth. It then
 * rebuilds the day adapter before notifying listeners of the change.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class DatePickerYearListener implements WheelChangedListener {
   final CustomDatePicker datePicker;

   public DatePickerYearListener(CustomDatePicker picker) {
      this.datePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomDatePicker.setMonth(this.datePicker, newValue);
      this.datePicker.updateDayAdapter();
      CustomDatePicker.notifyDateChanged(this.datePicker);
   }
}
