/*
 * Receives the date picked in the birthday dialog and writes it as year-month-day text into both
 * views of the owning listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener
	implements android.app.DatePickerDialog.OnDateSetListener
{

	DateSetListener(BirthdayClickListener listener)
    {
		owner = listener;
    }

    public void onDateSet(DatePicker datepicker, int year, int month, int day)
    {
        // DatePicker months are zero-based, hence month + 1, and no part is zero-padded, so 7
        // March 2000 becomes 2000-3-7. Setting the input fires the row's FieldTextWatcher, which
        // copies the text into the record and marks the adapter dirty.
        owner.inputView.setText((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(day).toString());
        owner.valueView.setText((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(day).toString());
    }

    final BirthdayClickListener owner;
}
