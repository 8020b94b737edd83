/*
 * Wheel listener that maps the wheel index to a boolean for the date-time picker's setIsAm and
 * then notifies listeners.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class DateTimePickerAmPmListener implements WheelChangedListener {
   final CustomDateTimePicker dateTimePicker;

   public DateTimePickerAmPmListener(CustomDateTimePicker picker) {
      this.dateTimePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomDateTimePicker picker = this.dateTimePicker;
      boolean isSecondItem;
      // Only index 1 yields true. Index 0 and any other index yield false.
      if(newValue == 1) {
         isSecondItem = true;
      } else {
         isSecondItem = false;
      }

      CustomDateTimePicker.setIsAm(picker, Boolean.valueOf(isSecondItem));
      CustomDateTimePicker.notifyDateTimeChanged(this.dateTimePicker);
   }
}
