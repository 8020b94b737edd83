/*
 * A modal dialog wrapping a CustomDateTimePicker that is set to mode 2 and preset to the current
 * time. Confirm reports the picker's hour and minute to the listener, and a click on either
 * registered button closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;
import com.tencent.qqphonebook.R;

public class DateTimePickerDialog extends Dialog implements
		DateTimePickerChangeCallback, View.OnClickListener {

	private CustomDateTimePicker picker = null;
	private OnDateTimeSetListener listener = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	private TextView titleView;

	@SuppressWarnings("deprecation")
	public DateTimePickerDialog(Context context, OnDateTimeSetListener listener) {
		super(context, ThemeManager.getInstance().getThemeStyle());

		Window window = getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopupDialogAnimation);
		this.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.date_time_picker, null);
		setContentView(view);
		
		titleView = (TextView) view.findViewById(R.id.title_text);
		// setTime needs the picker, so it runs right after the lookup. Callers may call setTime
		// again to replace the preset time.
		picker = (CustomDateTimePicker) view.findViewById(R.id.date_time_picker);
		picker.setMode(2);
		picker.setOnTimeChangedListener(this);
		setTime(System.currentTimeMillis());
		confirmButton = (Button) view.findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button) view.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		titleView.setText(R.string.contact_time);
		
		this.listener = listener;
	}

	public void setTime(long time) {
		picker.setCurrentTime(time);
	}

	@Override
	public void onClick(View v) {
		// Every click reaching here, confirm or cancel, ends in dismiss after the switch. Only
		// confirm notifies, and it first calls clearFocus on the picker.
		switch (v.getId()) {
		case R.id.confirm_btn:
			picker.clearFocus();
			if (listener != null) {
				// The listener receives the picker itself plus the hour and minute; any date part
				// must be read from the picker.
				listener.onDateTimeSet(picker, picker.getHour(),
						picker.getMinute());
			}
			break;
		}
		this.dismiss();
	}

	@Override
	public void onDateTimeChanged(CustomDateTimePicker datePicker, int year,
			int month, int day, int hour, int minute) {
		// NOP
	}
	
	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}
	

}
