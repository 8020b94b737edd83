/*
 * Wheel listener that stores the index plus one as the lunar picker's day, so index 0 becomes day
 * 1. It then resyncs the month and day adapters and applies the clamp to the start time, in that
 * order.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomLunarDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class LunarDatePickerDayListener implements WheelChangedListener {
   final CustomLunarDatePicker lunarDatePicker;

   public LunarDatePickerDayListener(CustomLunarDatePicker picker) {
      this.lunarDatePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomLunarDatePicker.setDay(this.lunarDatePicker, newValue + 1);
      this.lunarDatePicker.syncMonthAndDayAdapters();
      CustomLunarDatePicker.applyClampToStartTime(this.lunarDatePicker);
   }
}
