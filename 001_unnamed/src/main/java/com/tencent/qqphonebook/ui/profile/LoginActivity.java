/*
 * Drives a login flow that moves between a waiting prompt dialog and three screens: account and
 * password, a verification code image, and a secondary password. onCreate reads the auth-login
 * flag from the intent, shows the prompt, builds a LoginController around the shared handler and
 * calls autoLogin; the controller and listeners then call back through the public static
 * accessors, mainly doShowUI and doLoginResult. showUI swaps layouts only when the requested view
 * differs from currentView, then refreshes status text, tip and buttons for the given state.
 * loginResult ends the flow by setting the activity result, clearing isLoggingIn and finishing.
 */
package com.tencent.qqphonebook.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.MyWebView;

import unnamed.AccountFieldFocusListener;
import unnamed.AccountInfo;
import unnamed.AccountTextWatcher;
import unnamed.AutoBackupCheckListener;
import unnamed.CancelLoginDialogListener;
import unnamed.CaptchaRefreshListener;
import unnamed.SyncMethod;
import unnamed.SyncSettings;
import unnamed.DialogUtil;
import unnamed.InputTextWatcher;
import unnamed.LoginActivityHandler;
import unnamed.LoginCancelClickListener;
import unnamed.LoginController;
import unnamed.LoginModeClickListener;
import unnamed.LoginOkClickListener;
import unnamed.Logger;
import unnamed.PasswordFieldFocusListener;
import unnamed.ShowDialogClickListener;
import unnamed.ThemeManager;

/**
 * Login activity.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Static, so shared by every instance: 0 none yet, 1 login, 2 verification code, 3 secondary
     * password, 4 prompt dialog. showUI compares against it to decide whether a new layout is
     * needed.
     */
    private static int currentView = 0;

    /**
     * Last state applied by showUI or an init method: 0 idle, 1 executing, 2 failed, 3 canceling;
     * exposed through getCurrentState.
     */
    private int currentState;

    /**
     * Taken from the QMSGAUTHLOGIN extra; when true, onCreate copies the account and uin from
     * AccountInfo and the flag is passed on to LoginController.
     */
    private boolean isAuthLogin = false;

    /**
     * Cached login layout, inflated once by initLoginUI; showUI reuses it when returning to view
     * 1.
     */
    private View loginView = null;

    /**
     * Lazily inflated tip layout that showTip attaches to and detaches from login_root.
     */
    private View tipView = null;

    private LoginController loginHelper = null;

    protected String cancelText = "取消";

    /**
     * Address that openPasswordPage loads in MyWebView.
     */
    private final String ipwdUrl = "http://aq.qq.com/cn2/ipwd/my_ipwd";

    /**
     * Static flag set in onCreate and cleared in loginResult, so it reads true while any login
     * screen is live.
     */
    public static boolean isLoggingIn = false;

    public String userName;

    private String authUin;

    private String authAccount;

    private final boolean isFastLogin = false;

    private final boolean isAutoLogin = false;

    /**
     * Given to LoginController in onCreate, so controller messages reach this activity on the
     * handler's thread.
     */
    Handler handler = new LoginActivityHandler(this);

    /**
     * The three listener instances below are shared by all login screens; each init method
     * reattaches the same objects to freshly found views.
     */
    private final View.OnClickListener loginClickListener = new LoginOkClickListener(this);

    private final View.OnClickListener backClickListener = new LoginCancelClickListener(this);

    private final TextWatcher textWatcher = new InputTextWatcher(this);

    public static int getCurrentView() {
        return currentView;
    }

    // Accessors used by the handler and the listeners.
    public static void doShowUI(LoginActivity activity, int iView, int iState, int iResult) {
        activity.showUI(iView, iState, iResult);
    }

    public static void doLoginResult(LoginActivity activity, int iResult, String strUrl) {
        activity.loginResult(iResult, strUrl);
    }

    public static void doShowTip(LoginActivity activity, String content) {
        activity.showTip(content);
    }

    public static boolean isAuthLoginMode(LoginActivity activity) {
        return activity.isAuthLogin;
    }

    public static String getAuthAccount(LoginActivity activity) {
        return activity.authAccount;
    }

    public static void doInitVerificationCodeUI(LoginActivity activity) {
        activity.initVerificationCodeUI();
    }

    public static void doInitPimPwdUI(LoginActivity activity) {
        activity.initPimPwdUI();
    }

    public static LoginController getLoginHelper(LoginActivity activity) {
        return activity.loginHelper;
    }

    public static void doOpenPasswordPage(LoginActivity activity) {
        activity.openPasswordPage();
    }

    public static void doHideSoftKeyboard(LoginActivity activity) {
        activity.hideSoftKeyboard();
    }

    public static int getCurrentState(LoginActivity activity) {
        return activity.currentState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("LoginActivity", "onConfiggurationChanged  enter");
        // Drops the managed dialog with id 1 before the superclass handles the change;
        // onCreateDialog returns null for every id, so no managed dialog is built here.
        removeDialog(1);
        super.onConfigurationChanged(newConfig);
        Logger.d("LoginActivity", "onConfiggurationChanged! leave");
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Logger.d("LoginActivity", "onCreateDialog enter id  = " + id);
        Logger.d("LoginActivity", "onCreateDialog leave");
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and before any content view is set, or
        // it will not affect the inflated layouts.
        setTheme(ThemeManager.getInstance().getThemeStyle());
        super.onCreate(savedInstanceState);
        isAuthLogin = getIntent().getExtras().getBoolean(
                "QMSGAUTHLOGIN");
        // In auth-login mode the account and uin come from the AccountInfo singleton; the uin is
        // stored as a string.
        if(isAuthLogin){
            authAccount = AccountInfo.getInstance().getAccount();
            authUin = String.valueOf(AccountInfo.getInstance().getUin());
        }
        showLoginDialog();
        isLoggingIn = true;
        loginHelper = new LoginController(this, handler, isAuthLogin);
        // showLoginDialog just set currentView to 4; resetting it to 0 means the first showUI call
        // for views 1 to 3 always differs and so always builds a layout.
        currentView = 0;
        // Called only after loginHelper is assigned; its progress comes back through the handler
        // and the static accessors.
        loginHelper.autoLogin();
    }

    /**
     * Closes any open dialog and the keyboard, returns iResult to the caller and finishes. Codes
     * used in this class are 101 for an inflate failure and 104 for a failed login reported by
     * showUI.
     */
    private void loginResult(int iResult, String strUrl) {
        Logger.d("LoginActivity", "loginResult  enter iResult = " + iResult);
        DialogUtil.dismissDialog();
        hideSoftKeyboard();
        // 102: login locked, pass the unlock url back
        if (iResult == 102) {
            final Intent intent = new Intent();
            intent.putExtra("lc_url", strUrl);
            setResult(iResult, intent);
        } else {
            // Other codes still get an empty intent, so the caller receives non-null result data
            // in both branches.
            final Intent intent = new Intent();
            setResult(iResult, intent);
        }
        isLoggingIn = false;
        finish();
        Logger.d("LoginActivity", "loginResult leave");
    }

    /**
     * Show login dialog window
     */
    private void showLoginDialog() {
        try {
            // The prompt has only a cancel button, which is handled by CancelLoginDialogListener;
            // an inflate failure ends the flow at once with code 101.
            DialogUtil.showTextDialog(this,
                    R.string.login_title, R.string.login_prompt, R.string.cancel, false, true, new CancelLoginDialogListener(this), null);
            // login prompt is showing
            currentView = 4;
        } catch (InflateException ex) {
            Logger.d("initLoginUI", "create login view failed: InflateException");
            loginResult(101, null);
        }
    }

    /**
     * Maps a view and state pair to status text and spinner visibility; for example iView 2 with
     * iState 1 shows login_vcode_tip_logining with a visible spinner. State 3 shows
     * operation_canceling on every view. Returns silently when the current content lacks either
     * status widget.
     */
    private void updateStatusView(int iView, int iState) {
        final TextView view = (TextView) findViewById(R.id.login_status_string);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.login_status_progress);
        if (view == null || progressBar == null) {
            return;
        }
        // views: 1 login, 2 verification code, 3 pim password
        // states: 0 idle, 1 executing, 2 failed, 3 canceling
        if (iView == 1) {
            if (iState == 0) {
                view.setText(R.string.login_tip);
                progressBar.setVisibility(View.INVISIBLE);
            } else if (iState == 1) {
                view.setText(R.string.login_tip_logining);
                progressBar.setVisibility(View.VISIBLE);
            } else if (iState == 2) {
                view.setText(R.string.login_tip_failed);
                progressBar.setVisibility(View.INVISIBLE);
            } else if (iState == 3) {
                view.setText(R.string.operation_canceling); // 正在取消，请稍候
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (iView == 2) {
            if (iState == 0) {
                view.setText(R.string.login_vcode_tip);
                progressBar.setVisibility(View.INVISIBLE);
            } else if (iState == 1) {
                view.setText(R.string.login_vcode_tip_logining);
                progressBar.setVisibility(View.VISIBLE);
            } else if (iState == 2) {
                view.setText(R.string.login_vcode_tip_failed);
                progressBar.setVisibility(View.INVISIBLE);
            } else if (iState == 3) {
                view.setText(R.string.operation_canceling); // 正在取消，请稍候
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (iView == 3) {
            if (iState == 0) {
                view.setText(R.string.login_qqpimpwd_tip_prompt);
                progressBar.setVisibility(View.INVISIBLE);
                // Only the idle secondary-password screen shows the qqpimpwd_url link; it is
                // hidden again with GONE once the state becomes executing.
                final TextView belnoNorPwdUrlTextView = (TextView) findViewById(R.id.qqpimpwd_url);
                belnoNorPwdUrlTextView.setVisibility(View.VISIBLE);
                final StringBuilder origText = new StringBuilder();
                // Append text value in the TextView
                origText.append(getResources().getString(R.string.login_qqpimpwd_tip_url));
                // Both spans cover the whole text from 0 to its length; the color span is
                // exclusive-inclusive, so text appended at the end would also take the color,
                // while the underline would not extend.
                final int origTextLen = origText.toString().length();
                final SpannableStringBuilder sp = new SpannableStringBuilder(
                        origText.toString());
                // Add underline
                sp.setSpan(new UnderlineSpan(), 0, origTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Add color
                sp.setSpan(new ForegroundColorSpan(0xff4a9ad9), 0, origTextLen,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                belnoNorPwdUrlTextView.setText(sp);
                // Clicks on the link are handled by LoginModeClickListener.
                belnoNorPwdUrlTextView
                        .setOnClickListener(new LoginModeClickListener(this));
            } else if (iState == 1) {
                view.setText(R.string.login_qqpimpwd_tip_logining);
                progressBar.setVisibility(View.VISIBLE);
                findViewById(R.id.qqpimpwd_url).setVisibility(View.GONE);
            } else if (iState == 2) {
                view.setText(R.string.login_qqpimpwd_tip_failed);
                progressBar.setVisibility(View.INVISIBLE);
            } else if (iState == 3) {
                view.setText(R.string.operation_canceling); // 正在取消，请稍候
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openPasswordPage() {
        final Intent intent = new Intent();
        intent.setClass(this, MyWebView.class);
        intent.putExtra("url", ipwdUrl);

        startActivity(intent);
    }

    /**
     * State 1 disables only OK, so a running login can still be cancelled; state 3 disables both
     * while canceling; state 2 re-enables both and relabels OK as retry.
     */
    private void updateButtons(int iState) {
        final Button okButton = (Button) findViewById(R.id.login_OK);
        final Button cancelButton = (Button) findViewById(R.id.login_Cancel);
        if (okButton == null || cancelButton == null) {
            return;
        }
        if (iState == 0) {
            okButton.setEnabled(true);
            cancelButton.setEnabled(true);
        } else if (iState == 1) {
            okButton.setEnabled(false);
            cancelButton.setEnabled(true);
        } else if (iState == 2) {
            okButton.setEnabled(true);
            cancelButton.setEnabled(true);
            okButton.setText(R.string.login_button_retry);
        } else if (iState == 3) {
            okButton.setEnabled(false);
            cancelButton.setEnabled(false);
        }
    }

    /**
     * Rebuilds the layout only when iView differs from currentView, then applies state-specific
     * handling, status text, tip and buttons. For example, from the code screen, showUI(1, 2, 104)
     * reinflates or reuses the login layout and then calls loginResult(104).
     */
    private void showUI(int iView, int iState, int iResult) {
        Logger.d("LoginActivity", "showUI enter  v = " + iView + " state = " + iState + " ret = " + iResult);
        // If it is the same, there is no need to reload its layout file.
        if (iView != currentView) {
            DialogUtil.dismissDialog();
            switch (iView) {
            case 1:
                // A cached loginView is reattached without rerunning initLoginUI, so its fields
                // and listeners keep their earlier values.
                if (loginView == null) {
                    initLoginUI();
                } else {
                    setContentView(loginView);
                    currentView = 1;
                }
                break;

            case 2:
                Logger.d("LoginActivity", "showUI v = VIEW_VCODE and cur_view = " + currentView);
                initVerificationCodeUI();
                break;

            case 3:
                Logger.d("LoginActivity", "showUI v = VIEW_PIMPWD and cur_view = " + currentView);
                initPimPwdUI();
                break;

            default:
                Logger.d("LoginActivity",
                        "showUI v = VIEW_UNKNOWN and cur_view = "
                                + currentView);
                break;
            }
        }
        // An empty tip makes showTip remove the tip view, so any state without a message clears an
        // earlier one.
        String strTips = "";
        if (iView == 1) {
            if (iState == 2) {
                strTips = "";
                // A failed login on view 1 ends the activity with 104, but execution continues, so
                // status, tip and buttons are still updated on the finishing activity.
                loginResult(104, null);
            }
        } else if (iView == 2) {
            // Result 102 on the code screen means the code was wrong: the tip is shown and the
            // field text is selected so typing replaces it.
            if (iState == 2
                    && iResult == 102) {
                strTips = getString(R.string.login_vcode_failed);
                final EditText editText = (EditText) findViewById(R.id.login_vcode_et);
                editText.selectAll();
                editText.requestFocus();
                editText.requestFocusFromTouch();
            } else if (iState == 0) {
                // Idle on the code screen reloads the bitmap from loginHelper, which lets a
                // refreshed code appear without a new layout.
                final ImageView imageView = (ImageView) findViewById(R.id.login_vcode_img);
                final Bitmap bmp = loginHelper.getVCodeBitmap();
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                }
                strTips = "";
            }
        } else if (iView == 3) {
            if (iState == 2
                    && iResult == 103) {
                strTips = getString(R.string.login_qqpimpwd_failed);
                final EditText pimPwdEditText = (EditText) findViewById(R.id.login_qqpimpwd_et);
                pimPwdEditText.selectAll();
                pimPwdEditText.requestFocus();
                pimPwdEditText.requestFocusFromTouch();
            }
        }
        updateStatusView(iView, iState);
        showTip(strTips);

        updateButtons(iState);
        // Saved last so that getCurrentState reflects what the buttons now show.
        currentState = iState;
        Logger.d("LoginActivity", "showUI leave");
    }

    /**
     * An empty string removes the tip; otherwise the tip layout is inflated on first use, detached
     * from any current parent and added to login_root, because addView throws for a view that
     * already has a parent.
     */
    private void showTip(String content) {
        if (content.equals("")) {
            final LinearLayout content_layout = (LinearLayout) findViewById(R.id.login_root);
            if (tipView != null) {
                content_layout.removeView(tipView);
            }
        } else {
            if (tipView == null) {
                try {
                    final LayoutInflater inflater = LayoutInflater.from(this);
                    tipView = inflater.inflate(R.layout.login_inc, null);
                } catch (InflateException ex) {
                    Logger.d("initLoginUI", "showUI failed: InflateException");
                    loginResult(101, null);
                }
            }
            final LinearLayout content_layout = (LinearLayout) findViewById(R.id.login_root);
            if (tipView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tipView.getParent()).removeView(tipView);
            }
            content_layout.addView(tipView);
            final TextView textView = (TextView) tipView
                    .findViewById(R.id.txt_login_tip);
            textView.setText(content);
        }
    }

    private void hideSoftKeyboard() {
        Logger.d("LoginActivity", "hideSoftKeyBoard enter");
        InputMethodManager manager;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the decor view's window token; skipped when the input method is
        // not active.
        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(getWindow().peekDecorView()
                    .getWindowToken(), 0);
        }
        Logger.d("LoginActivity", "hideSoftKeyBoard leave");
    }

    private void showSoftKeyboard() {
        Logger.d("LoginActivity", "showSoftKeyBoard enter");
        InputMethodManager manager;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && manager.isActive()) {
            // SHOW_FORCED keeps the keyboard up until explicitly hidden, and hideSoftKeyboard in
            // loginResult closes it.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        Logger.d("LoginActivity", "showSoftKeyBoard leave");
    }

    /**
     * Inflates the login layout only once and caches it, then fills the account and password from
     * loginHelper and wires listeners; this fixes currentView at 1 and currentState at 0.
     */
    private void initLoginUI() {
        Logger.d("LoginActivity", "initLoginUI enter");
        DialogUtil.dismissDialog();
        if (loginView == null) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            try {
                loginView = inflater.inflate(R.layout.login, null);
            } catch (InflateException ex) {
                Logger.d("initLoginUI", "create login view failed: InflateException");
                loginResult(101, null);
            }
        }
        setContentView(loginView);
        currentView = 1;
        updateStatusView(1, 0);

        final EditText accountEditText = (EditText) findViewById(R.id.login_account_et);
        // Select-all on focus lets the user overwrite a prefilled value by typing.
        accountEditText.setSelectAllOnFocus(true);
        accountEditText.requestFocus();
        accountEditText.setText(loginHelper.getAccount());
        accountEditText
                .setOnFocusChangeListener(new AccountFieldFocusListener(this, accountEditText));
        accountEditText.addTextChangedListener(new AccountTextWatcher(this));

        final ImageButton imageButton = (ImageButton) findViewById(R.id.account_list_button);
        imageButton.setOnClickListener(new ShowDialogClickListener(this));

        final EditText pwdEditText = (EditText) findViewById(R.id.login_pwd_et);
        pwdEditText.setSelectAllOnFocus(true);
        pwdEditText.setText(loginHelper.getPassword());
        pwdEditText.addTextChangedListener(textWatcher);
        pwdEditText
                .setOnFocusChangeListener(new PasswordFieldFocusListener(this, pwdEditText));

        // The auto-login box always starts checked; its click listener is attached only when the
        // sync method is AUTO_WITHOUT_WIFI or AUTO_WITH_WIFI.
        final CheckBox chkAutoLogin = (CheckBox)findViewById(R.id.autologin);
        chkAutoLogin.setChecked(true);
        final SyncMethod policy = SyncSettings.getSyncMethod();
        if(SyncMethod.AUTO_WITHOUT_WIFI.equals(policy) || SyncMethod.AUTO_WITH_WIFI.equals(policy)){
            chkAutoLogin.setOnClickListener(new AutoBackupCheckListener(this,chkAutoLogin));
        }
        final Button okButton = (Button) findViewById(R.id.login_OK);
        okButton.setEnabled(true);
        okButton.setOnClickListener(loginClickListener);
        final Button cancelButton = (Button) findViewById(R.id.login_Cancel);
        cancelButton.setEnabled(true);
        cancelButton.setOnClickListener(backClickListener);

        currentState = 0;
        Logger.d("LoginActivity", "initLoginUI leave");
    }

    /**
     * Inflates a fresh code layout on every call, so the entry field always starts empty. Without
     * a code bitmap it falls back to showUI(1, 2, 104), which ends the login with 104 and skips
     * the rest of the setup.
     */
    private void initVerificationCodeUI() {
        Logger.d("LoginActivity", "initVerificationCodeUI enter");
        DialogUtil.dismissDialog();
        try {
            final LayoutInflater inflater = LayoutInflater.from(this);
            final View vCodeView = inflater.inflate(R.layout.login_vcode, null);
            setContentView(vCodeView);
            currentView = 2;
        } catch (InflateException ex) {
            Logger.log("initVerificationCodeUI", new Object[] { "create login_vcode view failed: InflateException" });
            loginResult(101, null);
            return;
        }
        updateStatusView(2, 0);
        final EditText listViewEditText = (EditText) findViewById(R.id.login_vcode_et);
        listViewEditText.setSelectAllOnFocus(true);
        listViewEditText.requestFocus();
        listViewEditText.setText("");
        listViewEditText.addTextChangedListener(textWatcher);
        final ImageView imageView = (ImageView) findViewById(R.id.login_vcode_img);
        final Bitmap bmp = loginHelper.getVCodeBitmap();
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        } else {
            // currentView is already 2 here, so showUI treats view 1 as a change and rebuilds the
            // login layout before finishing.
            showUI(1, 2, 104);
            return;
        }

        final TextView reFreshImage = (TextView) findViewById(R.id.login_vcode_refresh);
        reFreshImage.setOnClickListener(new CaptchaRefreshListener(this));

        final Button okButton = (Button) findViewById(R.id.login_OK);
        okButton.setOnClickListener(loginClickListener);
        okButton.setEnabled(true);
        final Button cancelButton = (Button) findViewById(R.id.login_Cancel);
        cancelButton.setOnClickListener(backClickListener);
        cancelButton.setEnabled(true);

        showSoftKeyboard();
        currentState = 0;
        Logger.d("LoginActivity", "initVerificationCodeUI leave");
    }

    /**
     * Same pattern as the code screen without an image: a fresh secondary-password layout, an
     * emptied field wired to the shared text watcher, re-enabled buttons and the keyboard shown;
     * an inflate failure ends the flow with 101.
     */
    private void initPimPwdUI() {
        Logger.d("LoginActivity", "initBelnoNorPWDUI  enter");
        DialogUtil.dismissDialog();
        try {
            final LayoutInflater inflater = LayoutInflater.from(this);
            final View belnoNorPwdView = inflater.inflate(R.layout.login_qqpimpwd,
                    null);
            setContentView(belnoNorPwdView);
            currentView = 3;
        } catch (InflateException ex) {
            Logger.log("initBelnoNorPWDUI",
                    new Object[] { "create login_pimpwd view failed: InflateException" });
            loginResult(101, null);
            return;
        }
        updateStatusView(3, 0);

        final EditText listViewEditText = (EditText) findViewById(R.id.login_qqpimpwd_et);
        listViewEditText.setSelectAllOnFocus(true);
        listViewEditText.requestFocus();
        listViewEditText.setText("");
        listViewEditText.addTextChangedListener(textWatcher);

        final Button okButton = (Button) findViewById(R.id.login_OK);
        okButton.setOnClickListener(loginClickListener);
        okButton.setEnabled(true);
        final Button cancelButton = (Button) findViewById(R.id.login_Cancel);
        cancelButton.setOnClickListener(backClickListener);
        cancelButton.setEnabled(true);

        showSoftKeyboard();
        currentState = 0;
        Logger.d("LoginActivity", "initBelnoNorUI leave");
    }
}
