/*
 * Shows the private message conversation list. refreshData fetches the private conversation store
 * registered under "PrivateMsgConvManager", reloads dataLoader from it and hands the result to the
 * adapter; onStart calls it every time the screen starts. Around the list it offers a sync tip
 * that is shown once per pending change, a drop-down popup under the title bar's right button, a
 * long-press menu per conversation and an options menu for stopping and batch deletion. The public
 * static accessors let helper listeners such as SyncTipClickListener and PopupClickListener read
 * and set its private fields. resetStats registers eventListener with PrivateModeHelper and enters
 * call mode; onPause reverses both.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;
import com.tencent.qqphonebook.ui.BaseConversationListActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;

import android.text.TextUtils;

import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AppContext;
import unnamed.CallModeHelper;
import unnamed.BackgroundStore;
import unnamed.BackupRestoreDialogListener;
import unnamed.ContactPhotoLoader;
import unnamed.ConversationDataLoader;
import unnamed.ConversationListEntry;
import unnamed.DelayedRefreshTask;
import unnamed.ExitConfirmListener;
import unnamed.MsgUtil;
import unnamed.PluginManager;
import unnamed.PrivateMsgEngine;
import unnamed.PrivateMsgTasks;
import unnamed.ShowContactMenuListener;
import unnamed.ConversationEventCallback;
import unnamed.ConversationHandler;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.EventCallback;
import unnamed.PageTracker;
import unnamed.PopupClickListener;
import unnamed.ConfigStore;
import unnamed.PrivateModeHelper;
import unnamed.ServiceLocator;
import unnamed.SyncTipClickListener;

public class PrivateConversationListActivity extends BaseConversationListActivity {
    public Handler handler = new ConversationHandler(this);
    public EventCallback eventListener = new ConversationEventCallback(this);
    private LinearLayout syncTipLayout;
    private ContactPhotoLoader dataHelper;
    private EditText searchBox;
    private boolean stopped;
    private PageTracker tracker;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Holds a list between setPendingSelection and getPendingSelection; the activity itself does
     * not read it.
     */
    private List pendingSelection;
    private PrivateMsgEngine privatePlugin;
    private PluginManager pluginManager;
    /**
     * One listener serves both the sync tip and its ignore button.
     */
    private View.OnClickListener toolbarClickListener = new SyncTipClickListener(this);
    View.OnClickListener popupClickListener = new PopupClickListener(this);

    /**
     * Returns the list it stores, so a caller can assign it and use it in one expression.
     */
    public static List setPendingSelection(PrivateConversationListActivity activity, List selection) {
        activity.pendingSelection = selection;
        return selection;
    }

    public static ConversationDataLoader getManager(PrivateConversationListActivity activity) {
        return activity.dataLoader;
    }

    public static PopupWindow getPopupWindow(PrivateConversationListActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Returns the same listView as getListView, typed only as a View.
     */
    public static View getListContainer(PrivateConversationListActivity activity) {
        return activity.listView;
    }

    public static ListView getListView(PrivateConversationListActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getSyncTipLayout(PrivateConversationListActivity activity) {
        return activity.syncTipLayout;
    }

    /**
     * Shows the backup/restore list dialog that reportSearchStats builds.
     */
    public static void triggerSyncDialog(PrivateConversationListActivity activity) {
        activity.reportSearchStats();
    }

    public static List getPendingSelection(PrivateConversationListActivity activity) {
        return activity.pendingSelection;
    }

    public static View getBannerView(PrivateConversationListActivity activity) {
        // Looks the banner up by id on every call, so it is null if the current layout has no view
        // with that id.
        return activity.findViewById(R.id.banner_cliker);
    }

    public static PluginManager getPluginManager(PrivateConversationListActivity activity) {
        return activity.pluginManager;
    }

    public static PluginManager setPluginManager(PrivateConversationListActivity activity, PluginManager manager) {
        activity.pluginManager = manager;
        return manager;
    }

    public static ConversationDataLoader getListHelper(PrivateConversationListActivity activity) {
        return activity.dataLoader;
    }

    /** Imports the messages of the chosen numbers into the private space. */
    public static void launchSelected(PrivateConversationListActivity activity, List numbers) {
        PrivateMsgTasks.startImport(activity, numbers);
    }

    /** Starts the installed PIM plugin; does nothing when it has no launch screen. */
    public static void openPimPlugin(PrivateConversationListActivity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.qqphonebook.plugin.pim");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // contactSource and privatePlugin are set before super.onActivityCreate runs. dataHelper
        // is read from adapter only after the super call returns.
        contactSource = PrivateMsgEngine.getInstance();
        ensureRecordThread();
        super.onActivityCreate(savedInstanceState);
        this.dataHelper = adapter.getDataHelper();
        tracker = new PageTracker();
        ActivityTracker.register(this);
    }

    @Override
    public BackgroundStore getAdapterPresenter() {
        // A null result is treated as "no store" by refreshData, postDelayedRefresh and
        // countUnread. A registered object that is not a BackgroundStore makes this cast throw
        // ClassCastException.
        return (BackgroundStore) ServiceLocator.get("PrivateMsgConvManager");
    }

    // Lazily looks up the private message plugin.
    private void ensureRecordThread() {
        if (privatePlugin == null)
            privatePlugin = PrivateMsgEngine.getInstance();
    }

    @Override
    public void postDelayedAction() {
        // Runs a DelayedRefreshTask on uiHandler after 1000 ms.
        uiHandler.postDelayed(new DelayedRefreshTask(this), 1000L);
    }

    @Override
    protected void initData() {
        DialogBuilder builder = new DialogBuilder(this)
                .setLayout(R.layout.private_conversation_list)
                .setLeftButton(true,
                        getResources().getDrawable(R.drawable.titlebar_private_icon),
                        new ShowContactMenuListener(this))
                .setTitle(R.string.private_conversation_title);
        setContentView(builder.build());
        toolbarView = builder.getRightButton();
        // anchorView is the same right title-bar button as toolbarView; initViews drops the popup
        // below it.
        anchorView = builder.getRightButton();
        searchBox = (EditText) findViewById(R.id.search_ipt);
        syncTipLayout = (LinearLayout) findViewById(R.id.conversation_list_top_tip);
        findViewById(R.id.sync_tip).setOnClickListener(toolbarClickListener);
        findViewById(R.id.sync_ignore).setOnClickListener(toolbarClickListener);
        // The sync tip is shown only when both flags are true. Each flag is reset to false when it
        // is found true, so the tip follows a pending change once rather than on every entry. With
        // "need_sync_private_sms" unset or false the tip is hidden.
        ConfigStore prefs = AppContext.get().getSyncPrefs();
        if (prefs.getBoolean("need_sync_private_sms", false)) {
            prefs.putBoolean("need_sync_private_sms", false);
            if (prefs.getBoolean("whether_private_sms_change", false)) {
                prefs.putBoolean("whether_private_sms_change", false);
                syncTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            syncTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetStats() {
        super.resetStats();
        CallModeHelper.enter(this);
        PrivateModeHelper.register(eventListener, this);
        // The password prompt appears only when no check is already pending and needsPrompt says
        // one is needed. Otherwise the helper's state is reset.
        if (!PrivateModeHelper.pendingCheck && PrivateModeHelper.needsPrompt(this)) {
            DialogUtil.showProgressDialog(this,
                    getString(R.string.private_mode_password_dialog_tips), "", -1, null,
                    PrivateModeHelper.promptTag);
            DialogUtil.setProgress(PrivateModeHelper.promptTag);
        } else {
            PrivateModeHelper.reset();
        }
        // After the prompt decision, if no check is pending and the recorded target is
        // PrivateContactActivity, that screen is opened at once.
        if (!PrivateModeHelper.pendingCheck &&
                PrivateContactActivity.class.getName().equals(PrivateModeHelper.targetClass))
            startActivity(new Intent(this, PrivateContactActivity.class));
    }

    @Override
    public void onTouchView(View v, MotionEvent event) {
        super.onTouchView(v, event);
        // Any touch on the list closes the popup if it was ever created.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    private void reportSearchStats() {
        String listItems[] = getResources().getStringArray(R.array.private_sync_service_list_item_menu);
        // The Intent is flagged as not coming from a search result. It is handed to
        // BackupRestoreDialogListener together with an empty Bundle, and the dialog's list entries
        // come from a string array.
        Intent intent = new Intent(this, SyncActivity.class);
        intent.putExtra(SyncActivity.EXTRA_FROM_SEARCH_RESULT, false);
        Bundle data = new Bundle();
        DialogUtil.showListDialog(this, getString(R.string.sync_dialog_content_info), listItems,
                new BackupRestoreDialogListener(this, data, intent));
    }

    public void initViews() {
        // The popup is built once and reused on later calls. -2 is WRAP_CONTENT for both width and
        // height. Its three entries share popupClickListener.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.private_conversation_popup_menu_layout, null);
            popupWindow = new PopupWindow(contentView, -2, -2);
            contentView.findViewById(R.id.private_popup_menu_delete).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.private_popup_menu_all_delete).setOnClickListener(popupClickListener);
            contentView.findViewById(R.id.private_popup_menu_edit).setOnClickListener(popupClickListener);
        }
        popupWindow.showAsDropDown(anchorView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // No context menu is offered while the adapter is in search mode.
        if (adapter.isSearching())
            return;
        MenuInflater inflater = getMenuInflater();
        int index = -1;
        int adapterIndex = -1;
        if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
            AdapterView.AdapterContextMenuInfo adminfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
            index = adminfo.position;
        }
        // The menu position counts header rows, so they are subtracted first. Example: with 1
        // header, position 3 maps to adapter item 2. If menuInfo was not an
        // AdapterContextMenuInfo, index stays -1, adapterIndex is negative and no menu is built.
        adapterIndex = index - listView.getHeaderViewsCount();
        if (adapterIndex >= 0 && adapterIndex <= adapter.getCount()) {
            ConversationListEntry contact = (ConversationListEntry) adapter.getItem(adapterIndex);
            if (contact != null) {
                inflater.inflate(R.menu.menu_private_conversation_list_context, menu);
                List items = getContactItems(contact);
                // The header shows every recipient of the thread, joined by ", ".
                menu.setHeaderTitle(TextUtils.join(", ", items));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_private_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem stopItem = menu.findItem(R.id.stop);
        // Stop is enabled only while the store reports unread type-16 messages, which is what
        // doNothing checks.
        stopItem.setEnabled(doNothing() ? true : false);
        MenuItem item = menu.findItem(R.id.batch_delete);
        // Batch delete needs both a store and a non-empty loaded list.
        item.setEnabled(dataHolder != null && !dataLoader.isEmpty() ? true : false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.stop:
                stopSearchThread();
                break;
            case R.id.batch_delete:
                intent.setClass(this, ConversationBatchActivity.class);
                // ConversationBatchActivity is opened with extra_type 3.
                intent.putExtra("extra_type", 3);
                startActivity(intent);
                break;
        }
        // The base class is called for every item, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void registerEventListeners() {
        super.registerEventListeners();
    }

    @Override
    public void unregisterEventListeners() {
        super.unregisterEventListeners();
    }

    protected boolean doNothing() {
        // Despite its name, this returns true only when the store has at least one unread type-16
        // message. It returns false when there is no store.
        return countUnread(16) > 0;
    }

    @Override
    protected boolean isInSearchMode() {
        return adapter.isSearching();
    }

    @Override
    protected List getContactItems(ConversationListEntry item) {
        return MsgUtil.getConvRecipients(item.getThreadId());
    }

    @Override
    public void onPause() {
        // Teardown runs in this order: close the popup, unregister the private-mode listener,
        // dismiss any dialog, call super, then leave call mode last.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        PrivateModeHelper.unregister();
        DialogUtil.dismissDialog();
        super.onPause();
        CallModeHelper.exit();
    }

    private void stopSearchThread() {
        int msgNum = countUnread(16);
        // The count is formatted into the message. Example: 5 unread messages fills
        // search_suspend_count with 5.
        String message = getResources().getString(R.string.search_suspend_count, Integer.valueOf(msgNum));
        DialogUtil.showMessageDialog(this, getString(R.string.private_conversation_list_stop),
                message, new ExitConfirmListener(this));
    }

    public void postDelayedRefresh() {
        BackgroundStore dataReader = getAdapterPresenter();
        if (dataReader != null) {
            // Marks every type-16 conversation read, but only when a store exists.
            dataReader.markReadAllConversations(16);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onStop() {
        // stopped mirrors the visible state: true after onStop and false again at onStart.
        stopped = true;
        tracker.stop();
        super.onStop();
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
        // Takes the private conversations' holder and loads them each time the list comes up.
        refreshData();
    }

    /**
     * When private conversations exist but the list is empty, the text is the no-result message;
     * with none at all it is the empty-detail text.
     */
    private int getEmptyTextResId() {
        ensureRecordThread();
        // getCount(false) above zero means at least one private conversation exists.
        boolean hasData = privatePlugin != null && privatePlugin.getCount(false) > 0;
        return hasData ? R.string.private_conversation_list_no_search_result : R.string.private_conversation_list_search_empty_detail;
    }

    private void updateEmptyView() {
        ensureRecordThread();
        boolean hasData = privatePlugin != null && privatePlugin.getCount(false) > 0;
        // The empty-state button appears only when there are no private conversations at all. The
        // button's listener is replaced each time.
        if (hasData) {
            emptyButton.setVisibility(View.GONE);
        } else {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(R.string.private_contact_list_empty);
            emptyButton.setOnClickListener(new ShowContactMenuListener(this));
        }
    }

    @Override
    protected void showSearchEmpty() {
        updateEmptyView();
        // The empty view always shows the no_private_pic image. The button and text depend on
        // whether any private conversations exist.
        emptyIcon.setImageResource(R.drawable.no_private_pic);
        emptyText.setText(getEmptyTextResId());
    }

    @Override
    protected boolean isSearchEmpty() {
        // The list counts as empty when there is no store or the loader holds nothing.
        return dataHolder == null || dataLoader.isEmpty();
    }

    @Override
    public List getSearchResults(String key) {
        // Searches conversations for key, passing 7 as the second argument.
        return contactSource.queryConvs(key, 7);
    }

    @Override
    public void refreshData() {
        // dataHolder is replaced on every call. The reload runs only with a store, but the adapter
        // is always given the loader's current result, even without one.
        dataHolder = getAdapterPresenter();
        if (dataHolder != null) {
            dataLoader.reload(true);
        }
        adapter.setItemSource(dataLoader.getResult(), false);
    }

    @Override
    protected void onContactClicked(ConversationListEntry contact) {
        // Opens the conversation by thread id, with the fixed arguments false, null, null, true.
        openConversation(contact.getThreadId(), false, null, null, true);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        boolean handled = false;
        int index = info.position;
        if (index >= 0 && index <= adapter.getCount()) {
            // Header rows are subtracted before the lookup, as in onCreateContextMenu.
            Object source = adapter.getItem(index - listView.getHeaderViewsCount());
            if (source != null && (source instanceof ConversationListEntry)) {
                ConversationListEntry contact = (ConversationListEntry) source;
                List contacts = getContactItems(contact);
                switch (item.getItemId()) {
                    case R.id.call:
                        // Call and send-message act only on a thread with exactly one recipient;
                        // threads with several recipients are skipped.
                        if (contacts != null && contacts.size() == 1)
                            showContacts(contacts, false);
                        break;
                    case R.id.send_message:
                        if (contacts != null && contacts.size() == 1)
                            showContacts(contacts, true);
                        break;
                    case R.id.add_contact:
                        showConversationOptions(contact, contactSource);
                        break;
                    case R.id.send_private_sms:
                        ensureRecordThread();
                        // A private SMS needs exactly one recipient and a loaded plugin. The chat
                        // is opened with that number and the tips dialog is then shown.
                        if (contacts != null && contacts.size() == 1 && privatePlugin != null) {
                            PrivateModeHelper.openChat(this, (String) contacts.get(0), true);
                            DialogUtil.showMessageDialog(this,
                                    getString(R.string.private_mode_password_dialog_tips), "", -1, null);
                        }
                        break;
                }
                // The base class is consulted only when the entry is a ConversationListEntry;
                // otherwise false is returned.
                handled = super.onContextItemSelected(item);
            }
        }
        return handled;
    }

    /** Exit confirmation's positive answer: the type 16 messages are marked read. */
    public void markAllRead() {
        postDelayedRefresh();
    }

    private int countUnread(int type) {
        BackgroundStore store = getAdapterPresenter();
        // With no store the count is 0.
        return store == null ? 0 : store.getUnreadCount(type);
    }
}
