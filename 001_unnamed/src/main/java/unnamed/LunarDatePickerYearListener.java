/*
 * Wheel listener that maps the wheel index to a lunar year by adding 1902, so index 0 is 1902 and
 * index 100 is 2002. It then resyncs the adapters and applies the clamp to the start time.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomLunarDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class LunarDatePickerYearListener implements WheelChangedListener {
   final CustomLunarDatePicker lunarDatePicker;

   public LunarDatePickerYearListener(CustomLunarDatePicker picker) {
      this.lunarDatePicker = picker;
   }

   @Override
   public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
      CustomLunarDatePicker.setYear(this.lunarDatePicker, newValue + 1902);
      this.lunarDatePicker.syncMonthAndDayAdapters();
      CustomLunarDatePicker.applyClampToStartTime(this.lunarDatePicker);
   }
}
