/*
 * Base screen for composing and viewing an SMS conversation. It resolves the recipients or thread
 * from the launching Intent and builds a message list with a load-more header. It also keeps the
 * input box, title, bottom panel and emoticon panel in step with the data. Lifecycle callbacks
 * route work through runOrQueue, which holds Runnables in pendingTasks until flushPendingTasks
 * marks the UI ready and posts them, in order, to uiHandler. Loaded data comes back through the
 * MessageLoadCallback methods such as onListChanged, which swaps the adapter's list and restores
 * the scroll position after an older page is loaded. Listeners are added in registerListeners and
 * removed in onStop, and avatar loading is paused, stopped and released across onPause, onStop and
 * onDestroy.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.QHLayout.LinearLayoutForMsgActivity;
import com.tencent.qqphonebook.views.QHLayout.MsgContentView;
import com.tencent.qqphonebook.views.QHListView.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.RecipientHolder;
import unnamed.ThreadKey;
import unnamed.MessageLoadCallback;
import unnamed.MessageLoader;
import unnamed.ComposeStatusObserver;
import unnamed.BackPressTask;
import unnamed.QuickReplyTask;
import unnamed.InputTextWatcher;
import unnamed.CreateTask;
import unnamed.StartTask;
import unnamed.ResumeTask;
import unnamed.ListTouchListener;
import unnamed.LayoutSizeListener;
import unnamed.DataSourceTask;
import unnamed.HideHintTask;
import unnamed.ComposeHandler;
import unnamed.MsgType;
import unnamed.RecipientResolveTask;
import unnamed.InputTouchListener;
import unnamed.MsgContentListener;
import unnamed.AvatarLoader;
import unnamed.EmoticonPanel;
import unnamed.MessageListAdapter;
import unnamed.ContactHelper;
import unnamed.DialogUtil;
import unnamed.CallHelper;
import unnamed.SpanParser;
import unnamed.VoicePlayer;
import unnamed.AppSettings;
import unnamed.AddressUtil;
import unnamed.AppContext;
import unnamed.ActivityLauncher;
import unnamed.StringUtil;
import unnamed.StatReporter;
import unnamed.TaskExecutor;
import unnamed.StartupTracer;
import unnamed.StatusObserver;
import unnamed.Logger;
import unnamed.StatusManager;
import unnamed.Conversation;
import unnamed.ComposeUi;
import unnamed.MessageList;
import unnamed.DataManager;
import unnamed.Contact;
import unnamed.ContactCache;
import unnamed.ComposeState;

/**
 * Implements the list scroll, item click, click and editor callbacks itself, so initViews and
 * initBottomViews pass this same instance as the listener.
 */
public abstract class AbsComposeMsgActivity extends BaseActivity 
implements MessageLoadCallback, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, ComposeUi
{
    public abstract void handleMessage(Message msg);
    public abstract boolean onTouchInput(View arg1, MotionEvent arg2);
    public abstract boolean isSendable();
    protected abstract RecipientHolder createRecipientHolder();
    public abstract void updateSendButton();
    protected abstract boolean isInputValid();
    protected abstract void initDataModel();
    public abstract void onInitCompleted();
    public abstract void refreshDisplay();
    public abstract List filterRecipients(List recipientList);
    /**
     * Used by resolveIntent to map a numeric id taken from the Intent data URI to a thread key;
     * the result is then checked with ThreadKey.isInvalid.
     */
    protected abstract ThreadKey findThreadById(long threadId);
    public abstract void onStateChanged();
    /**
     * onKeyDown calls this with -1 when the D-pad centre or Enter key is pressed on valid input;
     * what the delay value means is up to the subclass.
     */
    public abstract void sendMessage(int delay);
    public abstract void onRecipientsSet(List recipientList);
    protected abstract void initWidgets();
    protected abstract void onOtherClick(View view);
    public abstract void setGroupMode(boolean enable);
    protected abstract String getDefaultTitle();
    /**
     * Consulted by onKeyDown for every key not consumed by the send or back handling; returning
     * true consumes the key.
     */
    protected abstract boolean onCustomKey(int keyCode, KeyEvent event);

    public ComposeState composeState;
    protected View stubView = null;
    public MessageLoader messageLoader = null;
    public VoicePlayer playerController = null;
    /**
     * Set to false by resolveIntent when the Intent already carries a valid thread key; stays true
     * for intents that start without one.
     */
    public boolean threadValid = true;
    public ThreadKey threadId = null;
    public RecipientHolder recipientHolder;
    public Object lock = new Object();
    public boolean needScrollToEnd;
    protected boolean deferredRun;

    public Conversation conversation;
    public StatusManager statusManager;
    public DataManager dataManager;
    public ImageView headerImage;
    public ScrollListView msgListView;
    public TextView titleView;
    public boolean allowBottomPanel;
    public MessageList messageList;
    public MessageListAdapter adapter;
    protected MsgContentView contentView;

    public boolean keyboardDirty = false;
    public EditText inputEditText;
    public TextView charCountView;

    protected boolean atBottom;
    public boolean userScrolling = false;
    public boolean stopped = false;
    public InputTouchListener touchListener;
    public boolean scrollToTopPending;
    public boolean multiLineInput;
    protected int orientation;
    /**
     * Becomes true on any non-idle scroll state and is reset in onStart; it is one of the three
     * conditions onScroll needs before loading older messages.
     */
    private boolean scrolledAway = false;
    /**
     * Armed from outside through setScrollPending and cleared by onScroll as soon as it requests a
     * load, so each arming triggers at most one load.
     */
    private boolean scrollPending = false;
    private MsgContentListener msgListener;
    protected TextView subtitleView;
    public boolean scrollDone;
    protected boolean groupSmsMode = false;
    public TextView[] recipientViews;
    protected ImageButton callButton;
    protected ImageButton secondaryButton;
    protected boolean sendReady = false;
    public boolean loading;
    public View searchPanel;
    private boolean wasPaused = false;
    public String draftText;
    public View recipientPanel;
    public View bottomPanel;
    public Handler uiHandler;
    /**
     * Together with startTime, delays starting the avatar loader until the first scroll event that
     * arrives more than 2000 ms after onCreate.
     */
    public boolean firstScroll;
    protected long startTime;
    /**
     * Message count recorded when older messages are requested; onListChanged uses it to keep the
     * previously visible messages in place and then resets it to 0.
     */
    protected int pendingScrollPos;
    public long sendStartTime;
    private StatusObserver msgObserver;
    private boolean orientationChanged;

    public TextWatcher textWatcher;
    private boolean pendingRefresh;
    /**
     * Only ever set to true, so the hint in updateTitle is shown at most once per activity
     * instance.
     */
    private boolean hintShown;
    protected View quickReplyButton;
    public View panelView;
    protected List recipientList;
    protected EmoticonPanel emoticonPanel;
    protected LinearLayoutForMsgActivity sizeChangeLayout;
    public ProgressDialog progressDialog;
    /**
     * False until flushPendingTasks runs; while false, runOrQueue stores work in pendingTasks
     * instead of posting it.
     */
    protected boolean uiReady;
    public View loadMoreView;
    protected MsgType msgType;
    /**
     * Created in onCreate before the first runOrQueue call; holds Runnables in submission order
     * until flushPendingTasks.
     */
    private ArrayList pendingTasks;
    
    /**
     * The handler, status observer and text watcher are created at construction, so they exist
     * before onCreate hands them to the loader and listeners.
     */
    public AbsComposeMsgActivity()
    {
        loading = false;
        uiHandler = new ComposeHandler(this, null);
        firstScroll = true;
        startTime = 0L;
        pendingScrollPos = 0;
        sendStartTime = 0L;
        msgObserver = new ComposeStatusObserver(this);
        textWatcher = new InputTextWatcher(this);
        uiReady = false;
    }
    
    /**
     * These static accessors let helper classes outside this type read and write its private
     * state; each setter returns the value it stored.
     */
    public static MsgContentListener setMsgListener(AbsComposeMsgActivity activity, MsgContentListener listener)
    {
        activity.msgListener = listener;
        return listener;
    }
    
    /**
     * Forwards input changes to insertTextWithSpans, which may rewrite the whole input when the
     * inserted range contains parsable content.
     */
    public static void notifyInputChanged(AbsComposeMsgActivity activity, CharSequence s, int start, int before, int count)
    {
        activity.insertTextWithSpans(s, start, before, count);
    }
    
    public static boolean isPendingRefresh(AbsComposeMsgActivity activity)
    {
        return activity.pendingRefresh;
    }
    
    public static boolean handleSendIntent(AbsComposeMsgActivity activity, Intent intent)
    {
        return activity.handleSharedText(intent);
    }
    
    public static boolean setPendingRefresh(AbsComposeMsgActivity activity, boolean bl)
    {
        activity.pendingRefresh = bl;
        return bl;
    }
    
    public static boolean isOrientationChanged(AbsComposeMsgActivity activity)
    {
        return activity.orientationChanged;
    }
    
    public static boolean setScrollPending(AbsComposeMsgActivity activity, boolean b)
    {
        activity.scrollPending = b;
        return b;
    }
    
    public static boolean setOrientationChanged(AbsComposeMsgActivity activity, boolean b)
    {
        activity.orientationChanged = b;
        return b;
    }
    
    // Posts the task right away once the UI is ready, otherwise keeps it for flushPendingTasks()
    protected void runOrQueue(Runnable r)
    {
        // Handler posts run in order, so tasks flushed later still run before anything posted
        // after the flush.
        if (uiReady)
        {
            uiHandler.post(r);
            return;
        }
        else
        {
            pendingTasks.add(r);
            return;
        }
    }
    
    /**
     * Posts every queued Runnable in insertion order, empties the queue and only then marks the UI
     * ready; if onCreate has not yet created the queue it does nothing and uiReady stays false.
     */
    public synchronized void flushPendingTasks()
    {
        if (pendingTasks != null)
        {
            int size = pendingTasks.size();
            
            for(int i = 0; i < size; ++i)
            {
                uiHandler.post(
                        (Runnable)pendingTasks.get(i));
            }
            
            pendingTasks.clear();
            uiReady = true;
        }
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and initViews.
        this.requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(2);
        // Remembered so onConfigurationChanged can tell a real orientation change from other
        // configuration changes, and so the emoticon panel height can be chosen.
        orientation = getResources().getConfiguration().orientation;
        // Must exist before runOrQueue is first called below.
        pendingTasks = new ArrayList();
        resolveIntent();
        initViews();
        // uiReady is still false from the constructor unless flushPendingTasks ran during
        // resolveIntent or initViews; in that case onInitCompleted is called directly instead of
        // starting the background data load.
        if (!uiReady)
        {
            initDataSource();
        }
        else
        {
            onInitCompleted();
        }
        
        // Queued rather than run, so CreateTask waits for flushPendingTasks just like the start
        // and resume tasks.
        runOrQueue(new CreateTask(this));
        // Reference time for the 2000 ms avatar-loader delay in onScroll.
        startTime = System.currentTimeMillis();
        StartupTracer.begin();
    }
    
    protected void onStart()
    {
        super.onStart();
        // Reset so that only scrolling done after this start can trigger loading older messages.
        scrolledAway = false;
        runOrQueue(new StartTask(this));
    }
    
    protected void onResume()
    {
        super.onResume();
        runOrQueue(new ResumeTask(this));
        // When this setting is on, the input box is collapsed to its single-line form on every
        // resume.
        if (AppSettings.resetInputOnResume)
        {
            multiLineInput = false;
            updateInputLines();
            refreshDisplay();
        }
    }
    
    protected void onPause()
    {
        super.onPause();
        // Voice playback stops and avatar work pauses while the screen is not in the foreground.
        if (playerController != null)
            playerController.stop();
        
        if (adapter != null)
        {
            AvatarLoader helper = adapter.getAvatarLoader();
            
            if (helper != null)
                helper.pause();
        }
    }
    
    protected void onStop()
    {
        super.onStop();
        // Removes the touch, data, status and content listeners added in registerListeners; each
        // removal is guarded, so it also works when a field was never set.
        unregisterListeners();
        if (adapter != null)
        {
            AvatarLoader helper = adapter.getAvatarLoader();
            
            if (helper != null)
                helper.stop();
        }
        
        if (progressDialog != null)
            progressDialog.dismiss();
        
        DialogUtil.dismissDialog();
        onSaveCheck();
    }
    
    protected void onDestroy()
    {
        super.onDestroy();
        if (adapter != null)
        {
            AvatarLoader helper = adapter.getAvatarLoader();
            
            // release is the last step of the pause, stop, release sequence applied to the avatar
            // loader across onPause, onStop and onDestroy.
            if (helper != null)
                helper.release();
        }
    }
    
    protected void initViews()
    {
        // The findViewById lookups below need the layout to be in place once initWidgets returns.
        initWidgets();
        sizeChangeLayout = (LinearLayoutForMsgActivity)findViewById(R.id.root);
        initSizeListener();
        headerImage = (ImageView)findViewById(R.id.headerImage);
        contentView = (MsgContentView)findViewById(R.id.layoutContent);
        msgListView = (ScrollListView)findViewById(R.id.scrollList);
        // The list gets three drawables: its cache colour hint as a solid colour, then its
        // background twice.
        Drawable[] drawables = new Drawable[3];
        drawables[0] = new ColorDrawable(msgListView.getCacheColorHint());
        drawables[1] = msgListView.getBackground();
        drawables[2] = msgListView.getBackground();
        msgListView.setDrawableList(drawables);
        msgListView.setDivider(null);
        msgListView.setOnItemClickListener(this);
        msgListView.setOnTouchListener(new ListTouchListener(this));
        registerForContextMenu(msgListView);
        msgListView.setOnScrollListener(this);
        LayoutInflater localLayoutInflater = LayoutInflater.from(this);
        // The header is added before initAdapter calls setAdapter; it carries the load-more
        // progress view, which stays hidden (8, gone) until onScroll requests older messages.
        View listHeader = localLayoutInflater.inflate(R.layout.list_header, null, false);
        msgListView.addHeaderView(listHeader);
        loadMoreView = listHeader.findViewById(R.id.loadingProgress);
        loadMoreView.setOnClickListener(this);
        loadMoreView.setVisibility(8);
    }

    public void onScrollStateChanged(android.widget.AbsListView view, int scrollState)
    {
        // Any state other than 0 (idle) counts as the user having scrolled since onStart.
        if(scrollState != 0)
        {
            scrolledAway = true;
        }
        
        if(adapter != null)
        {
            AvatarLoader avatarPlayer = adapter.getAvatarLoader();
            // Image and avatar loading is paused for as long as the list is moving and resumed
            // when it returns to idle.
            if(scrollState != 0)
            {
                adapter.getImageLoader().pause();
                if (avatarPlayer != null)
                {
                    avatarPlayer.pause();
                }
            } else
            {
                adapter.getImageLoader().resume();
                
                if (avatarPlayer != null)
                {
                    avatarPlayer.resume();
                }
            }
        }
    }

    public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (messageList != null)
        {
            // Example: 50 messages, first visible position 40 and 8 visible rows give 10 > 8, so
            // atBottom is true; with first visible 42 it is 8 > 8, false. onListChanged disables
            // transcript scrolling while this flag is set.
            if (messageList.getCount() - firstVisibleItem > visibleItemCount)
                atBottom = true;
            else
                atBottom = false;
            
            // Runs once: the first scroll event more than 2000 ms after startTime clears
            // firstScroll and starts the avatar loader.
            if (firstScroll && System.currentTimeMillis() - startTime > 2000L)
            {
                firstScroll = false;
                if (adapter.getAvatarLoader() != null)
                {
                    adapter.getAvatarLoader().start();
                }
            }
        }
        
        // Older messages are requested only when the user has scrolled since onStart, the header
        // row at position 0 is visible, and a load has been armed through setScrollPending.
        if (scrolledAway && firstVisibleItem == 0 && scrollPending)
        {
            scrollPending = false;
            loadMoreView.setVisibility(0);
            msgListView.setTranscriptMode(1);
            // Message code 32 goes to the handler created in the constructor; the current count is
            // saved first so onListChanged can work out how many messages were added.
            Message loadMessage = uiHandler.obtainMessage(32);
            if (messageList != null)
                pendingScrollPos = messageList.getCount();
            
            uiHandler.sendMessage(loadMessage);
        }
    }
    
    private void initSizeListener()
    {
        // Size changes of the root layout are reported to a LayoutSizeListener bound to this
        // activity.
        sizeChangeLayout.setSizeChangeListener(new LayoutSizeListener(this));
    }
    
    protected void initBottomViews()
    {
        // Only runs while the search panel is not showing; once inflated, the stub id is no longer
        // found, so the inflation and button wiring happen only once.
        if(!isSearchPanelVisible())
        {
            ViewStub viewStub = (ViewStub)findViewById(R.id.bottomPanelStub);
            if(viewStub != null)
            {
                searchPanel = viewStub.inflate();
                titleView = (TextView)findViewById(R.id.title);
                // Title and subtitle shrink to 14 sp and 10 sp when the small-font settings are
                // on.
                if(AppSettings.smallTitleFont)
                    titleView.setTextSize(14F);
                
                subtitleView = (TextView)findViewById(R.id.subtitle);
                if(AppSettings.smallSubtitleFont)
                    subtitleView.setTextSize(10F);
                
                callButton = (ImageButton)findViewById(R.id.callbutton);
                callButton.setOnClickListener(this);
                secondaryButton = (ImageButton)findViewById(R.id.secondaryButton);
                secondaryButton.setOnClickListener(this);
                quickReplyButton = findViewById(R.id.quick_reply_button);
                quickReplyButton.setOnClickListener(this);
            }
            
            // The recipient panel is hidden whenever this method runs with the search panel not
            // visible, whether or not the stub was inflated this time.
            if(recipientPanel != null)
            {
                recipientPanel.setVisibility(8);
                return;
            }
        }
    }
    
    protected void onPreSend()
    {}
    
    protected void onReset()
    {}
    
    protected void onPostSend()
    {}
    
    protected void resolveIntent()
    {
        // The holder is created first; the branches below fill or clear its recipient list.
        recipientHolder = createRecipientHolder();
        final Intent intent = getIntent();// 获得当前意图
        // Arriving from the status bar sets the clear flags of the three tab screens.
        boolean flag = intent.getBooleanExtra("from_status_bar", false);
        if(flag)
        {
            TabDialActivity.clearState = true;
            TabContactActivity.clearState = true;
            TabConversationListActivity.clearState = true;
            Logger.debug("TabDialActivity", "mClearState at AbsComposeMsgActivity resolveIntent");
        }
        
        threadId = (ThreadKey)intent.getParcelableExtra("thread_id");
        initDataModel();
        // The loader is built after initDataModel and takes the dataManager field as it stands at
        // that point; its results are posted to uiHandler.
        messageLoader = new MessageLoader(uiHandler, dataManager);
        // Only an intent without a valid thread key is resolved further; with a valid key the
        // method just clears threadValid.
        if(ThreadKey.isInvalid(threadId))
        {
            if(recipientHolder.getRecipients() != null)
                recipientHolder.getRecipients().clear();
            
            recipientList = new ArrayList();
            android.net.Uri uri = intent.getData();
            if(uri != null)
            {
                // A data URI with at least two path segments is read as .../id: segment 1 is
                // parsed as a number and mapped through findThreadById; a non-numeric segment is
                // logged, and the address parsing below takes over.
                List pathSegments = uri.getPathSegments();
                if(pathSegments != null && pathSegments.size() >= 2)
                {
                    try
                    {
                        long parsedId = Long.parseLong((String)pathSegments.get(1));
                        threadId = findThreadById(parsedId);
                        
                    }
                    catch(NumberFormatException numberformatexception)
                    {
                        Logger.error("Log", numberformatexception);
                    }
                }
                if(ThreadKey.isInvalid(threadId))
                {
                    // Example: for smsto:5551234?body=hi the scheme-specific part is
                    // 5551234?body=hi, giving address 5551234 and body hi. The body runs from
                    // after body= to the end of the string, and body= is searched for in the whole
                    // part, not only after the question mark.
                    String s = uri.getSchemeSpecificPart();
                    String address = null;
                    String smsBody = null;
                    int i = s.indexOf("?");
                    if(i != -1)
                    {
                        address = s.substring(0, i);
                        int j = s.indexOf("body=");
                        if(j != -1)
                            smsBody = s.substring(j + 5);
                    } else
                    {
                        address = s;
                    }
                    if(address != null)
                    {
                        // Parsed addresses go to the holder and are copied into recipientList;
                        // unlike the address-extra branch, this one does not call loadRecipients.
                        recipientHolder.getRecipients().addAll(AddressUtil.parseAddresses(address));
                        recipientList.addAll(recipientHolder.getRecipients());
                    }
                    // The extracted body is written back into the Intent as the sms_body extra.
                    if(smsBody != null)
                        intent.putExtra("sms_body", smsBody);
                }
            } else
            {
                // Without a data URI, an address extra becomes the only recipient, and the
                // recipient list is passed to messageLoader.loadRecipients.
                String s1 = intent.getStringExtra("address");
                if(s1 != null)
                {
                    recipientHolder.getRecipients().add(s1);
                    recipientList.addAll(recipientHolder.getRecipients());
                    messageLoader.loadRecipients(recipientHolder.getRecipients());
                }
            }
        } else
        {
            threadValid = false;
            return;
        }
    }
    
    private boolean handleSharedText(Intent intent)
    {
        // Returns true only for a SEND action carrying EXTRA_TEXT; that text replaces the input
        // and the caret moves to its end. Any other intent, or one without extras, leaves the
        // input untouched.
        boolean b = false;
        Bundle extras = intent.getExtras();

        if (extras == null)
        {
            b = false;
        }
        else if ("android.intent.action.SEND".equals(intent.getAction())
                && extras.containsKey("android.intent.extra.TEXT"))
        {
            CharSequence text = extras.getCharSequence("android.intent.extra.TEXT");
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
            b = true;
        }

        return b;
    }

    protected void initDataSource()
    {
        // The data source is set up through the shared TaskExecutor instead of directly on the
        // calling thread.
        TaskExecutor.getInstance().execute(new DataSourceTask(this));
    }
    
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.msg, menu);
        return true;
    }

    public void onDataLoaded()
    {}
    
    public void setRecipients(List recipientList)
    {
        // The holder is updated only if one exists, but the resolve task always starts, with the
        // list as its single argument.
        if(recipientHolder != null)
            recipientHolder.setRecipients(recipientList);
        
        RecipientResolveTask resolveTask = new RecipientResolveTask(this, null);
        resolveTask.start(this, new List[] {
            recipientList
        });
    }
    
    public void initAdapter()
    {
        // The adapter is also registered as the recycler listener, so recycled rows are reported
        // back to it.
        adapter = new MessageListAdapter(this, null, uiHandler);
        msgListView.setAdapter(adapter);
        msgListView.setRecyclerListener(adapter);
    }
    
    protected void updateTitle()
    {
        // Falls back to the subclass default title when the state has none.
        String title = composeState.getTitle();
        if(TextUtils.isEmpty(title))
            title = getDefaultTitle();
        
        titleView.setText(StringUtil.formatTitle(title));
        // A custom title hands over to onTitleReady and skips the hint and the subtitle.
        if(composeState.usesCustomTitle())
        {
            onTitleReady();
            return;
        } else
        {
            String hint = composeState.getHint();
            // A non-empty hint is shown in the subtitle line once and replaced by HideHintTask
            // after 5000 ms; after that, or when there is no hint, the normal subtitle is shown.
            if(!StringUtil.isEmpty(hint) && !hintShown)
            {
                subtitleView.setVisibility(0);
                subtitleView.setText(hint);
                subtitleView.requestFocus();
                hintShown = true;
                uiHandler.postDelayed(new HideHintTask(this), 5000L);
                return;
            } else
            {
                updateSubtitle();
                return;
            }
        }
    }
    
    public void updateSubtitle()
    {
        if(subtitleView != null)
        {
            // An empty subtitle hides the view (8, gone) instead of showing blank text.
            String title = composeState.getSubtitle();
            if(TextUtils.isEmpty(title))
            {
                subtitleView.setVisibility(8);
                return;
            } else
            {
                subtitleView.setVisibility(0);
                subtitleView.setText(title);
                return;
            }
        }
    }
    
    protected void onTitleReady()
    {}
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key codes 23 and 66 are D-pad centre and Enter: valid input is sent with delay -1
            // and the key is consumed, while invalid input falls through to onCustomKey.
            case 23:
            case 66:
                boolean valid = isInputValid();

                if (valid) {
                    sendMessage(-1);
                    return true;
                }
                break;
            // Back (4) runs BackPressTask and consumes the key unless shouldInterceptBack returns
            // true; in that case the key goes on to onCustomKey and the default handling.
            case 4:
                boolean bl = shouldInterceptBack();
                if (!bl) {
                    runSafely(new BackPressTask(this));
                    return true;
                }
                break;
        }
        
        if(onCustomKey(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }
    
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Editor actions are never consumed here, so the input's default action handling applies.
        return false;
    }
    
    public void onListChanged(Message msg)
    {
        Logger.debug("composeMsg", "onSearchListChange");
        // Nothing happens until resolveIntent has created the loader.
        if(messageLoader == null)
            return;
        
        // Transcript mode 2 keeps the list pinned to the newest item after a scroll-to-top
        // request; otherwise mode 0, set while atBottom is true, stops automatic scrolling.
        if (scrollToTopPending)
        {
            scrollToTopPending = false;
            msgListView.setTranscriptMode(2);
        } else
        if (atBottom)
            msgListView.setTranscriptMode(0);
        messageList = messageLoader.getMessageList();
        // Broadcast mode takes priority, and in that case the multi-recipient flag is left as it
        // was. Otherwise more than one recipient selects the multi-recipient layout, and a single
        // recipient also calls the onRecipientsUpdated hook.
        boolean flag = composeState.isBroadcast();
        if(flag)
        {
            adapter.setBroadcastMode(flag);
        } else
        if(recipientHolder.getRecipients().size() > 1)
        {
            adapter.setMultiRecipient(true);
        } else
        {
            adapter.setMultiRecipient(false);
            onRecipientsUpdated();
        }
        
        adapter.setMessageList(messageList);
        // Logs the time between sendStartTime and this refresh.
        long curTime = System.currentTimeMillis();
        Logger.debug("sendTime", new Object[] {
            "mSendBegintime", Long.valueOf(sendStartTime), "displayTime", Long.valueOf(curTime), " long", Long.valueOf(curTime - sendStartTime)
        });
        // Restoring the position needs at least one loaded message and needScrollToEnd set; the
        // flag is cleared, so it applies to a single refresh.
        if(messageLoader.getCount() <= 0 || !needScrollToEnd)
            return;
        
        needScrollToEnd = false;
        if(pendingScrollPos > 0)
        {
            // Example: a load requested at 20 messages that comes back with 50 gives j = 30, so
            // list position 30 is placed at the top edge. pendingScrollPos is reset even when j is
            // 0 or less, and then the list is left where it is.
            int i = messageList != null ? messageList.getCount() : 0;
            int j = i - pendingScrollPos;
            pendingScrollPos = 0;
            if (j > 0)
            {
                msgListView.setTranscriptMode(0);
                msgListView.setSelectionFromTop(j, 0);
                return;
            }
        }
    }
    
    public void onMessageSent(Message msg)
    {}
    
    public void onSearchResult(Message msg)
    {
        // Search results refresh the title only while the search panel is visible.
        if(isSearchPanelVisible())
            updateTitle();
    }
    
    public void onDraftSaved(Message msg)
    {}
    
    protected void runIfReady(Runnable runnable)
    {
        // The runnable always runs at once on the calling thread; when the holder reports changes,
        // deferredRun is set first. Nothing in this method clears deferredRun again.
        if(!recipientHolder.hasChanges())
        {
            runnable.run();
            return;
        } else
        {
            deferredRun = true;
            runnable.run();
            return;
        }
    }
    
    protected void runSafely(Runnable r)
    {
        runIfReady(r);
    }
    
    public boolean isEmoticonShowing()
    {
        // The emoticon panel counts as showing only once it has been looked up and its visibility
        // is 0 (visible).
        return panelView != null && panelView.getVisibility() == 0;
    }
    
    public boolean isMicroMsg()
    {
        return msgType == MsgType.MICRO_MSG;
    }
    
    protected boolean shouldInterceptBack()
    {
        // The default of false lets onKeyDown run BackPressTask; subclasses return true to pass
        // Back on to onCustomKey.
        return false;
    }
    
    protected void hidePanel()
    {
        if(panelView != null && panelView.getVisibility() == 0)
            panelView.setVisibility(8);
        refreshDisplay();
    }
    
    protected void showBottomPanel()
    {
        // The bottom panel is shown only when allowBottomPanel is set and at least one recipient
        // view is enabled.
        if(allowBottomPanel && !noRecipientEnabled())
            bottomPanel.setVisibility(0);
    }
    
    public void hideBottomPanel()
    {
        if(bottomPanel != null && bottomPanel.getVisibility() == 0)
            bottomPanel.setVisibility(8);
    }
    
    public boolean noRecipientEnabled()
    {
        // Returns true when no view in recipientViews is enabled, and also for an empty array.
        boolean flag = true;
        for(int i = 0; i < recipientViews.length; i++)
        {
            if(recipientViews[i].isEnabled())
            {
                flag = false;
                break;
            }
        }
        
        return flag;
    }
    
    protected void openRecipientPicker()
    {
        Intent intent = new Intent(this, RecipientsBatchActivity.class);
        // The recipients are copied into a new ArrayList before being put into the Intent.
        ArrayList arraylist = new ArrayList();
        for(Iterator iterator = recipientHolder.getRecipients().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            arraylist.add(s);
        }
        
        // List type 2 is used for group SMS, otherwise 0; the result comes back under request code
        // 100, and the holder is flagged as picking.
        if(groupSmsMode)
        {
            intent.putExtra("EXTRA_LIST_TYPE", 2);
        } else
        {
            intent.putExtra("EXTRA_LIST_TYPE", 0);
        }
        intent.putExtra("extra_recipients", arraylist);
        intent.putExtra("from_sms", true);
        startActivityForResult(intent, 100);
        recipientHolder.setPicking(true);
    }
    
    protected List getRecipientList()
    {
        List list;
        // With the recipient panel visible, the edited recipients are used. Otherwise the
        // conversation for threadId is looked up once and cached in the conversation field, and
        // its recipient ids are turned into addresses; without a conversation, the holder's list
        // is the fallback.
        if(isRecipientPanelVisible())
        {
            list = recipientHolder.getRecipients();
        } else
        {
            list = new ArrayList();
            if(conversation == null)
                conversation = dataManager.getConversation(threadId);
            if(conversation != null)
                list = dataManager.getAddresses(conversation.getRecipientIds());
            else
                list = recipientHolder.getRecipients();
        }
        return list;
    }
    
    protected void onRecipientsUpdated()
    {}
    
    public void registerListeners()
    {
        Logger.debug("composeMsg", "registListeners");
        // Pairs with unregisterListeners; unlike that method it does not check for null, so the
        // input, the managers and the content view must already be set.
        inputEditText.setOnTouchListener(touchListener);
        dataManager.addListener(messageLoader);
        statusManager.addObserver(msgObserver);
        contentView.setContentListener(msgListener);
    }
    
    protected void unregisterListeners()
    {
        Logger.debug("composeMsg", "unRegistListeners");
        if(inputEditText != null)
            inputEditText.setOnTouchListener(null);
        
        if(dataManager != null)
            dataManager.removeListener(messageLoader);
        
        if(statusManager != null)
            statusManager.removeObserver(msgObserver);
        
        if(contentView != null)
            contentView.clearContentListener();
    }
    
    protected void onSaveCheck()
    {
        if(recipientHolder.needsSave())
            ;

    }

    public void updateCharCount(CharSequence text, int start, int lengthBefore,
            int lengthAfter) {
        // Without a counter view the text is not measured at all.
        if (charCountView == null)
            return;

        // Placeholder spans are expanded first, so the count covers the inserted name rather than
        // the placeholder.
        String displayText = buildDisplayText(text);
        
        // calculateLength returns the part count at index 0 and the code units left in the current
        // part at index 2. Example: 170 plain GSM characters need 2 parts of 153, leaving 306 -
        // 170 = 136, shown as 136 / 2; 10 characters show just 150.
        int[] params = SmsMessage.calculateLength(displayText, false);
        
        int remaining = params[2]; // characters left in the current part
        int messageCount = params[0]; // number of message parts
        String mesCount = null;
        
        if(messageCount > 1)
            mesCount = remaining + " / " + messageCount;
        else
            mesCount = String.valueOf(remaining);
        
        charCountView.setText(mesCount);
    }

    private String buildDisplayText(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ImageSpan spans[] = ssb.getSpans(0, ssb.length(), ImageSpan.class);
        
        String displayName = null;
        // Each image span whose covered text is the bracketed placeholder is replaced by one
        // recipient name, which is looked up once and reused for later placeholders. Spans move
        // with earlier replacements, so their start and end are read from the builder each time.
        if ((spans != null) && (spans.length > 0)) {
            for (ImageSpan sp : spans) {
                int start = ssb.getSpanStart(sp);
                int end = ssb.getSpanEnd(sp);
                CharSequence spanText = ssb.subSequence(start, end);
                
                if(spanText.toString().equals("[\u79f0\u547c]")) {
                    if(StringUtil.isEmpty(displayName)) {
                        displayName = pickLongestName();
                    }
                    ssb.replace(start, end, displayName);
                }
            }
        }
        return ssb.toString();
    }

    private String pickLongestName()
    {
        // For each recipient, the name comes from the holder's name map, then from contacts, and
        // otherwise the address itself is used. The longest of these wins, and a tie keeps the
        // first one.
        HashMap<String, String> resolvers = recipientHolder.getNameMap();
        List<String> recipients = recipientHolder.getRecipients();
        
        // When there are no recipients, the placeholder itself is returned.
        String r = "[\u79f0\u547c]";
        
        if(recipients != null)
        {
            int max = 0;
            for(String address : recipients)
            {
                String displayName = null;
                if(resolvers != null)
                {
                    displayName = resolvers.get(address);
                }
                
                if(StringUtil.isEmpty(displayName))
                {
                    displayName = ContactHelper.getNameByNumber(address);
                    if(StringUtil.isEmpty(displayName))
                    {
                        displayName = address;
                    }
                }
                
                int len = displayName.length();
                if(max < len)
                {
                    max = len;
                    r = displayName;
                }
            }
        }
        
        // The result is capped at 20 characters: a 25-character name keeps its first 20.
        if(r.length() > 20)
            r = r.substring(0, 20);
        
        return r;
    }

    public boolean isSearchPanelVisible()
    {
        return searchPanel != null && searchPanel.getVisibility() == 0;
    }
    
    public boolean isRecipientPanelVisible()
    {
        return recipientPanel != null && recipientPanel.getVisibility() == 0;
    }
    
    protected int getRecipientCount()
    {
        // Counts the holder's recipients only while the recipient panel is hidden; while it is
        // visible the result is 0.
        return !isRecipientPanelVisible() ? recipientHolder.getRecipients().size() : 0;
    }
    
    private void insertTextWithSpans(CharSequence s, int start, int before, int count)
    {
        SpannableString spannableSting = new SpannableString(s);
        // Runs only when characters were inserted (count > 0), fewer characters were replaced than
        // the text now holds, and the inserted range has no underline span.
        UnderlineSpan us[] = spannableSting.getSpans(start, start+count, UnderlineSpan.class);
        if((before < s.length()) && (count > 0))
        {
            if((us == null) || (us.length == 0))
            {
                int end = start + count;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The parser reads the range start..start+count of s into builder; a positive
                // result replaces the whole input with builder and puts the caret right after the
                // inserted range. Example: 3 characters inserted at 5 leave the caret at 8.
                int result = SpanParser.getInstance().parse(s, builder, start, end);
                if(result > 0)
                {
                    inputEditText.setText(builder);
                    inputEditText.setSelection(start + count);
                }
            }
        }
    }

    protected void openCloudCategory()
    {
        Intent intent = new Intent(this, CloudSmsCategorySelectActivity.class);
        // Request code 2018 identifies this category result.
        startActivityForResult(intent, 2018);
    }

    public void hidePanelIfShown() {
        if (!isEmoticonShowing())
            return;

        hidePanel();
    }

    protected void showEmoticonPanel() {
        // Opening the panel first hides the keyboard, collapses the input and hides the bottom
        // panel.
        AppContext.hideSoftInput(this);
        multiLineInput = false;
        if (bottomPanel != null) {
            bottomPanel.setVisibility(8);
        }
        if (panelView == null)
            panelView = (View)findViewById(R.id.panelContainer);
        if (emoticonPanel == null)
            emoticonPanel = new EmoticonPanel(this);
        // The height is 140 dp in landscape (2) and 250 dp otherwise; the panel is prepared again
        // only when it is not yet prepared for the current orientation.
        int height;
        if (orientation == 2)
            height = ActivityLauncher.dpToPx(this, 140F);
        else
            height = ActivityLauncher.dpToPx(this, 250F);
        android.view.ViewGroup.LayoutParams params = panelView
                .getLayoutParams();
        params.height = height;
        panelView.setLayoutParams(params);
        if (!emoticonPanel.isPrepared(orientation))
            emoticonPanel.prepare(height, orientation);
        panelView.setVisibility(0);
        emoticonPanel.show();
        keyboardDirty = false;
        updateInputLines();
        refreshDisplay();
    }

    public boolean appendRecipientName(long id) {
        // A newline separates the name from existing text when the selection end is past 0; the
        // name is then added at the end of the text, not at the caret. Always returns true.
        if (inputEditText.getSelectionEnd() > 0)
            inputEditText.getText().append('\n');

        String contactName = ContactHelper.getContactText(id);
        
        inputEditText.getText().append(contactName);

        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case 2131689679:
        case R.id.quick_reply_button: {
            runSafely(new QuickReplyTask(this));
            break;
        }
        
        case R.id.callbutton: {
            // A call is placed only for exactly one recipient; none or several does nothing. A
            // saved contact is called by id, any other number is dialled with the title as its
            // label, and a failed dial reports R.string.call_failed.
            List<String> numbers = getRecipientList();
            if (numbers != null && numbers.size() == 1) {
                String number = numbers.get(0);
                Contact contact = ContactCache.getInstance()
                        .findByNumber(number);
                if (contact != null && !contact.isUnsaved()) {
                    CallHelper.callContact(this, contact.getId(), false,
                            false);
                } else {
                    boolean result = CallHelper.dial(this, number,
                            titleView.getText().toString());
                    if(!result)
                    {
                        StatReporter.show(R.string.call_failed, 0);
                    }
                }
            }
            break;
        }
        
        default:
            onOtherClick(v);
            break;
        }
    }

    public void hideKeyboard() {
        // Only the multi-line state hides the keyboard here.
        if (multiLineInput)
            AppContext.hideSoftInput(this);
    }
    
    public void updateInputLines(){
        // Multi-line input gets at least 3 lines and gravity 51 (top-left); empty single-line
        // input gets a 40 dp minimum height and gravity 16 (vertical centre). Non-empty
        // single-line input keeps its current size.
        if(multiLineInput){
            Logger.debug("composeMsg", "setLines(4)=" + multiLineInput);
            inputEditText.setMinLines(3);
            Logger.debug("mEditTextMsgContent", "setMinLines 3");
            inputEditText.setGravity(51);
        } else if (StringUtil.isEmpty(inputEditText.getText().toString()))
        {
            inputEditText.setMinHeight(ActivityLauncher.dpToPx(this, 40.0F));
            inputEditText.setGravity(16);
            Logger.debug("mEditTextMsgContent", "updateEditTextHight KeyboardHide");
        }   
    }

    public void onConfigurationChanged(Configuration newConf)
    {
        super.onConfigurationChanged(newConf);
        Logger.debug("mEditTextMsgContent", "onConfigurationChanged");
        // Only a real orientation change is handled: the flag becomes readable through the static
        // accessors, the keyboard is hidden, the input is collapsed and an open emoticon panel is
        // resized.
        if (newConf.orientation != orientation)
        {
            orientation = newConf.orientation;
            orientationChanged = true;
            
            AppContext.hideSoftInput(this);
            multiLineInput = false;
            updateInputLines();
            refreshDisplay();
            relayoutPanel();
        }
    }
    
    protected void relayoutPanel()
    {
        // Resizes an open emoticon panel to 140 dp in landscape and 230 dp otherwise, preparing it
        // for the new orientation if needed.
        if (isEmoticonShowing())
        {
            int height = 0;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                height = ActivityLauncher.dpToPx(this, 140F);
            else
                height = ActivityLauncher.dpToPx(this, 230F);
            android.view.ViewGroup.LayoutParams params = panelView
                    .getLayoutParams();
            params.height = height;
            panelView.setLayoutParams(params);
            if (!emoticonPanel.isPrepared(orientation))
                emoticonPanel.prepare(height, orientation);
            emoticonPanel.show();
        }
    }
    
    public void refreshInputLayout()
    {
        // Public entry point for other classes; it does the same as updateInputLines.
        updateInputLines();
    }
}
