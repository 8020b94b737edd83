/*
 * Lets the user pick an account from a list. On creation it registers with the EventCenter for
 * "contact_event" and fills the adapter at once from AccountDataManager. It then queues a
 * LoadAccountsTask on TaskExecutor, which reaches this activity and its handler only through weak
 * references. A contact event of type 1 queues the background load again.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AccountDataManager;
import unnamed.AccountItemClickListener;
import unnamed.AccountListAdapter;
import unnamed.AccountSelectHandler;
import unnamed.ContactEvent;
import unnamed.ContactEventListener;
import unnamed.ContactRepository;
import unnamed.DialogBuilder;
import unnamed.EventCenter;
import unnamed.LoadAccountsTask;
import unnamed.ServiceLocator;
import unnamed.TaskExecutor;
import com.tencent.qqphonebook.R;

/**
 * "选择备份帐号"
 */
public class AccountSelectActivity extends BaseActivity implements ContactEventListener {

    private ListView listView;
    private AccountListAdapter adapter;
    private AccountDataManager dataManager;

    private final String[] eventNames = new String[] { "contact_event", };

    /**
     * Static accessors give helper classes such as the handler and task access to the private data
     * manager and adapter.
     */
    public static AccountDataManager getDataManager(AccountSelectActivity activity) {
        return activity.dataManager;
    }

    public static AccountListAdapter getAdapter(AccountSelectActivity activity) {
        return activity.adapter;
    }

    /**
     * The handler is final, so it is created here, before onCreate and before any task can post to
     * it.
     */
    public AccountSelectActivity() {
        handler = new AccountSelectHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.account_select);
        builder.setTitle(R.string.title_account_select);
        setContentView(builder.build());
        listView = (ListView) findViewById(R.id.account_list);
        listView.setOnItemClickListener(new AccountItemClickListener(this));
        adapter = new AccountListAdapter(this);
        listView.setAdapter(adapter);
        dataManager = new AccountDataManager();
        ((EventCenter) ServiceLocator.get("EventCenter")).register(this, eventNames);
        refreshList();
    }

    /**
     * The list is first shown from the manager's current data, then refreshed by the background
     * load, whose results arrive through the handler.
     */
    private void refreshList() {
        dataManager.refresh();
        ArrayList accounts = dataManager.getAccounts();
        adapter.setAccounts(accounts);
        // Weak references let the activity and handler be collected if the task outlives the
        // screen.
        loadInBackground(new WeakReference<Handler>(handler), new WeakReference<AccountSelectActivity>(this));
    }

    private void loadInBackground(WeakReference<Handler> weakRefHandler,
            WeakReference<AccountSelectActivity> weakRefActivity) {
        LoadAccountsTask task = new LoadAccountsTask(this, weakRefActivity, weakRefHandler);
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    protected void onStop() {
        // The repository is flushed each time the screen stops, before the base class handles
        // onStop.
        ContactRepository.getInstance().flush();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((EventCenter) ServiceLocator.get("EventCenter")).unregister(eventNames, this);
    }

    @Override
    public void onEvent(String name, ContactEvent event) {
        if ("contact_event".equals(name)) {
            // Only type 1 reloads, and it skips dataManager.refresh(), unlike refreshList; every
            // other type is ignored.
            switch (event.type) {
            case 1:
                loadInBackground(new WeakReference<Handler>(handler), new WeakReference<AccountSelectActivity>(this));
                break;

            default:
                break;
            }

        }
    }

    private final Handler handler;
}
