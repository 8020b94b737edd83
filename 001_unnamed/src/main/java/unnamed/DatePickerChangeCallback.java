/*
 * Callback that receives a date picker together with its year, month and day values.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDatePicker;

public interface DatePickerChangeCallback {
   void onDateChanged(CustomDatePicker picker, int year, int month, int day);
}
