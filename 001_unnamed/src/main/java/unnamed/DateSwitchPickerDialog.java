/*
 * A modal dialog that lets the user pick a date on either a solar picker or a lunar picker, with
 * one shown at a time. setDate chooses which picker shows and loads it, clamping the year to
 * 1902–2047. The switch button reads the visible picker, converts its value to the other calendar
 * through GanzhiTables and calls setDate with the flag flipped. Confirm hands the listener either
 * a Date or a GanzhiTables value, leaving the other null, along with the flag. The pickers' change
 * callbacks are ignored; only confirm reads their values.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.datepicker.CustomDatePicker;
import com.tencent.qqphonebook.views.datepicker.CustomLunarDatePicker;

import java.util.Date;
import com.tencent.qqphonebook.R;

public class DateSwitchPickerDialog extends Dialog implements View.OnClickListener,
		DatePickerChangeCallback, LunarDatePickerChangeCallback {

	private TextView titleView;
	private CustomDatePicker solarPicker;
	private CustomLunarDatePicker lunarPicker;
	private Button confirmButton;
	private Button cancelButton;
	private ImageView switchButton;
	private DateSelectListener listener;
	/**
	 * True while the solar picker is shown, since it holds setDate's lunarVisible argument.
	 * Confirm and switch both branch on it, and it reaches the listener as isLunar.
	 */
	private boolean lunar;
	private int year, month, day;
	private static final String[] weekNames = { "星期日", "星期一", "星期二", "星期三",
			"星期四", "星期五", "星期六" };

	@SuppressWarnings("deprecation")
	public DateSwitchPickerDialog(Context context, DateSelectListener listener) {
		// Styled by the current theme. The window is then sized to its content and dims what lies
		// behind it by half. setCanceledOnTouchOutside(false) keeps outside touches from closing
		// it.
		super(context, ThemeManager.getInstance().getThemeStyle());

		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.dialog_bg);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopupDialogAnimation);
		setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.date_switch_picker, null);
		setContentView(v);

		titleView = (TextView) v.findViewById(R.id.title_text);
		solarPicker = (CustomDatePicker) v.findViewById(R.id.picker_solar);
		solarPicker.setOnTimeChangedListener(this);
		lunarPicker = (CustomLunarDatePicker) v.findViewById(R.id.picker_lunar);
		lunarPicker.setOnTimeChangedListener(this);
		confirmButton = (Button) v.findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button) v.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		switchButton = (ImageView) v.findViewById(R.id.picker_switch_btn);
		switchButton.setOnClickListener(this);

		titleView.setText(R.string.contact_date);

		this.listener = listener;
	}

	public void setDate(Date date, GanzhiTables lDate,
			boolean lunarVisible) {
		this.lunar = lunarVisible;
		if (lunarVisible) {
			if (date == null)
				date = new Date();
			lunarPicker.setVisibility(View.INVISIBLE);
			solarPicker.setVisibility(View.VISIBLE);
			switchButton.setImageResource(R.drawable.ic_switch_arrow_lunar);
			// Date.getYear counts from 1900 and getMonth is zero-based, so the picker receives a
			// full year and a 0–11 month.
			this.year = (date.getYear() + 1900);
			this.month = date.getMonth();
			this.day = date.getDate();
			// Both branches clamp the year to 1902–2047 before the picker sees it; a 2050 date
			// loads as 2047 with its month and day unchanged.
			if (this.year > 2047)
				this.year = 2047;
			else if (this.year < 1902)
				this.year = 1902;
			solarPicker.setCurrentYear(this.year);
			solarPicker.setCurrentMon(this.month);
			solarPicker.setCurrentDay(this.day);
			solarPicker.updateDayAdapter();
		} else {
			if (lDate == null)
				lDate = new GanzhiTables(new Date());
			solarPicker.setVisibility(View.INVISIBLE);
			lunarPicker.setVisibility(View.VISIBLE);
			switchButton.setImageResource(R.drawable.ic_switch_arrow_solar);
			int month;
			int lunarMonth = lDate.getMonth();
			// Bits 20–23 of the year info are used as the leap month number, with 0 taken as no
			// leap month; >> binds tighter than &.
			int leapMonth = lDate.getYearInfo(lDate.getYear()) >> 20 & 0xF;
			// Turns the lunar month into the picker's zero-based index, in which a leap month
			// takes its own slot. With leap month 4: month 3 gives 2, ordinary month 4 gives 3,
			// leap month 4 gives 4 and month 5 gives 5.
			if (leapMonth == 0 || lunarMonth < leapMonth
					|| lunarMonth == leapMonth && !lDate.isLeapMonth())
				month = lunarMonth - 1;
			else
				month = lunarMonth;
			this.year = lDate.getYear();
			this.month = month;
			this.day = lDate.getDay();
			if (this.year > 2047)
				this.year = 2047;
			else if (this.year < 1902)
				this.year = 1902;
			this.lunarPicker.setCurrentYear(this.year);
			this.lunarPicker.setCurrentMon(this.month);
			this.lunarPicker.setCurrentDay(this.day);
			this.lunarPicker.syncMonthAndDayAdapters();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_btn:
			if (this.listener != null) {
				Date date = null;
				GanzhiTables lunarDate = null;
				// With the solar picker shown, a Date is built from its year, month and day, the
				// year shifted back by 1900 for the Date constructor.
				if (this.lunar) {
					date = new Date(
							solarPicker.getYear() - 1900,
							solarPicker.getMonth(),
							solarPicker.getDay());
				} else {
					lunarDate = lunarPicker.getLunarCalendar();
				}
				listener.onDateSelected(date,
						lunarDate, this.lunar);
				this.dismiss();
			}
			break;
		case R.id.cancel_btn:
			this.dismiss();
			break;
		case R.id.picker_switch_btn:
			GanzhiTables lunarCalendar = null;
			Date date = null;
			// Converts the visible picker's value to the other calendar, so the picker being
			// switched to opens on the same day.
			if (this.lunar) {
				solarPicker.clearFocus();
				date = new Date(
						solarPicker.getYear() - 1900,
						solarPicker.getMonth(),
						solarPicker.getDay());
				lunarCalendar = new GanzhiTables(date);
			} else {
				lunarPicker.clearFocus();
				lunarCalendar = lunarPicker.getLunarCalendar();
				date = lunarCalendar.toSolarDate();
			}
			// Passing !lunar flips which picker is visible; setDate also updates the flag and the
			// switch icon.
			setDate(date, lunarCalendar, !this.lunar);
			break;
		}
	}

	@Override
	public void onDateChanged(CustomDatePicker datePicker, int year,
			int month, int day) {
		// NOP
	}
	
	@Override
	public void onLunarDateChanged(CustomLunarDatePicker datePicker, int year,
			int month, int day) {
		// NOP
	}
	
	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

}
