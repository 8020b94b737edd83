/*
 * Runs a registration screen: the user picks a country from a list dialog, types a digits-only
 * phone number, asks for a verification code and then submits that code. The verification,
 * SMS-wait and registration requests each run on a new background thread. onVerifyCodeResult and
 * onRegisterResult turn request outcomes into Message codes posted to handler. An SMS content
 * observer is registered each time a code is requested, and is removed in onDestroy. Unfinished
 * phone and code input survives a pause through static fields on PhoneBookActivity, and
 * handleRegisterSuccess stores the chosen country before finishRegister leaves the screen.
 */
package com.tencent.qqphonebook.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.AreaCodeWatcher;
import unnamed.MessageDeleteCancelListener;
import unnamed.CountryCodeAdapter;
import unnamed.CountryInfo;
import unnamed.LeftButtonClickListener;
import unnamed.RegisterHandler3;
import unnamed.RegisterRequestTask2;
import unnamed.RegisterTimeoutTask;
import unnamed.RightButtonClickListener;
import unnamed.SmsCodeWaitTask;
import unnamed.SmsObserver2;
import unnamed.VerifyCodeRequestTask;
import unnamed.AppContext;
import unnamed.NextActivityHolder;
import unnamed.ToastUtils;
import unnamed.CoreContext;
import unnamed.ActivityTracker;
import unnamed.ReportSettings;
import unnamed.ConfigStorage;
import unnamed.NetworkStateUtil;
import unnamed.ConfigKey;
import unnamed.ResultCode;
import unnamed.ServiceManager;
import unnamed.LayoutBuilder;
import unnamed.DialogUtil;
import unnamed.LoginGuard;

public class RegisterForeignActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 获取验证码
	 */
	private Button verifyButton = null;

	private EditText areaCodeText = null;
	private EditText phoneNumberText = null;
	private EditText vcodeText = null;

	private ProgressDialog progressDialog;

	/**
	 * 监听短信数据库中短信内容
	 */
	private SmsObserver2 smsObserver;

	private Timer timeoutTimer;

	private int requestId;

	private String sessionId;

	private TextView countryCodeView;
	private CountryInfo selectedCountry;
	private CountryCodeAdapter countryAdapter;
	private AlertDialog countryDialog;

	/**
	 * Message.what codes that onRegisterResult and onVerifyCodeResult send to handler.
	 */
	private final int stateIdle = 0;
	private final int stateCodeSent = 1;
	private final int stateVerifying = 2;
	private final int stateNetworkError = 3;
	private final int stateFailed = 4;
	private final int stateTimeout = 5;
	private final int stateTooMany = 6;
	private final int stateSucceeded = 7;
	private final int stateCancelled = 8;

	/**
	 * Decides in onPause whether typed input is kept. It is set by the back key,
	 * handleRegisterSuccess and finishRegister, and cleared again in onResume.
	 */
	private boolean leaving = false;

	private ScrollView scrollView;

	/**
	 * Counts code requests made through requestVerifyCode. onClick refuses the next request once
	 * the count passes 2, then resets it.
	 */
	private int sendCount = 0;

	/**
	 * true starts NextActivityHolder.nextActivity in finishRegister; false opens the personal card
	 * editor.
	 */
	private boolean returnToPersonalCard = true;

	TextWatcher areaCodeWatcher = new AreaCodeWatcher(this);

	boolean cancelled = false;

	public boolean destroyed = false;

	/**
	 * Created at field init so that onCreate can hand the same handler to the SMS observer.
	 */
	private Handler handler = new RegisterHandler3(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		bindViews();
		// The observer is only registered later, by requestVerifyCode; here it is just built with
		// the shared handler.
		smsObserver = new SmsObserver2(this, handler);
		timeoutTimer = new Timer();
		ActivityTracker.register(this);
	}

	private void initLayout() {
		LayoutBuilder builder = new LayoutBuilder(this);
		View content = builder.setContentLayout(R.layout.layout_register_foreign).setTitle(
				R.string.str_tip_open_register)
				.setLeftButtonListener(new LeftButtonClickListener(this)).setRightButtonVisible(true).setCancelButtonVisible(true)
				.setRightButtonListener(new RightButtonClickListener(this)).setCancelListener(
						new MessageDeleteCancelListener(this)).build();
		setContentView(content);
	}

	private void bindViews() {
		// The prefilled country fills the views and is the selection until a list item is
		// picked.
		CountryInfo country = CoreContext.getInstance().getCountryInfo();
		countryCodeView = (TextView) findViewById(R.id.country_code_selector);
		countryCodeView.setOnClickListener(this);
		areaCodeText = (EditText) findViewById(R.id.area_code_text);
		areaCodeText.setOnClickListener(this);
		areaCodeText.addTextChangedListener(areaCodeWatcher);
		if (country != null) {
			selectedCountry = country;
			countryCodeView.setText(country.getDisplayName());
			areaCodeText.setText(country.getAreaCode());
		}
		phoneNumberText = (EditText) findViewById(R.id.phone_number_text);
		phoneNumberText.setOnClickListener(this);
		vcodeText = (EditText) findViewById(R.id.vcode_text);
		vcodeText.setOnClickListener(this);
		verifyButton = (Button) findViewById(R.id.btn_get_verify_code);
		verifyButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.register_foreign_scrollview);
		countryAdapter = new CountryCodeAdapter(this, CoreContext.getInstance()
				.getCountryList());
	}

	/**
	 * Needs selectedCountry set (prefilled or from the list) and a numeric area code, because Integer.parseInt
	 * throws on anything else.
	 */
	private void handleRegisterSuccess() {
		leaving = true;
		// progressDialog is expected to be the one shown by submitRegister, because it is used
		// here without a null check.
		progressDialog.setMessage(getString(R.string.str_register_initcard_titile));
		ToastUtils.show(getString(R.string.str_register_succes),
				Toast.LENGTH_SHORT);
		// The country code is stored in ConfigStorage and also set on CoreContext, then reported
		// with the parsed area code before the screen closes.
		ConfigStorage.getInstance().put(ConfigKey.COUNTRY_CODE,
				selectedCountry.getCountryCode());
		CoreContext.getInstance().setCountryCode(selectedCountry.getCountryCode());
		ReportSettings.report(selectedCountry.getCountryCode(), Integer
				.parseInt(selectedCountry.getAreaCode()));
		finishRegister();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			leaving = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		phoneNumberText.requestFocus();
		leaving = false;
		// Restores input saved by an earlier onPause. The statics are then cleared, so the input
		// is restored once only.
		if (PhoneBookActivity.hasSavedRegisterInput) {
			phoneNumberText.setText(PhoneBookActivity.savedRegisterPhone);
			vcodeText.setText(PhoneBookActivity.savedRegisterCode);
		}
		PhoneBookActivity.savedRegisterPhone = "";
		PhoneBookActivity.savedRegisterCode = "";
		PhoneBookActivity.hasSavedRegisterInput = false;
		if (AppContext.activeClient != null) {
			AppContext.activeClient.refresh();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (AppContext.activeClient != null) {
			AppContext.activeClient.refresh();
		}
		// Input is kept only when the pause is not a deliberate exit (back key or finished
		// registration).
		if (!leaving) {
			PhoneBookActivity.hasSavedRegisterInput = true;
			PhoneBookActivity.savedRegisterPhone = phoneNumberText.getText().toString();
			PhoneBookActivity.savedRegisterCode = vcodeText.getText().toString();
		} else {
			PhoneBookActivity.hasSavedRegisterInput = false;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Both flags are set before teardown begins, and the request is cancelled only when a
		// positive id was recorded.
		cancelled = true;
		destroyed = true;
		this.getContentResolver().unregisterContentObserver(smsObserver);
		if (this.requestId > 0) {
			ServiceManager.getInstance().cancelRequest(this.requestId);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_verify_code:
			// The checks run in this order: login, network, empty number, digits only, then
			// request count. Each failure shows a message and sends nothing.
			if (ServiceManager.getInstance().needsLogin()) {
				LoginGuard.requireLogin(this);
			} else {
				if (!NetworkStateUtil.isNetworkConnected2()) {
					ToastUtils.show(R.string.str_check_network_setting,
							Toast.LENGTH_SHORT);
					return;
				}
				String phone = phoneNumberText.getText().toString();
				if (TextUtils.isEmpty(phone)) {
					ToastUtils.show(getString(R.string.str_register_error_phone_null), Toast.LENGTH_SHORT,
							Gravity.CENTER);
					return;
				}
				if (!TextUtils.isDigitsOnly(phone)) {
					ToastUtils.show(getString(R.string.str_register_error_phone), Toast.LENGTH_SHORT,
							Gravity.CENTER);
					return;
				}
				// Example: after three requests sendCount is 3, so a fourth click shows the dialog
				// and resets the count to 0, and a fifth click sends again.
				if (sendCount > 2) {
					sendCount = 0;
					DialogUtil.showButtonDialog(this,
							getString(R.string.title_tips),
							getString(R.string.str_tip_vcode_too_more),
							getString(R.string.ok), null, null);
					return;
				}
				// The request thread starts and the button is disabled so it can't be clicked
				// twice while the code is on its way.
				new Thread(new VerifyCodeRequestTask(this)).start();
				verifyButton.setEnabled(false);
				requestVerifyCode();
			}
			break;
		case R.id.country_code_selector:
			// The dialog is built once and reused. The list replaces the window content after
			// show(), and later clicks only reshow the dialog.
			if (countryDialog == null) {
				countryDialog = new AlertDialog.Builder(this).create();
				countryDialog.show();
				View view = LayoutInflater.from(this).inflate(
						R.layout.dialog_list_view, null);
				ListView listview = (ListView) view
						.findViewById(R.id.list_view_item);
				listview.setSelector(getResources().getDrawable(
						R.drawable.bg_listitem));
				listview.setOnItemClickListener(this);
				listview.setAdapter(countryAdapter);
				countryDialog.getWindow().setContentView(view);
			} else {
				countryDialog.show();
			}
			break;
		}
	}

	private void submitRegister() {
		String phone = phoneNumberText.getText().toString();
		String vcode = vcodeText.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(getString(R.string.str_register_error_phone_null), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			return;
		}
		if (!TextUtils.isDigitsOnly(phone)) {
			ToastUtils.show(getString(R.string.str_register_error_phone), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			return;
		}
		if (TextUtils.isEmpty(vcode)) {
			ToastUtils.show(getString(R.string.str_register_error_vcode), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			return;
		}
		hideKeyboardIfActive();
		// cancelled is reset before a new attempt, since onDestroy sets it to true.
		cancelled = false;
		// The progress dialog is indeterminate and can't be cancelled, so the user can't dismiss
		// it while the request runs.
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.str_register_committing), true, false);
		try {
			new Thread(new RegisterRequestTask2(this)).start();
			// A new Timer is made for each submit and fires RegisterTimeoutTask after 30000 ms (30
			// s) unless something else cancels it.
			timeoutTimer = new Timer();
			timeoutTimer.schedule(new RegisterTimeoutTask(this), 30000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 获取验证码
	 */
	private void requestVerifyCode() {
		sendCount++;
		getContentResolver().unregisterContentObserver(smsObserver);
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
		Thread t = new Thread(new SmsCodeWaitTask(this));
		t.start();
	}

	private void finishRegister() {
		dismissProgressDialog();
		if (!returnToPersonalCard) {
			openPersonalCardEdit();
		} else if (NextActivityHolder.nextActivity != null) {
			startActivity(new Intent(this, NextActivityHolder.nextActivity));
			NextActivityHolder.nextActivity = null;
		}
		leaving = true;
		finish();
	}

	private void openPersonalCardEdit() {
		Intent intent = new Intent(this, PersonalCardEditActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("FromRegist", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void hideKeyboardIfActive() {
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (inputMgr != null && inputMgr.isActive()) {
			// Scrolls back to the top before hiding the soft keyboard, and only while an input
			// method is active.
			scrollView.scrollTo(0, 0);
			inputMgr.hideSoftInputFromWindow(getWindow().peekDecorView()
					.getWindowToken(), 0);
		}
	}

	private void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		CountryInfo country = (CountryInfo) parent
				.getItemAtPosition(position);
		selectedCountry = country;
		countryCodeView.setText(country.getDisplayName());
		// setText fires areaCodeWatcher, just as the prefill in bindViews does.
		areaCodeText.setText(country.getAreaCode());
		phoneNumberText.requestFocus();
		if (countryDialog != null && countryDialog.isShowing()) {
			countryDialog.dismiss();
		}
	}

	public void onRegisterResult(ResultCode result, String msg) {
		Message registMsg = handler.obtainMessage();
		// FAIL maps to stateFailed and NETWORK_PROBLEM to stateNetworkError, each with a fallback
		// text when msg is empty. Any other result sends stateVerifying with no text.
		if (result == ResultCode.FAIL) {
			
			registMsg.what = stateFailed;
			if (TextUtils.isEmpty(msg)) {
				registMsg.obj = getString(R.string.str_register_vcode_erorr);
			} else {
				registMsg.obj = msg;
			}
		} else if (result == ResultCode.NETWORK_PROBLEM) {
			registMsg.what = stateNetworkError;
			if (TextUtils.isEmpty(msg)) {
				registMsg.obj = getString(R.string.str_register_vcode_timeout);
			} else {
				registMsg.obj = msg;
			}
		} else {
			registMsg.what = stateVerifying;		
		}
		handler.sendMessage(registMsg);
	}

	public void onVerifyCodeResult(ResultCode result, String msg) {
		Message registMsg = handler.obtainMessage();
		// Both failure results share stateTooMany with msg or a fallback text. SUCCEED sends
		// stateSucceeded, and any other result sends no message.
		if (result == ResultCode.NETWORK_PROBLEM
				|| result == ResultCode.FAIL) {		
			if (TextUtils.isEmpty(msg)) {
				registMsg.obj = getString(R.string.str_register_getvcode_fails);
			} else {
				registMsg.obj = msg;
			}
			registMsg.what = stateTooMany;
			handler.sendMessage(registMsg);
		} else if (result == ResultCode.SUCCEED) {	
			registMsg.what = stateSucceeded;	
			handler.sendMessage(registMsg);
		}
	}

	
}
