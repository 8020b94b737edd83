/*
 * Shows four check items that turn birthday and holiday reminders on or off, backed by one config
 * store. Each stored flag is a "close" switch, so when the screen opens an item is checked exactly
 * when its flag is false. A click toggles the item and writes the inverse of its new state back.
 * Values are written only on a click, never on create.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify.ui;

import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.SettingItemCheckedText;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.DialogBuilder;
import unnamed.ConfigManager;
import unnamed.ConfigStore;

public class BirthdaySettingActivity extends BaseActivity implements
		View.OnClickListener {

	private SettingItemCheckedText todayItem;

	private SettingItemCheckedText threeDaysItem;

	private SettingItemCheckedText sevenDaysItem;

	private SettingItemCheckedText holidayItem;

	private ConfigStore config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(2130903196);
		builder.setTitle(2131167200);
		setContentView(builder.build());

		// The schedule-task receiver reads its registered task id and time from this same store
		// name.
		config = ConfigManager.getInstance().getConfig("com.tencent.qqphonebook.plugin.birthdaynotify");

		initViews();
	}

	private void initViews() {
		todayItem = (SettingItemCheckedText) findViewById(R.id.bd_today_item);
		threeDaysItem = (SettingItemCheckedText) findViewById(R.id.bd_3days_item);
		sevenDaysItem = (SettingItemCheckedText) findViewById(R.id.bd_7days_item);
		holidayItem = (SettingItemCheckedText) findViewById(R.id.bd_holiday_item);

		todayItem.setOnClickListener(this);
		threeDaysItem.setOnClickListener(this);
		sevenDaysItem.setOnClickListener(this);
		holidayItem.setOnClickListener(this);

		// The negation turns each "close" flag into the item's checked state: a stored true shows
		// an unchecked item.
		todayItem.setChecked(!config
				.getBoolean("CLOSE_TODAY_BIRTHDAY_NOTIFY"));
		threeDaysItem
				.setChecked(!config.getBoolean("CLOSE_THREE_DAYS_BIRTHDAY_NOTIFY"));
		sevenDaysItem
				.setChecked(!config.getBoolean("CLOSE_SEVEN_DAYS_BIRTHDAY_NOTIFY"));
		holidayItem.setChecked(!config
				.getBoolean("CLOSE_HOLIDY_NOTIFY"));
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bd_today_item:
			// Toggling first means isChecked already holds the new state. For example, a checked
			// item becomes unchecked, so true is stored under the close key.
			todayItem.toggle();
			config.setBoolean(
					"CLOSE_TODAY_BIRTHDAY_NOTIFY",
					!todayItem.isChecked());
			break;
		case R.id.bd_3days_item:
			threeDaysItem.toggle();
			config.setBoolean(
					"CLOSE_THREE_DAYS_BIRTHDAY_NOTIFY",
					!threeDaysItem.isChecked());
			break;
		case R.id.bd_7days_item:
			sevenDaysItem.toggle();
			config.setBoolean(
					"CLOSE_SEVEN_DAYS_BIRTHDAY_NOTIFY",
					!sevenDaysItem.isChecked());
			break;
		case R.id.bd_holiday_item:
			holidayItem.toggle();
			config.setBoolean(
					"CLOSE_HOLIDY_NOTIFY",
					!holidayItem.isChecked());
			break;
		}
	}
}
