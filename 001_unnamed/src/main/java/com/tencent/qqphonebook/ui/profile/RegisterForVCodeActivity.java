/*
 * Runs phone-number verification for registering or binding. The user enters a number (and, in
 * overseas mode, picks a country), requests a code, then submits the code. Requests run on
 * background threads built from separate runnable classes. onSendCodeResult and onWaitCodeResult
 * turn their outcomes into handler messages whose what values are the state constants. While a
 * code is awaited, an SMS content observer is registered and a countdown thread runs, and
 * submitting also schedules a 30-second timer task; onDestroy unregisters the observer. The typed
 * phone and code are kept in static fields of PhoneBookActivity across a pause unless the screen
 * is being left. The static accessors at the end give the helper classes access to this state.
 */
package com.tencent.qqphonebook.ui.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import unnamed.ConfirmDialogHelper;
import unnamed.CountryCodeManager;
import unnamed.CountryInfo;
import unnamed.ConfigManager;
import unnamed.CountryListAdapter;
import unnamed.DialogUtil;
import unnamed.ExchangeResult;
import unnamed.FullScreenDialogBuilder;
import unnamed.MicroMsgEngine;
import unnamed.NetworkStateUtil;
import unnamed.PhoneNumberHelper;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.RegisterBackClickListener;
import unnamed.RegisterCloseClickListener;
import unnamed.RegisterMessageHandler;
import unnamed.RegisterSendCodeRunnable;
import unnamed.RegisterVerifyClickListener;
import unnamed.RegisterWaitCodeRunnable;
import unnamed.ResendTimerTask;
import unnamed.SmsVerifyCodeObserver;
import unnamed.StartupRouter;
import unnamed.ToastUtils;
import unnamed.VerifyAutoCompleteWatcher;
import unnamed.VerifyCountdownRunnable;

public class RegisterForVCodeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private AlertDialog countryDialog;
    /**
     * These are used as Message.what codes. onSendCodeResult posts stateSent, stateNetworkError or
     * stateCodeError, and onWaitCodeResult posts stateCancelled.
     */
    private final int stateIdle = 0;
    private final int stateSending = 1;
    private final int stateSent = 2;
    private final int stateNetworkError = 3;
    private final int stateCodeError = 4;
    private final int stateTimeout = 5;
    private final int stateCancelled = 6;
    private final int stateDone = 7;
    /**
     * Created in onCreate and replaced by a new Timer on each startRegistration call; getTimer
     * returns whichever instance is current.
     */
    private Timer timer;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView countryCodeView;
    private EditText countryCodeInput;
    private Button submitButton;
    /**
     * Set true in onDestroy and also through setClosed; isClosed reads it.
     */
    public boolean closing;
    /** Set when the resend countdown must stop (code read from an SMS, or an error). */
    public volatile boolean countdownStopped;
    /**
     * Exposed as getPhoneNumber/setPhoneNumber; it is separate from the text in phoneInput.
     */
    private String pendingText;
    /**
     * Exposed as getSendSeqNo/setSendSeqNo. When it is positive at onDestroy, it is passed to
     * MicroMsgEngine.onError.
     */
    private int errorCode;
    /**
     * When true, onPause does not save the typed input. Back, verification success and finishFlow
     * set it, and onResume clears it.
     */
    private boolean leaving;
    /**
     * Counts code requests. startCodeWait increments it, onClick resets it to 0 once it passes 2,
     * and setState(a, int) can overwrite it.
     */
    private int sendCount;
    /**
     * Null until onItemClick or setCountryInfo sets it.
     */
    private CountryInfo selectedCountry;
    private ScrollView scrollView;
    private ProgressDialog progressDialog;
    private CountryListAdapter countryAdapter;
    private HashMap countryMap;
    private boolean overseas;
    /**
     * Chooses where finishFlow goes next: true means the pending startup target, false means the
     * personal card editor. Change it through setState(a, boolean).
     */
    private boolean returnToStartup = true;
    private boolean toRegister;
    private boolean paused;
    private Handler handler = new RegisterMessageHandler(this);
    private SmsVerifyCodeObserver smsObserver;
    /**
     * Package-private. onDestroy sets it true and startRegistration resets it to false, which
     * gates whether onSendCodeResult posts anything.
     */
    boolean destroyed;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; it decides whether the country picker is set up and which country-code path
        // onVerifySucceeded takes.
        overseas = CountryCodeManager.getInstance().isOverseas();
        toRegister = getIntent().getBooleanExtra("extra_to_register", true);
        initTitleBar();
        initViews();
        // Constructed here but registered only in startCodeWait, against the SMS content URI.
        smsObserver = new SmsVerifyCodeObserver(this, handler);
        timer = new Timer("RegisterForeign-Timer1");
    }

    private void initTitleBar() {
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.register_for_vcode_view);
        if (toRegister) {
            builder.setHeaderText(R.string.register_title);
        } else {
            builder.setHeaderText(R.string.bind_title);
        }
        // The top, bottom and neutral panel actions go to separate listener classes, each given
        // this activity.
        builder.setTopListener(new RegisterBackClickListener(this));
        builder.setTopPanelEnabled(true);
        builder.setBottomPanelEnabled(true);
        builder.setBottomListener(new RegisterVerifyClickListener(this));
        builder.setNeutralListener(new RegisterCloseClickListener(this));
        setContentView(builder.build());
    }

    private void initViews() {
        // In domestic mode the country rows are hidden and countryCodeView, countryCodeInput and
        // countryAdapter stay null, so the matching accessors return null.
        if (overseas) {
            countryMap = CountryCodeManager.getInstance().getCountryMap();
            CountryInfo currentCountry = CountryCodeManager.getInstance().getCountryInfo();
            countryCodeView = (TextView) findViewById(R.id.register_country_value);
            countryCodeView.setOnClickListener(this);
            countryCodeInput = (EditText) findViewById(R.id.register_country_code);
            countryCodeInput.setOnClickListener(this);
            // countryCodeWatcher is a field initializer, so it already exists when construction
            // finishes, before onCreate reaches this line.
            countryCodeInput.addTextChangedListener(countryCodeWatcher);
            // With no current country, both views keep the layout's own text.
            if (currentCountry != null) {
                countryCodeView.setText(currentCountry.getCountryName());
                countryCodeInput.setText(currentCountry.getCountryCode());
            }
            countryAdapter = new CountryListAdapter(this,
                    CountryCodeManager.getInstance().getAllCountries());
        } else {
            findViewById(R.id.register_country_code_label).setVisibility(View.GONE);
            findViewById(R.id.register_country_code_row).setVisibility(View.GONE);
        }

        TextView tip = (TextView) findViewById(R.id.register_hint);
        if (toRegister) {
            tip.setText(R.string.input_info_describe);
        } else {
            tip.setText(R.string.bind_hint);
        }
        phoneInput = (EditText) findViewById(R.id.register_phone_number);
        phoneInput.setOnClickListener(this);
        codeInput = (EditText) findViewById(R.id.vcode);
        codeInput.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.verify_btn);
        submitButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.register_sv);
    }

    TextWatcher countryCodeWatcher = new VerifyAutoCompleteWatcher(this);

    private void onVerifySucceeded() {
        // Marked as leaving so the onPause caused by finishing does not save the input for next
        // time.
        leaving = true;
        // Relies on the progressDialog created in startRegistration.
        progressDialog.setMessage(getString(R.string.register_success));
        if (toRegister) {
            // pendingTitle is shown at most once: it is cleared after use, and the default string
            // is shown when it is absent.
            if (StartupRouter.pendingTitle != null) {
                ToastUtils.showToastWithDuration(StartupRouter.pendingTitle, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastWithDuration(
                        getString(R.string.register_pendingTitle), Toast.LENGTH_SHORT);
            }
            StartupRouter.pendingTitle = null;
        }
        if (overseas) {
            // Overseas mode needs selectedCountry to be set, and the country code must be digits
            // only. For example, "44" parses to 44; a non-digit code throws NumberFormatException.
            CountryCodeManager.getInstance().saveCountryCode(
                    selectedCountry.getIsoCode());
            PhoneNumberHelper.setCountryAndPrefix(selectedCountry.getIsoCode(),
                    Integer.parseInt(selectedCountry.getCountryCode()));
        } else {
            // The domestic path stores the ISO code of the current country instead of a user
            // choice.
            ConfigManager.getInstance().getAccountSettings().putString("COUNTRY_CODE",
                    CountryCodeManager.getInstance().getCountryInfo().getIsoCode());
        }
        finishFlow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as leaving, so the following onPause clears the saved input instead of
        // storing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leaving = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        paused = false;
        phoneInput.requestFocus();
        leaving = false;
        // Saved input is restored once; the static fields are cleared right after, so a second
        // resume starts empty.
        if (PhoneBookActivity.hasSavedRegisterInput) {
            phoneInput.setText(PhoneBookActivity.savedRegisterPhone);
            codeInput.setText(PhoneBookActivity.savedRegisterCode);
        }
        PhoneBookActivity.savedRegisterPhone = "";
        PhoneBookActivity.savedRegisterCode = "";
        PhoneBookActivity.hasSavedRegisterInput = false;
        MicroMsgEngine.getInstance().refreshState();
        super.onResume();
    }

    @Override
    protected void onPause() {
        paused = true;
        MicroMsgEngine.getInstance().refreshState();
        // Keep the typed input so it can be restored when the user comes back
        if (!leaving) {
            // The phone and code go into PhoneBookActivity statics so a new instance of this
            // screen can restore them in onResume.
            PhoneBookActivity.hasSavedRegisterInput = true;
            PhoneBookActivity.savedRegisterPhone = phoneInput.getText().toString();
            PhoneBookActivity.savedRegisterCode = codeInput.getText().toString();
        } else {
            PhoneBookActivity.hasSavedRegisterInput = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Setting destroyed stops onSendCodeResult from posting to the handler.
        destroyed = true;
        closing = true;
        getContentResolver().unregisterContentObserver(smsObserver);
        // Only positive values are reported; zero means nothing is passed to the engine.
        if (errorCode > 0) {
            MicroMsgEngine.getInstance().onError(errorCode);
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_btn:
                // The checks run in order: engine busy, no network, empty phone, non-digit phone,
                // too many sends. Only when all pass does a request start.
                if (MicroMsgEngine.getInstance().isLoading()) {
                    ConfirmDialogHelper.showConfirmDialog(this);
                } else if (!NetworkStateUtil.isNetworkConnected2()) {
                    ToastUtils.showToastResWithDuration(R.string.register_wait_net_notice_toast, Toast.LENGTH_SHORT);
                } else {
                    String userPhone = phoneInput.getText().toString();
                    if (TextUtils.isEmpty(userPhone)) {
                        ToastUtils.showToastAtGravity(getString(R.string.register_wait_phone_notice_toast), Toast.LENGTH_SHORT, Gravity.CENTER);
                    } else if (!TextUtils.isDigitsOnly(userPhone)) {
                        ToastUtils.showToastAtGravity(getString(R.string.register_wait_phone_error_notice_toast),
                                Toast.LENGTH_SHORT, Gravity.CENTER);
                    } else if ( sendCount > 2) {
                        sendCount = 0;
                        DialogUtil.showButtonDialog(this, getString(R.string.dialog_warn_title),
                                getString(R.string.register_frequent_send_notice_message),
                                getString(R.string.ok), null, null);
                    } else {
                        // The countdown runs on its own thread, and the button stays disabled
                        // until something re-enables it through getResendButton.
                        Thread verifyCountdownThread = new Thread
                                (new VerifyCountdownRunnable(this));
                        verifyCountdownThread.start();
                        submitButton.setEnabled(false);
                        startCodeWait();
                    }
                    // Runs after every phone check, whether or not a request started, because it
                    // sits outside that if/else chain.
                    codeInput.requestFocus();
                }
                break;
            case R.id.register_country_value:
                // The country dialog is built once and reused on later clicks. Clicks from
                // phoneInput, codeInput and countryCodeInput also reach onClick but match no case.
                if (countryDialog == null) {
                    countryDialog = new AlertDialog.Builder(this).create();
                    // show() comes first because AlertDialog installs its own layout when first
                    // shown; calling setContentView earlier would be overwritten.
                    countryDialog.show();
                    View contentView = LayoutInflater.from(this).inflate(
                            R.layout.update_view, null);
                    ListView list = (ListView) contentView.findViewById(R.id.recently_list);
                    list.setOnItemClickListener(this);
                    list.setAdapter(countryAdapter);
                    countryDialog.getWindow().setContentView(contentView);
                } else {
                    countryDialog.show();
                }
                break;
        }
    }

    private void startRegistration() {
        String userPhone = phoneInput.getText().toString();
        String userCode = codeInput.getText().toString();
        // Same phone checks as the verify button, plus a required code; each failure shows a
        // centred toast and returns.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showToastAtGravity(getString(R.string.register_wait_phone_notice_toast), Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (!TextUtils.isDigitsOnly(userPhone)) {
            ToastUtils.showToastAtGravity(getString(R.string.register_wait_phone_error_notice_toast),
                    Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (TextUtils.isEmpty(userCode)) {
            ToastUtils.showToastAtGravity(getString(R.string.register_wait_phone_code_notice_toast),
                    Toast.LENGTH_SHORT, Gravity.CENTER);
        } else {
            hideKeyboard();
            // Cleared so onSendCodeResult posts results for this new attempt.
            destroyed = false;
            // Indeterminate and not cancelable, so the user cannot dismiss it while the request
            // runs.
            progressDialog = ProgressDialog
                    .show(this, null, getString(R.string.renzheng), true, false);
            try {
                RegisterSendCodeRunnable registerSendCodeRunnable = new RegisterSendCodeRunnable(this);
                Thread registerThread = new Thread(registerSendCodeRunnable);
                registerThread.start();
                timer = new Timer("RegisterForeign-Timer");
                // The task fires once after 30 * 1000 = 30 000 ms on the newly created timer.
                timer.schedule(new ResendTimerTask(this), 30 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startCodeWait() {
        sendCount++;
        // Unregistering first keeps the observer from being registered twice when a code is
        // requested again.
        getContentResolver().unregisterContentObserver(smsObserver);
        // With notifyForDescendants set to true, changes anywhere under the SMS URI reach the
        // observer.
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                true, smsObserver);
        RegisterWaitCodeRunnable registerWaitCodeRunnable = new RegisterWaitCodeRunnable(this);
        Thread waitCodeThread = new Thread(registerWaitCodeRunnable);
        waitCodeThread.start();
    }

    private void finishFlow() {
        dismissProgress();
        // With returnToStartup true, the pending contact is launched only when StartupRouter has a
        // target; otherwise the screen just finishes.
        if (!returnToStartup) {
            openPersonalCardEdit();
        } else {
            if (StartupRouter.targetActivity != null) {
                StartupRouter.launchPendingContact(this);
            }
        }
        // Set before finish() so onPause does not save the input; RESULT_OK tells the caller that
        // verification completed.
        leaving = true;
        setResult(RESULT_OK);
        finish();
    }

    private void openPersonalCardEdit() {
        Intent intent = new Intent(this, PersonalCardEditActivity.class);
        Bundle bundle = new Bundle();
        // The FromRegist flag tells the editor it was opened from this flow.
        bundle.putBoolean("FromRegist", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Scrolls back to the top before hiding the keyboard; nothing happens when the input
        // method is inactive or unavailable.
        if (null != imm && imm.isActive()) {
            scrollView.scrollTo(0, 0);
            imm.hideSoftInputFromWindow(
                    getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    private void dismissProgress() {
        // The null check covers calls made before startRegistration ever created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped CountryInfo becomes selectedCountry, fills both country views and moves focus
        // back to the phone field.
        CountryInfo countryInfo = (CountryInfo) parent.getItemAtPosition(position);
        selectedCountry = countryInfo;
        countryCodeView.setText(countryInfo.getCountryName());
        countryCodeInput.setText(countryInfo.getCountryCode());
        phoneInput.requestFocus();
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.dismiss();
        }
    }

    public void onSendCodeResult(final ExchangeResult result, final String description) {
        // Does nothing once the screen is destroyed, unless startRegistration has run again since.
        // It never touches views directly; it only fills a message for the handler.
        if (!destroyed) {
            Message message = handler.obtainMessage();
            // FAIL records one manual-failure event and posts stateCodeError. NETWORK_PROBLEM
            // records that event plus a network event and posts stateNetworkError. Both use the
            // given description or fall back to a default string.
            if (result == ExchangeResult.FAIL) {
                ReportSettings.getInstance().recordEvent(10773, ReportKey.Register_Manual_Fail_Total,
                        1, new Date().getTime(),false);
                message.what = stateCodeError;
                if (TextUtils.isEmpty(description)) {
                    message.obj = getString(R.string.verifycode_failed);
                } else {
                    message.obj = description;
                }
            } else if (result == ExchangeResult.NETWORK_PROBLEM) {
                message.what = stateNetworkError;
                if (TextUtils.isEmpty(description)) {
                    message.obj = getString(R.string.register_failed_net);
                } else {
                    message.obj = description;
                }
                ReportSettings.getInstance().recordEvent(10773, ReportKey.Register_Manual_Fail_Total,
                        1, new Date().getTime(),false);
                ReportSettings.getInstance().recordEvent(10036, ReportKey.Register_NetworkProblem,
                        1, new Date().getTime(),false);
            } else {
                // Any other result posts stateSent with no obj attached.
                message.what = stateSent;
            }
            handler.sendMessage(message);
        }
    }

    public void onWaitCodeResult(final ExchangeResult result, final String description) {
        Message message = handler.obtainMessage();
        // Network problems and failures both map to the cancelled state. Any other result sends
        // no message: the code is on its way, and the SMS observer and the countdown wait for it.
        if (result == ExchangeResult.NETWORK_PROBLEM || result == ExchangeResult.FAIL) {
            if (TextUtils.isEmpty(description)) {
                message.obj = getString(R.string.register_failed);
            } else {
                message.obj = description;
            }
            message.what = stateCancelled;
            handler.sendMessage(message);
        }
    }

    // Accessors for the pulled-out helpers (handler, runnables, listeners, observer).
    public static Button getResendButton(RegisterForVCodeActivity a) { return a.submitButton; }
    public static ProgressDialog getProgressDialog(RegisterForVCodeActivity a) { return a.progressDialog; }
    public static Timer getTimer(RegisterForVCodeActivity a) { return a.timer; }
    public static Handler getHandler(RegisterForVCodeActivity a) { return a.handler; }
    public static void onRegisterSuccess(RegisterForVCodeActivity a) { a.onVerifySucceeded(); }
    public static void dismissProgressDialog(RegisterForVCodeActivity a) { a.dismissProgress(); }
    public static void sendVerifyCode(RegisterForVCodeActivity a) { a.startRegistration(); }
    /**
     * Two overloads told apart only by parameter type: the int version sets sendCount, the boolean
     * version sets returnToStartup.
     */
    public static void setState(RegisterForVCodeActivity a, int sendCount) { a.sendCount = sendCount; }
    public static void setState(RegisterForVCodeActivity a, boolean returnToStartup) { a.returnToStartup = returnToStartup; }
    /**
     * Stops SMS observation without waiting for onDestroy.
     */
    public static void stopListening(RegisterForVCodeActivity a) { a.getContentResolver().unregisterContentObserver(a.smsObserver); }
    public static SmsVerifyCodeObserver getSmsObserver(RegisterForVCodeActivity a) { return a.smsObserver; }
    public static boolean isInternational(RegisterForVCodeActivity a) { return a.overseas; }
    /**
     * Returns toRegister, which also chooses between the register and bind titles and hints.
     */
    public static boolean isSendBySms(RegisterForVCodeActivity a) { return a.toRegister; }
    public static boolean isClosed(RegisterForVCodeActivity a) { return a.closing; }
    public static void setClosed(RegisterForVCodeActivity a, boolean closed) { a.closing = closed; }
    public static EditText getPhoneEdit(RegisterForVCodeActivity a) { return a.phoneInput; }
    public static EditText getVerifyCodeEdit(RegisterForVCodeActivity a) { return a.codeInput; }
    public static EditText getCountryCodeEdit(RegisterForVCodeActivity a) { return a.countryCodeInput; }
    public static TextView getCountryNameView(RegisterForVCodeActivity a) { return a.countryCodeView; }
    public static CountryInfo getCountryInfo(RegisterForVCodeActivity a) { return a.selectedCountry; }
    public static void setCountryInfo(RegisterForVCodeActivity a, CountryInfo info) { a.selectedCountry = info; }
    public static HashMap getCountryMap(RegisterForVCodeActivity a) { return a.countryMap; }
    public static String getPhoneNumber(RegisterForVCodeActivity a) { return a.pendingText; }
    public static void setPhoneNumber(RegisterForVCodeActivity a, String phone) { a.pendingText = phone; }
    public static int getSendSeqNo(RegisterForVCodeActivity a) { return a.errorCode; }
    public static void setSendSeqNo(RegisterForVCodeActivity a, int seqNo) { a.errorCode = seqNo; }
}
