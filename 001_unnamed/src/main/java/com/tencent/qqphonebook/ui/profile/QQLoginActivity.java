/*
 * Builds a username/password login screen, runs the login on a background LoginRequestThread, and
 * reports the outcome through dialogs and an activity result. The listener, thread, callback and
 * handler classes cannot reach the private fields, so the static accessors at the end read and
 * change this activity's state for them. startLogin shows the wait dialog and starts the worker.
 * Through the accessors, the outcome can then show an error dialog, show a verification-code
 * dialog, or end the screen with finishWithResult. The agreement checkbox keeps its state in the
 * agreement TextView's tag, and paused holds back error dialogs while the screen is in the
 * background.
 */
package com.tencent.qqphonebook.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppContext;
import unnamed.ConfigManager;
import unnamed.ConfirmLoginDialogListener;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;
import unnamed.QQLoginFailDialogListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.LoginButtonListener;
import unnamed.LoginCallback;
import unnamed.LoginRequestThread;
import unnamed.QQLoginResultHandler;
import unnamed.LoginStateClickListener;
import unnamed.QQLoginButtonListener;
import unnamed.QQLoginCallback;
import unnamed.ThemeResources;
import unnamed.TitleBar;
import unnamed.VerifyCodeClickListener;

public class QQLoginActivity extends BaseActivity {
    private final int pageMode = LOGIN_MODE_PASSWORD;
    private static final int LOGIN_MODE_PASSWORD = 1;
    /**
     * Read once in onCreate from the qq_login_type extra and returned by getReturnType; it also
     * selects which hint text the failure label shows.
     */
    private int loginType;
    private TitleBar titleBar;
    private Button loginButton = null;
    private ImageButton phoneLoginButton = null;
    private EditText usernameInput = null;
    private EditText passwordInput = null;
    /**
     * Written and read only through setAccount/getAccount and setPassword/getPassword; both start
     * as empty strings rather than null.
     */
    private String loginUsername = "";
    private String loginPassword = "";
    private boolean paused;
    /**
     * Non-null only while a dialog built by showVerifyDialog is live; dismissVerifyDialog
     * dismisses it and clears the field.
     */
    private CustomAlertDialog verifyDialog;
    private ImageView verifyImage = null;
    private EditText verifyInput = null;
    /**
     * Backs isVerifyCodeVisible/setVerifyCodeVisible; startLogin sets it back to false before each
     * worker starts.
     */
    private boolean loggingIn;
    private boolean waitDialogDismissed = false;
    /**
     * Both are created when the object is constructed, before onCreate runs, so getDialogCallback
     * and getHandler never return null.
     */
    private LoginCallback callback = new QQLoginCallback(this);
    private Handler handler = new QQLoginResultHandler(this);
    private String[] eulaItems;
    private TextView agreementView;
    private String verifySession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Defaults to 1 when the extra is missing, which makes the failure label below invisible.
        loginType = extras.getInt("qq_login_type", 1);
        eulaItems = getResources()
                .getStringArray(R.array.qq_eula);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this)
                .setContentLayout(R.layout.login).setHeaderText(R.string.login);
        setContentView(builder.build());
        titleBar = builder.getTopPanel();

        Intent intent = getIntent();
        boolean needShowPhoneAccount = intent.getBooleanExtra("need_show_phone_account", false);
        if (needShowPhoneAccount) {
            // The end button is added only when the caller asks for need_show_phone_account;
            // otherwise that whole section of the title bar is hidden.
            titleBar.setEndButton(getResources().getDrawable(R.drawable.ic_qq_login), new QQLoginButtonListener(this));
        } else {
            titleBar.hideEndSection();
        }
        loginButton = (Button) findViewById(R.id.login_login_button);
        loginButton.setOnClickListener(new LoginButtonListener(this));

        TextView failReason = (TextView) findViewById(R.id.login_fail_reason);
        // Types 1 and 7 hide the label but keep its space (INVISIBLE, not GONE). Types 2, 5 and 6
        // show the status text, and types 3 and 4 show the hint. Any other value matches no case
        // and leaves the layout's own text.
        switch (loginType) {
            case 1:
            case 7:
                failReason.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 5:
            case 6:
                failReason.setText(R.string.need_qq_login_status);
                break;
            case 3:
            case 4:
                failReason.setText(R.string.need_qq_login_hint);
                break;
        }

        usernameInput = (EditText) findViewById(R.id.login_username_input);
        passwordInput = (EditText) findViewById(R.id.login_password_input);
        agreementView = (TextView) findViewById(R.id.login_agreement);
        agreementView.setOnClickListener(new VerifyCodeClickListener(this));
        // Starts the agreement as checked. This also stores a Boolean in the view's tag.
        // toggleAgreement and isAgreementChecked cast and unbox that tag, so with no tag set they
        // would throw NullPointerException.
        setAgreementStyle(agreementView, true);
        TextView eulaView = (TextView) findViewById(R.id.login_eula);
        SpannableString eulaText = new SpannableString(eulaView.getText());
        // The link runs from the second character up to but not including the last one. For a
        // 10-character text the span is [1, 9), so index 0 and index 9 stay plain text.
        eulaText.setSpan(new URLSpan("http://contacts.example/eula/"), 1, eulaView.getText().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        eulaView.setText(eulaText);
        // Without this movement method the URLSpan is drawn, but tapping it does not open the
        // link.
        eulaView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showWaitDialog() {
        // waitDialogDismissed is false while the progress dialog is meant to be up; hideWaitDialog
        // sets it back to true.
        waitDialogDismissed = false;
        DialogUtil.showProgressDialog(this, R.string.qqlogin_sync_title, R.string.please_wait);
    }

    private void hideWaitDialog() {
        waitDialogDismissed = true;
        DialogUtil.dismissDialog();
    }

    private void startLogin(String username, String password) {
        showWaitDialog();
        // Reset before the worker thread starts, so each attempt begins with the flag false
        // whatever an earlier attempt left.
        loggingIn = false;
        LoginRequestThread workerThread = new LoginRequestThread(this, username, password);
        workerThread.start();
    }

    private void finishWithResult() {
        // Written before the result code is chosen, so it is stored for every login type.
        ConfigManager.getInstance().getSettings().putBoolean("BELNONOR_USE_QMSG", true);
        Intent data = new Intent();
        // This local shadows the field and defaults to 7 instead of the 1 used in onCreate, so a
        // missing extra yields result 8. Types 2, 3 and 7 map to 100, 105 and 8. Any other type
        // finishes without setResult, so the caller receives RESULT_CANCELED.
        int loginType = getIntent().getIntExtra("qq_login_type",
                7);
        switch (loginType) {
            case 2:
                setResult(100, data);
                break;
            case 3:
                setResult(105, data);
                break;
            case 7:
                setResult(8, data);
                break;
        }
        finish();
    }

    private void showLoginError(int cbErrCodeId, String errMsg, int errCode) {
        // While paused the message is dropped, not queued, so no dialog is opened over a screen
        // that is in the background.
        if (paused) {
            return;
        }
        DialogUtil.showMessageDialog(this,
                getString(cbErrCodeId), errMsg,
                R.string.ok, null);
    }

    private void closeActivity(boolean changed) {
        // The verification views are cleared after finish() has been requested; the changed
        // argument does not affect what happens.
        finish();
        verifyInput = null;
        verifyImage = null;
    }

    private void showExitDialog() {
        DialogUtil
                .showMessageDialog(this, R.string.qq_login_fail,
                        R.string.qq_login_fail_continue,
                        R.string.this_time,
                        R.string.cancel, new QQLoginFailDialogListener(this));
    }

    private void dismissVerifyDialog() {
        // The null check makes repeated calls harmless, and nulling the field lets a later check
        // see that no dialog is live.
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
    }

    private void showVerifyDialog(Bitmap image, String username) {
        // Once verifyImage is set, later calls only swap the bitmap in the existing view. A new
        // dialog is built only while verifyImage is null, for example on the first call or after
        // setVerifyCodeImage(a, null). dismissVerifyDialog does not clear verifyImage.
        if (verifyImage != null) {
            verifyImage.setImageBitmap(image);
        } else {
            // The username parameter receives the session string passed to showVerifyCode. One
            // listener instance handles both the OK and the Cancel button.
            ConfirmLoginDialogListener ocl = new ConfirmLoginDialogListener(
                    this, username);
            LayoutInflater factory = LayoutInflater.from(this);
            final View textEntryView = factory.inflate(R.layout.qq_verify_code_view,
                    null);
            verifyInput = (EditText) textEntryView
                    .findViewById(R.id.verifycodeinput);
            verifyImage = (ImageView) textEntryView
                    .findViewById(R.id.verifyimageview);
            verifyImage.setImageBitmap(image);
            Button refreshVerify = (Button) textEntryView
                    .findViewById(R.id.refreshverify);
            refreshVerify.setOnClickListener(new LoginStateClickListener(this));
            verifyDialog = new CustomAlertDialog(this);
            verifyDialog.setTitle(R.string.verify_code_hint);
            verifyDialog.setPositiveButton(R.string.ok, ocl);
            verifyDialog.setNegativeButton(R.string.cancel, ocl);
            verifyDialog.setCustomView(textEntryView);
            verifyDialog.show();
            // Runs after show() so the code field gets focus and the soft keyboard inside the
            // visible dialog.
            AppContext.focusAndShowSoftInput(verifyInput);
        }
    }

    @Override
    protected void onResume() {
        // paused is cleared before super.onResume() and set before super.onPause(); showLoginError
        // checks it.
        paused = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this point getAccountEdit and getPasswordEdit return null.
        usernameInput = null;
        passwordInput = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request 100 with RESULT_OK simply finishes, with no result set. Request 9 with RESULT_OK
        // goes through finishWithResult so the caller gets the mapped code. Any other pair leaves
        // the screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            finishWithResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean toggleAgreement(TextView tv) {
        // Flips the Boolean stored in the tag and redraws the icon; this relies on
        // setAgreementStyle having set the tag first.
        boolean checked = !(Boolean) tv.getTag();
        setAgreementStyle(tv, checked);
        return checked;
    }

    private boolean isAgreementChecked() {
        return (Boolean) agreementView.getTag();
    }

    // The checked state is kept in the view's tag
    private void setAgreementStyle(TextView tv, boolean checked) {
        // The two branches differ only in the first flag passed to getThemeDrawableByState, which
        // picks the checked or unchecked icon.
        if (checked) {
            Drawable d = ThemeResources.getThemeDrawableByState(this,
                    true, true);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            tv.setCompoundDrawables(d, null, null, null);
            tv.setTag(checked);
        } else {
            Drawable d = ThemeResources.getThemeDrawableByState(this,
                    false, true);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            tv.setCompoundDrawables(d, null, null, null);
            tv.setTag(checked);
        }
    }

    // Accessors for the pulled-out listeners, threads and handler of this screen
    public static String getAccount(QQLoginActivity a) { return a.loginUsername; }
    public static void setAccount(QQLoginActivity a, String account) { a.loginUsername = account; }
    public static String getPassword(QQLoginActivity a) { return a.loginPassword; }
    public static void setPassword(QQLoginActivity a, String password) { a.loginPassword = password; }
    public static EditText getAccountEdit(QQLoginActivity a) { return a.usernameInput; }
    public static EditText getPasswordEdit(QQLoginActivity a) { return a.passwordInput; }
    /**
     * Login is allowed exactly when the agreement is checked.
     */
    public static boolean isLoginAllowed(QQLoginActivity a) { return a.isAgreementChecked(); }
    public static void showNoNetworkDialog(QQLoginActivity a) { a.showExitDialog(); }
    public static void startLogin(QQLoginActivity a, String username, String password) { a.startLogin(username, password); }
    public static int getReturnType(QQLoginActivity a) { return a.loginType; }
    public static void returnToRootPage(QQLoginActivity a, boolean changed) { a.closeActivity(changed); }
    public static void showMessageDialog(QQLoginActivity a, int titleId, String msg, int code) { a.showLoginError(titleId, msg, code); }
    /**
     * Ignores a and returns whatever dialog DialogUtil currently tracks.
     */
    public static CustomAlertDialog getMessageDialog(QQLoginActivity a) { return DialogUtil.currentDialog(); }
    /**
     * Closes both the shared message dialog and this screen's verification dialog.
     */
    public static void dismissMessageDialog(QQLoginActivity a) { DialogUtil.dismissDialog(); a.dismissVerifyDialog(); }
    public static boolean isVerifyCodeVisible(QQLoginActivity a) { return a.loggingIn; }
    public static void setVerifyCodeVisible(QQLoginActivity a, boolean visible) { a.loggingIn = visible; }
    /**
     * The session is stored before the dialog is shown, so getVerifySession returns it while the
     * dialog is up.
     */
    public static void showVerifyCode(QQLoginActivity a, Bitmap image, String session) {
        a.verifySession = session;
        a.showVerifyDialog(image, session);
    }
    public static String getVerifySession(QQLoginActivity a) { return a.verifySession; }
    /**
     * Builds a fresh LoginStateClickListener, the same class used by the dialog's refresh button,
     * and calls onClick directly with agreementView as the view.
     */
    public static void refreshVerifyCode(QQLoginActivity a, String session) { new LoginStateClickListener(a).onClick(a.agreementView); }
    public static void showProgressDialog(QQLoginActivity a) { a.showWaitDialog(); }
    public static void dismissProgressDialog(QQLoginActivity a) { a.hideWaitDialog(); }
    public static Handler getHandler(QQLoginActivity a) { return a.handler; }
    public static EditText getVerifyCodeEdit(QQLoginActivity a) { return a.verifyInput; }
    public static void setVerifyCodeEdit(QQLoginActivity a, EditText edit) { a.verifyInput = edit; }
    public static void setVerifyCodeImage(QQLoginActivity a, ImageView image) { a.verifyImage = image; }
    public static LoginCallback getDialogCallback(QQLoginActivity a) { return a.callback; }
    public static void invokeOnAccountEvent(QQLoginActivity a) { a.finishWithResult(); }
}
