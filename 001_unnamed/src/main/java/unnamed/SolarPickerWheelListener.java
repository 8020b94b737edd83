/*
 * Year-wheel listener: turns the wheel index into a year by adding the picker's minimum year, so a
 * minimum of 1902 and index 3 give 1905. It then rebuilds the day adapter and notifies the picker.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.CustomDatePicker;
import com.tencent.qqphonebook.views.datepicker.WheelView;

public class SolarPickerWheelListener implements WheelChangedListener {

	final CustomDatePicker picker;

	public SolarPickerWheelListener(CustomDatePicker picker) {
		super();
		this.picker = picker;
	}

	public void onValueChanged(WheelView wheelView, int oldValue, int newValue) {
		CustomDatePicker.setYear(this.picker, CustomDatePicker.getMinYear() + newValue);
		this.picker.updateDayAdapter();
		CustomDatePicker.notifyDateChanged(this.picker);
	}

}
