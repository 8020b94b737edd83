/*
 * Shows the message conversation list and lets the user search it. A read-only search box sits in
 * the list header and gives way to a live search bar in search mode. Searches, reloads and deletes
 * run off the main thread, and their results come back as messages to uiHandler. onActivityCreate
 * runs initData and then initViews, onActivityStart registers listeners and starts loading, and
 * onStop stops the search thread and unregisters. Helper classes reach private members through the
 * public static bridges, and subclasses supply the data, search results, empty-search handling and
 * click handling.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.SystemMsgActivity;
import com.tencent.qqphonebook.views.QHListView.ScrollListView;

import java.util.Date;
import java.util.List;

import unnamed.ContactPhotoLoader;
import unnamed.DelegateCallbacks;
import unnamed.ConversationListEntry;
import unnamed.Logger;
import unnamed.EventListener;
import unnamed.AppUtils;
import com.tencent.qqphonebook.ui.msg.IdType;
import com.tencent.qqphonebook.ui.msg.IdModel;
import unnamed.PhoneFormatter;
import unnamed.ReportKey;
import unnamed.DelayedRefreshTask;
import unnamed.AccountConversationItem;
import unnamed.ConversationDataLoader;
import unnamed.DialogUtil;
import unnamed.ConversationListAdapter;
import unnamed.ConversationList;
import unnamed.ItemSource;
import unnamed.MessageList;
import unnamed.ThreadId;
import unnamed.MessageItem;
import unnamed.ConversationSearchTextWatcher;
import unnamed.ConversationDeleteMessageDialogListener;
import unnamed.ConversationListDeleteConfirmListener;
import unnamed.ConversationListHandler;
import unnamed.SearchMessageHandler;
import unnamed.SearchBarClickListener;
import unnamed.ConversationListTouchListener;
import unnamed.BackgroundStore;
import unnamed.ReloadHandler;
import unnamed.ConversationMsgStore;
import unnamed.StringUtil;
import unnamed.ReportSettings;
import unnamed.FontScaleConfig;
import unnamed.AccountInfo;
import unnamed.EventCenter;
import unnamed.ServiceLocator;
import unnamed.FilterableMessageList;
import unnamed.ViewEventListener;

/**
 * 短信会话列表界面
 */
public abstract class BaseConversationListActivity extends SuperListActivity
        implements DelegateCallbacks, View.OnClickListener, AbsListView.OnScrollListener,
        EventListener, ViewEventListener {
    /**
     * Last orientation seen. updateOrientation overwrites it only when the configuration reports a
     * different value.
     */
    protected int orientation;

    protected LayoutInflater inflater;

    /**
     * Holds the font scale read in onActivityResume, not a time. It stays 0 until the first
     * resume.
     */
    protected float lastTimestamp;

    public ConversationListAdapter adapter;

    /**
     * Stays null until initViews. While it is null, registerEventListeners makes this activity the
     * scroll listener instead of binding a loader.
     */
    public ConversationDataLoader dataLoader;

    protected BackgroundStore dataHolder;

    public ConversationMsgStore contactSource;

    public EditText searchEdit;
    /**
     * Started lazily by startSearch and quit by stopSearchThread in onStop, so a search after a
     * stop starts a fresh thread and handler.
     */
    protected HandlerThread searchThread;

    protected Handler searchHandler;

    public ScrollListView listView;

    private View searchClearButton;

    private View searchCloseButton;

    /**
     * The current search result set. Helpers read and replace it through
     * getSearchList/setSearchList, and setSearchActive(false) drops it.
     */
    private FilterableMessageList searchSession;
    public ProgressDialog progressDialog;
    /**
     * Not assigned in this class. setSearchMode and onKeyDown read its visibility, so it must be
     * set before either runs.
     */
    protected View toolbarView;
    /**
     * The live, editable search bar. It starts GONE and setSearchMode swaps it with
     * searchHeaderView.
     */
    protected View searchBar;
    /**
     * The read-only search box added as a list header. It is removed while the live bar is shown
     * and added back when the bar hides.
     */
    private View searchHeaderView;
    private View emptySearchTip;
    protected View footerView;
    protected View emptyView;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    protected Button emptyButton;
    protected LinearLayout progressLayout;
    /**
     * False from construction through onActivityCreate; becomes true only in onActivityResume.
     */
    protected boolean isActive = false;
    // 在这里 ，需要定义 messagecenter 的 topic 为了在后面注册 事件用
    private String[] eventTopics = new String[] {
        "contact_event"
    };
    /**
     * Gate that allows one search report per cycle. reportSearchStats clears it and resetStats
     * sets it again after each resume.
     */
    protected boolean needReport;
    /**
     * Started by ensureRecordThread. Only stopRecordThread quits it; onStop does not.
     */
    protected HandlerThread recordThread;
    protected Handler recordHandler;
    protected ConversationListTouchListener touchListener;
    public View footerTip;
    public boolean hasPendingUpdate;
    public boolean isSearching;
    /**
     * Created in the constructor, so worker threads and the loader have a main-thread target
     * before any view exists.
     */
    public Handler uiHandler;

    public BaseConversationListActivity() {
        super();
        setUseWrapper(true);
        setUseAltDelegate(false);
        dataLoader = null;
        needReport = true;
        orientation = Configuration.ORIENTATION_PORTRAIT;
        searchEdit = null;
        searchCloseButton = null;
        searchClearButton = null;

        isActive = false;

        lastTimestamp = 0;
        uiHandler = new ConversationListHandler(this);
    }

    // 供外部辅助类访问私有成员
    public static FilterableMessageList getSearchList(BaseConversationListActivity activity) {
        return activity.searchSession;
    }

    /**
     * Returns the session it stores, so a caller can assign and use it in one expression.
     */
    public static FilterableMessageList setSearchList(BaseConversationListActivity activity, FilterableMessageList session) {
        activity.searchSession = session;
        return session;
    }

    /**
     * The argument order changes here: this bridge takes isShowHistoryMessage before needSave,
     * while loadContactsWithProgress takes needSave first.
     */
    public static void deleteConversation(BaseConversationListActivity activity,
            ConversationListEntry contact, ConversationMsgStore contactSource,
            boolean isShowHistoryMessage, boolean needSave) {
        activity.loadContactsWithProgress(contact, contactSource, needSave, isShowHistoryMessage);
    }

    public static void callStartSearch(BaseConversationListActivity activity, String text) {
        activity.startSearch(text);
    }

    public static void callSetHeaderVisible(BaseConversationListActivity activity, boolean visible) {
        activity.setHeaderVisible(visible);
    }

    public static void callPostDelayedRefresh(BaseConversationListActivity activity) {
        activity.postDelayedRefresh();
    }

    public static void callOnSearchStateChanged(BaseConversationListActivity activity) {
        activity.onSearchStateChanged();
    }

    public static void callEnsureRecordThread(BaseConversationListActivity activity) {
        activity.ensureRecordThread();
    }

    public static View getSearchClearButton(BaseConversationListActivity activity) {
        return activity.searchClearButton;
    }

    public static void callReportSearchStats(BaseConversationListActivity activity) {
        activity.reportSearchStats();
    }

    /** The loaded page of conversations becomes the list's content. */
    public static void applyLoadedData(BaseConversationListActivity activity, ItemSource result) {
        // The flag is true exactly when the result is a MessageList, so the adapter learns which
        // kind of source replaced its content.
        activity.adapter.setItemSource(result, result instanceof MessageList);
    }

    /** Runs on the record thread: reloads the conversations, keeping the list position. */
    public static void reloadMessages(BaseConversationListActivity activity) {
        activity.dataLoader.reload(false);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // initData runs before initViews, and initViews hands contactSource to both the loader and
        // the adapter.
        initData();

        orientation = getResources().getConfiguration().orientation;

        isActive = false;

        initViews();
    }

    @Override
    public void onActivityResume() {
        isActive = true;
        lastTimestamp = FontScaleConfig.getInstance().getFontScale();
        super.onActivityResume();
    }

    @Override
    public void onActivityPostCreate(Bundle savedInstanceState) {
        super.onActivityPostCreate(savedInstanceState);
    }

    @Override
    public void onActivityRestart() {
        super.onActivityRestart();
    }

    @Override
    public void onActivityPause() {
        // Search focus and bar state are settled before the superclass pause handling runs.
        resetSearchFocus();
        super.onActivityPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onActivityStart() {
        registerEventListeners();
    }

    @Override
    public void onActivityPostResume() {
        // Re-arms search reporting after every resume. Each visit can therefore report one search.
        resetStats();
    }

    /**
     * Pending report data is flushed before needReport is set again, so the next search starts a
     * new report cycle.
     */
    public void resetStats() {
        ReportSettings.getInstance().flush();
        needReport = true;
    }

    public abstract void refreshData();

    /**
     * Builds the list in a fixed order. The search views and loader come first, then the footer
     * and header, and the adapter is set last. Adding the header after setAdapter is rejected on
     * older Android versions.
     */
    private void initViews() {
        touchListener = new ConversationListTouchListener(this);
        inflater = LayoutInflater.from(this);
        listView = (ScrollListView) getListView();

        // 初始化搜索输入框
        initSearchViews();

        // Load results are posted to uiHandler, so list updates land on the main thread.
        dataLoader = new ConversationDataLoader(uiHandler, contactSource);
        listView.setDataLoader(dataLoader);

        // 列表底部视图
        footerView = inflater.inflate(R.layout.layout_conv_list_footer, null);
        footerView.setVisibility(View.GONE);

        // The footer is attached hidden. updateViewState shows it only when the list itself is
        // visible.
        listView.addFooterView(footerView);
        listView.setFooterDividersEnabled(false);

        // 这个是整个搜索框
        listView.addHeaderView(createSearchHeader());
        listView.setHeaderDividersEnabled(false);

        footerTip = footerView.findViewById(R.id.conv_list_footer_tip);

        // 加载中的布局
        progressLayout = (LinearLayout)findViewById(R.id.conversationlist_progress);

        // 错误提示布局
        emptyView = findViewById(R.id.conversationlist_error_layout);
        emptyIcon = (ImageView)findViewById(R.id.error_icon);
        emptyText = (TextView)findViewById(R.id.error_text);
        emptyButton = (Button)findViewById(R.id.error_button);
        emptyButton.setOnClickListener(this);

        // Starts in the loading state: list and error layout hidden, progress shown. The first
        // updateViewState call replaces the progress.
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        adapter = new ConversationListAdapter(this, contactSource, null);
        listView.setAdapter(adapter);
        registerForContextMenu(listView);
        listView.setRecyclerListener(adapter);
        // The loader shares the adapter's photo loader, the same instance that onPause and
        // onScrollStateChanged pause and resume.
        dataLoader.setContactManager(adapter.getDataHelper());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientation();
    }

    protected void updateOrientation() {
        int newOrientation = getResources().getConfiguration().orientation;
        if (newOrientation != orientation) {
            orientation = newOrientation;
        }
    }

    /**
     * 根据当前的会话数量设置提示信息的显示
     */
    public void updateViewState() {

        // Picks one of four states. An empty search shows the error layout with the search-empty
        // content and hides the header. A normal load shows the list, plus emptySearchTip when the
        // loader has nothing. A failed load with no rows shows the failure text and icon. A failed
        // load that still has rows keeps the list.
        if (!adapter.isLoadFailed()) {
            if (isSearchEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
                showSearchEmpty();
                searchHeaderView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
            } else {
                searchHeaderView.setVisibility(View.VISIBLE);
                if (dataLoader.isEmpty()) {
                    emptySearchTip.setVisibility(View.VISIBLE);
                } else {
                    emptySearchTip.setVisibility(View.GONE);
                }

                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            if ((adapter == null) || (adapter.getCount() < 1)) {
                // 加载失败时显示错误提示
                emptyButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
                emptyText
                .setText(R.string.conslist_failed_text);
                emptyIcon
                .setImageResource(R.drawable.conslist_empty_failed);
                footerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
            }
        }
        
        // Reached in every branch, so any result, including a failure, ends the loading spinner.
        progressLayout.setVisibility(View.GONE);
    }
    
    /**
     * If the live bar is visible with no text, search mode collapses back to the header. If it has
     * text, the search stays and only the focus is dropped. The photo loader is resumed in either
     * case.
     */
    protected void resetSearchFocus() {
        if (searchBar != null && searchEdit != null) {
            searchEdit.dispatchWindowFocusChanged(true);

            if (searchBar.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(searchEdit.getText())) {
                    setSearchMode(true);
                } else {
                    searchEdit.clearFocus();
                }
            }
        }

        if (adapter != null) {
            adapter.getDataHelper().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter can still be null if pause comes before initViews, so the photo loader is
        // only reached through a null check.
        ContactPhotoLoader contactManager = adapter == null ? null : adapter
                .getDataHelper();
        if (contactManager != null) {
            contactManager.pause();
        }

        // Closes any DialogUtil dialog so it does not outlive the visible activity.
        DialogUtil.dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Flushes pending report data before the search thread is stopped and listeners are
        // removed.
        ReportSettings.getInstance().flush();

        stopSearchThread();
        unregisterEventListeners();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Subscribes to contact_event through EventCenter and attaches the touch listener. With a
     * loader, it binds the list and starts loading; without one, it listens to scrolling directly.
     * With a loader, this activity becomes scroll listener only when setSearchMode(false) sets it.
     */
    public void registerEventListeners() {

        // 设置监听器
        ((EventCenter)ServiceLocator.getService("EventCenter"))
                .register(this, eventTopics);
        listView.setOnTouchListener(touchListener);

        if (dataLoader != null) {
            dataLoader.bindListView(listView, true);
            dataLoader.startLoading();
        } else {
            listView.setOnScrollListener(this);
        }
    }

    /**
     * Mirrors registerEventListeners: it detaches the touch listener, unbinds and stops the
     * loader, and leaves the event topics.
     */
    public void unregisterEventListeners() {
        if (listView != null) {
            listView.setOnTouchListener(null);
        }

        if (dataLoader != null) {
            dataLoader.bindListView(listView, false);
            dataLoader.stopLoading();
        }

        // 还原监听器
        ((EventCenter)ServiceLocator.getService("EventCenter"))
                .unregister(eventTopics, this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions include the header rows. With the read-only header present, position 3
        // maps to adapter index 2. In search mode that header has been removed, so the count is 0
        // and the index is unchanged.
        int position_TMP = position - listView.getHeaderViewsCount();
        // Outside search, only ConversationListEntry rows react. In search mode, every row is
        // taken as a MessageItem, and a null item is ignored.
        if (!isInSearchMode()) {
            Object data = adapter.getItem(position_TMP);
            if (data instanceof ConversationListEntry) {
                onContactClicked((ConversationListEntry)data);
            }
        } else {
            MessageItem currentContent = (MessageItem)adapter.getItem(position_TMP);
            if (currentContent == null) {
                return;
            }
            openConversation(currentContent.getThreadId(), false, // 是系统消息
                    currentContent, currentContent.getAddress(), true);
        }
    }

    /**
     * 点击 消息 启动会话界面
     * 
     * @param threadId
     * @param isSystemMessage
     */
    protected void openConversation(final IdModel.Id threadId,
            boolean isSystemMessage, MessageItem content, String address,
            boolean hasAddress) {
        Intent intent = null;
        // A system message opens SystemMsgActivity with no extras. Everything else opens the
        // compose screen with the thread and recipient extras.
        if (isSystemMessage) {
            intent = new Intent(this, SystemMsgActivity.class);
        } else {
            if (IdType.isValid(threadId)) {
                intent = new Intent();
                intent.putExtra("thread_id", threadId);
            } else {
                intent = new Intent();
            }
            // Passes the message id, match start positions, match length and date, so a search hit
            // opens at the matching message.
            if (content != null) { // 从搜索结果打开时定位到相应的消息
                intent.putExtra("msg_id",
                        content.getUniqueId());
                intent.putIntegerArrayListExtra("msg_startpos",
                        content.getStartPos());
                intent.putExtra("msg_matchlength",
                        content.getMatchLength());
                intent.putExtra("msg_date",
                        content.getDate());
            }
            if (address != null) {
                intent.putExtra("extra_conversation_key",
                        address);
            }
            // Set even when no address is given. Here hasAddress true becomes
            // extra_has_null_recipients false.
            intent.putExtra("extra_has_null_recipients",
                    !hasAddress);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing compose screen to the front and closes
            // the activities above it, rather than stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, CombineComposeMsgActivity.class);
            ((EventCenter)ServiceLocator.getService("EventCenter")).post(
                    "msg_conv_evt_topic_caller",
                    109, 0, 0, null);
        }

        startActivity(intent);
    }

    protected abstract void initData();

    protected abstract List getContactItems(ConversationListEntry contact);

    public abstract List getSearchResults(String constraint);

    protected abstract void onContactClicked(ConversationListEntry contact);

    /**
     * Chooses the delete warning, in priority order. An account with a positive id gets the server
     * text. A first alias equal to the marker string gets the live-record text. A zero count gets
     * the no-info text. Any other case gets the count-formatted text.
     */
    protected void showConversationOptions(final ConversationListEntry contact,
            final ConversationMsgStore contactSource) {

        boolean isSnsContact = false;
        if (contact instanceof AccountConversationItem) {
            AccountInfo contactMatch = ((AccountConversationItem)contact).getAccount();
            // Only an account with an id above 0 counts, so an entry with a null account or id 0
            // falls through to the normal checks.
            if ((contactMatch != null) && (contactMatch.getAccountId() > 0)) {
                isSnsContact = true;
            }
        }

        boolean isShowHistoryMessage = false;
        if (!isSnsContact) {
            List alias = getContactItems(contact);
            if ((alias != null) && (alias.size() > 0)
                    && (alias.get(0).equals("-10002"))) {
                isShowHistoryMessage = true;
            }
        }

        String content;
        if (isSnsContact) {
            content = getString(R.string.tip_delete_qq_record_from_server);
        } else if (isShowHistoryMessage) {
            content = getString(R.string.tip_delete_live_record);
        } else if (contact.getCount() == 0) {
            content = getString(R.string.tip_delete_normal_record_noinfo);
        } else {
            content = this
                    .getString(R.string.tip_delete_normal_record, contact.getCount());
        }

        // If the store finds a conversation for the contact's names, the dialog has a checkbox;
        // otherwise it is a plain confirmation. The chosen listener receives isShowHistoryMessage.
        boolean showDialog = contactSource.findConvByNames(getContactItems(contact)) != null;

        // Any dialog already open is closed first, so only one confirmation is on screen.
        DialogUtil.dismissDialog();

        if (showDialog) {
            SpannableString message = new SpannableString(
                    getText(R.string.tip_delete_saved));
            DialogUtil
            .showCheckBoxDialog(this,
                    getString(R.string.tip_info), content, R.string.ok,
                    R.string.cancel, new ConversationListDeleteConfirmListener(this, contact,
                            contactSource, isShowHistoryMessage),
                    null, true, false, false, message, true);

        } else {
            DialogUtil
            .showMessageDialog(this,
                    getString(R.string.tip_info), content,
                    new ConversationDeleteMessageDialogListener(this, contact, contactSource,
                            isShowHistoryMessage));
        }

    }

    private void loadContactsWithProgress(final ConversationListEntry contact,
            final ConversationMsgStore contactSource, final boolean needSave,
            final boolean isShowHistoryMessage) {
        // The progress dialog stays up while the delete runs on its thread; it is
        // exposed publicly so that task can close it.
        progressDialog = ProgressDialog.show(BaseConversationListActivity.this,
                "", getString(R.string.deleting_message));

        // Both messages go to uiHandler from the same worker thread, so 28 always arrives before
        // 21. Message 21 carries the deleted count in arg1.
        new Thread(new Runnable() {
            public void run() {
                // needSave lets the store keep the messages recoverable instead of dropping them.
                int deleted = contactSource.deleteConv(contact.getThreadId(), needSave);
                uiHandler.sendEmptyMessage(28);
                uiHandler.obtainMessage(21, deleted, 0).sendToTarget();
            }
        }).start();
    }

    /**
     * Unlike postDelayedRefresh, nothing pending is removed. Two calls within a second run
     * DelayedRefreshTask twice.
     */
    public void postDelayedAction() {
        uiHandler.postDelayed(new DelayedRefreshTask(this), 1000);
    }

    /**
     * Only true has an effect: it hides the footer tip. False leaves the tip as it is.
     */
    private void setHeaderVisible(boolean visible) {
        if (visible) {
            footerTip.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.conv_list_header_serach_edit:
                // Tapping the live box while it is blank leaves active search before the keyboard
                // is shown.
                if (StringUtil.isBlank(searchEdit.getText().toString())) {
                    setSearchActive(false);
                }
                AppUtils.showSoftInput(searchEdit);
                break;
            case R.id.search_clear_btn:
                searchEdit.setText("");
                AppUtils.hideSoftInput(this);
                break;
            case R.id.search_close_btn:
                // setText only runs when there is text, so the text watcher does not fire for an
                // unchanged empty box.
                if (searchEdit.getText().toString().length() > 0) {
                    searchEdit.setText("");
                }
                setSearchMode(true);
                AppUtils.hideSoftInputFrom(searchEdit);
                break;
            // Jumps the list back to its first row.
            case R.id.conv_list_edit:
                if (listView != null) {
                    listView.setSelection(0);
                }
                break;
            default:
                break;
        }
    }

    private void onSearchStateChanged() {
    }

    public void onTouchView(View v, MotionEvent event) {
    }

    @Override
    public void onViewEvent(View v) {
    }

    /**
     * Wires the live search bar. It starts hidden, with the close button shown and the clear
     * button hidden. Typing reaches ConversationSearchTextWatcher. Save is disabled so a recreated
     * activity does not restore an old query.
     */
    protected void initSearchViews() {
        searchBar = findViewById(R.id.conv_list_header);
        searchBar.setVisibility(View.GONE);

        searchCloseButton = findViewById(R.id.search_close_btn);
        searchCloseButton.setOnClickListener(this);
        searchCloseButton.setVisibility(View.VISIBLE);

        searchEdit = (EditText)findViewById(R.id.conv_list_header_serach_edit);
        searchEdit.setHint(R.string.search_toolbar_without_hintdrawable);
        searchEdit.setOnClickListener(this);
        searchEdit.setSaveEnabled(false);

        searchEdit.addTextChangedListener(new ConversationSearchTextWatcher(this));

        searchClearButton = findViewById(R.id.search_clear_btn);
        searchClearButton.setOnClickListener(this);
        searchClearButton.setVisibility(View.GONE);
    }

    // 列表顶部的只读搜索框
    protected View createSearchHeader() {
        searchHeaderView = inflater.inflate(
                R.layout.layout_conv_list_search_header, null);
        // 空结果提示
        emptySearchTip = searchHeaderView.findViewById(R.id.conv_list_empty);
        // 搜索框
        EditText searchEdit = (EditText)searchHeaderView
                .findViewById(R.id.conv_list_header_serach_edit);
        searchEdit.setOnClickListener(new SearchBarClickListener(this));

        searchEdit.setHint(R.string.search_toolbar_without_hintdrawable);
        // With no input type, key listener or focus, the header box cannot take text. A tap only
        // reaches SearchBarClickListener.
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchEdit.setKeyListener(null);
        searchEdit.setFocusable(false);
        searchEdit.setSaveEnabled(false);

        // 清除按钮
        searchHeaderView.findViewById(R.id.search_clear_btn).setVisibility(
                View.GONE);
        return searchHeaderView;
    }

    // 启动搜索会话
    private void setSearchActive(boolean set) {
        try {
            if (set) {
                adapter.setSearching(true);
            } else {
                adapter.setSearching(false);
                listView.setSelection(0);

                isSearching = true;
                uiHandler.sendEmptyMessage(1);

                adapter.clearSearch();
                searchSession = null;
            }
        } catch (Exception e) {
            Logger.debugException("search", e);
        }

    }

    /**
     * False enters live search: the bar is shown, the read-only header removed, scrolling watched,
     * and the toolbar hidden. True leaves it: the toolbar is shown, and if the bar was visible,
     * the list is rebuilt around the header.
     */
    public void setSearchMode(boolean search) {
        if (!search) {
            if (searchBar.getVisibility() != View.VISIBLE) {
                searchBar.setVisibility(View.VISIBLE);

                listView.removeHeaderView(searchHeaderView);
                listView.setOnScrollListener(this);
            }
            listView.setSearchState(true);
            toolbarView.setVisibility(View.GONE);
        } else {
            toolbarView.setVisibility(View.VISIBLE);
            if (searchBar.getVisibility() != View.GONE) {

                // Clearing the text also goes through the text watcher, with an empty string.
                searchEdit.setText(null); // 清空
                searchClearButton.setVisibility(View.GONE);

                searchBar.setVisibility(View.GONE);
                listView.removeFooterView(footerView);
                // The adapter is detached before the header is re-added and attached again
                // afterwards, because older Android versions reject addHeaderView while an adapter
                // is set.
                listView.setAdapter(null);

                listView.addHeaderView(searchHeaderView);

                try {
                    // 在有层次子视图的情况下，连续执行removeChild和addChild可能会抛异常
                    listView.addFooterView(footerView);
                } catch (Exception e) {

                }

                listView.setAdapter(adapter);

                if (dataLoader != null) {
                    // Reattaching the adapter also rebinds the loader to the rebuilt list.
                    dataLoader.bindListView(listView, true);
                }
            }
            listView.setSearchState(false);
        }
    }

    /**
     * 添加一个查询消息，来处理查询的过程中间需要处理的一些问题
     */
    public void queryDelayed(String constraint) {
        // Debounces typing. If "a", "ab" and "abc" arrive less than 200 ms apart, only "abc" is
        // still queued, and it is delivered 200 ms after the last call.
        uiHandler.removeMessages(73);
        Message msg = uiHandler.obtainMessage(73,
                constraint);
        uiHandler.sendMessageDelayed(msg,
                200L);
    }

    private void startSearch(String text) {
        // An empty string ends the search instead of querying.
        if (text.length() < 1) {
            setSearchActive(false);

        } else {
            setSearchActive(true);
            if (searchThread == null) {
                searchThread = new HandlerThread("contact Search Thread");
                searchThread.start();

                searchHandler = new SearchMessageHandler(this, searchThread
                        .getLooper());
            }
            // Any query still waiting on the search thread is replaced, so a slow search is
            // followed by the newest text only.
            searchHandler.removeMessages(73);
            Message msg = searchHandler.obtainMessage(
                    73, text);
            searchHandler.sendMessage(msg);

        }
    }

    public abstract void handleMessage(Message msg);

    protected abstract void showSearchEmpty();

    protected abstract boolean isSearchEmpty();

    protected abstract boolean isInSearchMode();

    private void postDelayedRefresh() {
        // Coalesces refresh requests: any number of calls within a second leave one message 74,
        // due 1000 ms after the last call.
        uiHandler.removeMessages(74);
        uiHandler.sendEmptyMessageDelayed(74, 1000);
    }

    /**
     * Creates the record thread on first use. Then it replaces any pending message 74 with one
     * immediate message.
     */
    private void ensureRecordThread() {

        if (recordThread == null) {
            recordThread = new HandlerThread("addRecord Thread");
            recordThread.start();

            recordHandler = new ReloadHandler(this, recordThread.getLooper());
        }

        recordHandler.removeMessages(74);
        recordHandler.sendEmptyMessage(74);
    }

    private void reportSearchStats() {
        // Reports at most once until resetStats re-arms needReport. Later searches in the same
        // cycle are not counted.
        if (needReport) {
            needReport = false;
            ReportSettings.getInstance().report(10183,
                    ReportKey.SEARCH_SMS, 1,
                    new Date().getTime(), false);
        }
    }

    private void stopSearchThread() {
        if (searchThread != null) {
            // getLooper returns null when the thread is not running, so quit is skipped then. The
            // fields are still cleared so startSearch builds a new thread.
            Looper looper = searchThread.getLooper();
            if (looper != null) {
                looper.quit();
            }
            searchThread = null;
            searchHandler = null;
        }
    }

    public void stopRecordThread() {
        if (recordThread != null) {
            Looper looper = recordThread.getLooper();
            if (looper != null) {
                looper.quit();
            }
            recordThread = null;
            recordHandler = null;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While the list moves, photo loading pauses, the keyboard hides, and an empty live search
        // collapses back to the header. Back at idle, photo loading resumes.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            adapter.getDataHelper().pause();
            AppUtils.hideSoftInput(BaseConversationListActivity.this);
            if (TextUtils.isEmpty(searchEdit.getText())) {
                setSearchMode(true);
            }
        } else {
            adapter.getDataHelper().resume();
        }

        Logger.debug("search", "scrollState" + " : " + scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    public void onIndexEvent(int index) {

    }

    @Override
    public void onEvent(String topic, int what, int arg1, int arg2, Object data) {
        if ("contact_event".equals(topic)) {
            switch (what) {
                case 1:
                    // 联系人加载成功后延迟刷新列表
                    uiHandler.removeMessages(15);
                    uiHandler.sendEmptyMessageDelayed(15, 1000);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in stages. First it clears search text; then it leaves live search while
        // the toolbar is hidden; only then does the superclass get the key. With text "abc", the
        // first press clears it and the second collapses the bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchEdit.getText().toString().length() > 0) {
                searchEdit.setText("");
                return true;
            } else if (toolbarView.getVisibility() == View.GONE) {
                setSearchMode(true);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void showContacts(List contacts, boolean makeVideoCall) {

        // Only the first element is dialed, cast to a String. The list must not be empty.
        PhoneFormatter.callNumber(this, true, (String) contacts.get(0), makeVideoCall);
    }

    public abstract BackgroundStore getAdapterPresenter();

}
