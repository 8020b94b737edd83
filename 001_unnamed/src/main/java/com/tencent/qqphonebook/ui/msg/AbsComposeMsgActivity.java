/*
 * An abstract base activity for a message conversation screen, with subclasses supplying the data
 * manager, list setup, sending and key handling through abstract hooks. onCreate loads data, reads
 * the launching intent into a thread id or a recipient list, builds the views and posts the create
 * task. Start and resume tasks then wait in a queue until flushQueuedTasks posts them. The list
 * presenter supplies the message list, which is merged with dummy messages, marked for
 * highlighting and handed to the list adapter. Recipient numbers live in the data manager's items
 * and feed the title, the call button, the recipient picker and the character counter's name
 * placeholder.
 */
package com.tencent.qqphonebook.ui.msg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.gsm.SmsMessage;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.views.QHLayout.LinearLayoutForMsgActivity;
import com.tencent.qqphonebook.views.QHLayout.MsgContentView;
import com.tencent.qqphonebook.views.ScrollLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivityLauncher;
import unnamed.AppBootstrap;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.BackgroundQuery;
import unnamed.BackgroundStore;
import unnamed.ComposeCallback;
import unnamed.ComposeCreateRunnable;
import unnamed.ComposeMsgHandler;
import unnamed.ComposeObserver;
import unnamed.ComposeRefreshRunnable;
import unnamed.ComposeResumeRunnable;
import unnamed.ComposeTextWatcher;
import unnamed.ComposeTouchHandler;
import unnamed.ComposeZoomTouchListener;
import unnamed.ConfigManager;
import unnamed.ContactCallUtils;
import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.TagItem;
import unnamed.ConversationMsgStore;
import unnamed.DialogUtil;
import unnamed.DownloadTask;
import unnamed.ExitDialogListener;
import unnamed.FinishActivityTask;
import unnamed.FriendEngine;
import unnamed.ContactPhotoLoader;
import unnamed.ImageLoader;
import unnamed.KeyboardLayoutListener;
import unnamed.Logger;
import unnamed.MessageItem;
import unnamed.MessageList;
import unnamed.MessagePartBase;
import unnamed.MmsImageLoader;
import unnamed.MsgListAdapter;
import unnamed.MsgMode;
import unnamed.MsgUtil;
import unnamed.PhoneFormatter;
import unnamed.SetRecipientsTask;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.SmileyManager;
import unnamed.SmileyParser;
import unnamed.SmsListPresenter;
import unnamed.StringUtils;
import unnamed.ThreadInfo;
import unnamed.TimedFinishTask;

public abstract class AbsComposeMsgActivity extends BaseActivity
		implements
			View.OnClickListener,
			AdapterView.OnItemClickListener,
			TextView.OnEditorActionListener,
			ComposeCallback,
			ComposeObserver {
	/**
	 * Smiley panel height in pixels for portrait (217dp); showPanel and updatePanelHeight also
	 * hand it to SmileyManager as the expanded grid size.
	 */
	protected static final int expandedHeight;
	/**
	 * Smiley panel height in pixels for landscape (140dp), also used as the collapsed grid size.
	 */
	protected static final int collapsedHeight;
	protected LinearLayoutForMsgActivity msgLayout;

	public ScrollLinearLayout scrollLayout;
	protected MsgContentView contentView;
	protected View placeholderView = null;
	public View headerView;
	public View tipView;
	protected View loadingView;
	protected View headerBar;
	protected TextView titleText;
	protected View subtitleBar;
	public TextView addressText;
	protected TextView subtitleText;
	protected ImageButton callButton;
	protected ImageButton moreButton;
	protected View cancelButton;
	protected View inputBarView;
	public TextView[] sendButtons = null;
	protected TextView charCountText;
	public EditText inputEdit;
	protected View panelView;
	public SmileyManager smileyPanel;
	public SmsListPresenter listPresenter;
	/**
	 * Runnables held back by postOrQueue while isReady is false, posted in insertion order by
	 * flushQueuedTasks.
	 */
	private ArrayList pendingTasks;
	protected boolean isDeferredRun;
	/**
	 * Compared against MsgMode.MICRO_MSG by isMicroMsg.
	 */
	protected MsgMode composeMode;
	public ComposeTouchHandler editTouchHandler;
	public MsgListAdapter composeController;
	public MessagePartBase dataManager;
	/**
	 * Locally held messages that addDummyMessages may append to the loaded list; entries it
	 * rejects are removed from this list for good.
	 */
	protected List dummyMessages = null;
	public MessageList messageList;

	public ConversationMsgStore recipientResolver;
	public BackgroundQuery recipientSource;
	protected BackgroundStore loaderState;
	public String draftSubject;
	public ContactPhotoLoader spanHelper = null;
	protected List selectedRecipients;
	public boolean isValidThread = true;
	public boolean isInputExpanded;
	public IdModel.Id threadId = null;

	protected Object lock = new Object();
	public ThreadInfo threadInfo;
	protected boolean isFirstLoad = true;
	public boolean pendingFlag;
	public boolean isPanelShown = false;
	public boolean isLoadPending = false;
	public boolean isRefreshing = false;
	public boolean isSending = false;
	protected boolean isDirty = true;
	protected boolean isInviteFriend = false;
	protected boolean isSmsMode = false;
	public ImageView avatarView;
	/**
	 * Every queued or immediate lifecycle task is posted to this handler, so all of them run on
	 * the main thread after the current callback returns.
	 */
	public Handler uiHandler = new ComposeMsgHandler(this, null);

	public boolean isLocked = false;
	public long sendBeginTime = 0;
	protected boolean isFirstRun = true;
	public boolean isSearchMode;
	public boolean isSmsEnabled = false;
	public boolean needsRefresh;
	public boolean isTipEnabled;
	public ProgressDialog progressDialog;

	protected TextWatcher textWatcher = new ComposeTextWatcher(this);

	/**
	 * Last orientation seen; onConfigurationChanged compares against it so layout work runs only
	 * when the orientation really changes.
	 */
	protected int orientation;
	private boolean orientationChanged;
	public ContactEngine contactCache;

	private KeyboardLayoutListener stateHolder;

	/**
	 * While false, postOrQueue stores tasks instead of posting them; onCreate sets it true only
	 * long enough to post the create task.
	 */
	protected boolean isReady = false;

	Runnable onCreateTask = new ComposeCreateRunnable(this);
	Runnable onStartTask = new ComposeResumeRunnable(this);
	Runnable onResumeTask = new ComposeRefreshRunnable(this);
	View.OnTouchListener inputTouchListener = new ComposeZoomTouchListener(
			this);

	static {
		// Computed once when the class loads, so AppContext.appContext must already be set by
		// then.
		expandedHeight = ActivityLauncher.dpToPx(AppContext.appContext, 217);
		collapsedHeight = ActivityLauncher.dpToPx(AppContext.appContext, 140);
	}

	/**
	 * Gives outside code write access to the private keyboard listener that registerListeners
	 * later attaches to the content view; returns the value stored.
	 */
	public static KeyboardLayoutListener attachStateHolder(
			AbsComposeMsgActivity activity, KeyboardLayoutListener stateHolder) {
		return activity.stateHolder = stateHolder;
	}

	/**
	 * Lets outside code reach the private span restore, for example from the text watcher's change
	 * callback, with the same arguments TextWatcher.onTextChanged receives.
	 */
	public static void applyInputSpan(AbsComposeMsgActivity activity,
			CharSequence s, int start, int before, int count) {
		activity.restoreUnderlineSpans(s, start, before, count);
	}

	public static void showDialogMessage(AbsComposeMsgActivity activity,
			String message) {
		activity.showErrorAlert(message);
	}

	public static boolean isOrientationChanged(AbsComposeMsgActivity activity) {
		return activity.orientationChanged;
	}

	/**
	 * Returns true only when the intent carried shared text that was put into the input box.
	 */
	public static boolean handleSendIntent(AbsComposeMsgActivity activity,
			Intent intent) {
		return activity.handleSharedText(intent);
	}

	public static boolean setOrientationChanged(AbsComposeMsgActivity activity, boolean b) {
		return activity.orientationChanged = b;
	}

	// Posts the task right away once ready, otherwise keeps it until flushQueuedTasks().
	protected void postOrQueue(Runnable task) {
		if (isReady) {
			uiHandler.post(task);
		} else {
			pendingTasks.add(task);
		}
	}

	/**
	 * Posts rather than runs each task, so they run in queue order after this call returns;
	 * afterwards isReady stays true and later tasks skip the queue. Nothing happens while
	 * pendingTasks is null.
	 */
	public synchronized void flushQueuedTasks() {
		if (pendingTasks != null) {
			int count = pendingTasks.size();

			for (int i = 0; i < count; i++) {
				uiHandler.post((Runnable) pendingTasks.get(i));
			}

			pendingTasks.clear();
			isReady = true;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The title feature must be requested before super.onCreate and before any content view is
		// set, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		AppBootstrap.initOnStartup();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		orientation = getResources().getConfiguration().orientation;
		pendingTasks = new ArrayList();
		// Order matters: initData precedes parseIntent, and parseIntent creates the data manager
		// and thread id that initViews and initReceivers may read.
		initData();
		parseIntent();
		initViews();
		initReceivers();
		// Flipping isReady around the call posts the create task at once; resetting it afterwards
		// makes the start and resume tasks queue until flushQueuedTasks runs.
		isReady = true;
		postOrQueue(onCreateTask);
		isReady = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		postOrQueue(onStartTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		postOrQueue(onResumeTask);

		// When the config flag is set, each resume drops the expanded input state and recomputes
		// the edit box and send button.
		if (AppConfig.resetInputOnResume) {
			isInputExpanded = false;
			updateEditTextLayout();
			updateSendButton();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Both loaders are paused so they stop work while the screen is hidden; the shared
		// ImageLoader's keys are cleared as well.
		if (spanHelper != null) {
			spanHelper.pause();
		}

		if (composeController != null) {
			MmsImageLoader imageLoader = composeController.getImageCallback();

			if (imageLoader != null) {
				imageLoader.pause();
			}
		}

		ImageLoader.getInstance().clearKeys();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Listeners attached in registerListeners are removed here, and both dialogs are dismissed
		// so none stays up when the activity stops.
		unregisterListeners();

		if (composeController != null) {
			MmsImageLoader imageLoader = composeController.getImageCallback();

			if (imageLoader != null) {
				imageLoader.pause();
			}
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		DialogUtil.dismissDialog();
		checkDraftState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removing child views and clearing the shared and MMS bitmap caches releases images held
		// for this conversation.
		if (contentView != null) {
			contentView.removeAllViews();
		}

		ImageLoader.getInstance().clearCache();
		if (composeController != null) {
			MmsImageLoader imageLoader = composeController.getImageCallback();

			if (imageLoader != null) {
				imageLoader.clearBitmapCache();
			}
		}
	}

	/**
	 * Turns the numeric thread id parsed from the intent URI's second path segment into the id
	 * type stored in threadId.
	 */
	protected abstract IdModel.Id resolveThreadId(long threadNumber);

	protected abstract MessagePartBase createDataManager();

	public abstract void saveDraft();

	public abstract void restoreDraft();

	/**
	 * Subclass list setup runs first because listPresenter must exist before the list view is
	 * bound to it below.
	 */
	protected void initViews() {
		initListView();
		msgLayout = (LinearLayoutForMsgActivity) findViewById(R.id.root_view);
		avatarView = (ImageView) findViewById(R.id.header_avatar);
		contentView = (MsgContentView) findViewById(R.id.compose_content);
		listPresenter.bindListView((SmsScrollListView) findViewById(R.id.list));
		listPresenter.getListView().setOnItemClickListener(this);
		listPresenter.getListView().setOnTouchListener(inputTouchListener);
		listPresenter.setScrolling(false);
		registerForContextMenu(listPresenter.getListView());
	}

	protected abstract void initListView();

	protected abstract void initData();

	/**
	 * Inflates the title bar stub once: after inflate the stub is gone from the tree, so later
	 * calls find null and skip the setup, and isLoadingVisible guards the call itself. The header
	 * view is hidden either way.
	 */
	protected void initOptionalViews() {
		if (!isLoadingVisible()) {
			ViewStub stub = (ViewStub) findViewById(R.id.loading_stub);

			if (stub != null) {
				loadingView = stub.inflate();
				headerBar = findViewById(R.id.header_bar);
				titleText = (TextView) findViewById(R.id.title_text);
				addressText = (TextView) findViewById(R.id.simple_title_text);
				subtitleBar = findViewById(R.id.title_bar);

				if (AppConfig.useSmallTitleFont) {
					addressText.setTextSize(14F);
				}

				subtitleText = (TextView) findViewById(R.id.sub_title_text);
				if (AppConfig.useSmallSubtitleFont) {
					subtitleText.setTextSize(10F);
				}

				callButton = (ImageButton) findViewById(R.id.compose_call_phone);
				callButton.setOnClickListener(this);
				moreButton = (ImageButton) findViewById(R.id.msg_context_menu);
				moreButton.setOnClickListener(this);
				cancelButton = findViewById(R.id.btn_cancel);
				cancelButton.setOnClickListener(this);
			}

			if (headerView != null) {
				headerView.setVisibility(View.GONE);
			}
		}
	}

	protected void onInitHook() {
	}

	protected void onPostInitHook() {
	}

	protected void onAfterInitHook() {
	}

	/**
	 * The data manager is created here, so every method that reads dataManager depends on
	 * parseIntent having run during onCreate.
	 */
	protected void parseIntent() {
		dataManager = createDataManager();

		Intent intent = getIntent();
		// When opened from the status bar, other tabs are told to reload.
		if (intent.getBooleanExtra("from_status_bar", false)) {
			TabDialActivity.pendingReload = true;
			TabContactActivity.pendingGroupReload = true;
			TabConversationListActivity.openedFromStatusBar = true;
		}
		threadId = (IdModel.Id) intent.getParcelableExtra("thread_id");

		initThreadState();

		// With no thread id in the extras, recipients come from the intent: the data URI is tried
		// first, and the address and contact id extras are read only when there is no data URI.
		if (IdType.isEmpty(threadId)) {
			if (dataManager.getItems() != null) {
				dataManager.getItems().clear();
			}

			selectedRecipients = new ArrayList();
			Uri intentData = intent.getData();

			if (intentData != null) {
				List<String> pathSegments = intentData.getPathSegments();

				if (pathSegments != null && pathSegments.size() >= 2) {
					try {
						long tid = Long.parseLong(pathSegments.get(1));
						threadId = resolveThreadId(tid);
					} catch (NumberFormatException e) {
						Logger.error("gyz", new Object[]{e});
					}
				}

				// Used when no thread came from the path. For sms:5551234?body=hi the
				// scheme-specific part is "5551234?body=hi"; the address becomes "5551234" and
				// substring(5) skips "body=" to give "hi".
				if (IdType.isEmpty(threadId)) {
					String address_and_query = intentData
							.getSchemeSpecificPart();
					String address = null;
					String body = null;
					int pos = address_and_query.indexOf("?");

					if (pos == -1) {
						address = address_and_query;
					} else {
						address = address_and_query.substring(0, pos);
						pos = address_and_query.indexOf("body=");
						if (pos != -1) {
							String param_and_value = address_and_query
									.substring(pos);
							body = param_and_value.substring(5);
						}
					}

					// The address part may list several numbers; MsgUtil.splitRecipients separates
					// them and the same numbers are copied into selectedRecipients.
					if (address != null) {
						dataManager.getItems().addAll(
								MsgUtil.splitRecipients(address));
						selectedRecipients.addAll(dataManager.getItems());
					}

					if (body != null) {
						// The body is stored as the sms_body extra so later code reading that
						// extra sees it like any other prefilled text.
						intent.putExtra("sms_body", body);
					}
				}
			} else {
				String address = intent.getStringExtra("address");

				if (address != null) {
					dataManager.getItems().add(address);
					selectedRecipients.addAll(dataManager.getItems());
				}
				// A group's message (the contacts tab's group actions) passes contact ids: each
				// contact's first number is a recipient.
				List ids = (List) intent.getSerializableExtra("extra_contact_ids");
				for (int i = 0; ids != null && i < ids.size(); i++) {
					ContactItem contact = ContactEngine.getInstance().getContact(((Integer) ids.get(i)).intValue());
					if (contact != null && contact.getNumbers() != null && !contact.getNumbers().isEmpty()) {
						// Only the first stored number of each contact is used; ids with no
						// matching contact or no numbers are skipped.
						String number = ((TagItem) contact.getNumbers().get(0)).text;
						dataManager.getItems().add(number);
						selectedRecipients.add(number);
					}
				}
			}
		} else {
			// When the intent names a thread, isValidThread is cleared and the recipient list is
			// left as the data manager created it.
			isValidThread = false;
		}
		// The invite flag later chooses list type 2 when openRecipientPicker starts the picker.
		if (getIntent().getBooleanExtra("extra_invite_friend", false))
			isInviteFriend = true;
	}

	public void onDefaultAction() {
	}

	private boolean handleSharedText(Intent intent) {
		Bundle extras = intent.getExtras();
		boolean ret = false;

		// Handles only ACTION_SEND intents carrying EXTRA_TEXT; the cursor is put after the shared
		// text.
		if (extras != null && "android.intent.action.SEND".equals(intent.getAction())
				&& extras.containsKey("android.intent.extra.TEXT")) {
			CharSequence sharedText = extras.getCharSequence("android.intent.extra.TEXT");
			inputEdit.setText(sharedText);
			inputEdit.setSelection(sharedText.length());
			ret = true;
		}

		return ret;
	}

	/**
	 * Updates the data manager's items at once, then passes the same list to a SetRecipientsTask
	 * for the rest of the work.
	 */
	public void setRecipients(List recipients) {
		if (dataManager != null) {
			dataManager.setItems(recipients);
		}
		new SetRecipientsTask(this, null).execute(this,
				new List[]{recipients});
	}

	protected abstract String getDefaultTitle();

	protected abstract void initThreadState();

	protected abstract void initReceivers();

	public abstract void onMessageReceived(Message msg);

	protected void onSearchToggle(boolean show) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back finishes the screen unless a subclass intercepts it. Enter and D-pad center send
		// when allowed. Any key not consumed here goes to handleKeyEvent, and to the framework
		// only if that returns false.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK : {
				long start = System.currentTimeMillis();

				if (!shouldInterceptBack()) {
					// The finish goes through runDeferred, which runs it at once and sets
					// isDeferredRun first when the data manager reports it is sendable.
					runDeferred(new FinishActivityTask(this));
					Logger.debug("Waste_Time", "KEYCODE_BACK",
							System.currentTimeMillis() - start);

					return true;
				}

				break;
			}
			case KeyEvent.KEYCODE_DPAD_CENTER :
			case KeyEvent.KEYCODE_ENTER :
				if (isSendable()) {
					// Passes -1 as the message type.
					submitMessage(-1);

					return true;
				}
				break;
		}

		if (!handleKeyEvent(keyCode, event)) {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		return false;
	}

	/**
	 * Runs after the loaded list is replaced in onListChanged. The cutoff is the date of the
	 * list's last item, or 0 for an empty list, which lets every non-MMS dummy through.
	 */
	public void addDummyMessages() {

		Logger.debug("composeMsg", "checkAndAddDummyMsgList enter");
		if (messageList != null && dummyMessages != null
				&& dummyMessages.size() > 0) {
			long lastDateInList = 0;
			if (messageList.getCount() > 0) {
				lastDateInList = ((MessageItem) messageList
						.getItemAt(messageList.getCount() - 1)).getDate();
			}

			// Dummy messages newer than the last real message are appended
			// to the list; the others are dropped from the dummy list.
			Iterator iter = dummyMessages.iterator();
			while (iter.hasNext()) {
				MessageItem msg = (MessageItem) iter.next();
				Logger.debug("composeMsg", "checkAndAddDummyMsgList keep DummyMsg",
						" msg.getDate() - lastDateInList = ",
						(msg.getDate() - lastDateInList));
				// MMS dummies are always dropped. If the last real message has date 500, a dummy
				// dated 600 is appended and one dated 450 is removed, so a real copy already in
				// the list replaces it.
				if (MsgUtil.isMmsProtocol(msg.getDiscriminator())) {
					iter.remove();
				} else if (msg.getDate() > lastDateInList) {
					messageList.addItem(msg);
				} else {
					iter.remove();
					Logger.debug("composeMsg", "checkAndAddDummyMsgList remove DummyMsg");
				}
			}
		}
	}

	/**
	 * Order of steps: pick the scroll mode, take the fresh list, merge dummies, choose sender or
	 * recipient display, mark highlight dates, then push the list to the adapter.
	 */
	public void onListChanged(Message msg) {
		Logger.debug("composeMsg", "onSearchListChange");
		boolean lastSearchMode = isSearchMode;

		if (listPresenter != null) {
			// Leaving search mode forces transcript mode 2, which keeps the list scrolled to the
			// newest item; near the bottom it is turned off (0), and otherwise arg1 == 1 in the
			// message also forces mode 2.
			if (isSearchMode) {
				isSearchMode = false;
				listPresenter.setTranscriptMode(2);
			} else if (listPresenter
					.isNearBottom()) {
				Logger
						.debug(
								"SmsListViewPresenter",
								"onSearchListChange setTranscriptMode TRANSCRIPT_MODE_DISABLED \uff1a",
								listPresenter.getListView()
										.getTranscriptMode());
				listPresenter.setTranscriptMode(0);
			} else if (msg != null && msg.arg1 == 1) {
				listPresenter.setTranscriptMode(2);
			}
			messageList = listPresenter.getMessages();
			addDummyMessages();

			// Group threads show sender names; other threads show the recipient when more than one
			// number is set, and otherwise call onEmptyRecipients.
			boolean isGroupConversation = threadInfo.isGroupConversation();

			if (isGroupConversation) {
				composeController.setShowSenderName(isGroupConversation);
			} else {
				if (dataManager.getItems().size() > 1) {
					composeController.setShowRecipient(true);
				} else {
					composeController.setShowRecipient(false);
					onEmptyRecipients();
				}
			}

			// Gets the search flag from before this call, so a list arriving right after a search
			// marks the newest message as well.
			refreshUnreadDates(lastSearchMode);

			boolean forceSync = true;
			composeController.setDataList(messageList, forceSync);

			// Only the first load forces always-scroll so the conversation opens at its newest
			// message.
			if (isFirstLoad) {
				isFirstLoad = false;
				listPresenter.setTranscriptMode(2);
			}

			long timeStamp = System.currentTimeMillis();
			Logger.debug("sendTime", "mSendBegintime", sendBeginTime,
					"displayTime", timeStamp, " long", (timeStamp
							- sendBeginTime));

			// After a page load, the header and footer spinners are hidden, auto scroll is turned
			// off and the previously visible first position is restored, so the list does not
			// jump.
			if (listPresenter.isLoadingPrevPage()
					|| listPresenter.isLoadingNextPage()) {
				listPresenter.resetLoadingFlags();
				listPresenter.getListView()
						.getHeaderView().setVisibility(View.GONE);
				listPresenter.getListView()
						.getFooterView().setVisibility(View.GONE);
				listPresenter
						.setTranscriptMode(0);
				Logger
						.debug("SmsListViewPresenter",
								"onSearchListChange IsLoading set disable");
				listPresenter.getListView()
						.setSelection(listPresenter.getVisibleFirstPosition());
			}

			Logger.debug("SmsListViewPresenter",
					"onSearchListChange TRANSCRIPT_MODE \uff1a", listPresenter.getListView()
							.getTranscriptMode());
		}
	}

	/**
	 * Newest message date seen on the first refresh; -1 means not yet computed. Once set it is
	 * kept, so later messages compare against the first load.
	 */
	private long maxDate = -1;

	/**
	 * Marks dates for highlight: unread incoming items (read 0, type 1), items newer than maxDate
	 * and items dated -1. With dates 100, 200 and 300, maxDate is 300; when the flag is true it
	 * becomes 299, so the 300 message is marked too.
	 */
	private void refreshUnreadDates(boolean newMessageArrived) {
		if (composeController != null && messageList != null) {
			if (maxDate == -1) {
				for (int i = messageList.getCount() - 1; i >= 0; --i) {
					MessageItem item = (MessageItem) messageList.getItemAt(i);

					if (item != null) {
						long msgDate = item.getDate();

						if (msgDate > maxDate) {
							maxDate = msgDate;
						}
					}
				}

				if (newMessageArrived) {
					maxDate -= 1L;
				}
			}

			for (int i = messageList.getCount() - 1; i >= 0; --i) {
				MessageItem item = (MessageItem) messageList.getItemAt(i);

				if (item != null) {
					long msgDate = item.getDate();

					if (item.getRead() == 0 && item.getType() == 1) {
						composeController.addHighlightedDate(msgDate);
					}

					if (msgDate > maxDate || msgDate == -1L) {
						composeController.addHighlightedDate(msgDate);
					}
				}
			}
		}
	}

	/**
	 * The title is refreshed only while the inflated title area is visible; the adapter is
	 * notified on every call.
	 */
	public void onRefreshMessage(Message msg) {
		if (isLoadingVisible()) {
			updateTitle();
		}

		composeController.notifyDataSetChanged();
	}

	public void onMessageNotify(Message msg) {
	}

	/**
	 * Both paths run the task at once on the caller's thread; the only difference is that
	 * isDeferredRun is set when the data manager is sendable.
	 */
	protected void runWhenIdle(Runnable task) {
		if (!dataManager.isSendable()) {
			task.run();
		} else {
			isDeferredRun = true;
			task.run();
		}
	}

	protected void runDeferred(Runnable task) {
		runWhenIdle(task);
	}

	protected abstract boolean handleKeyEvent(int keyCode, KeyEvent event);

	public boolean isPanelVisible() {
		return panelView != null && panelView.getVisibility() == View.VISIBLE;
	}

	public boolean isMicroMsg() {
		return composeMode == MsgMode.MICRO_MSG;
	}

	/**
	 * Subclasses return true to keep Back from finishing the screen; the key then goes to
	 * handleKeyEvent.
	 */
	protected boolean shouldInterceptBack() {
		return false;
	}

	protected abstract boolean isSendable();

	protected boolean isSendLocked() {
		return false;
	}

	public abstract boolean handleTouch(View view, MotionEvent event);

	/**
	 * The send button is refreshed even when the panel was already hidden.
	 */
	public void hidePanel() {
		if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
			panelView.setVisibility(View.GONE);
		}

		updateSendButton();
	}

	protected void showOptionalView() {
		// The tip appears only if enabled and at least one send button is enabled.
		if (isTipEnabled && !areAllSendButtonsDisabled()) {
			tipView.setVisibility(View.VISIBLE);
		}
	}

	public void hideOptionalView() {
		if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
			tipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns false on the first enabled button; an empty array counts as all disabled.
	 */
	public boolean areAllSendButtonsDisabled() {
		boolean allDisabled = false;

		for (int i = 0; i < sendButtons.length; i++) {
			if (sendButtons[i].isEnabled()) {
				return allDisabled;
			}
		}

		allDisabled = true;
		return allDisabled;
	}

	/**
	 * Passes a copy of the current numbers to the picker, with list type 2 when inviting and 0
	 * otherwise. The result arrives under request code 100, and the data manager is marked
	 * selected.
	 */
	protected void openRecipientPicker() {
		Intent intent = new Intent(this, RecipientsBatchActivity.class);
		ArrayList recipients = new ArrayList();

		for (String recipient : (List<String>) dataManager.getItems()) {
			recipients.add(recipient);
		}

		if (isInviteFriend) {
			intent.putExtra("EXTRA_LIST_TYPE", 2);
		} else {
			intent.putExtra("EXTRA_LIST_TYPE", 0);
		}

		intent.putExtra("extra_recipients", recipients);
		intent.putExtra("from_sms", true);
		startActivityForResult(intent, 100);
		dataManager.setSelected(true);
		ReportSettings.getInstance().report(10907,
				ReportKey.CREATE_SMS_CLICK_SELECT_RECIPIENT_COUNT, 1,
				new Date().getTime(), false);
	}

	/**
	 * Attaches the edit box touch handler and the keyboard listener from attachStateHolder, and
	 * clears isDirty; onStop undoes this through unregisterListeners.
	 */
	public void registerListeners() {
		Logger.debug("composeMsg", "registListeners");

		inputEdit.setOnTouchListener(editTouchHandler);
		isDirty = false;

		contentView.setKeyboardLayoutListener(stateHolder);
	}

	/**
	 * Each view is null-checked because onStop may run before initViews has set them.
	 */
	protected void unregisterListeners() {
		Logger.debug("composeMsg", "unRegistListeners");

		if (inputEdit != null) {
			inputEdit.setOnTouchListener(null);
		}

		if (contentView != null) {
			contentView.clearKeyboardLayoutListener();
			contentView.releaseViews();
		}
	}

	protected void checkDraftState() {
		if (!dataManager.isSelected())
			return;
	}

	protected abstract void handleViewClick(View view);

	/**
	 * The count uses the text after name placeholders are expanded, so it matches what will be
	 * sent. calculateLength gives message count in [0] and units left in [2]: 150 GSM characters
	 * show "10"; 170 need two 153-unit parts and show "136 / 2".
	 */
	public void updateCharCount(CharSequence s, int start, int before, int count) {
		if (charCountText != null) {
			int[] ret = SmsMessage.calculateLength(replaceNameSpans(s), false);
			int perCount = ret[0];
			int remainCount = ret[2];

			String countText = perCount > 1
					? Integer.toString(remainCount) + " / "
							+ Integer.toString(perCount)
					: String.valueOf(remainCount);
			charCountText.setText(countText);
		}
	}

	/**
	 * Each image span whose text equals the bracketed placeholder is replaced by the recipient
	 * name from getNameTag. The name is looked up once and reused for every later match.
	 */
	private String replaceNameSpans(CharSequence msgText) {
		String nameTag = null;
		SpannableStringBuilder s = new SpannableStringBuilder(msgText);
		ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);

		if (spans != null) {
			for (ImageSpan span : spans) {
				int start = s.getSpanStart(span);
				int end = s.getSpanEnd(span);
				CharSequence texts = s.subSequence(start, end);

				if (texts.toString().equals("[\u79f0\u547c]")) {
					if (StringUtils.isBlank(nameTag)) {
						nameTag = getNameTag();
					}

					s.replace(start, end, nameTag);
				}
			}
		}

		return s.toString();
	}

	// Picks the longest recipient display name, cut to 20 characters.
	private String getNameTag() {
		HashMap mappings = dataManager.getExtras();
		String nameTag = "[\u79f0\u547c]";
		int length = 0;
		String name = null;
		String tag = null;

		List recipients = dataManager.getItems();

		if (recipients != null) {
			for (Iterator iterator = recipients.iterator(); iterator.hasNext(); name = null) {
				String recipient = (String) iterator.next();

				if (mappings != null) {
					name = (String) mappings.get(recipient);
				}

				if (StringUtils.isBlank(name)) {
					name = ContactCallUtils.getNameByNumber(recipient);

					if (StringUtils.isBlank(name)) {
						name = recipient;
					}
				}

				tag = name;
				if (tag != null && length < tag.length()) {
					length = tag.length();
					nameTag = tag;
				}
			}
		}

		// Example: a 25-character name is cut to its first 20 characters before it replaces the
		// placeholder.
		int maxTrailingLength = 20;

		if (nameTag.length() > maxTrailingLength) {
			nameTag = nameTag.substring(0, maxTrailingLength);
		}

		return nameTag;
	}

	public boolean isLoadingVisible() {
		return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
	}

	public boolean isHeaderVisible() {
		return headerView != null && headerView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Counts the data manager's numbers only while the header view is hidden; with it shown the
	 * count is 0.
	 */
	protected int getRecipientCount() {
		if (!isHeaderVisible()) {
			return dataManager.getItems().size();
		} else {
			return 0;
		}
	}

	public abstract boolean isComposeReady();

	/**
	 * With the header shown the data manager's numbers are used. Otherwise a recipient source,
	 * when set, supplies the conversation's recipients by its id, and the data manager is the
	 * fallback.
	 */
	protected List getRecipientList() {
		List numbers = null;

		if (isHeaderVisible()) {
			numbers = dataManager.getItems();
		} else {
			List selectedNumbers = new ArrayList();

			if (recipientSource == null) {
				;
			}

			if (recipientSource != null) {
				numbers = MsgUtil.getConvRecipients(recipientSource.getId());
			} else {
				numbers = dataManager.getItems();
			}
		}

		return numbers;
	}

	/**
	 * An empty thread title falls back to the subclass default; newlines become spaces so the
	 * title stays on one line.
	 */
	protected void updateTitle() {
		String title = threadInfo.getTitle();
		String displayTitle = TextUtils.isEmpty(title) ? getDefaultTitle() : title;

		addressText.setText(StringUtils.replaceNewlinesWithSpace(displayTitle));

		if (!threadInfo.isSubtitleHidden()) {
			updateSubtitle();
		}
	}

	public abstract void submitMessage(int messageType);

	public abstract void updateRecipients(List recipients);

	public abstract void setSendEnabled(boolean enableSend);

	/**
	 * An empty subtitle hides its view instead of showing a blank line.
	 */
	protected void updateSubtitle() {
		if (subtitleText != null) {
			String subTitle = threadInfo.getSubtitle();

			if (TextUtils.isEmpty(subTitle)) {
				subtitleText.setVisibility(View.GONE);
			} else {
				subtitleText.setVisibility(View.VISIBLE);
				subtitleText.setText(subTitle);
			}
		}
	}

	protected void onEmptyRecipients() {
	}

	public abstract void updateSendButton();

	public abstract List filterRecipients(List list);

	/**
	 * Acts only when characters were inserted (count > 0) and the inserted range holds no
	 * underline span. The whole text is passed to SmileyParser with the inserted range. If it
	 * reports matches, the input is replaced and the cursor goes to start + count.
	 */
	private void restoreUnderlineSpans(CharSequence s, int start, int before,
			int count) {
		SpannableString spannableText = new SpannableString(s);
		UnderlineSpan[] underlineSpans = spannableText.getSpans(start, start
				+ count, UnderlineSpan.class);

		if ((before < s.length() && count > 0)
				&& (underlineSpans == null || underlineSpans.length == 0)) {
			int realstart = start;
			int realend = start + count;
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			int result = SmileyParser.getInstance().appendSmileys(s, ssb, realstart, realend, 0);

			if (result > 0) {
				inputEdit.setText(ssb);
				inputEdit.setSelection(realstart + count);
			}
		}
	}

	public void togglePanel() {
		if (isPanelVisible()) {
			hidePanel();
		}
	}

	/**
	 * The first call shows tab 3; showPanel then stores the setting as true, so later calls pass
	 * -1.
	 */
	protected void showSmileyTips() {
		if (ConfigManager.getInstance().getSettings().getBoolean("DISABLE_INSERT_SMILEY_UPDATE_TIPS")) {
			showPanel(-1);
		} else {
			showPanel(3);
		}
	}

	/**
	 * The keyboard is hidden first so the panel takes its place. The panel view and SmileyManager
	 * are created on first use only. The input bar goes INVISIBLE rather than GONE, so it keeps
	 * its layout space.
	 */
	public void showPanel(int index) {
		AppContext.hideSoftInput(this);
		isInputExpanded = false;

		if (tipView != null) {
			tipView.setVisibility(View.GONE);
		}

		if (panelView == null) {
			panelView = findViewById(R.id.smiley_container);
		}

		if (smileyPanel == null) {
			smileyPanel = new SmileyManager(this);
			smileyPanel.updateGridOffsets(collapsedHeight, expandedHeight);
		}

		ViewGroup.LayoutParams lp = panelView.getLayoutParams();

		// Landscape uses the 140dp height and portrait the 217dp one; updatePanelHeight repeats
		// this choice on rotation.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			lp.height = collapsedHeight;
		} else {
			lp.height = expandedHeight;
		}

		panelView.setLayoutParams(lp);
		panelView.setVisibility(View.VISIBLE);
		smileyPanel.selectTab(index);
		isPanelShown = false;

		ConfigManager.getInstance().getSettings().putBoolean("DISABLE_INSERT_SMILEY_UPDATE_TIPS",
				true);
		inputBarView.setVisibility(View.INVISIBLE);
		updateEditTextLayout();
		updateSendButton();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// An MMS item opens the slide viewer with a content URI built from the message's unique id
		// and its decoded subject; other items do nothing here.
		Object item = parent.getItemAtPosition(position);
		// An MMS bubble opens the message's slides.
		if (item instanceof MessageItem && MsgUtil.isMmsProtocol(((MessageItem) item).getDiscriminator()))
			startActivity(new Intent(this, com.tencent.mms.ui.MmsContainerActivity.class).putExtra("msg_uri",
					android.content.ContentUris.withAppendedId(android.provider.Telephony.Mms.CONTENT_URI, ((MessageItem) item).getUniqueId().getValue()))
					.putExtra("sub", MsgUtil.decodeSubject(((MessageItem) item).getMmsSubject(), ((MessageItem) item).getMmsSubjectCharset())));
	}

	/**
	 * Adds a newline first unless the cursor is at the very start. The text is appended to the end
	 * of the input, not at the cursor. The return value is always true.
	 */
	public boolean appendFormattedTime(long curTime) {
		boolean ret = true;
		Editable et = inputEdit.getText();
		String format = "";
		int start = inputEdit.getSelectionEnd();

		if (start > 0) {
			et.append('\n');
		}

		format = ContactCallUtils.buildContactInfo(curTime);
		et.append(format);
		return ret;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imageSendCancle :
			case R.id.btn_cancel : {
				long start = System.currentTimeMillis();

				// Cancel is passed to the subclass while sending is locked; otherwise the timed
				// finish task runs through runDeferred.
				if (isSendLocked()) {
					handleViewClick(view);
				} else {
					runDeferred(new TimedFinishTask(this));
				}

				Logger.debug("Waste_Time", "btn_cancel",
						System.currentTimeMillis() - start);
				break;
			}
			case R.id.compose_call_phone : {
				List recipientList = getRecipientList();

				// Calls only when there is exactly one recipient. A matching friend record that is
				// not disabled supplies its own number; otherwise the recipient number itself is
				// dialed.
				if (recipientList != null && recipientList.size() == 1) {
					String strNumber = (String) recipientList.get(0);
					DownloadTask friend = FriendEngine.getInstance()
							.findFriend(strNumber);

					if (friend != null && !friend.isDisabled()) {
						PhoneFormatter.dialNumber(this, friend.getNumber());
					} else {
						Map cache = ContactEngine.getInstance().getContacts();

						if (cache == null || cache.size() == 0) {
							PhoneFormatter.dialNumber(this, strNumber);
						} else {
							PhoneFormatter.dialNumber(this, strNumber);
						}
					}
				}
				break;
			}
			default : {
				handleViewClick(view);
				break;
			}
		}
	}

	/**
	 * Hides the soft keyboard only while the input is expanded.
	 */
	public void onKeyboardHidden() {
		if (isInputExpanded) {
			AppContext.hideSoftInput(this);
		}
	}

	/**
	 * Single-line mode wins. An expanded input gets at least two lines aligned to the top. A
	 * blank, collapsed input gets a 40dp minimum height. Non-blank collapsed text keeps its
	 * current layout.
	 */
	public void updateEditTextLayout() {
		if (isMultiLineMode()) {
			inputEdit.setLines(1);
			inputEdit.setGravity(Gravity.CENTER_VERTICAL);
		} else if (isInputExpanded) {
			Logger.debug("composeMsg",
					(new StringBuilder())
							.append("setLines(4)=").append(isInputExpanded)
							.toString());
			inputEdit.setMinLines(2);
			Logger.debug("mEditTextMsgContent", "setMinLines 3");
			inputEdit.setGravity(Gravity.TOP | Gravity.LEFT);
		} else if (StringUtils.isBlank(inputEdit.getText().toString())) {
			inputEdit
					.setMinHeight(ActivityLauncher.dpToPx(this, 40F));
			inputEdit.setGravity(Gravity.CENTER_VERTICAL);
			Logger.debug("mEditTextMsgContent", "updateEditTextHight KeyboardHide");
		}
	}

	protected boolean isMultiLineMode() {
		return false;
	}

	/**
	 * The dialog's listener is ExitDialogListener, built with this activity.
	 */
	private void showErrorAlert(String error) {
		String string = getString(R.string.error);

		String title = string;
		String message = error;

		DialogUtil.showMessageDialog(this, title, message, R.string.alert_dialog_ok, -1,
				new ExitDialogListener(this));
	}

	@Override
	public void handleIntent(Intent intent) {
	}

	@Override
	public void onRecipientsChanged(IdModel.Id id, boolean isGroupConversation,
			List recipients) {
	}

	@Override
	public void onMessagesSent(List recipients) {
	}

	@Override
	public void onSendFinished() {
	}

	@Override
	public void onSendStarted() {
	}

	@Override
	public void onModeChanged(boolean requery) {
	}

	public abstract void refreshData();

	@Override
	public void onCleared() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.debug("mEditTextMsgContent", "onConfigurationChanged");

		// Only a real orientation change collapses the input, hides the keyboard and resizes an
		// open smiley panel; other changes are ignored here.
		if (newConfig.orientation != orientation) {
			orientation = newConfig.orientation;
			orientationChanged = true;
			AppContext.hideSoftInput(this);
			isInputExpanded = false;
			updateEditTextLayout();
			updateSendButton();
			updatePanelHeight();
		}
	}

	/**
	 * Runs only while the panel is shown; the current tab is reloaded so its grid fits the new
	 * height.
	 */
	protected void updatePanelHeight() {
		if (isPanelVisible()) {
			ViewGroup.LayoutParams lp = panelView.getLayoutParams();

			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				lp.height = collapsedHeight;
			} else {
				lp.height = expandedHeight;
			}

			panelView.setLayoutParams(lp);
			smileyPanel.reloadCurrentTab();
		}
	}

	public void refreshInputLayout() {
		updateEditTextLayout();
	}

	@Override
	public void onCountChanged(int ret) {
	}
}
