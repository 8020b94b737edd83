/*
 * Dial screen for the spring travel call feature, with a number field, a call button and a history
 * list. Both ways to dial lead to dialNumber: the call button sends the typed text, and a history
 * tap sends the number part of that entry. dialNumber saves the number in preferences under
 * SPRING_TRAVEL_CALL_NUM, places the call, clears the field and records a report event. Empty
 * input is ignored.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;

import java.util.Date;

import unnamed.CallHistoryAdapter;
import unnamed.ConfigManager;
import unnamed.PhoneFormatter;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.SpringTravelHelpClickListener;
import unnamed.DialogBuilder;

/**
 * @ClassName: SpringTravelCallActivity
 * @Description: 春运电话拨打页面
 * 
 */
public class SpringTravelCallActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ListView listView = null;
	EditText numberInput = null;
	View callButton = null;

	CallHistoryAdapter callAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 不主动弹出输入法
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// The builder puts the layout under a title bar whose right button opens help, and build()
		// returns the view given to setContentView.
		DialogBuilder title = new DialogBuilder(this);
		title.setLayout(R.layout.layout_shanghai_taxi_actitvity)
				.setTitle(R.string.text_spring_taxi_call_title)
				.setRightButton(true, getResources().getDrawable(R.drawable.icon_nav_help),
						new SpringTravelHelpClickListener(this));

		View content = title.build();
		setContentView(content);

		listView = (ListView) findViewById(R.id.historyList);
		listView.setOnItemClickListener(this);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);

		callAdapter = new CallHistoryAdapter(this);
		listView.setAdapter(callAdapter);

		numberInput = (EditText) findViewById(R.id.numberEdit);
		// The cursor stays hidden until the field is tapped; onClick then shows it.
		numberInput.setCursorVisible(false);
		numberInput.setOnClickListener(this);
		callButton = findViewById(R.id.callBtn);
		callButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 历史记录项格式为 "名称,号码"
		String s[] = callAdapter.getItem(position).split(",");
		// For an entry such as "Home,12345", split returns ["Home","12345"] and index 1 holds the
		// number; an entry with no comma throws ArrayIndexOutOfBoundsException.
		String number = s[1];

		dialNumber(number);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.callBtn:
			String number = numberInput.getText().toString();
			dialNumber(number);
			break;
		case R.id.numberEdit:
			numberInput.setCursorVisible(true);
			break;
		}
	}

	/**
	 * 启动拨打电话
	 * 
	 * @param number 要拨打的号码
	 */
	private void dialNumber(String number) {
		// Null or empty input, such as pressing call with a blank field, skips saving, dialing,
		// clearing and reporting.
		if (!TextUtils.isEmpty(number)) {
			ConfigManager.getInstance().getPreferences()
					.putString("SPRING_TRAVEL_CALL_NUM", number);
			PhoneFormatter.callNumberWithOptions(this, false, number, false, false, true);
			numberInput.setText("");

			// Records one SPRINGTRAVELCALL_COUNT event stamped with the current time in
			// milliseconds.
			ReportSettings.getInstance().recordEvent(10851, ReportKey.SPRINGTRAVELCALL_COUNT, 1, new Date().getTime(), false);
		}
	}
}
