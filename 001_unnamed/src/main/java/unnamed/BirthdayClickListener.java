/*
 * Opens a date picker for a birthday row, starting from the date already held in the row's hidden
 * input or from today, and hands both row views to DateSetListener, which writes the chosen date
 * back.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

class BirthdayClickListener
	implements android.view.View.OnClickListener
{

	public BirthdayClickListener(ProfileFieldAdapter adapter, TextView inputView, TextView valueView)
    {
		this.adapter = adapter;
		this.inputView = inputView;
		this.valueView = valueView;
    }

    public void onClick(View view)
    {
        try
        {
            // Parsing expects yyyy-MM-dd text; a null result, as for an empty field, falls back to
            // the current date.
            Calendar calendar = DateUtil.parseCalendar(inputView.getText().toString(), "yyyy-MM-dd");
            if(calendar == null)
                calendar = Calendar.getInstance();
            (new DatePickerDialog(adapter.context, new DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))).show();
        }
        catch(Exception e) 
        {
            // Any failure is only logged, so no picker appears.
            Logger.e("Exception", new Object[] {
                e
            });
        }
    }

    final ProfileFieldAdapter adapter;
    TextView inputView;
    TextView valueView;
}
