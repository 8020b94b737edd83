/*
 * Abstract base for a message compose-and-conversation screen. It reads the launching intent to
 * pick either an existing thread or new recipients, looks up the shared views, and leaves data
 * loading, sending and key handling to subclasses through abstract hooks. onCreate calls
 * initComponents, parseIntent, initViews and initPresenter in that order, then posts the init
 * runnable straight to uiHandler. The onStart and onResume runnables are buffered in queuedTasks
 * until runQueuedTasks flushes them. refreshMessageList merges pendingMessages into the list data,
 * marks new messages and rebinds the adapter, while the emoticon panel, edit box layout and
 * orientation are kept in step by showEmoticonPanel, updateEditLayout and onConfigurationChanged.
 */
package com.tencent.qqphonebook.component.abscomposemsg.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.gsm.SmsMessage;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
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
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.component.abscomposemsg.view.SmsScrollListView;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.CloudSmsCategorySelectActivity;
import com.tencent.qqphonebook.ui.RecipientsBatchActivity;
import com.tencent.qqphonebook.ui.TabContactActivity;
import com.tencent.qqphonebook.ui.TabDialActivity;
import com.tencent.qqphonebook.views.QHLayout.LinearLayoutForMsgActivity;
import com.tencent.qqphonebook.views.QHLayout.MsgContentView;
import com.tencent.qqphonebook.views.ScrollLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppInitializer;
import unnamed.AppUtils;
import unnamed.ActionListener;
import unnamed.AttachmentHolder;
import unnamed.BackPressTask;
import unnamed.CancelTask;
import unnamed.ChatSession;
import unnamed.ComposeCallback;
import unnamed.ContactCenter;
import unnamed.ContactInfo;
import unnamed.ContactManager;
import unnamed.ContactRepository;
import unnamed.ContentTouchListener;
import unnamed.ActivityLauncher;
import unnamed.DialerUtils;
import unnamed.DialogUtil;
import unnamed.EditTouchListener;
import unnamed.EmoticonPanel;
import unnamed.ImageCache;
import unnamed.InitTask;
import unnamed.ListController;
import unnamed.Logger;
import unnamed.MessageRecord;
import unnamed.MsgDataSet;
import unnamed.MsgListAdapter;
import unnamed.MsgType;
import unnamed.NameResolver;
import unnamed.RecipientCursor;
import unnamed.RecipientData;
import unnamed.RecipientLoadTask;
import unnamed.ResourceManager;
import unnamed.ResumeTask;
import unnamed.SettingsConfig;
import unnamed.ShareRouter;
import unnamed.SizeChangeListener;
import unnamed.SmileyManager;
import unnamed.StartTask;
import unnamed.StateHelper;
import unnamed.StatusProvider;
import unnamed.StringUtils;
import unnamed.TextChangeWatcher;
import unnamed.ThreadId;
import unnamed.ThreadUtils;
import unnamed.TipHideTask;
import unnamed.ToastUtils;
import unnamed.UiHandler;

public abstract class AbsComposeMsgActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, ComposeCallback, ActionListener
{

	/**
	 * Panel heights are converted from dp once, at class load, through AppUtils.context, so that
	 * context must be set before this class is first used. showEmoticonPanel and
	 * resizeEmoticonPanel pick one of the two by the current orientation.
	 */
	protected static final int landscapeEmoticonPanelHeight = ActivityLauncher.dpToPx(
			AppUtils.context, 140f);
	protected static final int portraitEmoticonPanelHeight = ActivityLauncher.dpToPx(
			AppUtils.context, 217f);

	/**
	 * Pixel minimum heights for the edit box, read only through getLargeEditMinHeight and
	 * getSmallEditMinHeight.
	 */
	private static final int largeEditMinHeight = ActivityLauncher.dpToPx(
			AppUtils.context, 50f);
	
	private static final int smallEditMinHeight = ActivityLauncher.dpToPx(
			AppUtils.context, 40f);

	/*------------------------------UI fields-------------------------------
	 * 
	 */
	public EditText editMsgContent;
	/**
	 * Filled by updateCharCount with the remaining character count, plus the part count when the
	 * text needs more than one SMS.
	 */
	public TextView charCounterView;
	/**
	 * Scanned by allButtonsDisabled, so showTips keeps the tip hidden while every one of these
	 * views is disabled.
	 */
	protected TextView[] actionTextViews;

	/**
	 * Gets its SizeChangeListener in setupSizeListener, which initViews calls right after looking
	 * the layout up.
	 */
	protected LinearLayoutForMsgActivity sizeChangeLayout;

	protected View emoticonPanelView;
	protected MsgContentView msgContentView;
	public View batchPanelView;
	/**
	 * Set only when inflateBottomBar inflates the stub. isStubShown tests it for null and
	 * visibility, and title updates wait until then because they write to titleView.
	 */
	public View stubView;
	protected View tipView;
	protected ScrollLinearLayout scrollLayout;
	protected boolean suggestionsPending;
	// Mini-toolbar
	protected TextView titleView;
	protected View subtitleView;
	protected TextView warningView;
	protected View cancelView;
	protected ImageButton pickButton;
	protected ImageButton sendButton;

	public ImageView avatarView;
	/*------------------------------UI fields end-------------------------------
	 * 
	 */

	protected EmoticonPanel emoticonPanel;
	protected View placeholderView = null;
	protected View smileyTipsView;
	protected boolean paused;// App is in paused state
	protected boolean deferRun;
	protected boolean transcriptModePending;
	/**
	 * During the merge, any entry dated no later than the last message already in the list is
	 * removed from this list.
	 */
	protected List pendingMessages = null;// Merged into the message list on refresh

	public ContactManager dataLoader;
	protected ImageCache contactResolver;
	protected RecipientData recipientData;
	public boolean canSend = true;
	protected MsgListAdapter msgListAdapter;
	protected ListController listController;
	protected MsgDataSet msgDataSet;
	protected AttachmentHolder attachmentHolder;
	public EditTouchListener editTouchListener;
	public StatusProvider statusProvider = null;

	protected MsgType msgType;
	public ContactRepository dataProvider;
	protected RecipientCursor recipientCursor;
	/**
	 * Filled from the "thread_id" extra, or from a URI path segment, in parseIntent; a non-empty
	 * value turns canSend off.
	 */
	protected ThreadId threadId = null;
	protected Object lock = new Object();
	/**
	 * Compared against each new Configuration so that only a real orientation change triggers the
	 * relayout in onConfigurationChanged.
	 */
	protected int orientation;// UI layout orientation
	/**
	 * One-shot flag: the first refreshMessageList call switches the list to always-scroll and
	 * clears it.
	 */
	protected boolean initialScrollPending = true;
	/**
	 * Assigned only in parseIntent when no thread id is known, and there it mirrors the recipients
	 * taken from the URI or the "address" extra.
	 */
	protected List recipientNumbers;
	/**
	 * While true, updateEditLayout gives the edit box two minimum lines and top gravity. It is
	 * cleared on resume in full-refresh mode, on an orientation change and at the start of
	 * showEmoticonPanel.
	 */
	public boolean emoticonPanelShown;
	public boolean emoticonPanelCollapsed = false;
	public boolean sendingInProgress = false;
	/*--------------------------------------------------------------------------------
	 * 
	 */
	public boolean hasPendingAction = false;
	public boolean loadingData = false;
	/*--------------------------------------------------------------------------------
	 * 
	 */
	protected boolean listenersRegistered = true;
	protected boolean inviteFriendMode = false;
	protected boolean restoredState = false;
	public boolean isBusy;
	private boolean orientationChanged;// True when the orientation is changed
	protected boolean uiReady = false;// True when runnables can be posted directly
	/**
	 * Every lifecycle runnable ends up on this handler, either posted directly or posted later
	 * when runQueuedTasks flushes the buffer.
	 */
	public Handler uiHandler = new UiHandler(this, null);
	public String draftText;
	/**
	 * Set the first time updateTitle shows the one-time warning; after that, updateTitle goes
	 * straight to updateWarning.
	 */
	private boolean filterActive;// True once the warning has been shown
	private ArrayList queuedTasks;// Buffer ui run task before uiReady

	/**
	 * Start point for the send-to-display latency that refreshMessageList logs.
	 */
	protected long sendBeginTime = 0L;
	protected boolean resumed = true;
	protected TextWatcher textWatcher = new TextChangeWatcher(this);
	public ProgressDialog progressDialog;

	// Runnables
	Runnable initRunnable = new InitTask(this);// initial run
	/**
	 * These two are routed through postOrQueue from onStart and onResume, so they wait in
	 * queuedTasks until runQueuedTasks flushes them, which keeps their order.
	 */
	Runnable startRunnable = new StartTask(this);// onStart
	Runnable resumeRunnable = new ResumeTask(this);// onResume
	View.OnTouchListener touchListener = new ContentTouchListener(this);
	private StateHelper stateHelper;

	/**
	 * Posts straight to uiHandler once uiReady is set; until then, appends to queuedTasks, the
	 * buffer that onCreate creates before any call here.
	 */
	protected void postOrQueue(Runnable run)
	{
		if (uiReady)
		{
			uiHandler.post(run);
		}
		else
		{
			queuedTasks.add(run);
		}
	}

	/**
	 * Posts the buffered runnables in insertion order, empties the buffer, then opens the gate so
	 * later postOrQueue calls post directly. It runs under the activity's monitor and does
	 * nothing, leaving uiReady unchanged, while queuedTasks is null.
	 */
	public synchronized void runQueuedTasks()
	{
		if (queuedTasks != null)
		{
			final int taskCount = queuedTasks.size();
			for (int i = 0; i < taskCount; ++i)
			{
				uiHandler.post((Runnable) queuedTasks.get(i));
			}
			queuedTasks.clear();
			uiReady = true;
		}
	}

	// ---------------------------------------------------------
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The window feature has to be requested before any content view is set, so it comes ahead
		// of super.onCreate and the subclass setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		AppInitializer.init();

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		orientation = getResources().getConfiguration().orientation;

		queuedTasks = new ArrayList();
		// Order matters: parseIntent creates recipientData, which initViews and later steps read,
		// and initViews dereferences listController, so that must already be set by a subclass
		// when initViews runs.
		initComponents();
		parseIntent();
		initViews();
		initPresenter();

		// Opening the gate only for this call posts initRunnable straight to the handler. Closing
		// it again makes the onStart and onResume runnables wait in queuedTasks until
		// runQueuedTasks is called.
		uiReady = true;
		postOrQueue(initRunnable);
		uiReady = false;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Load-more is switched off on every start, before the start runnable is queued.
		listController.setLoadMore(false);

		postOrQueue(startRunnable);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		postOrQueue(resumeRunnable);

		// If full refresh mode is set, resume almost everything
		if (SettingsConfig.fullRefresh)
		{
			// In full-refresh mode the panel flag is cleared first, so updateEditLayout returns
			// the edit box to its compact layout before the input state is refreshed.
			emoticonPanelShown = false;
			updateEditLayout();
			refreshInputState();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Stops status updates and pauses the adapter's chat session. Both are null-checked
		// because either may not exist yet.
		if (statusProvider != null)
		{
			statusProvider.stop();
		}
		if (msgListAdapter != null)
		{
			final ChatSession session = msgListAdapter.getChatSession();
			if (session != null)
					session.pause();
		}

		// Release the picture cache memory
		ResourceManager.getInstance().release();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Detaches the edit box touch listener and stops content animations; registerListeners is
		// what sets the touch listener again.
		unregisterListeners();
		if (msgListAdapter != null)
		{
			final ChatSession session = msgListAdapter.getChatSession();
			if (session != null)
					session.pause();
		}
		// Dismisses this activity's progress dialog and any DialogUtil dialog so that neither
		// stays open while the activity is stopped.
		if(progressDialog != null){
			this.progressDialog.dismiss();
		}
		DialogUtil.dismissDialog();//隐藏由DialogUtils弹出来的dialog
		checkLoaded();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// On destroy, the content views are removed, shared resources are recycled and the chat
		// session is closed rather than only paused.
		if (msgContentView != null)
		{
			msgContentView.removeAllViews();
		}
		ResourceManager.getInstance().recycle();
		if (msgListAdapter != null)
		{
			final ChatSession session = msgListAdapter.getChatSession();
			if (session != null)
					session.close();
		}
	}

	// ---------------------------------------------------------

	public void initViews()
	{
		// bindViews is the subclass hook for its own views and runs before the shared views are
		// looked up here.
		bindViews();

		// Set bottom size change listener
		sizeChangeLayout = (LinearLayoutForMsgActivity) findViewById(2131689798);
		setupSizeListener();

		// Avatar
		avatarView = (ImageView) findViewById(2131689802);
		msgContentView = (MsgContentView) findViewById(2131689801);
		// The list view is handed to listController first, and every later access goes through
		// listController.getListView().
		listController.bindListView((SmsScrollListView) findViewById(2131689806));
		listController.getListView().setOnItemClickListener(this);
		listController.getListView().setOnTouchListener(touchListener);
		registerForContextMenu(listController.getListView());
	}

	abstract protected void bindViews();

	private void setupSizeListener()
	{
		sizeChangeLayout.setSizeChangeListener(new SizeChangeListener(this));
	}

	public void inflateBottomBar()
	{
		// Inflation can happen only once: after ViewStub.inflate the stub is replaced in the
		// hierarchy, so findViewById returns null for it and the null check skips any second
		// inflation.
		if (isStubShown() == false)
		{
			final ViewStub viewStub = (ViewStub) findViewById(2131689800);
			if (viewStub != null)
			{
				stubView = viewStub.inflate();

				titleView = (TextView) findViewById(2131690202);
				subtitleView = (View) findViewById(2131690201);

				if (SettingsConfig.largeTextTitle)
				{
					titleView.setTextSize(14);
				}

				warningView = (TextView) findViewById(2131690203);

				if (SettingsConfig.smallTextWarning)
				{
					this.warningView.setTextSize(10);
				}

				pickButton = (ImageButton) findViewById(2131690204);
				pickButton.setOnClickListener(this);

				sendButton = (ImageButton) findViewById(2131690205);
				sendButton.setOnClickListener(this);

				cancelView = (View) findViewById(2131690200);
				cancelView.setOnClickListener(this);
			}

			// The batch panel is hidden on every call made while the stub isn't visible, including
			// calls after the stub was already inflated.
			if (batchPanelView != null)
			{
				batchPanelView.setVisibility(View.GONE);
			}
		}
	}

	protected void onPrepareLayout()
	{

	}

	public void onInitCompleted()
	{

	}

	protected void onDataReady()
	{

	}

	protected void parseIntent()
	{
		// recipientData must exist before the rest of parsing, which clears its recipient list or
		// adds to it.
		recipientData = createRecipientData();

		Intent intent = getIntent();
		// A launch from the status bar only sets static flags on the other tab activities; it does
		// not change how this screen is parsed.
		if (intent.getBooleanExtra("from_status_bar", false))
		{
			TabDialActivity.fromStatusBar = true;
			TabContactActivity.pendingReload = true;
			TabConversationListActivity.fromStatusBar = true;

		}

		// 优先使用MsgActivity内部传的threadId
		threadId = (ThreadId) intent.getParcelableExtra("thread_id");
		// initData runs after the extra thread id is read but before the URI fallback, so the only
		// thread id it can see is one passed as an extra.
		initData();

		if (!ThreadUtils.isEmpty(threadId))
		{
			canSend = false;
		}
		else
		{
			// 重置收件人列表
			if (recipientData.getRecipientList() != null)
			{
				recipientData.getRecipientList().clear();
			}
			recipientNumbers = new ArrayList();

			// 外部启动MsgActivity时没有传threadId，需要使用其他参数获取threadId
			Uri uri = intent.getData();
			if (uri != null)
			{
				// Extract data from URI
				List<String> data = uri.getPathSegments();
				// Needs at least two path segments. For example, segments "x" and "42" lead to
				// findThreadById(42). A non-numeric second segment is logged and leaves threadId
				// unchanged, so the scheme-specific parse below still runs.
				if (data != null && data.size() >= 2)
				{
					try
					{
						// Path segment 1 holds the thread id
						long idLong = Long.parseLong(data.get(1));
						threadId = findThreadById(idLong);
					}
					catch (NumberFormatException e)
					{
						Logger.error("Log", new Object[] { e });
					}
				}

				// Example: the scheme-specific part "123,456?body=hi" gives the address part
				// "123,456" and the body "hi". Without a "?", the whole part is taken as the
				// address and there is no body.
				if (ThreadUtils.isEmpty(threadId))
				{// ThreadId is still empty
					String spUri = uri.getSchemeSpecificPart();
					String addrUri = null;
					String bodyUri = null;
					int index = spUri.indexOf("?");
					if (index != -1)
					{
						// URI includes address and message
						addrUri = spUri.substring(0, index);
						// indexOf("body=") searches from the start of the whole part, and +5 skips
						// exactly the five characters of "body=".
						index = spUri.indexOf("body=");
						if (index != -1)
						{
							bodyUri = spUri.substring(index + 5);
						}
					}
					else
					{
						// No message in URI
						addrUri = spUri;
					}

					if (addrUri != null)
					{
						final List<String> list = ShareRouter.parseRecipients(addrUri);
						recipientData.getRecipientList().addAll(list);
						recipientNumbers.addAll(recipientData.getRecipientList());
					}
					if (bodyUri != null)
					{
						// The body is stored back on the same intent under "sms_body", where later
						// readers of getIntent() can find it.
						intent.putExtra("sms_body", bodyUri);
					}
				}
			}
			else
			{
				// With no data URI, a single "address" extra becomes the only recipient; with
				// neither, the recipient list stays empty.
				final String addr = intent.getStringExtra("address");
				if (addr != null)
				{
					recipientData.getRecipientList().add(addr);
					recipientNumbers.addAll(recipientData.getRecipientList());
				}
			}
		}

		if (getIntent().getBooleanExtra("extra_invite_friend", false))
		{
			// In invite mode openRecipientBatch later passes list type 2 instead of 0.
			inviteFriendMode = true;
		}
	}
	
	/**
	 * Only ACTION_SEND with an EXTRA_TEXT extra fills the edit box, and the cursor is then placed
	 * at the end of the text. Every other intent returns false without changing anything. Reached
	 * through accessHandleSendIntent.
	 */
	private boolean handleSendIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();
		if (extras == null)
		{
			return false;
		}

		String action = intent.getAction();
		if (Intent.ACTION_SEND.equals(action) && extras.containsKey(Intent.EXTRA_TEXT))
		{
			CharSequence text = extras.getCharSequence(Intent.EXTRA_TEXT);
			editMsgContent.setText(text);
			editMsgContent.setSelection(text.length());
			return true;
		}
		
		return false;
	}
	

	// Abstract required methods
	protected abstract void initComponents();

	protected abstract void initData();

	protected abstract void initPresenter();

	public abstract void onEmoticonHidden();

	protected abstract RecipientData createRecipientData();

	protected abstract void onViewClicked(View target);

	public abstract void loadContent();

	public abstract void handleUiMessage(Message message);

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(2131623947, menu);
		return true;
	}

	public void onContactsChanged()
	{
	}

	protected void loadRecipients(List list)
	{
		if (recipientData != null)
		{
			// recipientData is updated synchronously, before the asynchronous RecipientLoadTask
			// gets the same list.
			recipientData.updateRecipients(list);
		}
		new RecipientLoadTask(this, null).execute(this, new List[] { list });
	}

	public void updateTitle()
	{
		// Writes to titleView, so it needs the inflated bottom bar; onTitleMessage guards this
		// with isStubShown.
		String title = dataProvider.getTitle();
		if (TextUtils.isEmpty(title))
		{
			title = getDefaultTitle();
		}

		titleView.setText(StringUtils.safeString(title));
		if (dataProvider.isReady())
		{
			onSendReady();
		}
		else
		{
			// Update warning view if available
			final String warning = dataProvider.getWarning();
			if (StringUtils.isEmpty(warning) == false && !this.filterActive)
			{
				warningView.setVisibility(View.VISIBLE);
				warningView.setText(warning);
				warningView.requestFocus();
				filterActive = true;
				uiHandler.postDelayed(new TipHideTask(this), 5000L);
			}
			else
			{
				updateWarning();
			}
		}
	}

	public void updateWarning()
	{
		if (warningView != null)
		{
			// Reads getWarningText, which is separate from the getWarning notice shown once in
			// updateTitle; empty text hides the view.
			final String warning = dataProvider.getWarningText();
			if (TextUtils.isEmpty(warning))
			{
				warningView.setVisibility(View.GONE);
			}
			else
			{
				warningView.setVisibility(View.VISIBLE);
				warningView.setText(warning);
			}
		}
	}

	protected void onSendReady()
	{
	}

	protected abstract String getDefaultTitle();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				{
					// canGoBack is false in this class, so unless a subclass overrides it, back is
					// consumed here and BackPressTask runs through postRunnable; the elapsed
					// milliseconds are logged.
					long time = System.currentTimeMillis();
					if (!canGoBack())
					{
						postRunnable(new BackPressTask(this));
						Logger.info("Waste_Time", "KEYCODE_BACK", System.currentTimeMillis() - time);
						return true;
					}
					break;
				}
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				// Enter or DPAD center with unsent content calls setEmoticonPage(-1) and consumes
				// the key. Every other case falls through to the subclass onKeyAction and then to
				// the default handling.
				if (this.hasUnsentContent())
				{
					setEmoticonPage(-1);
					return true;
				}

				break;
		}

		// Use default key events
		return onKeyAction(keyCode, keyEvent) ? true : super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent)
	{
		return false;
	}

	/**
	 * Appends only pending messages dated after the last message in the list and drops the rest
	 * from pendingMessages. Example: with a last date of 1000 and pending dates 900 and 1200, 1200
	 * is appended and 900 is removed. With an empty list, prev stays 0, so any positive date is
	 * appended.
	 */
	private void mergePendingMessages()
	{
		if (msgDataSet != null && pendingMessages != null && pendingMessages.size() > 0)
		{
			long prev = 0;
			if (msgDataSet.size() > 0)
			{
				final MessageRecord message = (MessageRecord) msgDataSet.get(msgDataSet.size() - 1);
				prev = message.getDate();
			}
			for (final Iterator iter = pendingMessages.iterator(); iter.hasNext();)
			{
				final MessageRecord message = (MessageRecord) iter.next();
				if (message.getDate() > prev)
				{
					msgDataSet.add(message);
				}
				else
				{
					iter.remove();
				}
			}
		}
	}

	/**
	 * Called when the search results are updated
	 * 
	 * @param message
	 */
	public void refreshMessageList(Message message)
	{
		Logger.info("composeMsg", "onSearchListChange");
		
		// Captured before the flag is cleared below, so that markNewMessages can tell whether this
		// refresh followed a pending transcript request.
		boolean wasTranscriptPending = transcriptModePending;
		if (this.listController != null)
		{
			// The activity's own pending flag takes priority: it turns on always-scroll once. Only
			// without it does a pending flag in the controller disable transcript mode.
			if (this.transcriptModePending)
			{
				this.transcriptModePending = false;
				listController.getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}
			else if (listController.isTranscriptPending())
			{
				listController.getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			}

			msgDataSet = listController.getMsgDataSet();
			mergePendingMessages();

			// A multi-recipient provider sets the adapter's multi-recipient mode. Otherwise the
			// header shows only for more than one recipient, and a single recipient also calls the
			// clearEmptyState hook.
			boolean multi = dataProvider.isMultiRecipient();
			if (multi)
			{
				msgListAdapter.setMultiRecipient(multi);
			}
			else if (recipientData.getRecipientList().size() > 1)
			{
				msgListAdapter.setHeaderVisible(true);
			}
			else
			{
				msgListAdapter.setHeaderVisible(false);
				clearEmptyState();
			}
			// 动态表情播放
			
			markNewMessages(wasTranscriptPending);
			
			msgListAdapter.bindData(msgDataSet, true);

			// Only the first refresh forces always-scroll, so the list starts at its newest
			// message.
			if (initialScrollPending)
			{
				initialScrollPending = false;
				listController.getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}
			long now = System.currentTimeMillis();
			Logger.info("sendTime", "mSendBegintime", sendBeginTime, "displayTime", now, " long", now - sendBeginTime);

			// In the empty or loading state, the header and footer are hidden, auto-scroll is
			// disabled and the list jumps directly to the controller's last position.
			if (listController.isEmptyState() || listController.isLoadingState())
			{
				listController.clearEmptyState();
				listController.getListView().getHeaderView().setVisibility(View.GONE);
				listController.getListView().getFooterView().setVisibility(View.GONE);
				listController.getListView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
				listController.getListView().setSelection(listController.getLastPosition());
			}
		}
	}

	/**
	 * 动态表情播放，会判断是否有 未读的动画消息，如果有则播放
	 */
	private long enterLastId = -1;

	/**
	 * On first use enterLastId becomes the largest message date in the list, lowered by one when a
	 * transcript was pending so that the newest message also counts as new. Example: dates 100,
	 * 200 and 300 with a pending transcript give 299, so 300 is marked. An empty list leaves -1,
	 * which is recomputed next time, or -2 with a pending transcript, which is not recomputed.
	 */
	private void markNewMessages(boolean wasTranscriptPending)
	{
		Logger.debug("\u52a8\u6001\u8868\u60c5\u64ad\u653e", "enter onSearchListChange");
		if (msgListAdapter != null && msgDataSet != null)
		{
			if (enterLastId == -1)
			{
				for (int i = msgDataSet.size() - 1; i >= 0; i--)
				{
					MessageRecord msg = (MessageRecord) msgDataSet.get(i);
					if (msg != null)
					{
						long id = msg.getDate();
						if (id > enterLastId)
						{
							enterLastId = id;
						}

					}
				}
				if (wasTranscriptPending)
				{
					enterLastId--;
					
				}
				Logger.debug("\u52a8\u6001\u8868\u60c5\u64ad\u653e", "onSearchListChange set mEnterLastId=" + enterLastId);
			}

			//如果有动画消息则播放
			for (int i = msgDataSet.size() - 1; i >= 0; i--)
			{
				MessageRecord msg = (MessageRecord) msgDataSet.get(i);
				if (msg != null)
				{
					long id = msg.getDate();
					// Unread messages of type 1 are marked regardless of date; a message dated
					// after enterLastId, or dated -1, is marked too.
					if (msg.getRead() == 0 && msg.getType() == 1)
					{
						Logger.debug("\u52a8\u6001\u8868\u60c5\u64ad\u653e", "onSearchListChange unread addNewMsgId=" + id);
						msgListAdapter.markNewMessage(id);
					}
					if (id > enterLastId || id == -1)
					{
						Logger.debug("\u52a8\u6001\u8868\u60c5\u64ad\u653e", "onSearchListChange newMsg addNewMsgId=" + id);
						msgListAdapter.markNewMessage(id);
					}
				}
			}
		}
	}

	public void onTitleMessage(Message message)
	{
		if (isStubShown())
			updateTitle();
	}

	public void onIdleMessage(Message message)
	{
	}

	// *************************************************************************
	public void runWhenReady(Runnable runnable)
	{
		// Sets deferRun while recipients are still loading; either way the runnable runs
		// synchronously on the caller's thread.
		if (recipientData.isLoading())
		{
			deferRun = true;
			runnable.run();
		}
		else
		{
			runnable.run();
		}
	}

	protected void postRunnable(Runnable runnable)
	{
		runWhenReady(runnable);
	}

	/**
	 * @return if the emoticon panel shows
	 */
	public boolean isEmoticonPanelVisible()
	{
		return (emoticonPanelView != null && emoticonPanelView.getVisibility() == View.VISIBLE);
	}

	public boolean isMicroMsg()
	{
		return (msgType == MsgType.MICRO_MSG);
	}

	public boolean canGoBack()
	{
		return false;
	}

	/**
	 * refreshInputState runs even when the panel was already hidden.
	 */
	protected void hideEmoticonPanel()
	{
		if (emoticonPanelView != null && emoticonPanelView.getVisibility() == View.VISIBLE)
		{
			emoticonPanelView.setVisibility(View.GONE);
		}
		refreshInputState();
	}

	protected abstract boolean hasUnsentContent();

	protected abstract boolean onKeyAction(int keyCode, KeyEvent keyEvent);

	protected void showTips()
	{
		if (this.suggestionsPending && !allButtonsDisabled())
		{
			tipView.setVisibility(View.VISIBLE);
		}
	}

	protected void hideTips()
	{
		if ((tipView != null))
		{
			if (tipView.getVisibility() == View.VISIBLE)
			{
				tipView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns true only if no view is enabled, which includes an empty array.
	 */
	protected boolean allButtonsDisabled()
	{
		for (int i = 0; i < this.actionTextViews.length; ++i)
		{
			if (actionTextViews[i].isEnabled())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Copies the recipients into an ArrayList<String> for the intent extra, starts the batch
	 * screen with request code 100 and records the batch as opened.
	 */
	protected void openRecipientBatch()
	{
		final Intent intent = new Intent(this, RecipientsBatchActivity.class);

		final ArrayList<String> recipients = new ArrayList<String>();
		for (final String recipient : (List<String>) recipientData.getRecipientList())
		{
			recipients.add(recipient);
		}
		if (inviteFriendMode)
		{
			intent.putExtra("EXTRA_LIST_TYPE", 2);
		}
		else
		{
			intent.putExtra("EXTRA_LIST_TYPE", 0);
		}
		intent.putExtra("extra_recipients", recipients);
		intent.putExtra("from_sms", true);
		startActivityForResult(intent, 100);
		recipientData.setBatchOpened(true);
	}

	/**
	 * The raw recipient list is used while the batch panel shows or when there is no cursor;
	 * otherwise the recipients are resolved from the cursor through contactResolver.
	 */
	protected List getRecipients()
	{
		// Some non-phone number recipients are filtered
		List recipients;
		if (isBatchPanelShown())
		{
			recipients = recipientData.getRecipientList();
		}
		else if (recipientCursor == null)
		{
			recipients = recipientData.getRecipientList();
		}
		else
		{
			recipients = contactResolver.resolveRecipients(recipientCursor.getRecipients());
		}

		return recipients;
	}

	protected void clearEmptyState()
	{
		// Intentionally left blank
	}

	public void registerListeners()
	{
		Logger.info("composeMsg", "registListeners");

		editMsgContent.setOnTouchListener(editTouchListener);

		listenersRegistered = false;

		msgContentView.setStateHelper(stateHelper);// 动态表情播放

	}

	public void unregisterListeners()
	{
		Logger.info("composeMsg", "unRegistListeners");
		if (editMsgContent != null)
		{
			editMsgContent.setOnTouchListener(null);
		}
		if (msgContentView != null)
		{

			msgContentView.stopAnimation();//停掉动画
			msgContentView.releaseAnimations();
		}
	}

	public void checkLoaded()
	{
		if (recipientData.isBatchOpened())
		{
		}
	}

	/**
	 * Updates character counter.
	 */
	public void updateCharCount(CharSequence text, int off, int bef, int laf)
	{
		// SmsMessage.calculateLength returns the part count at index 0 and the remaining code
		// units at index 2. Example: 200 GSM characters give 2 parts with 106 left, shown as "106
		// / 2", while 20 characters show just "140".
		if (charCounterView != null)
		{
			final int[] result = SmsMessage.calculateLength(toSmsText(text), false);
			final StringBuilder sb = new StringBuilder();
			if (result[0] > 1)
			{
				sb.append(result[2]).append(" / ").append(result[0]);
			}
			else
			{
				sb.append(result[2]);
			}
			charCounterView.setText(sb.toString());
		}
	}

	/**
	 * Measures the text with every image span covering the bracketed token replaced by the
	 * nickname label, so the counter counts the label rather than the token.
	 */
	private String toSmsText(CharSequence text)
	{
		final SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		final ImageSpan[] spans = (ImageSpan[]) ssb.getSpans(0, ssb.length(), ImageSpan.class);
		if (spans != null)
		{
			String nickName = null;
			for (final ImageSpan span : spans)
			{
				final int start = ssb.getSpanStart(span);
				final int end = ssb.getSpanEnd(span);

				if (ssb.subSequence(start, end).toString().equals("[\u79f0\u547c]"))
				{
					if (StringUtils.isEmpty(nickName))
					{
						// The label is built at most once per call and reused for every matching
						// span.
						nickName = buildNicknameLabel();
					}
					ssb.replace(start, end, nickName);
				}
			}
		}

		return ssb.toString();
	}

	/**
	 * For each recipient it uses the nickname map, then the contact name, then the raw number, and
	 * keeps the longest result; on a tie the earlier recipient wins. With no recipient list, the
	 * token itself is returned.
	 */
	private String buildNicknameLabel()
	{
		final HashMap nicknames = recipientData.getNicknameMap();
		final List recipients = recipientData.getRecipientList();
		String nickName = "[\u79f0\u547c]";
		if (recipients != null)
		{
			int maxLength = 0;
			for (final String recipient : (List<String>) recipients)
			{
				String name = null;
				if (nicknames != null)
				{
					name = (String) nicknames.get(recipient);
				}
				if (StringUtils.isEmpty(name))
				{
					name = NameResolver.getContactName(recipient);
					if (StringUtils.isEmpty(name))
					{
						name = recipient;
					}
				}
				final int length = name.length();
				if (maxLength < length)
				{
					maxLength = length;
					nickName = name;
				}
			}
		}

		// Truncate the name if too long
		if (nickName.length() > 20)
		{
			// Example: a 25-character name is cut to its first 20 characters.
			nickName = nickName.substring(0, 20);
		}

		return nickName;
	}

	protected boolean isStubShown()
	{
		return (stubView != null && stubView.getVisibility() == View.VISIBLE);
	}

	protected boolean isBatchPanelShown()
	{
		return (batchPanelView != null && batchPanelView.getVisibility() == View.VISIBLE);
	}

	protected int getRecipientCount()
	{
		// Returns 0 while the batch panel shows; otherwise it returns the size of the recipient
		// list.
		return (isBatchPanelShown() ? 0 : recipientData.getRecipientList().size());
	}

	static public void accessReplaceSpannedText(AbsComposeMsgActivity absComposeMsgActivity, CharSequence text, int start, int before, int count)
	{
		// Static accessors like this one let helper classes such as the text watcher reach private
		// members of the activity.
		absComposeMsgActivity.replaceSpannedText(text, start, before, count);
	}

	/**
	 * Turns smiley codes in the newly entered text into images, unless the
	 * entered range is underlined.
	 * 
	 * @param text
	 *            (sequence of characters)
	 * @param start
	 *            (the beginning position in text that will be modified)
	 * @param before
	 *            (the length of the replaced text)
	 * @param count
	 *            (the count of new characters)
	 */
	private void replaceSpannedText(CharSequence text, int start, int before, int count)
	{
		SpannableString sp = new SpannableString(text);

		// Only spans inside the newly entered range decide whether smileys are replaced;
		// underlined input is left untouched.
		UnderlineSpan[] underLineSpans = (UnderlineSpan[]) sp.getSpans(start, start + count, UnderlineSpan.class);

		if (before < text.length() && count > 0 && (underLineSpans == null || underLineSpans.length == 0))
		{
			int end = start + count;

			SpannableStringBuilder s = new SpannableStringBuilder();

			boolean b = false;

			// appendSmileys writes the converted text into s. Only a positive return value,
			// meaning at least one replacement, causes the edit box to be rewritten.
			if (SmileyManager.getInstance().appendSmileys(text, s, start, end, 0) > 0)
			{
				b = true;
			}

			if (b != false)
			{
				// setText replaces the whole content, so the cursor is restored to just after the
				// newly entered range.
				editMsgContent.setText(s);

				editMsgContent.setSelection(start + count);

				b = false;
			}
		}

	}

	// *************************************************************************
	// onViewTouch Handlers
	// *************************************************************************
	//
	/**
	 * Handler for when EditText is touched
	 */
	public abstract boolean onViewTouch(View v, MotionEvent event);

	protected void openCloudCategory()
	{
		Intent intent = new Intent(this, CloudSmsCategorySelectActivity.class);
		// Request code 2018 identifies the result that comes back from the category screen.
		this.startActivityForResult(intent, 2018);
	}

	public void hideEmoticonPanelIfShown()
	{
		if (isEmoticonPanelVisible()) hideEmoticonPanel();
	}

	protected void showSmileyUpdateTips()
	{
		// The first call opens tab 3. showEmoticonPanel then stores the setting as true, so every
		// later call passes -1.
		if (AppContext.getInstance().getSettings().getBoolean("DISABLE_INSERT_SMILEY_UPDATE_TIPS"))
			showEmoticonPanel(-1);
		else
			showEmoticonPanel(3);
	}

	protected void showEmoticonPanel(int tabIndex)
	{
		// The soft keyboard is hidden before the panel takes its place. The view and panel are
		// looked up or created only on first use.
		AppUtils.hideSoftInput(this);

		emoticonPanelShown = false;
		if (tipView != null)
			tipView.setVisibility(View.GONE);

		if (emoticonPanelView == null) emoticonPanelView = (View) findViewById(2131689822);
		if (emoticonPanel == null)
		{
			emoticonPanel = new EmoticonPanel(this);
			emoticonPanel.setHeights(portraitEmoticonPanelHeight, landscapeEmoticonPanelHeight);
		}

		ViewGroup.LayoutParams layoutParams = emoticonPanelView.getLayoutParams();
		// The height is chosen again on every show, so a panel first opened in one orientation
		// matches the current one.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			layoutParams.height = landscapeEmoticonPanelHeight;
		else
			layoutParams.height = portraitEmoticonPanelHeight;
		emoticonPanelView.setLayoutParams(layoutParams);
		emoticonPanelView.setVisibility(View.VISIBLE);
		emoticonPanel.show(tabIndex);
		emoticonPanelCollapsed = false;
		// Persisted so that showSmileyUpdateTips never opens tab 3 again.
		AppContext.getInstance().getSettings().putBoolean("DISABLE_INSERT_SMILEY_UPDATE_TIPS", true);
		smileyTipsView.setVisibility(View.GONE);
		updateEditLayout();
		refreshInputState();
	}

	public abstract void setEmoticonPage(int index);

	/**
	 * Set recipient to the numbers in the argument
	 * 
	 * @param numbers
	 */
	public abstract void setRecipients(List numbers);

	public abstract void setEmoticonShown(boolean shown);

	/**
	 * Append the text for the specified ID on a new line
	 * 
	 * @param recipientId
	 * @return
	 */
	public boolean appendRecipientId(long recipientId)
	{
		// A newline is added only when the cursor is past position 0. The resolved name is always
		// appended at the end of the text, not at the cursor.
		if (editMsgContent.getSelectionEnd() > 0) editMsgContent.getText().append('\n');
		String recipient = NameResolver.resolveById(recipientId);
		editMsgContent.getText().append(recipient);
		return true;
	}

	/**
	 * Filter valid recipients
	 * 
	 * @param recipients
	 * @return
	 */
	public abstract List filterRecipients(final List recipients);

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case 2131690204:// pick button
				// 添加号码或者拨打电话
				List<String> tempList = getRecipients();
				// Acts only when there is exactly one recipient; any other count does nothing.
				if (tempList == null || tempList.size() != 1)
				{
					break;
				}
				else
				{
					String recipient = tempList.get(0);
					ContactInfo contact = ContactCenter.getInstance().findContact(recipient);

					// With no contact, or an invalid one, it calls sendSms with the title text and
					// shows a toast if that fails; otherwise it dials the contact's number.
					if (contact == null || contact.isInvalid())
					{
						if (!DialerUtils.sendSms(this, recipient, titleView.getText().toString()))
						{
							ToastUtils.show(2131166140, 0);
						}
					}
					else
					{
						DialerUtils.dial(this, contact.getNumber(), false, false);
						break;
					}
					break;
				}
			case 2131690200:// cancel button
			// Both ids share the cancel path, which runs CancelTask through postRunnable and logs
			// the elapsed time.
			case 2131689623:
				long time = System.currentTimeMillis();
				postRunnable(new CancelTask(this));
				Logger.info("Waste_Time", "btn_cancel", System.currentTimeMillis() - time);

				break;
			default:
				onViewClicked(v);
				break;
		}
	}

	public void collapseEmoticonPanel()
	{
		// Only hides the soft keyboard, and only while the panel flag is set.
		if (emoticonPanelShown == true)
		{
			AppUtils.hideSoftInput(this);
		}
	}

	public void updateEditLayout()
	{
		// use to solve height changed when input method shows
		if (emoticonPanelShown)
		{
			Logger.info("composeMsg", "setLines(4)=" + emoticonPanelShown);

			editMsgContent.setMinLines(2);
			Logger.info("mEditTextMsgContent", "setMinLines 3");

			// While the panel is shown the box keeps at least two lines anchored to the top. With
			// the panel hidden and the text empty, it gets a 40dp minimum and centred text. With
			// the panel hidden and text present, the layout is left as it is.
			editMsgContent.setGravity(Gravity.TOP | Gravity.LEFT);
		}
		else if (StringUtils.isEmpty(editMsgContent.getText().toString()))
		{
			editMsgContent.setMinHeight(ActivityLauncher.dpToPx(this, 40));
			editMsgContent.setGravity(Gravity.CENTER_VERTICAL);
			Logger.info("mEditTextMsgContent", "updateEditTextHight KeyboardHide");

		}
	}

	// ---------------------------------------------------------
	// onSizeChangedListener

	public static StateHelper setStateHelper(AbsComposeMsgActivity absComposeMsgActivity, StateHelper stateHelper)
	{
		// Stores the helper that registerListeners later hands to msgContentView.
		absComposeMsgActivity.stateHelper = stateHelper;
		return stateHelper;
	}

	public static boolean isOrientationChanged(AbsComposeMsgActivity absComposeMsgActivity)
	{
		return absComposeMsgActivity.orientationChanged;
	}

	public static boolean accessHandleSendIntent(AbsComposeMsgActivity absComposeMsgActivity, Intent intent)
	{
		return absComposeMsgActivity.handleSendIntent(intent);
	}

	public static boolean setOrientationChanged(AbsComposeMsgActivity absComposeMsgActivity, boolean arg1)
	{
		// Returns the value just stored; isOrientationChanged reads it back.
		absComposeMsgActivity.orientationChanged = arg1;
		return arg1;

	}

	public static int getLargeEditMinHeight()
	{
		return largeEditMinHeight;
	}

	public static int getSmallEditMinHeight()
	{
		return smallEditMinHeight;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{

		super.onConfigurationChanged(newConfig);
		Logger.info("mEditTextMsgContent", "onConfigurationChanged");

		// Acts only on a real orientation change: it records the new orientation and the change
		// flag, hides the keyboard, resets the edit box and resizes a visible panel.
		if (newConfig.orientation != orientation)
		{
			orientation = newConfig.orientation;
			orientationChanged = true;
			AppUtils.hideSoftInput(this);
			emoticonPanelShown = false;
			updateEditLayout();
			refreshInputState();

			resizeEmoticonPanel();
		}
	}

	public abstract void refreshInputState();

	public abstract void refreshContent();

	public void resizeEmoticonPanel()
	{
		// Does nothing unless the panel is visible; otherwise it applies the height for the new
		// orientation and asks the panel to resize.
		if (isEmoticonPanelVisible())
		{
			ViewGroup.LayoutParams layoutParams = emoticonPanelView.getLayoutParams();
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				layoutParams.height = landscapeEmoticonPanelHeight;
			else
				layoutParams.height = portraitEmoticonPanelHeight;
			emoticonPanelView.setLayoutParams(layoutParams);
			emoticonPanel.resize();
		}
	}

	public abstract boolean isEnterSend();

	public void onLayoutChanged()
	{
		// Every layout change re-applies the edit box rules of updateEditLayout.
		updateEditLayout();
	}

	protected abstract ThreadId findThreadById(long paramLong);

}
