package com.tencent.qqphonebook.ui.dial;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.otherview.InputPadView;
import com.tencent.tccsync.MatchResult;

import unnamed.AppLockManager;
import unnamed.CallLogAdapter;
import unnamed.CallLogLoader;
import unnamed.TabDialSettingClickListener;
import unnamed.ClearMissCallClickListener;
import unnamed.CompositeStore;
import unnamed.ContactListObserver;
import unnamed.ContactSearchManager;
import unnamed.DialPadController;
import unnamed.DialSearchList;
import unnamed.DialSearchListAdapter;
import unnamed.DualSimManager;
import unnamed.MsgUtil;
import unnamed.NumberSource;
import unnamed.Callback;
import unnamed.FilterQuery;
import unnamed.GroupTitleBar;
import unnamed.OpenNumberFindListener;
import unnamed.PhoneFormatter;
import unnamed.RootPluginManager;
import unnamed.TabDialHandler;
import unnamed.TopActivityDetector;

/**
 * Tab 0 of the main screen, the dialer: the dial pad over the call log (filtered by call type),
 * and while digits are typed the T9/pinyin matches over contacts, yellow pages and call-log
 * numbers (ContactListObserver's DialContactSearch), highlighted. The UI messages run in
 * TabDialHandler; state 2 shows the call log, 1 the search results.
 */
public class TabDialActivity extends BaseActivity {
	/** Set when the host gets a new intent or a message screen asks for a clean state. */
	public static boolean pendingReload;
	public static boolean clearState;
	public static boolean isForeground;
	/** Set when a call or SMS leaves from a search row's swipe action. */
	public static boolean fromSearchAction;

	public TabDialHandler uiHandler;
	/** After a call leaves from the call key: waits for the call to end (message 80). */
	public TopActivityDetector topActivityDetector;
	public CallLogLoader logLoader;
	public ContactSearchManager callLogManager;
	public FilterQuery recentLogs;
	public CallLogAdapter.DialLogAdapter logAdapter;
	/** The dial search's contact list, rebuilt with the recent call logs. */
	public ContactListObserver callLogView;
	public DialSearchList TxtSearch;
	public DialPadController dialInput;
	public String number = "";
	public int state = 2;
	public boolean firstLoad = true;
	public View headerView;
	public View tipView;
	public View targetView;
	public TextView showTime;
	public ListView callLogListView;
	public ListView resultListView;
	public ListView t9ResultListView;
	public PhoneBookActivity tabController;
	public DialSearchListAdapter searchAdapter;
	/** The more menu's indicator (MoreMenuProvider). */
	public GroupTitleBar menuIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_dial);
		uiHandler = new TabDialHandler(this);
		topActivityDetector = new TopActivityDetector(this, uiHandler);
		callLogManager = CompositeStore.getInstance();
		initViews();
		callLogView = new ContactListObserver(uiHandler);
		callLogView.registerEvents();
		logLoader = new CallLogLoader(uiHandler);
		callLogManager.addCallLogListener(logLoader, true);
		showDialUri(getIntent().getData());
	}

	/** A tel: URI the app was asked to dial (ACTION_DIAL, VIEW tel:) goes onto the pad. */
	private void showDialUri(Uri uri) {
		if (uri != null && "tel".equals(uri.getScheme())) {
			dialInput.setInputText(uri.getSchemeSpecificPart());
		}
	}

	private void initViews() {
		headerView = findViewById(R.id.dial_header);
		tipView = findViewById(R.id.dial_tip);
		targetView = tipView;
		showTime = (TextView) findViewById(R.id.dial_show_time);
		callLogListView = (ListView) findViewById(R.id.dial_call_log_list);
		resultListView = (ListView) findViewById(R.id.dial_search_list);
		t9ResultListView = resultListView;
		logAdapter = new CallLogAdapter.DialLogAdapter(this, null, uiHandler);
		callLogListView.setAdapter(logAdapter);
		callLogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				unnamed.CallLogEntry entry = (unnamed.CallLogEntry) logAdapter.getItem(position);
				if (entry != null) {
					PhoneFormatter.callNumber(TabDialActivity.this, true, entry.getNumber(), false);
				}
			}
		});
		searchAdapter = new DialSearchListAdapter(this, null);
		resultListView.setAdapter(searchAdapter);
		bindFilter(R.id.dial_filter_all, 0);
		bindFilter(R.id.dial_filter_missed, CallLog.Calls.MISSED_TYPE);
		bindFilter(R.id.dial_filter_incoming, CallLog.Calls.INCOMING_TYPE);
		bindFilter(R.id.dial_filter_outgoing, CallLog.Calls.OUTGOING_TYPE);
		findViewById(R.id.dial_clear_missed).setOnClickListener(new ClearMissCallClickListener(this));
		findViewById(R.id.dial_number_find).setOnClickListener(new OpenNumberFindListener(this));
		findViewById(R.id.btnSetting).setOnClickListener(new TabDialSettingClickListener(this));

		InputPadView pad = (InputPadView) findViewById(R.id.dial_pad);
		dialInput = new DialPadController(pad);
		// The bottom bar's call key: the pad's call key, which dials the typed number.
		findViewById(R.id.dial_call).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialInput.onInputEnd(KeyEvent.KEYCODE_CALL);
				topActivityDetector.beginDetect();
			}
		});
		dialInput.addTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateSearchResult();
			}
		});
	}

	/** A type button shows the call log of that type (0 all); typed digits are cleared first. */
	private void bindFilter(int id, final int type) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				filterCallLog(type);
			}
		});
	}

	/** Shows the call log of the type (0 all; the more menu's items too); typed digits are cleared first. */
	public void filterCallLog(int type) {
		logAdapter.setMode(type);
		dialInput.setInputText(null);
		number = "";
		uiHandler.sendEmptyMessage(11);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A screen in the lock scope asks for the pattern when it comes in front.
		AppLockManager.getInstance().checkActivityLock(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Activity parent = getParent();
		if (parent instanceof PhoneBookActivity) {
			tabController = (PhoneBookActivity) parent;
		}
		isForeground = true;
		// The host got a new dial intent while this tab lived: its number replaces the typed one.
		if (pendingReload && tabController != null) {
			pendingReload = false;
			showDialUri(tabController.consumePendingUri());
		}
		uiHandler.sendEmptyMessage(79);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		callLogManager.removeCallLogListener(logLoader);
		callLogView.unregisterEvents();
		topActivityDetector.endDetect();
		super.onDestroy();
	}

	public static TabDialHandler getUiHandler(TabDialActivity activity) {
		return activity.uiHandler;
	}

	public static DialPadController getDialPad(TabDialActivity activity) {
		return activity.dialInput;
	}

	/** Whether the phone holds a call (the system's call screen). */
	public static boolean isInCall(TabDialActivity activity) {
		return ((TelecomManager) activity.getSystemService(TELECOM_SERVICE)).isInCall();
	}

	public static DualSimManager getPhoneStateManager(TabDialActivity activity) {
		return DualSimManager.getInstance();
	}

	public static ListView getCallLogList(TabDialActivity activity) {
		return activity.callLogListView;
	}

	public static ListView getSearchList(TabDialActivity activity) {
		return activity.resultListView;
	}

	/**
	 * Takes the typed digits as the search key and runs the search (message 11). Before the
	 * contacts are loaded there is nothing to search: the search list's change event (message 1)
	 * runs this again.
	 */
	public void updateSearchResult() {
		number = dialInput.getInputText();
		if (number.length() > 0) {
			if (callLogView.getContactList() == null) {
				callLogView.setCallLogs(recentLogs);
				callLogView.refresh();
			}
			TxtSearch = (DialSearchList) callLogView.getContactList();
			if (TxtSearch == null) {
				return;
			}
		}
		uiHandler.removeMessages(11);
		uiHandler.sendEmptyMessage(11);
	}

	/** Back to the call log: the result list is emptied and hidden. */
	public void resetSearch() {
		searchAdapter.setSearchResult(null, null);
		resultListView.setVisibility(View.GONE);
		callLogListView.setVisibility(View.VISIBLE);
	}

	public void resetCountNum() {
		searchAdapter.clearSelection();
	}

	/**
	 * Lists the matches of the key in the search rows: the name with the matched characters (or
	 * the pinyin with the matched letters) in color, the number with a matched range in color.
	 */
	public void showSearchResult(DialSearchList list, String key) {
		callLogListView.setVisibility(View.GONE);
		resultListView.setVisibility(View.VISIBLE);
		searchAdapter.setSearchResult(list, key);
		tipView.setVisibility(searchAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	/** A long press on a search or call-log row: call or message its number. */
	public void createItemContextMenu(ContextMenu menu, int position) {
		final String number;
		if (state == 1) {
			MatchResult result = TxtSearch == null ? null : TxtSearch.getMatchResult(position);
			if (result == null) {
				return;
			}
			menu.setHeaderTitle(result.getNameForDailSearch());
			number = result.getTheMatchedFirstPhone();
		} else {
			unnamed.CallLogEntry entry = logAdapter.getEntry(position);
			if (entry == null) {
				return;
			}
			menu.setHeaderTitle(entry.getNumber());
			number = entry.getNumber();
		}
		menu.add(0, 0, 0, R.string.calllog_call).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				PhoneFormatter.callNumber(TabDialActivity.this, true, number, false);
				return true;
			}
		});
		menu.add(0, 1, 0, R.string.calllog_sms).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				MsgUtil.sendSmsToOne(TabDialActivity.this, number, null, false);
				return true;
			}
		});
	}

	/** Deletes one call of the log, then runs done (which lists the number's calls again). */
	public void removeRecord(long id, NumberSource scope, boolean isLast, Callback done) {
		callLogManager.deleteCallLog((int) id, scope);
		if (done != null) {
			done.onComplete();
		}
	}

	/** The typed digits go; the call log shows again. */
	public void clearInput() {
		dialInput.setInputText(null);
	}

	/** Before a call or message leaves from the tab: the typed digits go. */
	public void beforeLeave() {
		clearInput();
	}

	public void showDialPad(boolean show) {
		dialInput.setPadVisible(show);
	}

	public void showDialPadHeader() {
		showDialPad(true);
	}

	public void hideInputPad() {
		showDialPad(false);
	}

	public void updateEmptyView() {
		tipView.setVisibility(logAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	public void updateListView() {
		logAdapter.notifyDataSetChanged();
		updateEmptyView();
	}

	public void refreshViews() {
		updateListView();
	}

	/** The missed calls not yet seen, shown on the missed-calls filter. */
	public void updateMissCallCount(int count) {
		String label = getString(R.string.dial_filter_missed);
		((TextView) findViewById(R.id.dial_filter_missed)).setText(count > 0 ? label + "(" + count + ")" : label);
	}

	/** Another screen came to the front or left it: the missed-call count is read again. */
	public void onTopActivityChanged() {
		uiHandler.sendEmptyMessage(79);
	}

	/** The missed calls are cleared as the setting says (with the system notification or not). */
	public void applyMissCallSetting() {
		new ClearMissCallClickListener(this).onClick(null);
	}

	public static void clearMissedCalls(TabDialActivity activity) {
		activity.callLogManager.markCallLogsRead();
		activity.uiHandler.sendEmptyMessage(79);
	}

	/** Clears the missed calls and, through the root plug-in when it is on, the system notification. */
	public static void clearMissedCallsAndNotification(TabDialActivity activity) {
		clearMissedCalls(activity);
		new RootPluginManager().clearMissCall();
	}

	public void refreshDialTab() {
		uiHandler.sendEmptyMessage(11);
	}

	public void refreshRecentLogsList() {
		logLoader.onCallLogReloaded();
	}

	public void refreshTabs(boolean all) {
		updateListView();
	}

	/** Called by the host's tab click listener when the dial tab is left. */
	public void onLeaveTab() {
		dialInput.setInputText(null);
	}

	/** The host's extra dial keys (shown on tab 0 of dual-SIM devices). */
	public void onDigitOneClick() {
		dialInput.getEditText().append("1");
	}

	public void onDigitTwoClick() {
		dialInput.getEditText().append("2");
	}

	public void onDigitThreeClick() {
		dialInput.getEditText().append("3");
	}
}
