/*
 * Shows the contact accounts as a checkable list in a full-screen dialog and keeps it current.
 * onCreate wires the list, adapter and account cache, subscribes to contact events, and calls
 * reload. reload fills the adapter from the cache and then queues a background task, which gets
 * the activity and handler only through weak references. A contact event of type 1 reruns just
 * that task, and every stop schedules a contact cache reload.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AccountSelectDoneRunnable;
import unnamed.AccountSelectHandler;
import unnamed.AccountSelectItemClickListener;
import unnamed.AccountCache;
import unnamed.AccountInfo;
import unnamed.ContactCheckAdapter;
import unnamed.ContactEngine;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.ServiceLocator;
import unnamed.TaskExecutor;

/**
 * 该类用于帐号选择界面
 */
public class AccountSelectActivity extends BaseActivity implements
		EventListener {

	/**
	 * Built around this activity and handed to each background task through a weak reference.
	 */
	private final Handler handler = new AccountSelectHandler(AccountSelectActivity.this);

	private ListView listView;
	private ContactCheckAdapter adapter;
	private AccountCache accountManager;

	private final String[] eventNames = new String[] {
			"contact_event"
			};
	
	/**
	 * @return the accountManager
	 */
	public static AccountCache getAccountManager(AccountSelectActivity activity) {
		return activity.accountManager;
	}

	/**
	 * @return the adapter
	 */
	public static ContactCheckAdapter getAdapter(AccountSelectActivity activity) {
		return activity.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(AccountSelectActivity.this);
		builder.setContentLayout(R.layout.setting_account_select);
		builder.setTitleRes(R.string.setting_list_account_select);
		View dialogView = builder.build();
		setContentView(dialogView);

		listView = (ListView) findViewById(R.id.account_select_listview);
		listView.setOnItemClickListener(new AccountSelectItemClickListener(AccountSelectActivity.this));
		adapter = new ContactCheckAdapter(this);
		listView.setAdapter(adapter);

		accountManager = new AccountCache();
		((EventCenter) ServiceLocator.getService("EventCenter")).addListener(this,
				eventNames);
		// Must run after the adapter and cache are assigned, since reload uses both.
		reload();
	}

	/**
	 * refresh list view
	 */
	private void reload() {
		accountManager.reload();
		// The adapter gets the cache's accounts synchronously; the background task is queued only
		// afterwards.
		ArrayList<AccountInfo> accounts = accountManager.getAccounts();
		adapter.setItems(accounts);
		runInBackground(new WeakReference<Handler>(handler), new WeakReference<AccountSelectActivity>(this));
	}

	/**
	 * Loads the account data in the background and reports back through the handler.
	 */
	private void runInBackground(WeakReference<Handler> handlerReference,
			WeakReference<AccountSelectActivity> activityReference) {
		// Weak references let the activity be garbage-collected while the task waits or runs.
		TaskExecutor.getInstance().execute(new AccountSelectDoneRunnable(this, activityReference, handlerReference));
	}

	@Override
	protected void onStop() {
		// Scheduled on every stop, whether or not anything changed on this screen.
		ContactEngine.getInstance().scheduleCacheReload();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(
				eventNames, this);
	}

	@Override
	public void onEvent(String name, int event, int actionId, int result,
			Object data) {
		if ("contact_event".equals(name)) {
			switch (event) {
			// Event 1 only queues the background task; unlike reload, it does not first refill the
			// adapter from the cache.
			case 1:
				runInBackground(new WeakReference<Handler>(handler), new WeakReference<AccountSelectActivity>(this));
				break;
			}
		}
	}
}
