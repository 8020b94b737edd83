package com.tencent.qqphonebook.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppRuntime;
import unnamed.EnterpriseSmsManager;
import unnamed.RegisterTask;
import unnamed.ToastUtils;

/**
 * 企业通讯录注册：the enterprise account, password and code go to RegisterTask; once the server
 * returns a token the colleague search opens.
 */
public class CompanyRegisterActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    private EditText accountInput;
    private EditText passwordInput;
    private EditText codeInput;
    private final Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_register);
        accountInput = (EditText) findViewById(R.id.company_account);
        passwordInput = (EditText) findViewById(R.id.company_password);
        codeInput = (EditText) findViewById(R.id.company_code);
        findViewById(R.id.company_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppRuntime.getCoreConfig().execute(new RegisterTask(this));
    }

    /** 14: registered, obj holds the token. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 14) {
            startActivity(new Intent(this, CompanySearchActivity.class));
            finish();
        }
        return true;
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

    public static String getEnterpriseName(CompanyRegisterActivity activity) {
        return EnterpriseSmsManager.getInstance().getEnterpriseShortName();
    }

    /** A value is kept only when there is one. */
    public static boolean shouldSaveCredentials(CompanyRegisterActivity activity, String value) {
        return !TextUtils.isEmpty(value);
    }

    public static void showError(CompanyRegisterActivity activity, int code) {
        ToastUtils.showToast("注册失败：" + code);
    }
}
