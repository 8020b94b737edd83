/*
 * An activity for picking several phone-number recipients from the contact list, with a search
 * bar, a letter index and, when opened from SMS, a pinned list grouped by contact group. onCreate
 * must run readIntentExtras, then buildDialog, then initListViews, because each step reads fields
 * the one before it set. Selection is kept in two places that the toggle methods update together:
 * the selector's set of selected indexes, and selectedNumbers, a set of number strings.
 * finishWithSelectionInstance turns selectedNumbers into a result intent, a group thread, a share
 * send or a background member add. The public static accessors let separate listener and task
 * classes read and write private state.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.views.QHListView.MyLetterListView;
import com.tencent.qqphonebook.views.QHListView.PinnedExpandableListView;
import com.tencent.qqphonebook.views.edittext.SearchBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import unnamed.ToolbarHolder;
import unnamed.RecipientSelector;
import unnamed.ContactManager;
import unnamed.DualSimManager;
import unnamed.ActivityTracker;
import unnamed.SelectionState;
import unnamed.GroupMember;
import unnamed.RecipientAdapter;
import unnamed.Logger;
import unnamed.LetterChangeListener;
import unnamed.ContactEventListener;
import unnamed.AppUtils;
import unnamed.AvatarCache;
import unnamed.GroupItem;
import unnamed.AccountInfo;
import unnamed.PinnedAdapter;
import unnamed.ContactEvent;
import unnamed.DialogUtil;
import unnamed.ChildClickListener;
import unnamed.PinnedHeaderClickListener;
import unnamed.ListTouchListener;
import unnamed.MessageHandler;
import unnamed.LetterIndexListener;
import unnamed.SendDialogListener;
import unnamed.ConfirmDialogListener;
import unnamed.CancelDialogListener;
import unnamed.OkDialogListener;
import unnamed.ToastUtils;
import unnamed.ThreadActivityRouter;
import unnamed.EmptyStateController;
import unnamed.ThreadId;
import unnamed.SearchKeypadController;
import unnamed.HeaderHideTask;
import unnamed.PresenterHelper;
import unnamed.ImageCache;
import unnamed.ContactItem;
import unnamed.DialogBuilder;
import unnamed.GroupLimitProvider;
import unnamed.AppContext;
import unnamed.FontScaleConfig;
import unnamed.ContactRepository;
import unnamed.DefaultBinder;
import unnamed.EventCenter;
import unnamed.CallModeHelper;
import unnamed.ShareRouter;
import unnamed.ServiceLocator;
import unnamed.ItemSendListener;
import unnamed.SendConfirmListener;
import unnamed.GroupMemberTask;
import unnamed.SearchDelayTask;
import unnamed.SelectorFactory;
import unnamed.MessageService;

/**
 * Implements TextWatcher so typing in the search bar can trigger a delayed search,
 * OnScrollListener to drive the letter overlay, and ContactEventListener to refresh when contacts
 * change.
 */
public class RecipientsBatchActivity extends BaseListActivity implements
		TextWatcher, AbsListView.OnScrollListener, ContactEventListener {
	// for all mode
	int lastScrollFirst = 0;
	/**
	 * Always 0; onScroll subtracts it from the position, and applyListStateInstance uses it as the
	 * group index to expand.
	 */
	private final int baseIndex = 0;
	/**
	 * Final, so it is created in the constructor. Message 1 is sent on every start and on contact
	 * events; message 0 is cleared in onStop; the overlay hide task is also posted through it.
	 */
	private final Handler handler;
	/**
	 * Not assigned in this class; while true, onScroll updates neither the overlay nor the letter
	 * index.
	 */
	public boolean isFastScrolling;
	/**
	 * When true, onScroll shows the overlay but does not schedule hideOverlayTask, so the overlay
	 * stays visible.
	 */
	public boolean isOverlayHidden;
	private int expandGroupId = 0;
	/**
	 * Removed and re-posted with a 500 ms delay on each scroll step, so the overlay hides 500 ms
	 * after the last scroll.
	 */
	private final HeaderHideTask hideOverlayTask = new HeaderHideTask(this, null);
	private ListView listView;
	private TextView emptyText;
	private MyLetterListView letterIndexView; // 右侧字母索引控件
	private TextView letterOverlay; // 中间显示字母的浮层控件
	private RecipientAdapter recipientAdapter;

	// for forward mode
	private PinnedAdapter pinnedAdapter;
	private PinnedExpandableListView pinnedListView;
	private ListView forwardListView;
	/**
	 * Rows of the pinned group list: the repository's groups in map order, then one favorites
	 * entry with group id -1 added last.
	 */
	private final ArrayList groupItems = new ArrayList();
	/**
	 * Number strings the user has chosen, seeded from the recipients extra;
	 * finishWithSelectionInstance builds its result from this set. Add paths reject a number
	 * already present as X or +86X.
	 */
	private final Set selectedNumbers = new HashSet();
	EmptyStateController emptyStateController;

	private ContactManager contactManager;
	protected ImageCache imageCache;
	private RecipientSelector selector;
	private SelectionState selectionState;
	private boolean createSmsInstance = false;
	private boolean shouldShowOnResume = false;
	private ArrayList recipients;
	/**
	 * True when zero or one initial recipient was passed. In group mode it decides between opening
	 * a group thread and returning a result.
	 */
	private boolean isSingleRecipient;

	SearchBarView searchBar;
	public SearchKeypadController searchController;

	// field to control mode of list
	private int listType = 0;
	private int groupMemberLimit = 0;// 群成员限制
	/**
	 * 4 shows the flat contact list, 5 the pinned group list, 6 the empty-state view;
	 * applySelectAllInstance treats 0 like 4.
	 */
	private int listMode; // 列表展示模式：搜索模式 全部模式
	/**
	 * -1 unless the intent names a group. In group mode a real id makes finishing add the new
	 * members instead of returning a result.
	 */
	private long groupId = -1;
	private int groupLevel = 0;

	// boolean can control running mode
	private boolean isForward;// 展示模式, false为all mode, true为forward mode
	private boolean isMms;
	private Button bottomRightButton;
	boolean showBottomButton;
	private View bottomBar;
	int bottomPadding;

	String title;

	HashSet filterPhones;
	private Button confirmButton; // 确认按钮

	private boolean searching;
	/**
	 * Set while a delayed search is running, so that new keystrokes only mark pendingSearch
	 * instead of scheduling another timer task.
	 */
	private boolean pendingSearch;// 是否有延时搜索
	private Timer searchTimer = null;

	/**
	 * Set in onCreate when the repository has not finished loading; it picks the phonebook-empty
	 * hint and stops mode 4 from expanding group 0.
	 */
	private boolean isPhonebookEmpty;// 是否是空的通信录
	private ProgressDialog progressDialog;
	private boolean isFirstLoad = true;// 判别是否为初次加载
	private boolean isSearchEnabled = true;// 是否允许搜索

	public PresenterHelper presenter;

	// for sms mode
	private boolean fromSms;
	ViewGroup rootView;

	// event
	private final String[] contactEvents = new String[] { "contact_event" };

	private final LetterChangeListener letterChangeListener = new LetterIndexListener(
			this);
	private final View.OnClickListener pinnedHeaderClickListener = new PinnedHeaderClickListener(
			this);
	private final ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(
			this);

	/**
	 * handler is final and needs this activity, so it is built here rather than in a field
	 * initializer.
	 */
	public RecipientsBatchActivity() {
		super();
		this.handler = new MessageHandler(this);
	}

	// Accessors used by the listener and task classes
	public static RecipientSelector getSelector(RecipientsBatchActivity activity) {
		return activity.selector;
	}

	/**
	 * Returns the value it stored so callers can assign and use it in one expression; the boolean
	 * setters below follow the same pattern.
	 */
	public static SelectionState setSelectionState(
			RecipientsBatchActivity activity, SelectionState state) {
		activity.selectionState = state;
		return state;
	}

	public static void setMode(RecipientsBatchActivity activity, int mode) {
		activity.setMode(mode);
	}

	public static void launchCompose(RecipientsBatchActivity activity,
			ContactItem item, int sim) {
		activity.launchComposeInstance(item, sim);
	}

	public static void toggleRecipient(RecipientsBatchActivity activity,
			String key, String number) {
		activity.toggleRecipient(key, number);
	}

	public static boolean setFirstLoad(RecipientsBatchActivity activity,
			boolean value) {
		activity.isFirstLoad = value;
		return value;
	}

	public static TextView getLetterOverlay(RecipientsBatchActivity activity) {
		return activity.letterOverlay;
	}

	public static void applyListState(RecipientsBatchActivity activity,
			int mode) {
		activity.applyListStateInstance(mode);
	}

	public static boolean setSearchEnabled(RecipientsBatchActivity activity,
			boolean value) {
		activity.isSearchEnabled = value;
		return value;
	}

	public static HeaderHideTask getHideOverlayTask(
			RecipientsBatchActivity activity) {
		return activity.hideOverlayTask;
	}

	public static boolean setPhonebookEmpty(RecipientsBatchActivity activity,
			boolean value) {
		activity.isPhonebookEmpty = value;
		return value;
	}

	public static Handler getHandler(RecipientsBatchActivity activity) {
		return activity.handler;
	}

	public static boolean setPendingSearch(RecipientsBatchActivity activity,
			boolean value) {
		activity.pendingSearch = value;
		return value;
	}

	public static ProgressDialog getProgressDialog(
			RecipientsBatchActivity activity) {
		return activity.progressDialog;
	}

	public static boolean setSearching(RecipientsBatchActivity activity,
			boolean value) {
		activity.searching = value;
		return value;
	}

	public static boolean isFirstLoad(RecipientsBatchActivity activity) {
		return activity.isFirstLoad;
	}

	public static boolean isFromSms(RecipientsBatchActivity activity) {
		return activity.fromSms;
	}

	public static boolean isSearchEnabled(RecipientsBatchActivity activity) {
		return activity.isSearchEnabled;
	}

	public static RecipientAdapter getRecipientAdapter(
			RecipientsBatchActivity activity) {
		return activity.recipientAdapter;
	}

	public static ListView getRecipientListView(RecipientsBatchActivity activity) {
		return activity.listView;
	}

	public static void updateEmptyHint(RecipientsBatchActivity activity) {
		activity.updateEmptyHintInstance();
	}

	public static SelectionState getSelectionState(
			RecipientsBatchActivity activity) {
		return activity.selectionState;
	}

	public static boolean isPhonebookEmpty(RecipientsBatchActivity activity) {
		return activity.isPhonebookEmpty;
	}

	public static void createSelector(RecipientsBatchActivity activity) {
		activity.createSelectorInstance();
	}

	public static void setupAdapter(RecipientsBatchActivity activity) {
		activity.setupAdapterInstance();
	}

	public static PinnedAdapter getPinnedAdapter(RecipientsBatchActivity activity) {
		return activity.pinnedAdapter;
	}

	public static ArrayList getGroupItems(RecipientsBatchActivity activity) {
		return activity.groupItems;
	}

	public static PinnedExpandableListView getPinnedListView(
			RecipientsBatchActivity activity) {
		return activity.pinnedListView;
	}

	public static void finishWithSelection(RecipientsBatchActivity activity) {
		activity.finishWithSelectionInstance();
	}

	public static boolean isMms(RecipientsBatchActivity activity) {
		return activity.isMms;
	}

	public static boolean isForward(RecipientsBatchActivity activity) {
		return activity.isForward;
	}

	public static void applySelectAll(RecipientsBatchActivity activity) {
		activity.applySelectAllInstance();
	}

	public static long getGroupId(RecipientsBatchActivity activity) {
		return activity.groupId;
	}

	public static ArrayList getRecipients(RecipientsBatchActivity activity) {
		return activity.recipients;
	}

	public static boolean isPendingSearch(RecipientsBatchActivity activity) {
		return activity.pendingSearch;
	}

	public static void hideOverlay(RecipientsBatchActivity activity) {
		activity.hideOverlayInstance();
	}

	/**
	 * Sends message 1 right after registering, so a refresh is queued on every start even if no
	 * contact event arrives.
	 */
	private void registerEvents() {
		final EventCenter eventCenter = (EventCenter) ServiceLocator
				.getService("EventCenter");
		eventCenter.register(this, contactEvents);

		handler.sendEmptyMessage(1);
	}

	private void unregisterEvents() {
		final EventCenter eventCenter = (EventCenter) ServiceLocator
				.getService("EventCenter");
		eventCenter.unregister(contactEvents, this);
	}

	/**
	 * Restores the keypad mode that onPause saved under the same preference key, and reads the
	 * call-mode flag that onResume and onPause check.
	 */
	@Override
	protected void onStart() {
		registerEvents();

		int mode = AppContext.getInstance().getPreferences()
				.getInt("SEARCH_KEYPAD_MODE_NEW", 0);
		searchController.setMode(mode, true);

		shouldShowOnResume = getIntent().getBooleanExtra(
				CallModeHelper.EXTRA_CALL_MODE, false);

		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (shouldShowOnResume) {
			CallModeHelper.enter(this);
		}
	}

	/**
	 * Cancels the search timer and clears searching, so the next keystroke after a restart can
	 * schedule a search. A cancelled Timer cannot be reused, which is why the field is nulled and
	 * later recreated.
	 */
	@Override
	protected void onStop() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		unregisterEvents();
		handler.removeMessages(0);

		super.onStop();
		if (searchTimer != null) {
			searchTimer.cancel();
			searchTimer = null;
			searching = false;
		}
	}

	/**
	 * Contacts that are not loaded yet leave selector null. The adapter is then skipped in
	 * setupViews and the phonebook-empty hint is shown instead.
	 */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);

		presenter = new DefaultBinder();
		// 在该阶段，获取传入过来的数据
		readIntentExtras();
		buildDialog(fromSms);
		// 获取listview
		initListViews();

		if (ContactRepository.getInstance().isLoaded()) {
			createSelectorInstance();
		} else {
			isPhonebookEmpty = true;
			updateEmptyHintInstance();
		}

		setupViews();
	}

	/**
	 * Builds the dialog-style layout and sets it as the content view. The left button confirms,
	 * and the right button is labelled select-all. The SMS and forward modes use style 3 with
	 * their own title, send label and listeners; otherwise the plain title from readIntentExtras
	 * is used. It also stores the toolbar views that initListViews and the selection methods need.
	 */
	private void buildDialog(boolean fromSms) {
		DialogBuilder builder = new DialogBuilder(this);
		// 创建布局
		builder.setLayout(R.layout.activity_recipients);

		builder.setLeftButton(true, getText(R.string.dialog_ok),
				new OkDialogListener(this));
		builder.setRightButton(true, getText(R.string.all_select_text),
				new CancelDialogListener(this));

		// Forward wins over SMS when both flags are set: it gets the forward title and button
		// text.
		if (fromSms || isForward) {
			int titleId = 0;
			int btnId = 0;
			if (isForward) {
				titleId = R.string.qickim_forward_list_text_title;
				btnId = R.string.qickim_forward_btn_qqim;
			} else {
				titleId = R.string.smsSendList_text_title;
				btnId = R.string.smsSendListSendBtn_text;
			}

			builder.setStyle(3);
			builder.setTitle(titleId);
			builder.setConfirmListener(new ConfirmDialogListener(this, fromSms));
			builder.setSendTextRes(btnId);
			builder.setSendListener(new SendDialogListener(this, fromSms));
		} else {
			builder.setTitle(title);
		}

		rootView = builder.build();

		rootView.setBackgroundColor(android.R.color.black);

		setContentView(rootView);

		ToolbarHolder holder = builder.getToolbar();
		if (holder != null) {
			confirmButton = holder.getConfirmButton();
			bottomRightButton = holder.getBottomRightButton();
			bottomBar = holder.getBottomBar();
			bottomPadding = holder.getBottomPadding();
		}

		// Forward and MMS modes hide the whole bottom bar regardless of showBottomButton.
		if (isForward || isMms) {
			holder.getBottomBar().setVisibility(View.GONE);
		}
	}

	/**
	 * Depends on buildDialog having set bottomRightButton and bottomBar. When the bottom-right
	 * button is hidden, equal side padding is applied to the bar instead.
	 */
	private void initListViews() {
		listView = getListView();
		emptyText = (TextView) findViewById(R.id.empty);
		letterIndexView = (MyLetterListView) findViewById(R.id.letter_list_view);
		letterIndexView.setOnTouchingLetterChangedListener(letterChangeListener);
		letterOverlay = (TextView) findViewById(R.id.letter_overlay);
		if (letterOverlay != null) {
			letterOverlay.setVisibility(View.GONE);
		}
		if (!showBottomButton) {
			bottomRightButton.setVisibility(View.GONE);
			bottomBar.setPadding(bottomPadding, 0, bottomPadding, 0);
		}
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new ListTouchListener(this));

		searchBar = (SearchBarView) findViewById(R.id.searchBar);
		searchController = new SearchKeypadController(searchBar);
		searchController.init();
		searchController.setListener(this);
	}

	/**
	 * Reads every launch option before any view is built. When no title extra is given, forward
	 * mode without MMS gets request_headTitle and all other cases get selectRecipient_title.
	 */
	private void readIntentExtras() {
		listType = getIntent().getIntExtra("EXTRA_LIST_TYPE", 0);
		createSmsInstance = getIntent().getBooleanExtra(
				"EXTRA_SELECT_RECIPIENTS_CREATE_SMS_INSTANCE", false);
		recipients = getIntent().getStringArrayListExtra(
				"extra_recipients");
		groupId = getIntent().getLongExtra("group_id", -1);
		expandGroupId = getIntent().getIntExtra("EXTRA_EXPAND_GROUP_ID", 0);
		groupLevel = getIntent().getIntExtra("group_level", 0);
		isForward = getIntent().getBooleanExtra("IS_FORWARD_QXIN", false);
		isMms = getIntent().getBooleanExtra("is_mms", false);
		title = getIntent().getStringExtra("EXTRA_TITLE_STRING");

		if (title == null) {
			if (isMms) {
				title = getString(R.string.selectRecipient_title);
			} else {
				if (isForward) {
					title = getString(R.string.request_headTitle);
				} else {
					title = getString(R.string.selectRecipient_title);
				}
			}
		}
		// If the extra is absent, the bottom-right button is hidden only for listType 1.
		if (getIntent().hasExtra("EXTRA_SHOW_BOTTOM_RIGHT_BUTTON")) {
			showBottomButton = getIntent().getBooleanExtra(
					"EXTRA_SHOW_BOTTOM_RIGHT_BUTTON", false);
		} else {
			if (listType == 1)
				showBottomButton = false;
			else
				showBottomButton = true;
		}

		ArrayList<String> filterPhoneList = getIntent()
				.getStringArrayListExtra("EXTRA_FILTER_PHONES");
		if (filterPhoneList != null) {
			filterPhones = new HashSet(filterPhoneList.size());
			filterPhones.addAll(filterPhoneList);
		}

		// Each initial recipient is also put into selectedNumbers, so the toggle and finish logic
		// treat them as already chosen.
		fromSms = getIntent().getExtras().getBoolean("from_sms", false);
		// 有初始选择的联系人
		if (recipients == null)
			recipients = new ArrayList(1);
		for (int i = 0; i < recipients.size(); i++) {
			selectedNumbers.add(recipients.get(i));
		}
		// Zero or one initial recipient counts as single, so an empty start also takes the single
		// path.
		if (recipients.size() <= 1) {
			isSingleRecipient = true;
		}
		ActivityTracker.register(this);
	}

	/**
	 * Picks the factory method by mode. Type 1 uses createWithType(recipients, 0) and switches the
	 * letter index to type 0. Type 2 uses create. Otherwise a non-null filterPhones set takes
	 * priority over the recipient list.
	 */
	private void createSelectorInstance() {
		SelectorFactory factory = SelectorFactory.getInstance();
		if (listType == 1) {
			letterIndexView.setType(0);
			selector = factory.createWithType(recipients, 0);
		} else if (listType == 2) {
			selector = factory.create(recipients);
		} else if (filterPhones == null) {
			selector = factory.createFromList(recipients);
		} else {
			selector = factory.createFromSet(filterPhones);
		}
	}

	/**
	 * The adapter is created only when a selector exists. The SMS path builds the pinned group
	 * list, with header fonts scaled from 18 and 12, and starts in mode 4. Forward mode only looks
	 * up its empty-list view for the mode 6 controller. Every mode ends by asking ContactManager
	 * to load contacts.
	 */
	private void setupViews() {
		contactManager = ContactManager.getInstance();
		imageCache = AvatarCache.getInstance();

		if (selector != null) {
			setupAdapterInstance();
		}

		if (fromSms) {
			pinnedListView = (PinnedExpandableListView) findViewById(R.id.forward_listview);
			pinnedListView.setOnChildClickListener(childClickListener);
			View view = (View) findViewById(R.id.forward_header_group_item_wrapper);
			view.setBackgroundResource(R.drawable.list_item_label_bg_style1);
			TextView tv = (TextView) findViewById(R.id.forward_group_lable);
			FontScaleConfig scaler = FontScaleConfig.getInstance();
			tv.setTextSize(scaler.scaleFont(18.0F));
			tv = (TextView) findViewById(R.id.forward_group_number);
			tv.setTextSize(scaler.scaleFont(12.0F));

			pinnedListView.setPinnedHeaderView(view);
			pinnedListView.setOnPinnedHeaderClickLisenter(pinnedHeaderClickListener);
			pinnedListView.setListener();

			pinnedAdapter = new PinnedAdapter(this, selector, contactManager,
					pinnedListView);
			loadGroupItems();

			setMode(4);
			applyListStateInstance(4);
		} else if (isForward) {
			forwardListView = (ListView) findViewById(R.id.empty_list);
		}

		contactManager.loadContacts();
	}

	/**
	 * Clears before refilling so repeated calls do not duplicate groups; the favorites entry is
	 * always last.
	 */
	private void loadGroupItems() {
		Map groupMap = ContactRepository.getInstance().getGroupMap();
		groupItems.clear();
		for (Map.Entry groupItem : (Set<Map.Entry>) groupMap.entrySet()) {
			groupItems.add(groupItem.getValue());
		}
		GroupItem gi = new GroupItem();
		gi.setGroupId(-1);
		gi.setName(this.getString(R.string.favorite_lable));
		groupItems.add(gi);
	}

	/**
	 * Only modes 4 and 5 change the view here; any other value is just stored in listMode.
	 */
	private void setMode(int mode) {
		listMode = mode;
		switch (listMode) {
		case 4:
			updateEmptyHintInstance();
			break;
		case 5:
			emptyText.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Save is disabled so the list does not restore its own state over the selector's. Selection
	 * mode, used for forward or MMS, makes a row tap open a confirm dialog instead of toggling the
	 * row. It ends with updateSelectionUi, which needs confirmButton and the selector.
	 */
	private void setupAdapterInstance() {
		recipientAdapter = new RecipientAdapter(this, selector, contactManager);
		recipientAdapter.setGroupMode(listType == 1);
		listView.setAdapter(recipientAdapter);

		listView.setSaveEnabled(false);
		if (isForward || isMms) {
			recipientAdapter.setSelectionMode(true);
		}

		if (recipientAdapter.getCount() != 0) {
			emptyText.setVisibility(View.INVISIBLE);
		}

		if (listType == 1) {
			groupMemberLimit = GroupLimitProvider.getInstance().getLimit(
					groupLevel);
		}

		updateSelectionUi();
	}

	/**
	 * Mode 4 re-attaches the flat adapter and shows search and the index, hiding the pinned list
	 * and any empty-state view. Mode 5 swaps in the pinned group list, which is only created on
	 * the SMS path. Mode 6 creates the empty-state controller on first use and reuses it
	 * afterwards.
	 */
	private void applyListStateInstance(final int mode) {
		switch (mode) {
		case 4:
			if (!isPhonebookEmpty) {
				selector.setExpanded(baseIndex, true);
			}
			listView.setAdapter(recipientAdapter);
			searchController.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			letterIndexView.setVisibility(View.VISIBLE);
			if (pinnedListView != null) {
				pinnedListView.setVisibility(View.GONE);
			}
			if (emptyStateController != null) {
				emptyStateController.hide();
				updateEmptyHintInstance();
			}
			break;

		case 5:
			searchController.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			letterIndexView.setVisibility(View.INVISIBLE);
			pinnedListView.setVisibility(View.VISIBLE);
			pinnedListView.setAdapter(pinnedAdapter);
			break;

		case 6:
			searchController.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			letterIndexView.setVisibility(View.INVISIBLE);
			if (emptyStateController == null) {
				emptyStateController = new EmptyStateController(this,
						forwardListView, emptyText);
			}
			emptyStateController.show();
			break;
		}
	}

	/**
	 * In group mode, once the limit is reached, only rows that are not yet selected are blocked; a
	 * selected row can still be tapped off. A row with no item shows a no-number toast. The button
	 * labels are refreshed after every tap.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (recipientAdapter.isSelectionMode()) {
			confirmItemSelection(position);
		} else {
			if (listType == 1 && isRecipientLimitReached()) {
				if (!selector.isSelected(position)) {
					String title = getString(R.string.groupAlterDialogTitle);
					DialogUtil.showButtonDialog(RecipientsBatchActivity.this, title,
							getString(R.string.groupInnerFull_tip,
									GroupLimitProvider.getInstance().getLimit(
											groupLevel)),
							getString(R.string.dialog_ok), null, null);
					return;
				}
			}
			ContactItem item = recipientAdapter.getItem(position);
			if (item != null) {
				toggleSelectedItem(position, item.getNumber());
			} else {
				ToastUtils.show("联系人没有号码", 0);
			}
			updateSelectionUi();
		}
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * Goes straight to send confirmation only when the device reports MMS support and the MMS flag
	 * is set. Otherwise it shows a list dialog whose title and message use share wording when
	 * is_share is set, and forward wording otherwise.
	 */
	private void confirmItemSelection(int position) {
		ContactItem item = recipientAdapter.getItem(position);
		boolean haveMms = DualSimManager.getInstance().isMmsEnabled();
		if (haveMms && isMms) {
			confirmSendSms(item);
		} else {
			boolean isShare = getIntent().getBooleanExtra("is_share", false);
			String msg = isShare ? getString(R.string.sms_share_forward_msg,
					item.getDisplayName()) : getString(
					R.string.sms_forward_msg, item.getDisplayName());
			String title = isShare ? getString(R.string.sms_share_forward)
					: getString(R.string.sms_forward);
			DialogUtil.showListDialog(this, title, msg, new ItemSendListener(this, item));
		}
	}

	/**
	 * Keeps one slot for the user's own number unless it is already selected. For example, with a
	 * limit of 10 and the own number absent, 9 selections block further adds; with it present, 10
	 * do.
	 */
	private boolean isRecipientLimitReached() {
		String myPhone = AccountInfo.getInstance().getPhoneNumber();

		if (selectedNumbers.contains(myPhone)) {// 已经保存过自己的号了,限额不用减一
			return selectedNumbers.size() >= GroupLimitProvider.getInstance()
					.getLimit(groupLevel);
		}

		return selectedNumbers.size() >= (GroupLimitProvider.getInstance()
				.getLimit(groupLevel) - 1);
	}

	private void confirmSendSms(final ContactItem item) {
		DialogUtil.showSendConfirm(this, new SendConfirmListener(this, item), null);
	}

	/**
	 * Copies every extra from the launching intent, adds the SIM index and clears activities above
	 * the compose screen. The number URI is set only for a non-null item. The picker then
	 * finishes.
	 */
	private void launchComposeInstance(ContactItem item, int sim) {
		Intent intent = new Intent(this, CombineComposeMsgActivity.class);
		intent.putExtras(getIntent().getExtras());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("sim", sim);
		if (item != null) {
			final String uri = "msmsto:" + item.getNumber();
			intent.setData(Uri.parse(uri));
		}

		startActivity(intent);
		finish();
	}

	/**
	 * Modes 0 and 4 flip the whole flat list. When every row is already selected, the selector is
	 * cleared and each row's number is removed through selectItemAt; otherwise every row is
	 * selected and its number added. Mode 5 does the same over the pinned groups' member keys.
	 */
	private void applySelectAllInstance() {
		if (listMode == 4 || listMode == 0) {
			if (selector.isAllSelected()) {
				selector.deselectAll();
				recipientAdapter.setSelector(selector);
				for (int i = 0; i < recipientAdapter.getCount(); ++i) {
					selectItemAt(i);
				}
			} else {
				selector.selectAll();
				recipientAdapter.setSelector(selector);
				ContactItem item = null;
				for (int i = 0; i < recipientAdapter.getCount(); ++i) {
					item = recipientAdapter.getItem(i);
					if (item != null) {
						selectedNumbers.add(item.getNumber());
					}
				}
			}
			updateSelectionUi();
		} else if (listMode == 5) {
			if (groupItems != null && groupItems.size() > 0) {
				// A group whose checked state is null is ignored; only an explicit false makes the
				// groups count as not all checked.
				boolean isAllChecked = true;
				for (int i = 0; i < groupItems.size(); i++) {
					Boolean groupChecked = pinnedAdapter
							.isGroupChecked(((GroupItem) groupItems.get(i))
									.getGroupId());
					if (groupChecked != null) {
						if (groupChecked == false) {
							isAllChecked = false;
							break;
						}
					}
				}
				HashMap groupMembersMap = pinnedAdapter.getGroupMembers();
				if (isAllChecked) {
					for (int i = 0; i < groupItems.size(); i++) {
						ArrayList membersInGroup = (ArrayList) groupMembersMap
								.get(((GroupItem) groupItems.get(i))
										.getGroupId());
						if (membersInGroup != null && membersInGroup.size() > 0) {
							for (int j = 0; j < membersInGroup.size(); j++) {
								String key = (String) membersInGroup.get(j);
								// Member keys are "~"-separated. With three parts the last two
								// characters are cut off to form the index-map key, and part two
								// is the number; for example "a~X~1" becomes key "a~X" and number
								// "X".
								String temp[] = key.split("~");
								if (temp != null && temp.length == 3) {
									int endIndex = key.length() - 2;
									key = key.substring(0, endIndex);
								}
								String number = null;
								if (temp != null && temp.length > 1) {
									number = temp[1];
								}
								selector.getSelectedSet().remove(
										selector.getIndexMap().get(key));
								selectedNumbers.remove(number);
							}
						}
					}
				} else {
					for (int i = 0; i < groupItems.size(); i++) {
						ArrayList membersInGroup = (ArrayList) groupMembersMap
								.get(((GroupItem) groupItems.get(i))
										.getGroupId());
						if (membersInGroup != null && membersInGroup.size() > 0) {
							for (int j = 0; j < membersInGroup.size(); j++) {
								String key = (String) membersInGroup.get(j);
								String temp[] = key.split("~");
								if (temp != null && temp.length == 3) {
									int endIndex = key.length() - 2;
									key = key.substring(0, endIndex);
								}
								String number = null;
								if (temp != null && temp.length > 1) {
									number = temp[1];
								}
								selector.getSelectedSet().add(
										selector.getIndexMap().get(key));
								if (number != null) {
									selectedNumbers.add(number);
								}
							}
						}
					}
				}
				pinnedAdapter.notifyDataSetChanged();
				refreshConfirmButton();
			}

		}
	}

	/**
	 * Used by the pinned group list. Adding a key rejects a number that is already chosen in
	 * either form: "+86X" matches "X", and "X" matches "+86X". Removing uses the loose
	 * PhoneNumberUtils match, so every stored form of the number is dropped.
	 */
	private void toggleRecipient(String key, String number) {
		Set set = selector.getSelectedSet();

		if (!set.contains(selector.getIndexMap().get(key))) {
			boolean isExit = false;
			if (number.startsWith("+86")) {
				if (selectedNumbers.contains(number)
						|| selectedNumbers.contains(number.substring(3)))
					isExit = true;
			} else {
				if (selectedNumbers.contains(number)
						|| selectedNumbers.contains("+86" + number)) {
					isExit = true;
				}
			}
			if (isExit) {
				ToastUtils.show("已经存在相同号码，不用重复添加！", 0);
				return;
			}
			set.add(selector.getIndexMap().get(key));
			selectedNumbers.add(number);
		} else {
			set.remove(selector.getIndexMap().get(key));
			removeSelectedNumber(number);
		}
		Logger.d("groups", " sets " + set.size());
		pinnedAdapter.notifyDataSetChanged();
	}

	/**
	 * A tap on an unselected row with a duplicate number leaves everything unchanged apart from
	 * the toast. Deselecting removes the number only when no other selected row holds the same
	 * number, so a second selected contact keeps it in selectedNumbers.
	 */
	private void toggleSelectedItem(int position, String number) {
		boolean alreadySelected = selector.isSelected(position);

		boolean needAdd = true;
		if (!alreadySelected) {
			boolean isExit = false;
			if (number.startsWith("+86")) {
				if (selectedNumbers.contains(number)
						|| selectedNumbers.contains(number.substring(3)))
					isExit = true;
			} else {
				if (selectedNumbers.contains(number)
						|| selectedNumbers.contains("+86" + number)) {
					isExit = true;
				}
			}
			if (isExit) {
				ToastUtils.show("已经存在相同号码，不用重复添加！", 0);
				needAdd = false;
			}
		}
		if (needAdd) {
			if (!alreadySelected) {
				selector.select(position);
				selectedNumbers.add(number);
			} else {
				selector.deselect(position);
				if (isNumberDuplicatedElsewhere(position, number)) {
					removeSelectedNumber(number);
				}
			}
			recipientAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Removes the row's number from selectedNumbers, matched loosely, and refreshes the labels;
	 * the selector itself is not changed here.
	 */
	private void selectItemAt(int position) {
		ContactItem item = recipientAdapter.getItem(position);

		if (item != null) {
			removeSelectedNumber(item.getNumber());
		}

		updateSelectionUi();
	}

	/**
	 * Matching entries are collected first and removed afterwards, because removing during
	 * iteration would throw ConcurrentModificationException. PhoneNumberUtils.compare lets
	 * formatting variants of the same number all match.
	 */
	private void removeSelectedNumber(String number) {
		if (selectedNumbers == null) {
			return;
		}
		Iterator iter = selectedNumbers.iterator();
		Set needRemove = new HashSet();
		while (iter.hasNext()) {
			String s = null;
			s = (String) iter.next();
			if (PhoneNumberUtils.compare(s, number)) {
				needRemove.add(s);
			}
		}
		selectedNumbers.removeAll(needRemove);
	}

	/**
	 * Returns true when no other selected row shares the number, so the caller may drop it. A null
	 * lookup also returns true. Contacts not found in the selector, and the current row, are
	 * skipped.
	 */
	private boolean isNumberDuplicatedElsewhere(int currentPosition,
			String number) {
		ContactRepository repo = ContactRepository.getInstance();
		List<GroupMember> list = repo.getContactsByNumber(number);
		if (list == null) {
			return true;
		}

		for (GroupMember item : list) {
			int position = indexOfContactId(item.getContactId());
			if (position == -1) {
				continue;
			}

			if (position == currentPosition) {
				continue;
			}

			if (selector.isSelected(position)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Linear scan over the selector's ids; returns the first match, or -1 when none matches.
	 */
	private int indexOfContactId(long contactId) {
		for (int i = 0; i < selector.getCount(); ++i) {
			if (contactId == selector.getIdAt(i)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * The count shown is the selector's selected-index count, not the size of selectedNumbers. The
	 * right button reads complete when everything is selected and select-all otherwise.
	 */
	public void updateSelectionUi() {
		Set set = selector.getSelectedSet();
		int selectCount = set != null ? set.size() : 0;
		confirmButton.setText(getResources().getString(R.string.dialog_ok)
				+ " (" + selectCount + ")");
		bottomRightButton.setClickable(true);

		if (selector.isAllSelected()) {
			bottomRightButton.setText(getString(R.string.complete_select_text));
		} else {
			bottomRightButton.setText(getString(R.string.all_select_text));
		}
	}

	public Set getSelectedNumbers() {
		return selectedNumbers;
	}

	/**
	 * Pinned-mode version of the labels. Groups with a count of 0 are skipped. One explicitly
	 * unchecked non-empty group gives the select-all label. Example: counts [0, 3] with the second
	 * group checked gives the complete label, and no non-empty group makes the button unclickable.
	 */
	public void refreshConfirmButton() {
		Set set = selector.getSelectedSet();
		int selectCount = set != null ? set.size() : 0;
		confirmButton.setText(getResources().getString(R.string.dialog_ok)
				+ " (" + selectCount + ")");
		boolean haveunSelected = false;
		boolean isAll = true;
		if (groupItems != null && groupItems.size() != 0) {
			for (int i = 0; i < groupItems.size(); i++) {
				if (((GroupItem) groupItems.get(i)).getCount() != 0) {
					if (Boolean.FALSE.equals(pinnedAdapter.isGroupChecked(((GroupItem) groupItems
							.get(i)).getGroupId()))) {
						isAll = false;
						haveunSelected = true;
						break;
					}
					haveunSelected = true;
				}
			}
		} else {
			haveunSelected = false;
		}

		if (haveunSelected) {
			bottomRightButton.setClickable(true);
			if (isAll) {
				bottomRightButton
						.setText(getString(R.string.complete_select_text));
			} else {
				bottomRightButton.setText(getString(R.string.all_select_text));
			}
		} else {
			bottomRightButton.setClickable(false);
		}
	}

	/**
	 * Recipients are copied from a HashSet, so their order is the set's iteration order, not the
	 * order they were tapped.
	 */
	private void finishWithSelectionInstance() {
		ArrayList<String> addList = new ArrayList<String>();
		Logger.d("recipients", "mlistType==" + listType + " mGroupId==" + groupId);
		if (listType != 1 || groupId == -1) {
			Intent i = new Intent();
			ArrayList<String> recipients = new ArrayList<String>();
			for (String number : (Set<String>) selectedNumbers) {
				recipients.add(number);
			}
			Logger.d("recipients", " size==" + selectedNumbers.size());
			// Group mode needs at least two distinct numbers. With one number a toast is shown and
			// the picker stays open.
			if (listType == 1) {
				boolean isContainsMyPhone = false;
				String numberString = AccountInfo.getInstance()
						.getPhoneNumber();
				if (recipients.contains(numberString)) {
					isContainsMyPhone = true;
				}

				if (isSingleRecipient) {
					i.putExtras(getIntent().getExtras());
				}

				if (recipients.size() == 1) {
					ToastUtils.show(R.string.group_threads_one_number_alert, 0);
					return;
				} else if (recipients.size() > 1) {
					// Single-recipient starts open a group thread directly. The own number is
					// appended when missing; if it was already one of only two numbers, only one
					// other member remains, so it shows the alert instead. Multi-recipient starts
					// return the list with result code 112.
					if (isSingleRecipient) {
						if (!isContainsMyPhone) {
							recipients.add(numberString);
						} else if (recipients.size() == 2) {
							ToastUtils.show(
									R.string.group_threads_one_number_alert, 0);
							return;
						}

						MessageService localMessageService = MessageService
								.getInstance();
						ThreadId localTheardId = localMessageService
								.getThreadIdFor(recipients);
						i.setClass(this, ThreadActivityRouter.getActivityClass());
						i.putExtra("thread_id", localTheardId);
						i.putExtra("is_group", true);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

						startActivity(i);
					} else {
						i.putExtra("extra_recipients", recipients);
						setResult(112, i);
					}
				}
			} else {
				// With the create-SMS flag, the picker sends through ShareRouter itself: an invite
				// when the invite extra is set, a single send for one number, and a batch send
				// otherwise. Without the flag the list is returned with RESULT_OK.
				if (createSmsInstance) {
					String body = getIntent().getStringExtra("sms_body");
					if (getIntent().getBooleanExtra("extra_invite_friend",
							false)) {
						ShareRouter.inviteFriends(this, recipients);
					} else {
						if (recipients.size() == 1) {
							ShareRouter.sendToOne(this, recipients.get(0), body);
						} else {
							ShareRouter.sendToMany(this, recipients, body);
						}
					}
				} else {
					i.putExtra("extra_recipients", recipients);
					setResult(RESULT_OK, i);
				}
			}

			finish();

		} else {
			// For an existing group, only numbers not already in the initial recipients are added,
			// matched by exact string. If none are new, the picker just finishes.
			for (String number : (Set<String>) selectedNumbers) {
				if (recipients != null && !recipients.contains(number)) {
					addList.add(number);
				}
			}

			if (addList.size() == 0) {
				finish();
			} else {
				addGroupMembers(addList);
			}

		}

	}

	/**
	 * Shows a progress dialog that cannot be cancelled, then starts the member-add task on its own
	 * thread; onStop dismisses the dialog.
	 */
	private void addGroupMembers(ArrayList addList) {
		progressDialog = ProgressDialog.show(RecipientsBatchActivity.this, "",
				getString(R.string.recipient_progress_hint), false, false);
		GroupMemberTask task = new GroupMemberTask(
				RecipientsBatchActivity.this, "addGroupMembers", addList);
		task.start();
	}

	/**
	 * Saves the current keypad mode so onStart can restore it on the next start.
	 */
	@Override
	protected void onPause() {
		if (shouldShowOnResume) {
			CallModeHelper.exit();
		}
		searchController.hide();
		// 保存键盘模式
		if (searchController != null) {
			AppContext
					.getInstance()
					.getPreferences()
					.putInt("SEARCH_KEYPAD_MODE_NEW",
							searchController.getMode());
		}
		super.onPause();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The only TextWatcher callback that does work; the other two are empty.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		onSearchTextChanged();
	}

	// 根据输入内容切换搜索模式并延时搜索
	private void onSearchTextChanged() {
		Logger.d("Log", "getDataFromSearchList");
		String strEnter = searchController.getText();
		Logger.d("search", "key.length()=" + strEnter.length() + ",key"
				+ strEnter);
		if (strEnter.length() < 1) {
			setSearchMode(false);
		} else {
			setSearchMode(true);
		}

		if (selector == null) {
			return;
		}

		if (searching) {
			Logger.d("search", "mSearching");
			// 如果当前正在搜索状态，延缓后面的搜索。
			pendingSearch = true;
		} else {
			searching = true;
			if (searchTimer == null)
				searchTimer = new Timer("RecipientsBatch-Timer");

			searchTimer.schedule(new SearchDelayTask(this), 500);
		}

	}

	/**
	 * Adapter state 101 is used while searching and 100 otherwise. While searching, the letter
	 * index and the bottom-right button are hidden, and side padding keeps the bar's layout.
	 */
	private void setSearchMode(boolean enabled) {
		if (enabled) {
			letterIndexView.setVisibility(View.INVISIBLE);
			letterIndexView.setVisibility(View.INVISIBLE);
			if (recipientAdapter != null) {
				recipientAdapter.setState(101);
			}
			if (bottomRightButton != null && showBottomButton) {
				bottomRightButton.setVisibility(View.GONE);
				bottomBar.setPadding(bottomPadding, 0, bottomPadding, 0);
			}
		} else {
			letterIndexView.setVisibility(View.VISIBLE);
			if (recipientAdapter != null) {
				recipientAdapter.setState(100);
			}
			if (bottomRightButton != null && showBottomButton) {
				bottomRightButton.setVisibility(View.VISIBLE);
				bottomBar.setPadding(0, 0, 0, 0);
			}
		}

	}

	/**
	 * The hint shows when there is no selector, no adapter or no rows. With no search text it
	 * shows the phonebook-empty, group-empty or general empty message. With search text it shows a
	 * no-results message for group or normal mode.
	 */
	private void updateEmptyHintInstance() {
		String strEnter = searchController.getText();
		if (selector == null || recipientAdapter == null
				|| recipientAdapter.getCount() == 0) {
			if (strEnter.length() == 0) {
				if (isPhonebookEmpty) {
					emptyText.setText(R.string.phonebook_empty_string);
				} else {
					if (listType == 1) {
						emptyText.setText(R.string.no_group_inner_contact_text);
					} else {
						emptyText.setText(R.string.search_missed_empty_string);
					}
				}
			} else {
				if (listType == 1) {
					emptyText
							.setText(R.string.search_no_group_inner_contact_text);
				} else {
					emptyText.setText(R.string.search_result_empty_string);
				}
			}
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.INVISIBLE);
		}

	}

	private void hideOverlayInstance() {
		letterOverlay.setVisibility(View.INVISIBLE);
	}

	/**
	 * Skips the update when the first row is unchanged or still inside the header rows. The
	 * overlay letter comes from the row near the middle: first 20 and 10 visible give 20 + 5 − 1 −
	 * 0 = 24. An empty name shows '#' and a missing item shows '0'. The side index then marks the
	 * first visible row's sort letter.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (firstVisibleItem == lastScrollFirst
				|| (selector != null && firstVisibleItem <= selector
						.getHeaderCount())) {
			return;
		}

		if (selector == null) {
			return;
		}

		char ch = '#';

		if (!isFastScrolling) {
			int posIndex = firstVisibleItem + (visibleItemCount >> 1) - 1
					- baseIndex;
			if (posIndex < 0) {
				posIndex = 0;
			}
			ContactItem item = selector.getItemAt(posIndex);
			if (item != null) {
				String name = item.getDisplayName();
				if (name != null && name.length() > 0) {
					ch = name.charAt(0);
				}
			} else {
				ch = '0';
			}
			letterOverlay.setVisibility(View.VISIBLE);
			letterOverlay.setText(String.valueOf(ch));
			handler.removeCallbacks(hideOverlayTask);
			if (!isOverlayHidden) {
				handler.postDelayed(hideOverlayTask, 500);
			}
			item = selector.getItemAt(firstVisibleItem);
			if (item != null) {
				char listItemLetter = ContactRepository.getInstance()
						.getContactByKey(item.getKey()).getSortLetter();
				letterIndexView.setLetter(listItemLetter);
			}
		}

		// Updated even during fast scrolling, so the same first row is not reprocessed.
		lastScrollFirst = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Event types 2 and 3 both post the same refresh message that registerEvents sends; other
	 * types are ignored.
	 */
	@Override
	public void onEvent(String eventName, ContactEvent event) {
		if ("contact_event".equals(eventName)) {
			switch (event.type) {
			case 2:
				handler.sendEmptyMessage(1);
				break;
			case 3:
				handler.sendEmptyMessage(1);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Back first closes a visible keypad and clears its focus, then clears any search text, and
	 * only then falls through to the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 键盘显示时先收起键盘
			if (searchController != null && searchController.isShowing()) {
				if (searchController == null) {
					if (searchBar != null) {
						AppUtils.hideSoftInput(searchBar);
					}
				} else {
					searchController.hide();
				}
				searchController.collapse();
				searchController.clearFocus();
				handled = true;
				break;
			}
			// 有搜索内容时先清空
			if (searchController != null
					&& searchController.getText().toString().length() > 0) {
				searchController.setText("");
				handled = true;
				break;
			}
			handled = false;
			break;
		default:
			handled = false;
			break;
		}
		return handled ? true : super.onKeyDown(keyCode, event);
	}

}
