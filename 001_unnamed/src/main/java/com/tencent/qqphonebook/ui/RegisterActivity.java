/*
 * Runs a phone-number registration flow over three pages chosen by mode: 0 asks for the phone
 * number and agreement, 1 for the phone number and an SMS verification code, and 2 for a name.
 * Button clicks check the input, show a ProgressDialog and start background threads built with
 * this activity. Results come back through onActivateResult and onFetchVcodeResult, which post
 * numbered messages to handler unless stopRegister or stopFetch is set. The public static
 * accessors let outside code read and change private fields and call private methods. Page 1 input
 * is kept in PhoneBookActivity statics across a pause and restored on resume.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.Date;
import java.util.Timer;

import unnamed.RegisterHandler;
import unnamed.TimeoutTask;
import unnamed.CancelClickListener;
import unnamed.BackClickListener;
import unnamed.NextClickListener;
import unnamed.AgreementCheckListener;
import unnamed.VcodeRequestTask;
import unnamed.RegisterRequestTask;
import unnamed.VcodeFetchTask;
import unnamed.RegisterCommitTask;
import unnamed.SmsObserver;
import unnamed.FinishRegisterTask;
import unnamed.DialogUtil;
import unnamed.AccountUtil;
import unnamed.LoginGuard;
import unnamed.Logger;
import unnamed.AppContext;
import unnamed.NextActivityHolder;
import unnamed.ToastUtils;
import unnamed.CoreContext;
import unnamed.ActivityTracker;
import unnamed.ConfigStorage;
import unnamed.NetworkStateUtil;
import unnamed.ConfigKey;
import unnamed.StatReporter;
import unnamed.ResultCode;
import unnamed.StatKey;
import unnamed.ServiceManager;
import unnamed.LayoutBuilder;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Each static accessor works on the given activity's private state; the setters return the
	 * value they stored, the way a Java assignment expression does.
	 */
	public static int getMode(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.mode;
	}

	public static String setPhoneNumber(RegisterActivity paramRegisterActivity,
			String paramString) {
		paramRegisterActivity.phoneNumber = paramString;
		return paramString;
	}

	/**
	 * Switches the given activity to another page by running setupPage again, which also
	 * overwrites mode.
	 */
	public static void setPage(RegisterActivity paramRegisterActivity,
			int paramInt) {
		paramRegisterActivity.setupPage(paramInt);
	}

	public static boolean setBackPressed(RegisterActivity paramRegisterActivity,
			boolean paramBoolean) {
		paramRegisterActivity.backPressed = paramBoolean;
		return paramBoolean;
	}

	public static int setRetryCount(RegisterActivity paramRegisterActivity,
			int paramInt) {
		paramRegisterActivity.retryCount = paramInt;
		return paramInt;
	}

	public static Button getVcodeButton(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.vcodeButton;
	}

	public static boolean setOpenCardOnFinish(RegisterActivity paramRegisterActivity,
			boolean paramBoolean) {
		paramRegisterActivity.openCardOnFinish = paramBoolean;
		return paramBoolean;
	}

	/**
	 * A positive id is cancelled through ServiceManager in onDestroy; 0 counts as no pending task.
	 */
	public static int setPendingTaskId(RegisterActivity paramRegisterActivity,
			int paramInt) {
		paramRegisterActivity.pendingTaskId = paramInt;
		return paramInt;
	}

	public static ProgressDialog getProgressDialog(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.progressDialog;
	}

	public static String[] getTips(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.tips;
	}

	public static void dismissProgressFrom(RegisterActivity paramRegisterActivity) {
		paramRegisterActivity.dismissProgress();
	}

	public static Timer getTimeoutTimer(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.timeoutTimer;
	}

	public static boolean isPaused(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.paused;
	}

	public static void finishRegisterFrom(RegisterActivity paramRegisterActivity) {
		paramRegisterActivity.finishRegister();
	}

	public static void hideKeyboardFrom(RegisterActivity paramRegisterActivity) {
		paramRegisterActivity.hideKeyboard();
	}

	public static EditText getVcodeText(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.vcodeText;
	}

	public static SmsObserver getSmsObserver(
			RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.smsObserver;
	}

	public static void goToNextFrom(RegisterActivity paramRegisterActivity) {
		paramRegisterActivity.goToNext();
	}

	public static void submitVcodeFrom(RegisterActivity paramRegisterActivity) {
		paramRegisterActivity.submitVcode();
	}

	public static Handler getHandler(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.handler;
	}

	public static EditText getPhoneText(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.phoneText;
	}

	public static String getPhoneNumber(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.phoneNumber;
	}

	public static int getPendingTaskId(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.pendingTaskId;
	}

	public static EditText getNameText(RegisterActivity paramRegisterActivity) {
		return paramRegisterActivity.nameText;
	}

	/**
	 * Retry cap held as a field; the verification-code button checks retryCount against 2 instead.
	 */
	private final int maxRetryCount = 9;
	/**
	 * Set by the back key and by goToNext, so onPause does not save page 1 input when the screen
	 * is being left on purpose.
	 */
	private boolean backPressed;
	private CheckBox checkCheckBox;
	private EditText nameText;
	private EditText phoneText;
	private Button registButton;
	private EditText vcodeText;
	private Button vcodeButton;
	/**
	 * Raised by each requestVcode call, including the one inside startRegister, and set back to 0
	 * when the limit dialog is shown.
	 */
	private int retryCount = 0;
	private ScrollView registerView;
	private TextView instructionsView;
	private String phoneNumber;
	/**
	 * Loaded from R.array.register_tips; startRegister shows tips[0] as its first progress
	 * message.
	 */
	private String[] tips;
	private Button finishButton;
	private ProgressDialog progressDialog;
	private Timer timeoutTimer;
	private SmsObserver smsObserver;
	private int pendingTaskId;
	/**
	 * Taken from EXTRA_FAIL; on page 1 it shows TextView01 when true and hides it otherwise.
	 */
	private boolean showFailHint = false;
	/**
	 * When false, goToNext opens PersonalCardEditActivity instead of the activity stored in
	 * NextActivityHolder.
	 */
	private boolean openCardOnFinish = true;
	private boolean paused;
	/**
	 * Current page: 0 is phone entry with the agreement, 1 is verification code entry, 2 is name
	 * entry.
	 */
	private int mode = 1;
	private Handler handler = new RegisterHandler(this);

	/**
	 * 停止注册验证码发送之后返回的信息处理
	 * */
	public boolean stopRegister = false;

	/**
	 * 停止注册验证码回填
	 * */
	public boolean stopFetch = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an EXTRA_MODE extra, the screen opens on page 1.
		mode = getIntent().getIntExtra("EXTRA_MODE", 1);
		showFailHint = getIntent().getBooleanExtra("EXTRA_FAIL", false);
		timeoutTimer = new Timer();
		// The observer is given handler, which the field initializer has already created.
		smsObserver = new SmsObserver(this, handler);
		tips = getResources().getStringArray(R.array.register_tips);
		// Must come before setupPage, because page 1 does not set a layout of its own and finds
		// its views in the layout set here.
		initLayout();
		setupPage(mode);
		ActivityTracker.register(this);
	}

	private void initLayout() {
        setContentView(new LayoutBuilder(this).
                setLayout(R.layout.layout_register_vcode).setTitle(R.string.str_tip_open_register).setNextListener(new NextClickListener(this)).
                setBackVisible(true).setCancelVisible(true).setBackListener(new BackClickListener(this)).setCancelListener(new CancelClickListener(this)).build());
    }

	@Override
	protected void onResume() {
		backPressed = false;
		// Saved input is restored only on page 1; the statics are cleared on every resume so that
		// one saved entry is used at most once.
		if (PhoneBookActivity.hasSavedRegisterInput && mode == 1) {
			phoneText.setText(PhoneBookActivity.savedRegisterPhone);
			vcodeText.setText(PhoneBookActivity.savedRegisterCode);
		}
		PhoneBookActivity.savedRegisterPhone = "";
		PhoneBookActivity.savedRegisterCode = "";
		PhoneBookActivity.hasSavedRegisterInput = false;
		if (AppContext.instance != null) {
			AppContext.instance.reset();
		}
		paused = false;
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (AppContext.instance != null) {
			AppContext.instance.reset();
		}

		// Saving happens only on page 1 and only if the user did not leave with back or finish; in
		// any other case the saved flag is cleared.
		if (mode == 1 && !backPressed) {
			PhoneBookActivity.hasSavedRegisterInput = true;
			PhoneBookActivity.savedRegisterPhone = phoneText.getText().toString();
			PhoneBookActivity.savedRegisterCode = vcodeText.getText().toString();
		} else {
			PhoneBookActivity.hasSavedRegisterInput = false;
		}
		// Once paused, late register and fetch callbacks are dropped; startRegister and
		// submitVcode clear stopRegister again, and requestVcode clears stopFetch.
		stopRegister = true;
		stopFetch = true;
		dismissProgress();
		paused = true;
		super.onPause();
	}

	private void setupPage(int page) {
		// Assigns mode before branching, so setPage calls also change which branch onKeyDown,
		// onPause and finishRegister take.
		mode = page;
		if (mode == 0) {
			setContentView(R.layout.layout_register);
			setTitle(R.string.str_tip_open_register);
			instructionsView = (TextView) findViewById(R.id.tv_instruction);

			checkCheckBox = (CheckBox) findViewById(R.id.check);
			// The agreement starts out accepted, and the checked drawable is set to match that.
			checkCheckBox.setChecked(true);
			Drawable drawable = getResources().getDrawable(
					R.drawable.ic_checkbox_checked);
			checkCheckBox.setButtonDrawable(drawable);

			checkCheckBox
					.setOnCheckedChangeListener(new AgreementCheckListener(this));

			phoneText = (EditText) findViewById(R.id.phone_text);
			// Fills the field only when AccountUtil returns a number, in the form
			// formatPhoneNumber gives it.
			String str = AccountUtil.getPhoneNumber(getApplicationContext());
			if (str != null) {
				phoneText.setText(AccountUtil.formatPhoneNumber(str));
			}
			instructionsView.setText(Html.fromHtml("<u>使用条款和隐私政策</u>"));
			registerView = (ScrollView) findViewById(R.id.register_view);
			registButton = (Button) findViewById(R.id.btn_register);
			registButton.setOnClickListener(this);
			instructionsView.setOnClickListener(this);
			phoneText.setOnTouchListener(this);
		} else if (mode == 1) {
			// Page 1 calls no setContentView, so it looks its views up in whatever content view is
			// on screen.
			vcodeButton = (Button) findViewById(R.id.btn_get_verify_code);
			phoneText = (EditText) findViewById(R.id.phone_text);
			// Uses the phoneNumber field, which setPhoneNumber fills; when it is null the field
			// ends up empty.
			phoneText.setText(phoneNumber);
			vcodeText = (EditText) findViewById(R.id.vcode_text);
			registerView = (ScrollView) findViewById(R.id.register_view);
			vcodeButton.setOnClickListener(this);
			phoneText.setOnTouchListener(this);
			vcodeText.setOnTouchListener(this);
			if (showFailHint == true) {
				findViewById(R.id.TextView01).setVisibility(View.VISIBLE);
			} else
				findViewById(R.id.TextView01).setVisibility(View.INVISIBLE);
		} else if (mode == 2) {
			setContentView(R.layout.layout_register_name);
			setTitle(R.string.str_register_title);
			registerView = (ScrollView) findViewById(R.id.register_view);
			finishButton = (Button) findViewById(R.id.btn_finish);
			nameText = (EditText) findViewById(R.id.name_text);
			nameText.setOnTouchListener(this);
			finishButton.setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		Logger.debug("MicroMSG", "RegisterActivity===destroy===");
		// Both flags are raised so that late results from the running threads post nothing to
		// handler once the activity is gone.
		this.stopRegister = true;
		this.stopFetch = true;
		getContentResolver().unregisterContentObserver(smsObserver);
		// Only a positive id counts as an outstanding service task.
		if (pendingTaskId > 0) {
			ServiceManager.getInstance().cancelTask(pendingTaskId);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {

			// On the name page, back also completes registration through finishRegister, which
			// finishes the activity.
			if (mode == 2) {
				finishRegister();
			}
			backPressed = true;
		}
		}
		// The back key still reaches super, so the default back behaviour runs after the flags are
		// set.
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register: {
			// Checks run in order and the first one that fails shows its message and returns:
			// logged-in state, network, empty phone, format, agreement.
			if (ServiceManager.getInstance().isLoggedIn()) {
				LoginGuard.showLoggedInTip(RegisterActivity.this);
				return;
			}
			if (!NetworkStateUtil.isNetworkConnected2()) {
				ToastUtils.showToastResWithDuration(R.string.str_check_network_setting, 0);
				return;
			}
			String phone = phoneText.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone_null),
						0, Gravity.CENTER);
				return;
			}
			// Needs exactly 11 characters, all digits; a 10-digit entry or one with a space or
			// dash fails here.
			if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
				ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone), 0,
						Gravity.CENTER);
				return;
			}
			if (!checkCheckBox.isChecked()) {
				ToastUtils.showToastAtGravity(getString(R.string.str_register_error_agreement),
						0, Gravity.CENTER);
				return;
			}
			hideKeyboard();
			startRegister();
			break;
		}
		case R.id.tv_instruction: {
			DialogUtil.showMessageDialog(this, R.string.str_btn_start_register,
					R.string.agreement, R.string.ok, null);
			break;
		}
		case R.id.btn_get_verify_code: {
			if (ServiceManager.getInstance().isLoggedIn()) {
				LoginGuard.showLoggedInTip(RegisterActivity.this);
				return;
			}
			if (!NetworkStateUtil.isNetworkConnected2()) {
				ToastUtils.showToastResWithDuration(R.string.str_check_network_setting, 0);
				return;
			}
			String phone = phoneText.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone_null),
						0, Gravity.CENTER);
				return;
			}
			if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
				ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone), 0,
						Gravity.CENTER);
				return;
			}
			// retryCount is checked before requestVcode raises it, so if nothing else changes it
			// the first three taps get through (0, 1, 2) and the fourth sees 3, resets it to 0 and
			// shows the limit dialog.
			if (retryCount > 2) {
				retryCount = 0;
				DialogUtil.showButtonDialog(this, getString(R.string.title_tips),
						getString(R.string.str_tip_vcode_too_more),
						getString(R.string.ok), null, null);
				return;
			}
			// The button stays disabled after this; this method never enables it again.
			new Thread(new VcodeRequestTask(this)).start();
			vcodeButton.setEnabled(false);

			requestVcode();

			break;
		}
		case R.id.btn_finish: {
			if (TextUtils.isEmpty(nameText.getText())) {
				ToastUtils.showToastWithDuration(getString(R.string.name_null), 0);
				return;
			}
			// The task is started before the progress dialog appears, with a placeholder Object as
			// its only argument.
			new FinishRegisterTask(this, null).execute(new Object());
			progressDialog = ProgressDialog.show(this, "",
					getString(R.string.str_register_committing), true, false);
			break;
		}
		}
	}

	private void startRegister() {
		// Clears the flag that onPause or onDestroy may have set, so this attempt's result is
		// posted.
		stopRegister = false;
		progressDialog = ProgressDialog.show(this,
				getString(R.string.str_register_activing), tips[0], true, false);
		new Thread(new RegisterRequestTask(this)).start();
		// Starts listening for the code SMS along with the register request, which also counts
		// toward retryCount.
		requestVcode();
	}

	private void requestVcode() {
		// Clearing stopFetch here lets this round's onFetchVcodeResult post to handler again.
		this.retryCount++;
		stopFetch = false;
		// 先注销再注册，保证只有一个短信监听
		getContentResolver().unregisterContentObserver(smsObserver);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		new Thread(new VcodeFetchTask(this)).start();
	}

	private void submitVcode() {
		String phone = phoneText.getText().toString();
		String vcode = vcodeText.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone_null), 0,
					Gravity.CENTER);
			return;
		}
		if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
			ToastUtils.showToastAtGravity(getString(R.string.str_register_error_phone), 0,
					Gravity.CENTER);
			return;
		}
		if (TextUtils.isEmpty(vcode)) {
			ToastUtils.showToastAtGravity(getString(R.string.str_register_error_vcode), 0,
					Gravity.CENTER);
			return;
		}
		hideKeyboard();
		// Lets onActivateResult post the result of this commit even if an earlier pause set the
		// flag.
		stopRegister = false;
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.str_register_committing), true, false);

		try {
			new Thread(new RegisterCommitTask(this)).start();
			// A new Timer replaces the field each time, and TimeoutTask runs once, 30000 ms (30 s)
			// after the commit thread starts.
			this.timeoutTimer = new Timer();
			timeoutTimer.schedule(new TimeoutTask(this), 30000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Scrolls back to the top before the keyboard closes, and only if the input method is
		// active.
		if (imm != null && imm.isActive()) {
			registerView.scrollTo(0, 0);
			imm.hideSoftInputFromWindow(getWindow().peekDecorView()
					.getWindowToken(), 0);
		}
	}

	/**
	 * 注册接口回调
	 * @param res  回调状态
	 * @param errMsg 错误提示
	 * */
	public void onActivateResult(ResultCode res, String errMsg) {
		Logger.trace("acitve", "onActivateCodeSent stop_register_timer", stopRegister, " res = ", res);
		// When stopRegister is set the result is dropped and no message is sent.
		if (!stopRegister) {
			Message msg = handler.obtainMessage();
			// FAIL posts what 4, NETWORK_PROBLEM posts what 3, and any other result, SUCCEED
			// included, posts what 2; the error text falls back to a string resource when errMsg
			// is empty.
			if (res == ResultCode.FAIL) {
				msg.what = 4;
				if (TextUtils.isEmpty(errMsg)) {
					msg.obj = getString(R.string.str_register_vcode_erorr);
				} else {
					msg.obj = errMsg;
				}
			} else if (res == ResultCode.NETWORK_PROBLEM) {
				msg.what = 3;
				if (TextUtils.isEmpty(errMsg)) {
					msg.obj = getString(R.string.str_register_vcode_timeout);
				} else {
					msg.obj = errMsg;
				}

				// 上报一次网络错误
				StatReporter.getInstance().report(StatKey.Register_NetworkProblem, 1,
						new Date().getTime());
			} else {
				Logger.trace("acitve", "onActivateCodeSent MSG_RegistSucce");
				msg.what = 2;
			}
			handler.sendMessage(msg);
		}
	}

	public void onFetchVcodeResult(ResultCode res, String failMsg) {

		if (!stopFetch) {
			Message msg = handler.obtainMessage();
			Logger.info("MicroMSG", "onFetchActivateCodeSent==res==" + res);
			// FAIL and NETWORK_PROBLEM both post what 6 with a message; SUCCEED posts what 7 with
			// none; any other result posts nothing.
			if (res == ResultCode.NETWORK_PROBLEM || res == ResultCode.FAIL) {
				if (TextUtils.isEmpty(failMsg)) {
					msg.obj = getString(R.string.str_register_getvcode_fails);
				} else {
					msg.obj = failMsg;
				}
				msg.what = 6;
				handler.sendMessage(msg);
			} else if (res == ResultCode.SUCCEED) {
				msg.what = 7;
				handler.sendMessage(msg);
			}

		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Only a finger lift on the phone field moves the scroll view, to y = 70; touches on the
		// code and name fields are let through with no scroll.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
				case R.id.phone_text:
					registerView.scrollTo(0, 70);
					break;
			}
		}
		// Returning false lets the EditText handle the touch as well, so it still takes focus and
		// places the cursor.
		return false;
	}

	private void dismissProgress() {
		// The dialog is created only when a request starts, so it can still be null here.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void finishRegister() {
		// Page 2 goes straight on; pages 0 and 1 first change the open progress dialog, so they
		// rely on startRegister or submitVcode having shown it.
		if (mode == 2) {
			goToNext();
		} else {
			Logger.trace("active", "registerFinish() mPage ==", mode);
			if (mode == 0) {
				progressDialog.setTitle(getString(R.string.str_register_initcard_titile));
				ToastUtils.showToastWithDuration(getString(R.string.str_register_succes), 0);
			} else if (mode == 1) {
				progressDialog.setMessage(getString(R.string.str_register_initcard_titile));
				ToastUtils.showToastWithDuration(getString(R.string.str_register_succes), 0);
			}
			goToNext();
		}
		// Runs after goToNext has called finish(), which does not stop this method, so the
		// account's country code is still saved.
		ConfigStorage.getInstance().put(ConfigKey.COUNTRY_CODE,
				CoreContext.getInstance().getAccount().getCountryCode());
	}

	private void goToNext() {
		Logger.trace("active", "findFriendIntent ", mode);
		dismissProgress();
		// Only one target is opened: the personal card when openCardOnFinish is false, otherwise
		// the held activity if one is set.
		if (!openCardOnFinish) {
			openPersonalCard();
		} else if (NextActivityHolder.targetActivity != null) {
			startActivity(new Intent(RegisterActivity.this, NextActivityHolder.targetActivity));
			// Clearing the static target means a later registration will not open it again.
			NextActivityHolder.targetActivity = null;
		}
		// Marks the exit as deliberate so the onPause that follows finish() does not save page 1
		// input.
		backPressed = true;
		finish();
	}

	private void openPersonalCard() {
		Intent intent = new Intent(this, PersonalCardEditActivity.class);
		Bundle bundle = new Bundle();
		// The FromRegist flag tells PersonalCardEditActivity it was opened from registration.
		bundle.putBoolean("FromRegist", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
