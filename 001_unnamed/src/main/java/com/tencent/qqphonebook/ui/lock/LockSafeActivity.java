/*
 * Collects a linked account number and password and starts a login check used for lock password
 * protection. `validateInput` checks agreement, network and both fields in that order, and only
 * then calls `login`, which shows a waiting dialog and starts `LoginStatusThread`. Helper classes
 * (click listeners, `LoginResultHandler`, the login thread) reach the private fields and methods
 * through the static accessors to show captcha or message dialogs, dismiss loading and exit. In
 * change-password mode the account is fixed and back sends the user to the home screen.
 */
package com.tencent.qqphonebook.ui.lock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppContext;
import unnamed.CaptchaDialogClickListener;
import unnamed.CaptchaRefreshClickListener;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.LockPrefs;
import unnamed.LockSafeFirstClickListener;
import unnamed.LockSafeSecondClickListener;
import unnamed.LockSafeVerifyClickListener;
import unnamed.Logger;
import unnamed.LoginResultHandler;
import unnamed.LoginStatusThread;
import unnamed.NetworkStateUtil;
import unnamed.PrivateSpaceManager;
import unnamed.RetryDialogClickListener;
import unnamed.ThemeResources;
import unnamed.ToastUtils;

public class LockSafeActivity extends BaseActivity {
    private Button submitButton = null;
    private EditText qqAccountInput = null;
    private EditText passwordInput = null;
    private String qqAccount = "";
    private String password = "";
    /**
     * Stays null until the first captcha dialog is built; while non-null, `showCaptchaDialog` only
     * swaps the bitmap instead of building a new dialog.
     */
    private ImageView captchaImage = null;
    private EditText captchaInput = null;
    /**
     * Holds the captcha dialog built in `showCaptchaDialog`; `dismissCaptchaDialog` closes it and
     * resets it to null.
     */
    private CustomAlertDialog progressDialog;
    private TextView agreeCheckBox;
    TextView hintText;
    private boolean busy;
    private boolean changingPassword = false;
    private boolean privateSpaceMode = false;
    /**
     * Exposed through `getMessageHandler` so helper threads can post back to the UI thread.
     */
    private Handler messageHandler = new LoginResultHandler(this);

    // Static accessors for the listener, handler and thread classes
    public static EditText setCaptchaInput(LockSafeActivity activity, EditText v) { activity.captchaInput = v; return v; }
    public static ImageView setCaptchaImage(LockSafeActivity activity, ImageView v) { activity.captchaImage = v; return v; }

    public static void triggerExit(LockSafeActivity activity) { activity.exitFlow(); }

    public static void showMessageFor(LockSafeActivity activity, int titleRes, String titleStr, int btnRes) { activity.showMessage(titleRes, titleStr, btnRes); }

    public static void showCaptchaFor(LockSafeActivity activity, android.graphics.Bitmap bmp, String sid) { activity.showCaptchaDialog(bmp, sid); }

    public static boolean toggleAgreementFor(LockSafeActivity activity, TextView v) { return activity.toggleAgreement(v); }

    public static boolean setBusy(LockSafeActivity activity, boolean v) { activity.busy = v; return v; }

    public static void validateInputFor(LockSafeActivity activity) { activity.validateInput(); }

    public static TextView getAgreeCheckBox(LockSafeActivity activity) { return activity.agreeCheckBox; }

    public static void dismissLoadingFor(LockSafeActivity activity) { activity.dismissLoading(); }

    public static Handler getMessageHandler(LockSafeActivity activity) { return activity.messageHandler; }

    public static boolean isChangingPassword(LockSafeActivity activity) { return activity.changingPassword; }
    public static String getQqAccount(LockSafeActivity activity) { return activity.qqAccount; }

    public static boolean isPrivateSpaceMode(LockSafeActivity activity) { return activity.privateSpaceMode; }

    public static CustomAlertDialog getProgressDialog(LockSafeActivity activity) { return activity.progressDialog; }
    public static boolean isBusy(LockSafeActivity activity) { return activity.busy; }

    public static void dismissCaptchaDialogFor(LockSafeActivity activity) { activity.dismissCaptchaDialog(); }
    public static void showWaitingDialogFor(LockSafeActivity activity) { activity.showWaitingDialog(); }
    public static EditText getCaptchaInput(LockSafeActivity activity) { return activity.captchaInput; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLayout();
        privateSpaceMode = getIntent().getBooleanExtra("PRIVATE_SPACE_MODE", false);
        // Read from the "changePassrod" extra, defaulting to false.
        changingPassword = getIntent().getBooleanExtra("changePassrod", false);
        bindViews();

        // Both branches prefill the account from the stored safe password. Change mode also locks
        // the field and moves focus to the password so only the password can be entered.
        if (changingPassword) {
            hintText.setText("请输入关联QQ帐号密码");
            qqAccountInput.setText(LockPrefs.getSafePassword());
            qqAccountInput.setEnabled(false);
            passwordInput.requestFocus();
        } else {
            qqAccountInput.setText(LockPrefs.getSafePassword());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (privateSpaceMode) PrivateSpaceManager.launchLockIfNeeded(this);
    }

    @Override
    protected void onPause() {
        if (privateSpaceMode) PrivateSpaceManager.refreshUnlockTime();
        super.onPause();
    }

    private void setupLayout() {
        FullScreenDialogBuilder builder = (new FullScreenDialogBuilder(this)).setContentLayout(R.layout.safe_lock).setMessage("图形锁密码保护");
        // The top and next buttons are wired to separate listener classes.
        builder.setTopListener(new LockSafeFirstClickListener(this));
        setContentView(builder.build());
        submitButton = findViewById(R.id.next_btn);
        submitButton.setOnClickListener(new LockSafeSecondClickListener(this));
    }

    /**
     * Reads both fields and checks them in a fixed order, showing the first failure found. A
     * missing agreement shows a toast, no network opens the retry dialog, and an empty account or
     * empty password shows a toast. `login` runs only when every check passes.
     */
    private void validateInput() {
        qqAccount = qqAccountInput.getText().toString();
        password = passwordInput.getText().toString();
        Logger.d("LSC", qqAccount);
        if (!isAgreed())
            ToastUtils.showToastResWithDuration(R.string.need_agree_agreement_txl_com, 200);
        else if (!NetworkStateUtil.isNetworkConnected2())
            showRetryDialog();
        else if (qqAccount.equals(""))
            ToastUtils.showToastResWithDuration(R.string.need_qq_account, 200);
        else if (password.equals(""))
            ToastUtils.showToastResWithDuration(R.string.need_qq_password, 200);

        else
            login(qqAccount, password);
    }

    private void bindViews() {
        qqAccount = "";
        password = "";
        qqAccountInput = findViewById(R.id.qq_number_et);
        passwordInput = findViewById(R.id.password_et);
        hintText = findViewById(R.id.login_txl_hint);
        agreeCheckBox = findViewById(R.id.agree_cb);
        agreeCheckBox.setOnClickListener(new LockSafeVerifyClickListener(this));
        // Starting as agreed also guarantees the tag holds a Boolean; `isAgreed` and
        // `toggleAgreement` unbox it and would fail on a null tag.
        setAgreement(agreeCheckBox, true);
        TextView agreementLink = findViewById(R.id.agree_protocols_tv);
        SpannableString spannedString = new SpannableString(agreementLink.getText());
        // The link covers all but the first and last character; for a 10-character label it spans
        // indices 1 to 9. Flag 33 is `SPAN_EXCLUSIVE_EXCLUSIVE`, and the label needs at least two
        // characters for a valid range.
        spannedString.setSpan(new URLSpan("http://agreement.example/eula/"), 1, agreementLink.getText().length() - 1, 33);
        agreementLink.setText(spannedString);
        // `LinkMovementMethod` is what makes the `URLSpan` respond to taps.
        agreementLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The waiting dialog is shown before the thread starts so it is already visible when the login
     * begins.
     */
    private void login(String qqAccount, String password) {
        showWaitingDialog();
        busy = false;
        (new LoginStatusThread(this, "LockSafe", qqAccount, password)).start();
    }

    /**
     * The first call inflates the captcha layout, wires the refresh button, builds the dialog with
     * both buttons sharing one listener bound to `sid`, and opens the soft keyboard on the input.
     * Later calls while `captchaImage` is set only replace the image.
     */
    private void showCaptchaDialog(Bitmap image, String sid) {
        if (captchaImage != null) {
            captchaImage.setImageBitmap(image);
        } else {
            CaptchaDialogClickListener captchaDialogClickListener = new CaptchaDialogClickListener(this, sid);
            View parentView = LayoutInflater.from(this).inflate(R.layout.captcha_check, null);
            captchaInput = parentView.findViewById(R.id.captcha_et);
            captchaImage = parentView.findViewById(R.id.captchacode_iv);
            captchaImage.setImageBitmap(image);
            ((Button)parentView.findViewById(R.id.captchacode_change_btn)).setOnClickListener(new CaptchaRefreshClickListener(this));
            progressDialog = new CustomAlertDialog(this);
            progressDialog.setTitle(R.string.need_input_captchacode);
            progressDialog.setPositiveButton(R.string.ok, captchaDialogClickListener);
            progressDialog.setNegativeButton(R.string.cancel, captchaDialogClickListener);
            progressDialog.setCustomView(parentView);
            progressDialog.show();
            AppContext.showSoftInput(captchaInput);
        }

    }

    /**
     * Shows a titled message with a single OK button and no click listener.
     */
    private void showMessage(int stringId, String failureMessage, int buttonTextId) {
        DialogUtil.showButtonDialog(this, getString(stringId), failureMessage, getString(R.string.ok), null, null);
    }

    private void dismissLoading() {
        DialogUtil.dismissDialog();
    }


    private void showWaitingDialog() {
        DialogUtil.showProgressDialog(this, R.string.information, R.string.wait_login);
    }

    private void showRetryDialog() {
        DialogUtil.showMessageDialog(this, R.string.get_list_error, R.string.assert_network, R.string.retry, R.string.cancel, new RetryDialogClickListener(this));
    }

    /**
     * The null check lets this be called repeatedly. Clearing the reference does not clear
     * `captchaImage`, so a later captcha only updates the image unless a helper resets it with
     * `setCaptchaImage`.
     */
    private void dismissCaptchaDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    /**
     * Flips the Boolean stored in the tag, redraws the box to match and returns the new state to
     * the caller.
     */
    private boolean toggleAgreement(TextView v) {
        boolean state = !(Boolean) v.getTag();
        setAgreement(v, state);
        return state;
    }

    private boolean isAgreed() {
        return (Boolean) agreeCheckBox.getTag();
    }

    /**
     * The theme drawable for the checked or unchecked state is given bounds equal to its intrinsic
     * size, because `setCompoundDrawables` draws nothing without bounds. The state is then kept in
     * the view's tag.
     */
    private void setAgreement(TextView v, boolean state) {
        if (state) {
            Drawable drawable = ThemeResources.getThemeDrawableByState(this, true, true);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            v.setCompoundDrawables(drawable, null, null, null);
            v.setTag(state);
        } else {
            Drawable drawable = ThemeResources.getThemeDrawableByState(this, false, true);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            v.setCompoundDrawables(drawable, null, null, null);
            v.setTag(state);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        switch (keyCode) {
            // Back is always consumed and routed through `exitFlow`, so the default finish never
            // runs directly.
            case KeyEvent.KEYCODE_BACK:
                exitFlow();
                break;

            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }

        return handled;
    }

    /**
     * In change-password mode the app goes to the home screen before finishing. Otherwise, in
     * private-space mode, the conversation list is opened before finishing.
     */
    private void exitFlow() {
        if (changingPassword) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
            finish();
        } else {
            if (privateSpaceMode) PrivateSpaceManager.openConversationList(this);
            finish();
        }
    }
}
