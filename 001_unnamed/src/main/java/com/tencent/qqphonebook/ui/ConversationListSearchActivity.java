/*
 * Searches messages either by contact or by message body, and shows the results in one list that
 * switches between a contact adapter and a body adapter. Each text change calls runSearch, which
 * either clears the results or schedules a SearchTimerTask to run 500 ms later. The
 * SearchController built in onCreate is given searchHandler and is registered with the
 * MessageDataManager only between onStart and onStop. The static accessors expose private state
 * (searchers, adapters, flags, the progress dialog) to code that is handed this activity. Tapping
 * a result opens ComposeMsgActivity and closes this screen.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.BodySearchAdapter;
import unnamed.BodySearcher;
import unnamed.ContactSearchAdapter;
import unnamed.ContactSearchItem;
import unnamed.ContactSearcher;
import unnamed.DataCenter;
import unnamed.Logger;
import unnamed.MessageDataManager;
import unnamed.MessageSearchItem;
import unnamed.SearchController;
import unnamed.SearchHandler;
import unnamed.SearchTimerTask;
import unnamed.ConfigKey;
import unnamed.ConfigManager;
import unnamed.SmsSearcher;

/**
 * 会话列表搜索
 *   可按联系人或短信内容搜索
 */
public class ConversationListSearchActivity extends BaseListActivity implements TextWatcher, View.OnClickListener,
		android.view.View.OnTouchListener, AdapterView.OnItemClickListener {

	private MessageDataManager dataManager;
	private EditText searchInput = null;

	private TextView contactTab;
	private TextView bodyTab;
	private ContactSearchAdapter contactAdapter;
	public static String EXTRA_SEARCH_SMS = "search_sms";
	public static String EXTRA_INIT_PAGE_SIZE = "initPageSize";

	public static String EXTRA_INIT_FIRST_PAGE_SIZE = "initFirstPageSize";

	public static String EXTRA_INIT_PAGE = "initPage";

	private ImageView clearButton;
	private TextView noResultsView;

	private ListView listView;
	private BodySearchAdapter bodyAdapter;

	private Timer searchTimer;

	private SearchController searchController = null;

	/**
	 * False once a delayed search is scheduled; true again when the input is cleared or no
	 * searcher is available.
	 */
	private boolean searchIdle = true;

	private SmsSearcher smsSearcher;

	private ContactSearcher contactSearcher;

	private BodySearcher bodySearcher;

	/**
	 * False means body search, which is the mode the screen opens in.
	 */
	private boolean contactMode = false;

	private boolean searchInProgress = false;

	/**
	 * Makes the contact tab trigger loadContacts only on the first switch to it; later switches
	 * reuse whatever was loaded.
	 */
	private boolean needsInitialLoad = true;

	private ProgressDialog progressDialog;

	/**
	 * Created with the instance, so it exists before onCreate hands it to the SearchController.
	 */
	private Handler searchHandler = new SearchHandler(this);

	/**
	 * Each static setter returns the value it assigned, so a caller can store it and use it in one
	 * expression.
	 */
	public static ProgressDialog setProgressDialog(ConversationListSearchActivity activity, ProgressDialog progress) {
		activity.progressDialog = progress;
		return progress;
	}

	public static ContactSearcher setContactSearcher(ConversationListSearchActivity activity, ContactSearcher contactSearcher) {
		activity.contactSearcher = contactSearcher;
		return contactSearcher;
	}

	public static BodySearcher setBodySearcher(ConversationListSearchActivity activity, BodySearcher bodySearcher) {
		activity.bodySearcher = bodySearcher;
		return bodySearcher;
	}

	public static SmsSearcher setSmsSearcher(ConversationListSearchActivity activity, SmsSearcher smsSearcher) {
		activity.smsSearcher = smsSearcher;
		return smsSearcher;
	}

	public static SearchController getSearchController(ConversationListSearchActivity activity) {
		return activity.searchController;
	}

	public static boolean setSearchIdle(ConversationListSearchActivity activity, boolean searchIdle) {
		activity.searchIdle = searchIdle;
		return searchIdle;
	}

	public static boolean isContactMode(ConversationListSearchActivity activity) {
		return activity.contactMode;
	}

	/**
	 * Static bridge to the private runSearch.
	 */
	public static void requestSearch(ConversationListSearchActivity activity) {
		activity.runSearch();
	}

	public static boolean isSearchInProgress(ConversationListSearchActivity activity) {
		return activity.searchInProgress;
	}

	public static ProgressDialog getProgressDialog(ConversationListSearchActivity activity) {
		return activity.progressDialog;
	}

	public static boolean isSearchIdle(ConversationListSearchActivity activity) {
		return activity.searchIdle;
	}

	public static ContactSearcher getContactSearcher(ConversationListSearchActivity activity) {
		return activity.contactSearcher;
	}

	public static ContactSearchAdapter getContactAdapter(ConversationListSearchActivity activity) {
		return activity.contactAdapter;
	}

	public static TextView getNoResultsView(ConversationListSearchActivity activity) {
		return activity.noResultsView;
	}

	public static SmsSearcher getSmsSearcher(ConversationListSearchActivity activity) {
		return activity.smsSearcher;
	}

	public static BodySearchAdapter getBodyAdapter(ConversationListSearchActivity activity) {
		return activity.bodyAdapter;
	}

	public static EditText getSearchInput(ConversationListSearchActivity activity) {
		return activity.searchInput;
	}

	public static BodySearcher getBodySearcher(ConversationListSearchActivity activity) {
		return activity.bodySearcher;
	}

	public static Handler getSearchHandler(ConversationListSearchActivity activity) {
		return activity.searchHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_msg_search);
		searchInput = (EditText) findViewById(R.id.edit_search);
		searchInput.addTextChangedListener(this);

		noResultsView = (TextView) findViewById(R.id.no_sms);
		noResultsView.setVisibility(View.GONE);

		contactTab = (TextView) findViewById(R.id.contact_search);
		bodyTab = (TextView) findViewById(R.id.body_search);
		clearButton = (ImageView) findViewById(R.id.btn_clean_search);
		clearButton.setOnTouchListener(this);
		contactTab.setOnClickListener(this);
		bodyTab.setOnClickListener(this);

		// The Timer runs its tasks on its own background thread and is cancelled in onDestroy.
		searchTimer = new Timer();

		dataManager = DataCenter.getMessageDataManager();
		searchController = new SearchController(searchHandler, dataManager);
		
		// Intent extras override the paging defaults: a first page of 500, later pages of 25, and
		// a start page of 0.
		int firstPageSize = getIntent().getIntExtra(EXTRA_INIT_FIRST_PAGE_SIZE, 500);
		int pageSize = getIntent().getIntExtra(EXTRA_INIT_PAGE_SIZE, 25);
		searchController.setPageSizes(firstPageSize, pageSize);
		
		searchController.setInitialPage(getIntent().getIntExtra(EXTRA_INIT_PAGE, 0));

		// With searchInProgress false, as it is initialised, the controller is told no search is
		// in progress and lazy loading is turned on.
		if (searchInProgress) {
			searchController.setSearchInProgress(true);
		} else {
			searchController.setSearchInProgress(false);
		}

		if (searchInProgress == false) {
			searchController.setLazyLoad(true);
		}

		listView = getListView();

		// Both adapters start with null data, so the list is empty until a search fills it.
		contactAdapter = new ContactSearchAdapter(this, null);
		bodyAdapter = new BodySearchAdapter(this, null);
		listView.setAdapter(contactAdapter);
		listView.setOnScrollListener(contactAdapter);
		listView.setOnItemClickListener(this);

		// Applies the starting body mode; this also clears the input, which fires the text watcher
		// added above.
		applySearchMode(contactMode);

		if (searchInProgress) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so the controller hears data changes only while
		// the screen is started.
		registerSearchListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (contactAdapter != null) {
			contactAdapter.getPhotoLoader().refresh();
			contactAdapter.setShowPhoto(ConfigManager.getInstance().getBoolean(ConfigKey.SHOW_CONTACT_PHOTO));
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterSearchListener();

		// Dismissed and nulled so a dialog does not stay attached to a stopped activity, and later
		// checks see no dialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling drops any pending delayed search so none runs after destruction; the
		// adapters' data is released too.
		if (searchTimer != null) {
			searchTimer.cancel();
		}
		if (contactAdapter != null) {
			contactAdapter.setData(null);
		}
		if (bodyAdapter != null) {
			bodyAdapter.setData(null);
		}
	}

	private void registerSearchListener() {
		dataManager.registerListener(searchController);
	}

	private void unregisterSearchListener() {
		dataManager.unregisterListener(searchController);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void afterTextChanged(Editable s) {
		runSearch();
	}

	private void runSearch() {
		Logger.log("Log", "getDataFromSearchList");

		// Trimming means input of only spaces takes the clearing branch.
		String str = searchInput.getText().toString().trim();
		Logger.log("search", "key.length()=" + str.length() + ",key" + str);
		if (str != null && str.length() >= 1) {
			clearButton.setVisibility(View.VISIBLE);

			if (contactMode) {
				// Contact mode with no searcher shows the empty list and the no-results message at
				// once, without scheduling a search.
				if (contactSearcher == null) {
					// 搜索列表为空
					contactAdapter.setData(null);
					noResultsView.setVisibility(View.VISIBLE);
					searchIdle = true;
					return;
				}
			} else {
				// Body mode bails out only when a search is in progress and no SMS searcher
				// exists; otherwise a search is scheduled.
				if (searchInProgress && smsSearcher == null) {
					bodyAdapter.setData(null);
					noResultsView.setVisibility(View.VISIBLE);
					searchIdle = true;
					return;
				}
			}

			// 延迟500毫秒后执行搜索
			searchIdle = false;
			// Each text change schedules its own task 500 ms ahead.
			searchTimer.schedule(new SearchTimerTask(this), 500);

		} else {
			// Only the adapter of the current mode is cleared.
			if (contactMode) {
				contactAdapter.setData(null);
			} else {
				bodyAdapter.setData(null);
			}
			clearButton.setVisibility(View.GONE);
			noResultsView.setVisibility(View.GONE);
			searchIdle = true;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (contactMode) {
			ContactSearchItem cr = (ContactSearchItem) contactAdapter.getItem(position);

			if (cr != null) {
				// Contact results pass -1 as the message id, so only thread_id is put in the
				// intent.
				openConversation(cr.getThreadId(), -1);
			}

		} else {
			MessageSearchItem pduBody = (MessageSearchItem) bodyAdapter.getItem(position);
			if (pduBody != null) {
				openConversation(pduBody.getThreadId(), pduBody.getId());
			}
		}

	}

	private void openConversation(long thread_id, long msg_id) {

		Intent intent;

		// A thread id of -1 adds no extra; a body hit with thread 7 and id 42 sends both thread_id
		// 7 and msg_index 42.
		if (thread_id > -1) {
			intent = new Intent();
			intent.putExtra("thread_id", thread_id);
		} else {
			intent = new Intent();
		}

		if (msg_id > -1) {
			intent.putExtra("msg_index", msg_id);
		}
		intent.setClass(this, ComposeMsgActivity.class);
		startActivity(intent);
		// The search screen closes once the conversation is launched.
		finish();

	}

	private void applySearchMode(boolean contactMode) {
		if (contactMode) {
			contactTab.setBackgroundResource(R.drawable.bg_right_switch_selected);
			// The selected tab gets 18-point text and the other gets 14, along with the matching
			// switch backgrounds and colours.
			contactTab.setTextSize(18.0f);
			contactTab.setTextColor(getResources().getColor(R.color.switch_selected));
			bodyTab.setBackgroundResource(R.drawable.bg_left_switch_normal);
			bodyTab.setTextSize(14.0f);
			bodyTab.setTextColor(getResources().getColor(R.color.swtich_normal));
			searchInput.setHint(getResources().getText(R.string.contact_search_hint_text));
			listView.setAdapter(contactAdapter);
			contactAdapter.setData(null);

		} else {
			bodyTab.setBackgroundResource(R.drawable.bg_left_switch_selected);
			bodyTab.setTextSize(18.0f);
			bodyTab.setTextColor(getResources().getColor(R.color.switch_selected));
			contactTab.setBackgroundResource(R.drawable.bg_right_switch_normal);
			contactTab.setTextSize(14.0f);
			contactTab.setTextColor(getResources().getColor(R.color.swtich_normal));
			searchInput.setHint(getResources().getText(R.string.body_search_hint_text));
			listView.setAdapter(bodyAdapter);
			bodyAdapter.setData(null);
		}
		// setText fires afterTextChanged, so runSearch runs with an empty key, which clears the
		// adapter again and sets searchIdle to true.
		searchInput.setText(null);
		clearButton.setVisibility(View.GONE);
		noResultsView.setVisibility(View.GONE);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_search:
			// Acts only when actually switching; tapping the active tab does nothing.
			if (contactMode == false) {
				if (searchInProgress == false && needsInitialLoad) {
					// The progress dialog and loadContacts run once, guarded by needsInitialLoad,
					// and only when no search is in progress.
					progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
					searchController.loadContacts();
					needsInitialLoad = false;
				}

				contactMode = true;
				applySearchMode(contactMode);
			}
			break;
		case R.id.body_search:
			// The double negation means contactMode is true, so this switches back to body mode.
			if (!(contactMode == false)) {
				contactMode = false;
				applySearchMode(contactMode);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (v.getId()) {
		case R.id.btn_clean_search:
			// Touch events each re-apply the current mode, which clears the input; returning true
			// consumes the event.
			applySearchMode(contactMode);
			result = true;
			break;
		}
		return result;
	}

}
