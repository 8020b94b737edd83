/*
 * Callback that receives a lunar date picker with its year, month and day values.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomLunarDatePicker;

public interface LunarDatePickerChangeCallback {
   void onLunarDateChanged(CustomLunarDatePicker picker, int year, int month, int day);
}
