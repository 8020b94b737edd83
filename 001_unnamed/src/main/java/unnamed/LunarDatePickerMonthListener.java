/*
 * Wheel listener that stores the wheel index unchanged as the lunar picker's month. It then
 * resyncs the month and day adapters and applies the clamp to the start time, in that order.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomLunarDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class LunarDatePickerMonthListener implements WheelChangedListener {
   final CustomLunarDatePicker lunarDatePicker;

   public LunarDatePickerMonthListener(CustomLunarDatePicker picker) {
      this.lunarDatePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomLunarDatePicker.setMonth(this.lunarDatePicker, newValue);
      this.lunarDatePicker.syncMonthAndDayAdapters();
      CustomLunarDatePicker.applyClampToStartTime(this.lunarDatePicker);
   }
}
