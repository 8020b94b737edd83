package com.tencent.qqphonebook.ui.company;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppRuntime;
import unnamed.CompanyResultAdapter;
import unnamed.CompanySearchHandler;
import unnamed.CompanySearchListener;
import unnamed.EnterpriseSmsManager;
import unnamed.LoadMoreTask;
import unnamed.SearchInputWatcher;
import unnamed.SearchTask;

/**
 * 企业同事搜索：until a search runs the list shows the colleagues last looked at; SearchTask sends
 * the typed keyword with the stored enterprise credentials and the users found fill the list;
 * scrolling to its end loads the next page (LoadMoreTask).
 */
public class CompanySearchActivity extends BaseActivity implements View.OnClickListener,
        AbsListView.OnScrollListener {
    private EditText searchEdit;
    private Button searchButton;
    private TextView failedHint;
    private CompanyResultAdapter adapter;
    private final Handler handler = new CompanySearchHandler(this);
    /** The list shows the colleagues last looked at, not a search's result. */
    private boolean searchPending = true;
    private boolean recordAdded;
    private boolean searching;
    private volatile boolean requesting;
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_search);
        searchEdit = (EditText) findViewById(R.id.company_search_edit);
        searchEdit.addTextChangedListener(new SearchInputWatcher(this));
        searchButton = (Button) findViewById(R.id.company_search);
        searchButton.setEnabled(false);
        searchButton.setOnClickListener(this);
        failedHint = (TextView) findViewById(R.id.company_search_failed);
        adapter = new CompanyResultAdapter(this);
        ListView list = (ListView) findViewById(R.id.company_result_list);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        EnterpriseSmsManager.getInstance().addListener(new CompanySearchListener(this));
        adapter.setResult(EnterpriseSmsManager.getInstance().loadRecords());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recordAdded && searchPending) {
            recordAdded = false;
            adapter.setResult(EnterpriseSmsManager.getInstance().loadRecords());
        }
    }

    @Override
    public void onClick(View v) {
        if (searching) {
            handler.sendEmptyMessage(12);
            return;
        }
        searching = true;
        searchPending = false;
        hideFailedHint(this);
        handler.sendEmptyMessage(0);
        AppRuntime.getCoreConfig().execute(new SearchTask(this));
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (total > 0 && first + visible >= total && adapter.hasMore() && !requesting && !loadingMore) {
            requesting = true;
            loadingMore = true;
            AppRuntime.getCoreConfig().execute(new LoadMoreTask(this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public static EditText getSearchEdit(CompanySearchActivity activity) {
        return activity.searchEdit;
    }

    public static Handler getHandler(CompanySearchActivity activity) {
        return activity.handler;
    }

    public static CompanyResultAdapter getAdapter(CompanySearchActivity activity) {
        return activity.adapter;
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

    public static void setSearchEnabled(CompanySearchActivity activity, boolean enabled) {
        activity.searchButton.setEnabled(enabled);
    }

    /** A search's result came: the not-found hint shows when it is empty. */
    public static void setEmptyState(CompanySearchActivity activity, boolean empty) {
        activity.searching = false;
        activity.failedHint.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void showFailedHint(CompanySearchActivity activity) {
        setEmptyState(activity, true);
    }

    public static void hideFailedHint(CompanySearchActivity activity) {
        activity.failedHint.setVisibility(View.GONE);
    }

    public static void clearKeyword(CompanySearchActivity activity) {
        activity.searchEdit.setText("");
    }

    public static boolean isSearchPending(CompanySearchActivity activity) {
        return activity.searchPending;
    }

    public static void setRecordAdded(CompanySearchActivity activity, boolean added) {
        activity.recordAdded = added;
    }

    public static void setSearching(CompanySearchActivity activity, boolean searching) {
        activity.searching = searching;
    }

    public static void setRequesting(CompanySearchActivity activity, boolean requesting) {
        activity.requesting = requesting;
    }

    public static void setLoadingMore(CompanySearchActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
    }

    /** A failed request (worker thread): the server's refusals 5 to 8 have their own message. */
    public static void handleErrorCode(CompanySearchActivity activity, int code) {
        activity.handler.sendEmptyMessage(code >= 5 && code <= 8 ? code : 11);
    }
}
