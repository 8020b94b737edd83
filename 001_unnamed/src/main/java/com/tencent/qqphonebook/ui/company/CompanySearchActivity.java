package com.tencent.qqphonebook.ui.company;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppRuntime;
import unnamed.CompanyResultAdapter;
import unnamed.EnterpriseSmsManager;
import unnamed.SearchTask;
import unnamed.ToastUtils;
import unnamed.UserListResult;

/**
 * 企业同事搜索：SearchTask sends the typed keyword with the stored enterprise credentials; the users
 * found fill the list, and a tap opens the colleague's details.
 */
public class CompanySearchActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    private EditText searchEdit;
    private CompanyResultAdapter adapter;
    private final Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_search);
        searchEdit = (EditText) findViewById(R.id.company_search_edit);
        adapter = new CompanyResultAdapter(this);
        ((ListView) findViewById(R.id.company_result_list)).setAdapter(adapter);
        findViewById(R.id.company_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppRuntime.getCoreConfig().execute(new SearchTask(this));
    }

    /** 2: the users found (obj); 1: the search failed. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            adapter.setResult((UserListResult) msg.obj);
        } else if (msg.what == 1) {
            adapter.setResult(null);
        }
        return true;
    }

    public static EditText getSearchEdit(CompanySearchActivity activity) {
        return activity.searchEdit;
    }

    public static Handler getHandler(CompanySearchActivity activity) {
        return activity.handler;
    }

    public static String getCompanyId(CompanySearchActivity activity) {
        return EnterpriseSmsManager.getInstance().getEnterpriseShortName();
    }

    /** The account registered with (RegisterTask stores it as the secret). */
    public static String getUserId(CompanySearchActivity activity) {
        return EnterpriseSmsManager.getInstance().getSecret();
    }

    /** The token the registration returned. */
    public static String getSessionKey(CompanySearchActivity activity) {
        return EnterpriseSmsManager.getInstance().getToken();
    }

    public static void handleErrorCode(CompanySearchActivity activity, int code) {
        ToastUtils.showToast("搜索失败：" + code);
    }
}
