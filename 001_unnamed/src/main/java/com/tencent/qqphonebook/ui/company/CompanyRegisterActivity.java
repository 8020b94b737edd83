package com.tencent.qqphonebook.ui.company;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppRuntime;
import unnamed.CheckAccountTask;
import unnamed.CheckCodeTask;
import unnamed.CompanyRegisterCallback;
import unnamed.CompanyRegisterHandler;
import unnamed.CompanyRegisterCountdownTask;
import unnamed.DialogUtil;
import unnamed.RegisterClickListener;
import unnamed.RegisterTask;
import unnamed.SmsObserver;

/**
 * 企业通讯录注册：the account and password ask the enterprise server which enterprise the account
 * belongs to (CheckAccountTask) and for a code texted to the phone (CheckCodeTask, with a 60 s
 * countdown); the texted code is read from the SMS inbox into the code box; the register button
 * sends the form with the code (RegisterTask), and once registered the colleague search opens.
 */
public class CompanyRegisterActivity extends BaseActivity implements View.OnClickListener {
    /** What the code SMS says before its code. */
    private static final String CODE_MARK = "验证码";

    private static final int[] ERROR_MESSAGES = { 2, 3, 5, 6, 7, 8, 10, 11, 12, 16, 17 };

    /** Set to end CompanyRegisterCountdownTask's loop. */
    public volatile boolean countdownStopped = true;

    /** The enterprise the account check found for the account (message 15). */
    public final CompanySelector companySelector = new CompanySelector();

    private EditText accountInput;
    private EditText passwordInput;
    private EditText codeInput;
    private Button codeButton;
    private CharSequence codeButtonLabel;
    private TextView companyView;
    private SmsObserver smsObserver;
    /** 1 while a texted code is awaited, 0 once it came. */
    private int codeState;
    private final Handler handler = new CompanyRegisterHandler(this);

    /** Shows the enterprise the account check found and keeps its short name for the registration. */
    public class CompanySelector {
        String shortName;

        public void onCompanySelected(String name) {
            shortName = name;
            companyView.setText(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_register);
        accountInput = (EditText) findViewById(R.id.company_account);
        passwordInput = (EditText) findViewById(R.id.company_password);
        codeInput = (EditText) findViewById(R.id.company_code);
        companyView = (TextView) findViewById(R.id.company_name);
        codeButton = (Button) findViewById(R.id.company_get_code);
        codeButtonLabel = codeButton.getText();
        codeButton.setOnClickListener(this);
        findViewById(R.id.company_register).setOnClickListener(new RegisterClickListener(this));
        smsObserver = new SmsObserver(handler, new String[] { CODE_MARK });
        smsObserver.setCallback(new CompanyRegisterCallback(this));
    }

    /** The code button: the account check, the code request and its countdown. */
    @Override
    public void onClick(View v) {
        codeButton.setEnabled(false);
        if (codeState != 1) {
            getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
        }
        codeState = 1;
        AppRuntime.getCoreConfig().execute(new CheckAccountTask(this, getEnterpriseName(this)));
        AppRuntime.getCoreConfig().execute(new CheckCodeTask(this));
        new Thread(new CompanyRegisterCountdownTask(this)).start();
    }

    @Override
    protected void onDestroy() {
        countdownStopped = true;
        if (codeState == 1) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    public static EditText getAccountInput(CompanyRegisterActivity activity) {
        return activity.accountInput;
    }

    public static EditText getPasswordInput(CompanyRegisterActivity activity) {
        return activity.passwordInput;
    }

    public static EditText getCodeInput(CompanyRegisterActivity activity) {
        return activity.codeInput;
    }

    public static Handler getHandler(CompanyRegisterActivity activity) {
        return activity.handler;
    }

    public static TextView getCountdownView(CompanyRegisterActivity activity) {
        return activity.codeButton;
    }

    public static ContentObserver getContentObserver(CompanyRegisterActivity activity) {
        return activity.smsObserver;
    }

    public static void setCodeState(CompanyRegisterActivity activity, int state) {
        activity.codeState = state;
    }

    public static String getEnterpriseName(CompanyRegisterActivity activity) {
        return activity.companySelector.shortName;
    }

    /** A value is kept only when there is one. */
    public static boolean shouldSaveCredentials(CompanyRegisterActivity activity, String value) {
        return !TextUtils.isEmpty(value);
    }

    /** Ends the countdown: the code button can ask again. */
    public static void hideProgress(CompanyRegisterActivity activity) {
        activity.countdownStopped = true;
        activity.codeButton.setText(activity.codeButtonLabel);
        activity.codeButton.setEnabled(true);
    }

    /**
     * Text handed to the form. The code SMS holds the code after CODE_MARK: it is returned for the
     * code box. The register button hands over the enterprise found: the form goes to the server
     * (RegisterTask) behind a wait dialog.
     */
    public static String processInput(CompanyRegisterActivity activity, String text) {
        if (text != null && text.contains(CODE_MARK)) {
            Matcher m = Pattern.compile("\\d+").matcher(text.substring(text.indexOf(CODE_MARK)));
            return m.find() ? m.group() : null;
        }
        DialogUtil.showProgressDialog(activity, R.string.tab_title_activity, R.string.please_wait);
        AppRuntime.getCoreConfig().execute(new RegisterTask(activity));
        return null;
    }

    /** Registered (id: the token the server gave): the colleague search opens. */
    public static void submitRegister(CompanyRegisterActivity activity, String password, String account, String id) {
        activity.startActivity(new Intent(activity, CompanySearchActivity.class));
        activity.finish();
    }

    /** A failed request (worker thread): its message, or the general one. */
    public static void showError(CompanyRegisterActivity activity, int code) {
        int what = 100;
        for (int m : ERROR_MESSAGES) {
            if (m == code) {
                what = code;
            }
        }
        activity.handler.sendEmptyMessage(what);
    }
}
