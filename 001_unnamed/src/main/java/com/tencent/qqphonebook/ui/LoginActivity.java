/*
 * Runs a login screen that starts behind a progress dialog and then switches between three
 * layouts: an account and password form, a verification-code form and a second-password form.
 * LoginManager is given this activity and its Handler, and is started last in onCreate. showUI
 * moves the screen to a view and a state. It builds the target layout only when that layout
 * differs from the static currentView, then updates the status text, tip, buttons and viewState.
 * The static call and get methods let other classes reach private members. handleLoginResult ends
 * the activity with a result code and clears loginInProgress.
 */
package com.tencent.qqphonebook.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.CancelClickListener;
import unnamed.CheckingCancelListener;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.LoginClickListener;
import unnamed.LoginHandler;
import unnamed.LoginManager;
import unnamed.LoginTextWatcher;
import unnamed.Mode;
import unnamed.ModeManager;
import unnamed.PasswordCheckBoxClickListener;
import unnamed.PasswordFocusListener;
import unnamed.PimPwdHelpClickListener;
import unnamed.PullButtonClickListener;
import unnamed.QqEditFocusListener;
import unnamed.QqTextWatcher;
import unnamed.RefreshVcodeClickListener;
import unnamed.AccountInfo;

public class LoginActivity extends BaseActivity {
	/**
	 * Last state applied by showUI, or 0 after a layout is built. Codes run 0 to 3, and
	 * updateStatusView and updateButtons each map them to widgets.
	 */
	private int viewState = 0;
	/**
	 * Filled in onCreate only for an auth login; otherwise it stays null.
	 */
	private String authAccount;
	private String authUin;
	private boolean authLogin = false;
	/**
	 * The account and password layout is inflated once and reused, so switching back to it keeps
	 * what was typed. The code and second-password layouts are inflated again on each call.
	 */
	private View loginView = null;
	/**
	 * Inflated on the first non-empty tip and then moved into whichever layout is current.
	 */
	private View tipView = null;

	private LoginManager loginManager = null;

	/**
	 * Layout on screen: 0 none yet, 1 login, 2 verification code, 3 second password, 4 the
	 * start-up checking dialog. It is static, so every instance shares it.
	 */
	private static int currentView = 0;
	/**
	 * Set true in onCreate and false in handleLoginResult.
	 */
	public static boolean loginInProgress = false;
	public String extra;

	private final boolean debugMode = false;
	private final boolean skipCheck = false;

	protected String cancelText = "取消";

	/**
	 * 帮助页面地址
	 */
	private final String helpUrl = "http://security.example/cn2/ipwd/my_ipwd";

	/**
	 * Handed to LoginManager together with this activity.
	 */
	Handler handler = new LoginHandler(this);

	/**
	 * One instance serves the login button of all three layouts. The same holds for the cancel
	 * listener and for the text watcher, which is shared by the password, code and second-password
	 * fields.
	 */
	private final View.OnClickListener loginClickListener = new LoginClickListener(this);

	private final View.OnClickListener cancelClickListener = new CancelClickListener(this);

	private final TextWatcher textWatcher = new LoginTextWatcher(this);

	public static int getCurrentView() {
		return currentView;
	}

	/**
	 * Static bridges give classes outside this activity access to its private methods and fields.
	 */
	public static void callShowUI(LoginActivity activity, int v, int state, int ret) {
		activity.showUI(v, state, ret);
	}

	public static void callLoginResult(LoginActivity activity, int iResult, String lcUrl) {
		activity.handleLoginResult(iResult, lcUrl);
	}

	public static void callShowTipView(LoginActivity activity, String msg) {
		activity.showTipView(msg);
	}

	public static boolean isAuthLogin(LoginActivity activity) {
		return activity.authLogin;
	}

	public static String getAuthAccount(LoginActivity activity) {
		return activity.authAccount;
	}

	public static void callInitVerificationCodeUI(LoginActivity activity) {
		activity.initVerificationCodeUI();
	}

	public static void callInitBelnoNorPWDUI(LoginActivity activity) {
		activity.initBelnoNorPWDUI();
	}

	public static LoginManager getLoginManager(LoginActivity activity) {
		return activity.loginManager;
	}

	public static void callOpenHelpPage(LoginActivity activity) {
		activity.openHelpPage();
	}

	public static void callHideSoftKeyBoard(LoginActivity activity) {
		activity.hideSoftKeyBoard();
	}

	public static int getViewState(LoginActivity activity) {
		return activity.viewState;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Logger.info("LoginActivity",
				"onConfiggurationChanged  enter");
		// Removing managed dialog 1 keeps it from being restored after the configuration change.
		removeDialog(1);
		super.onConfigurationChanged(newConfig);
		Logger.info("LoginActivity",
				"onConfiggurationChanged! leave");
	}

	@Override
	protected Dialog onCreateDialog(int v) {
		Logger.info(
				"LoginActivity",
				"onCreateDialog enter id  = "
						+ v);
		Logger.info(
				"LoginActivity",
				"onCreateDialog leave");
		// Returns null, so showDialog builds nothing for any id; the dialogs in this class come
		// from DialogUtil.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 授权登录时取当前账号信息
		authLogin = getIntent().getExtras().getBoolean("QMSGAUTHLOGIN");
		if (authLogin) {
			authAccount = AccountInfo.getInstance().getAccount();
			authUin = String.valueOf(AccountInfo.getInstance().getUin());
		}
		// Shown before the manager starts. showUI and each init method remove it through
		// DialogUtil.dismissDialog.
		showCheckingStatus();

		loginInProgress = true;
		loginManager = new LoginManager(this, handler, authLogin);
		// Reset to 0 after showCheckingStatus set it to 4. The first showUI for view 1, 2 or 3
		// therefore always differs from currentView and builds that layout.
		currentView = 0;
		loginManager.start();
	}

	/**
	 * 退出登录界面，返回登录结果
	 * 
	 * @param iResult
	 *            登录结果
	 * @param lcUrl
	 *            结果为102时传回的url
	 */
	private void handleLoginResult(int iResult, String lcUrl) {
		Logger.info("LoginActivity",
				"loginResult  enter iResult = " + iResult);
		// The dialog and keyboard go away before finish, so neither outlives the screen.
		DialogUtil.dismissDialog();
		hideSoftKeyBoard();

		Intent intent = new Intent();
		// Only result 102 carries lc_url; every other code returns an intent with no extras. Codes
		// set here are 101 when a layout cannot be inflated and 104 when the login view reports
		// state 2 or no verification image exists.
		if (iResult == 102) {
			intent.putExtra("lc_url", lcUrl);
		}
		setResult(iResult, intent);
		loginInProgress = false;
		finish();
		Logger.info("LoginActivity", "loginResult leave");
	}

	// 启动时显示检查登录状态的对话框
	private void showCheckingStatus() {
		try {
			DialogUtil.showProgressDialog(this, R.string.checking_logined_status,
					R.string.process_checking_logined_status,
					R.string.cancel, false, true,
					new CheckingCancelListener(this), null);
			// 4 marks the checking dialog as the current view.
			currentView = 4;
		}
		catch (InflateException e) {
			Logger.info("initLoginUI", "create login view failed: InflateException");
			// Without the dialog the activity finishes at once with 101.
			handleLoginResult(101, null);
		}
	}

	/**
	 * Picks a status text and spinner for view v and state. States 1 and 3 show the spinner, while
	 * 0 and 2 hide it; any other v or state changes nothing. For example, showUI(2, 2, 102) ends
	 * here with status_text_vcode_wrong and the spinner hidden. Returns quietly when the current
	 * content lacks the status widgets.
	 */
	private void updateStatusView(int v, int state) {
		TextView tv = (TextView) findViewById(R.id.status_text);
		ProgressBar status_pb = (ProgressBar) findViewById(R.id.status_progress);
		if (null == tv || null == status_pb)
			return;
		if (v == 1) {
			switch (state) {
			case 2:
				tv.setText(R.string.status_text_err);
				status_pb.setVisibility(View.INVISIBLE);
				break;
			case 0:
				tv.setText(R.string.status_text_default);
				status_pb.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tv.setText(R.string.status_text_login);
				status_pb.setVisibility(View.VISIBLE);
				break;
			case 3:
				tv.setText(R.string.status_text_wait_login);
				status_pb.setVisibility(View.VISIBLE);
				break;
			}
		}
		else if (v == 2) {
			switch (state) {
			case 0:
				tv.setText(R.string.status_text_vcode);
				status_pb.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tv.setText(R.string.status_text_vcode_login);
				status_pb.setVisibility(View.VISIBLE);
				break;
			case 2:
				tv.setText(R.string.status_text_vcode_wrong);
				status_pb.setVisibility(View.INVISIBLE);
				break;
			case 3:
				tv.setText(R.string.status_text_wait_login);
				status_pb.setVisibility(View.VISIBLE);
				break;
			}
		}
		else if (v == 3) {
			switch (state) {
			case 0:
				tv.setText(R.string.status_text_pimpwd);
				status_pb.setVisibility(View.INVISIBLE);
				// In the second-password idle state the help text is shown, underlined and tinted
				// over its whole length, and clicks go to PimPwdHelpClickListener. State 1 hides
				// it again, and states 2 and 3 leave it as it was.
				TextView tv_help = (TextView) findViewById(R.id.pimpwd_help);
				tv_help.setVisibility(View.VISIBLE);
				StringBuilder sb = new StringBuilder();
				sb.append(getResources().getString(R.string.QQ_pimpwd_help));
				final int end = sb.toString().length();
				SpannableStringBuilder s = new SpannableStringBuilder(sb.toString());
				s.setSpan(new UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				s.setSpan(new ForegroundColorSpan(0xff4a9ad9), 0, end,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				tv_help.setText(s);
				tv_help.setOnClickListener(new PimPwdHelpClickListener(this));
				break;
			case 1:
				tv.setText(R.string.status_text_pimpwd_login);
				status_pb.setVisibility(View.VISIBLE);
				findViewById(R.id.pimpwd_help).setVisibility(View.GONE);
				break;
			case 2:
				tv.setText(R.string.status_text_pimpwd_wrong);
				status_pb.setVisibility(View.INVISIBLE);
				break;
			case 3:
				tv.setText(R.string.status_text_wait_login);
				status_pb.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private void openHelpPage() {
		Intent myIntent = new Intent();
		myIntent.setClass(LoginActivity.this, MyWebView.class);
		// The help address goes to MyWebView as the url extra.
		myIntent.putExtra("url", helpUrl);
		startActivity(myIntent);
	}

	/**
	 * State 0 enables both buttons, 1 disables only login, 2 enables both and relabels login, and
	 * 3 disables both. Other values leave the buttons unchanged. No other state on the same layout
	 * undoes the state-2 relabel.
	 */
	private void updateButtons(int state) {
		Button bt = (Button) findViewById(R.id.login_btn);
		Button cBt = (Button) findViewById(R.id.cancel_btn);
		if (null == bt || null == cBt)
			return;
		if (state == 0) {
			bt.setEnabled(true);
			cBt.setEnabled(true);
		}
		else if (state == 1) {
			bt.setEnabled(false);
			cBt.setEnabled(true);
		}
		else if (state == 2) {
			bt.setEnabled(true);
			cBt.setEnabled(true);
			bt.setText(R.string.relogin);
		}
		else if (state == 3) {
			bt.setEnabled(false);
			cBt.setEnabled(false);

		}
	}

	/**
	 * 界面跳转
	 * 
	 * @param v
	 *            转入哪个界面
	 * @param state
	 *            目标view 的状态，错误，正常登录中，等待登录等
	 * @param ret
	 *            错误返回值
	 */
	private void showUI(int v, int state, int ret) {
		Logger.info(
				"LoginActivity",
				"showUI enter  v = " + v + " state = "
						+ state + " ret = " + ret);
		if (v != currentView) { // 如果目标view与当前view不一致，则初始化目标view
			// On the first switch this removes the start-up checking dialog.
			DialogUtil.dismissDialog();
			switch (v) {
			case 1:
				// The saved layout is reattached instead of rebuilt, so field contents survive.
				if (loginView == null) {
					initLoginUI();
				}
				else {
					// 原来就有登录view
					setContentView(loginView);
					currentView = 1;
				}
				break;
			case 2:
				Logger.info(
						"LoginActivity",
						"showUI v = VIEW_VCODE and cur_view = "
								+ currentView);
				initVerificationCodeUI();
				break;
			case 3:
				Logger.info(
						"LoginActivity",
						"showUI v = VIEW_PIMPWD and cur_view = "
								+ currentView);
				initBelnoNorPWDUI();
				break;
			default:
				Logger.info(
						"LoginActivity",
						"showUI v = VIEW_UNKNOWN and cur_view = "
								+ currentView);
				break;
			}
		}

		// An empty msg makes showTipView remove any tip, so a state without a message clears the
		// previous one.
		String msg = "";
		if (v == 1) {
			// An error on the login view ends the activity with 104 instead of showing a tip. The
			// status, tip and button steps below still run on the finishing activity.
			if (state == 2) {
				handleLoginResult(104, null);
			}
		}
		else if (v == 2) {
			if (state == 2) {
				// Only ret 102 on the code view, and 103 on the second-password view below,
				// produce a tip. The wrong entry is selected and focused so it can be retyped.
				if (ret == 102) {
					msg = getString(R.string.R_S_wrong_vcode);
					EditText editText = (EditText) findViewById(R.id.vcode_edit);
					editText.selectAll();
					editText.requestFocus();
					editText.requestFocusFromTouch();
				}
			}
			else if (state == 0) {
				// State 0 on a code view that is already shown reloads the image from LoginManager
				// and keeps the old one if none is returned.
				ImageView vcodeImage = (ImageView) findViewById(R.id.vcode_img);
				Bitmap bm = loginManager.getVerifyCodeBitmap();
				if (null != bm)
					vcodeImage.setImageBitmap(bm);
			}
		}
		else if (v == 3) {
			if (state == 2) {
				if (ret == 103) {
					msg = getString(R.string.R_S_wrong_pimpwd);
					EditText editText = (EditText) findViewById(R.id.pimpwd_edit);
					editText.selectAll();
					editText.requestFocus();
					editText.requestFocusFromTouch();
				}
			}
		}
		// These run after any layout switch, so they find the widgets of the new layout.
		updateStatusView(v, state);
		showTipView(msg);
		updateButtons(state);
		viewState = state;
		Logger.info("LoginActivity", "showUI leave");
	}

	private void showTipView(String msg) {
		// msg must not be null; "" means remove the tip.
		if (msg.equals("")) {
			LinearLayout tipLayout = (LinearLayout) findViewById(R.id.tip_parent);
			if (tipView != null) {
				tipLayout.removeView(tipView);
			}
		}
		else {
			if (null == tipView) {
				try {
					tipView = LayoutInflater.from(this)
							.inflate(R.layout.login_tips, null);
				}
				catch (InflateException e) {
					Logger.info("initLoginUI" ,
							"showUI failed: InflateException");
					handleLoginResult(101, null);
				}
			}
			LinearLayout tpLayout = (LinearLayout) findViewById(R.id.tip_parent);
			// A view that still has a parent cannot be added again. After setContentView the tip
			// may still sit in an earlier layout's tip_parent, so it is detached first.
			if (tipView.getParent() != null) {
				((ViewGroup) tipView.getParent()).removeView(tipView);
			}
			tpLayout.addView(tipView);

			TextView tv = (TextView) tipView.findViewById(R.id.tip_text);
			tv.setText(msg);
		}
	}

	private void hideSoftKeyBoard() {
		Logger.info(
				"LoginActivity",
				"hideSoftKeyBoard enter");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			// The decor view's window token identifies the window whose keyboard to hide.
			imm.hideSoftInputFromWindow(getWindow().peekDecorView()
					.getWindowToken(), 0);
		}
		Logger.info(
				"LoginActivity",
				"hideSoftKeyBoard leave");
	}

	private void showSoftKeyBoard() {
		Logger.info(
				"LoginActivity",
				"showSoftKeyBoard enter");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as
			// handleLoginResult does.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
		Logger.info(
				"LoginActivity",
				"showSoftKeyBoard leave");
	}

	// 初始化登录界面
	private void initLoginUI() {
		Logger.info(
				"LoginActivity",
				"initLoginUI enter");
		DialogUtil.dismissDialog();
		// Inflated only on the first call; later calls reattach the same view.
		if (loginView == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			try {
				loginView = inflater.inflate(R.layout.login_ui, null);
			}
			catch (InflateException e) {
				Logger.info("initLoginUI" , "create login view failed: InflateException");
				handleLoginResult(101, null);
			}
		}

		setContentView(loginView);
		currentView = 1;
		// Idle login status: default text, spinner hidden.
		updateStatusView(1, 0);

		// qq账号输入框默认获取焦点
		EditText qqEditText = (EditText) findViewById(R.id.qq_edit);
		qqEditText.setSelectAllOnFocus(true);
		qqEditText.requestFocus();
		// Account and password are filled from LoginManager before their text watchers are
		// attached, so the initial fill does not notify them.
		qqEditText.setText(loginManager.getAccount());
		qqEditText.setOnFocusChangeListener(new QqEditFocusListener(this, qqEditText));

		// qq edit text
		qqEditText.addTextChangedListener(new QqTextWatcher(this));
		ImageButton qqAcTextDelButton = (ImageButton) findViewById(R.id.pull_button);
		qqAcTextDelButton.setOnClickListener(new PullButtonClickListener(this));

		// password edit text
		EditText passwordEditText = (EditText) findViewById(R.id.tek_edit);
		passwordEditText.setSelectAllOnFocus(true);
		passwordEditText.setText(loginManager.getPassword());
		passwordEditText.addTextChangedListener(textWatcher);
		passwordEditText
				.setOnFocusChangeListener(new PasswordFocusListener(this, passwordEditText));

		// CheckBox
		final CheckBox showPwdCb = (CheckBox) findViewById(R.id.checkbox_password);
		// The box starts checked. Its click listener is attached only in the two AUTO modes;
		// otherwise a click only flips the box.
		showPwdCb.setChecked(true);
		Mode mode = ModeManager.getMode();
		if (Mode.AUTO_WITHOUT_WIFI.equals(mode)
				|| Mode.AUTO_WITH_WIFI.equals(mode)) {
			showPwdCb.setOnClickListener(new PasswordCheckBoxClickListener(this, showPwdCb));
		}
		// login button
		Button loginBt = (Button) findViewById(R.id.login_btn);
		loginBt.setEnabled(true);
		loginBt.setOnClickListener(loginClickListener);

		// cancel button
		Button cancelBt = (Button) findViewById(R.id.cancel_btn);
		cancelBt.setEnabled(true);
		cancelBt.setOnClickListener(cancelClickListener);

		// Fresh layout, so the state goes back to idle.
		viewState = 0;
		Logger.info("LoginActivity", "initLoginUI leave");
	}

	private void initVerificationCodeUI() {
		Logger.info(
				"LoginActivity",
				"initVerificationCodeUI enter");
		DialogUtil.dismissDialog();
		// set content view
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			// A new view on each call, so its fields start without earlier watchers or text.
			View loginviewVcode = inflater.inflate(R.layout.login_vcode, null);
			setContentView(loginviewVcode);
			currentView = 2;
		}
		catch (InflateException e) {
			Logger.error("initVerificationCodeUI", new Object[]{"create login_vcode view failed: InflateException"});
			// Inflate failure ends the activity with 101 and skips the rest of the setup.
			handleLoginResult(101, null);
			return;
		}
		updateStatusView(2, 0);
		// init vcodeEdit
		EditText vcodeEditText = (EditText) findViewById(R.id.vcode_edit);
		vcodeEditText.setSelectAllOnFocus(true);
		vcodeEditText.requestFocus();
		vcodeEditText.setText("");
		vcodeEditText.addTextChangedListener(textWatcher);

		// update vcode image
		ImageView vcodeImage = (ImageView) findViewById(R.id.vcode_img);
		Bitmap bm = loginManager.getVerifyCodeBitmap();

		// Without an image there is nothing to type. showUI(1, 2, 104) switches back to the login
		// layout and, through its state-2 branch, finishes with 104.
		if (null != bm) {
			vcodeImage.setImageBitmap(bm);
		}
		else {
			showUI(1, 2, 104);
			return;
		}

		// refresh vcode button
		TextView refresh_tv = (TextView) findViewById(R.id.refresh_btn);
		refresh_tv.setOnClickListener(new RefreshVcodeClickListener(this));

		Button loginBt = (Button) findViewById(R.id.login_btn);
		loginBt.setOnClickListener(loginClickListener);
		loginBt.setEnabled(true);

		Button cancelBt = (Button) findViewById(R.id.cancel_btn);
		cancelBt.setOnClickListener(cancelClickListener);
		cancelBt.setEnabled(true);
		// The code field already has focus, so the forced keyboard opens for it.
		showSoftKeyBoard();
		viewState = 0;
		Logger.info("LoginActivity", "initVerificationCodeUI leave");
	}

	/**
	 * Same steps as the code layout, minus the image: inflate, set status (3, 0), focus an empty
	 * field, wire the shared listeners and force the keyboard.
	 */
	private void initBelnoNorPWDUI() {
		Logger.info("LoginActivity",
				"initBelnoNorPWDUI  enter");
		DialogUtil.dismissDialog();
		// set content view
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			View loginviewPimpwd = inflater.inflate(R.layout.login_pimpwd, null);
			setContentView(loginviewPimpwd);
			currentView = 3;
		}
		catch (InflateException e) {
			Logger.error("initBelnoNorPWDUI", new Object[]{"create login_pimpwd view failed: InflateException"});
			handleLoginResult(101, null);
			return;
		}
		updateStatusView(3, 0);

		// init pimpwd edit
		EditText vcodeEditText = (EditText) findViewById(R.id.pimpwd_edit);
		vcodeEditText.setSelectAllOnFocus(true);
		vcodeEditText.requestFocus();
		vcodeEditText.setText("");
		vcodeEditText.addTextChangedListener(textWatcher);

		Button loginBt = (Button) findViewById(R.id.login_btn);
		loginBt.setOnClickListener(loginClickListener);
		loginBt.setEnabled(true);

		Button cancelBt = (Button) findViewById(R.id.cancel_btn);
		cancelBt.setOnClickListener(cancelClickListener);
		cancelBt.setEnabled(true);
		showSoftKeyBoard();
		viewState = 0;
		Logger.info("LoginActivity", "initBelnoNorUI leave");
	}

}
