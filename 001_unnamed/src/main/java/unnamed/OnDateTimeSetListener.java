/*
 * Receives the picker and the hour and minute chosen in it.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;

public interface OnDateTimeSetListener {
	
	void onDateTimeSet(CustomDateTimePicker view, int hour, int minute);
	
}
