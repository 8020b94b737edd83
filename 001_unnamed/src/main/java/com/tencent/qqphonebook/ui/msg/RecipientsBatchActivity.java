package com.tencent.qqphonebook.ui.msg;

import android.app.ProgressDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;
import com.tencent.qqphonebook.views.QHLayout.HotwordIndexerView;
import com.tencent.qqphonebook.views.QHListView.MyLetterListView;
import com.tencent.qqphonebook.views.QHListView.PinnedExpandableListView;
import com.tencent.qqphonebook.views.edittext.SearchBarView;
import com.tencent.qqphonebook.views.otherview.YellowTipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import unnamed.AccountInfo;
import unnamed.AppContext;
import unnamed.AvatarHelper;
import unnamed.BatchActivityRunnable;
import unnamed.CollapseClickListener;
import unnamed.ChildClickListener;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.ConversationMsgStore;
import unnamed.ContactListCache;
import unnamed.ContactEngine;
import unnamed.ContactEventListener;
import unnamed.ContactGroupExpandableAdapter;
import unnamed.ContactItem;
import unnamed.ContactPhotoLoader;
import unnamed.ContactNumberItem;
import unnamed.DialogUtil;
import unnamed.DisplayState;
import unnamed.DualSimManager;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.ExpandClickListener;
import unnamed.ExpandStateClickListener;
import unnamed.FontScaleConfig;
import unnamed.FullScreenDialogBuilder;
import unnamed.GroupInfo;
import unnamed.GroupLimits;
import unnamed.GroupSelectListener;
import unnamed.IdGroup;
import unnamed.IndexEntry;
import unnamed.ListTouchListener;
import unnamed.LoadingView;
import unnamed.LeakWatcher;
import unnamed.Logger;
import unnamed.MatchStrategy;
import unnamed.MicroMsgEngine;
import unnamed.MsgUtil;
import unnamed.NotifySettings;
import unnamed.PhotoClickListener;
import unnamed.PrivateSpaceManager;
import unnamed.RecipientConfirmListener;
import unnamed.RecipientInputListener;
import unnamed.RecipientsAdapter;
import unnamed.RecipientsBatchListener;
import unnamed.RecipientsHandler;
import unnamed.RecordEntry;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.SaveRecipientsThread;
import unnamed.SearchAdapter;
import unnamed.SearchList;
import unnamed.ServiceLocator;
import unnamed.RecipientsBatchSimTypeClickListener;
import unnamed.StringUtils;
import unnamed.RecipientsBatchGroupLoader;
import unnamed.ToastUtils;
import unnamed.ToolbarClickListener;
import unnamed.TouchingLetterListener;
import unnamed.TwoButtonDialog;
import unnamed.ContactMatcher;

public class RecipientsBatchActivity extends BaseListActivity implements AbsListView.OnScrollListener, EventListener {
    private Button confirmButton;

    private SearchBarView searchBar;
    private SearchBarView searchBarAlt;
    public DisplayState displayState;
    public SearchAdapter searchAdapter;
    private MyLetterListView letterListView;
    private HotwordIndexerView indexerView;
    YellowTipView tipView;
    private TextView emptyView;
    private TextView indexHintView;
    private View bottomBar;
    private Button selectAllButton;
    View headerView;
    ViewGroup rootView;
    boolean showBottomButton;

    protected ConversationMsgStore dataSource;
    public SearchList searchList;
    private ContactMatcher matcher;
    private RecipientsAdapter recipientAdapter;
    private ListView listView;
    private PinnedExpandableListView pinnedListView;
    private ListView forwardListView;
    private int viewMode = 4;
    private boolean privateSpaceMode = false;
    int lastFirstVisible = 0;
    // loading
    LoadingView loadingView;
    HashSet filterPhones;
    private boolean createSmsInstance = false;
    private int listType;
    private ArrayList extraRecipients;
    private int expandGroupId;
    private int groupLevel;
    private boolean singleRecipient;
    private boolean fromSms;
    String titleString;
    private int groupLimit;
    private long groupId = -1;
    private ContactGroupExpandableAdapter expandableAdapter;
    private ArrayList mergedList;
    private final ArrayList groupList, idGroups;
    private final Set selectedNumbers;
    private ContactPhotoLoader photoLoader;
    int panelPadding;
    private Timer timer = null;
    public boolean touchActive;
    public boolean searchPaused;
    private boolean autoExpand = true;
    private boolean loadEnabled = true;
    private boolean isForwardQxin = false;
    private boolean isMms = false;
    private ProgressDialog progressDialog;
    public ContactListCache contactCache;
    private boolean contactsPending = false;
    private RecipientsBatchGroupLoader syncTask;
    private final int baseValue = 0;
    private final BatchActivityRunnable batchRunnable = new BatchActivityRunnable(this, null);
    private final String[] eventNames = new String[] {
        "contact_event"
    };
    private boolean tipShown = false;
    private Set keptSelection;
    private final TouchingLetterListener inputCallback = new RecipientInputListener(this);
    private final Handler uiHandler = new RecipientsHandler(this);
    private final View.OnClickListener pinnedHeaderClickListener = new GroupSelectListener(this);
    private final ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);
    private final View.OnClickListener photoClickListener = new PhotoClickListener(this);

    public RecipientsBatchActivity() {
        this.groupList = new ArrayList();
        this.idGroups = new ArrayList();
        this.selectedNumbers = new HashSet();
        this.listType = 0;
        this.groupLimit = 0;
        this.groupId = -1;
        this.groupLevel = 0;
        this.isForwardQxin = false;
        this.isMms = false;
        this.contactsPending = false;
    }

    // Accessors for the screen's helper classes (handler, listeners, worker threads).
    public static Handler getHandler(RecipientsBatchActivity activity) { return activity.uiHandler; }
    public static Runnable getHideRunnable(RecipientsBatchActivity activity) { return activity.batchRunnable; }
    public static void handleBatch(RecipientsBatchActivity activity) { activity.hideIndexer(); }
    public static ContactMatcher getMatcher(RecipientsBatchActivity activity) { return activity.matcher; }
    public static ListView getRecipientList(RecipientsBatchActivity activity) { return activity.listView; }
    public static RecipientsAdapter getIndexAdapter(RecipientsBatchActivity activity) { return activity.recipientAdapter; }
    public static ContactGroupExpandableAdapter getGroupAdapter(RecipientsBatchActivity activity) { return activity.expandableAdapter; }
    public static SearchList getSearchList(RecipientsBatchActivity activity) { return activity.searchList; }
    public static ArrayList getSelectedGroups(RecipientsBatchActivity activity) { return activity.groupList; }
    public static ArrayList getGroups(RecipientsBatchActivity activity) { return activity.groupList; }
    public static ArrayList getGroupCache(RecipientsBatchActivity activity) { return activity.idGroups; }
    public static PinnedExpandableListView getExpandableList(RecipientsBatchActivity activity) { return activity.pinnedListView; }
    public static Set getSelectedIds(RecipientsBatchActivity activity) { return activity.selectedNumbers; }
    public static ProgressDialog getProgressDialog(RecipientsBatchActivity activity) { return activity.progressDialog; }
    public static long getGroupId(RecipientsBatchActivity activity) { return activity.groupId; }
    public static int getSourceType(RecipientsBatchActivity activity) { return activity.groupLevel; }
    public static RecipientsBatchGroupLoader getMemberMapper(RecipientsBatchActivity activity) { return activity.syncTask; }
    public static boolean isSmsMode(RecipientsBatchActivity activity) { return activity.fromSms; }
    public static int getPanelMode(RecipientsBatchActivity activity) { return activity.viewMode; }
    public static void setPanelMode(RecipientsBatchActivity activity, int mode) { activity.setViewMode(mode); }
    public static void setPanelState(RecipientsBatchActivity activity, int mode) { activity.updateViewMode(mode); }
    public static boolean isSearchActive(RecipientsBatchActivity activity) { return activity.isForwardQxin; }
    public static boolean isPanelExpanded(RecipientsBatchActivity activity) { return activity.isMms; }
    public static void expandPanel(RecipientsBatchActivity activity) { activity.toggleSelectAll(); }
    public static void cancelSearch(RecipientsBatchActivity activity) { activity.searchAdapter.cancelSearch(); }
    public static void addRecipient(RecipientsBatchActivity activity, ContactNumberItem contact, int simType) { activity.openComposeWithSim(contact, simType); }
    public static void selectRecipient(RecipientsBatchActivity activity, String key, String number, boolean isContact) { activity.toggleRecipient(key, number, isContact); }
    public static boolean isRefreshPending(RecipientsBatchActivity activity) { return activity.contactsPending; }
    public static void setDirty(RecipientsBatchActivity activity, boolean pending) { activity.contactsPending = pending; }
    /** Whether the contact / group list update of this visit is still to be reported (once each). */
    private boolean contactSearchPending = true;
    private boolean groupSearchPending = true;
    public static boolean isContactSearchPending(RecipientsBatchActivity activity) { return activity.contactSearchPending; }
    public static void setContactSearchPending(RecipientsBatchActivity activity, boolean pending) { activity.contactSearchPending = pending; }
    public static boolean isGroupSearchPending(RecipientsBatchActivity activity) { return activity.groupSearchPending; }
    public static void setSysSearchPending(RecipientsBatchActivity activity, boolean pending) { activity.groupSearchPending = pending; }
    /** The search hints show the matcher's count. */
    public static void updateCount(RecipientsBatchActivity activity, int count) { activity.updateSearchHints(); }
    /** Keeps the selection of the current list so that rebuildSelection carries it over. */
    public static void setSearchResults(RecipientsBatchActivity activity, Set selectedIds) { activity.keptSelection = selectedIds; }

    /** Builds the contact list again (contacts became readable or changed), keeping the selection. */
    public static void rebuildSelection(RecipientsBatchActivity activity) {
        activity.initAdapters();
        if (activity.keptSelection != null && activity.matcher != null) {
            activity.matcher.setSelectedIds(activity.keptSelection);
        }
    }

    public static void rebuildGroupIndex(RecipientsBatchActivity activity) {
        if (activity.matcher != null) {
            activity.createRecipientsAdapter();
        }
    }

    public static void refreshList(RecipientsBatchActivity activity) {
        if (activity.recipientAdapter != null) {
            activity.recipientAdapter.notifyDataSetChanged();
        }
        activity.updateEmptyView();
    }

    public static void refreshGroupList(RecipientsBatchActivity activity) {
        activity.refreshMergedList();
        activity.updateEmptyView();
    }

    private void registerEvents() {
        EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
        eventCenter.addListener(this, eventNames);
        uiHandler.sendEmptyMessage(1);
    }

    private void unregisterEvents() {
        EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
        eventCenter.removeListener(eventNames, this);
    }

    @Override
    protected void onStart() {
        registerEvents();
        searchAdapter.activate();
        privateSpaceMode = getIntent().getBooleanExtra("PRIVATE_SPACE_MODE", false);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (privateSpaceMode) {
            PrivateSpaceManager.launchLockIfNeeded(this);
        }
    }

    private void refreshMergedList() {
        mergedList = new ArrayList();
        int idx = groupList.size();
        mergedList.addAll(groupList);
        mergedList.addAll(idGroups);
        expandableAdapter.setData(mergedList, (idx > 0) ? 0 : -1, idx);
    }

    @Override
    protected void onStop() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        unregisterEvents();
        uiHandler.removeMessages(0);
        super.onStop();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (syncTask != null) {
            syncTask.stopWorker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contactCache = new ContactEventListener();

        parseIntentExtras();
        buildLayout(fromSms);
        initListViews();
        boolean contactCacheReady = ContactEngine.getInstance().checkCache();
        if (contactCacheReady) {
            initAdapters();
        } else {
            contactsPending = true;
            updateEmptyView();
        }
        initPinnedViews();
    }

    private void initAdapters() {
        if (listType == 1) {
            letterListView.setType(0);
            matcher = AvatarHelper.getInstance().createTask(extraRecipients, 0);
        } else if (listType == 2) {
            matcher = AvatarHelper.getInstance().createDefaultTask(extraRecipients);
        } else if (filterPhones == null) {
            matcher = AvatarHelper.getInstance().createBatchTask(extraRecipients);
        } else {
            matcher = AvatarHelper.getInstance().createSetTask(filterPhones);
        }
        searchList = matcher;
        displayState.setList(matcher);
        updateSearchHints();
        refreshIndexer();
    }

    private void updateSearchHints() {
        String hint = getString(R.string.search_hint, matcher == null ? 0 : matcher.getCount());
        searchBar.getEditText().setHint(hint);
        searchBarAlt.getEditText().setHint(hint);
    }

    private void initPinnedViews() {
        photoLoader = ContactPhotoLoader.getInstance();
        dataSource = MatchStrategy.getInstance();
        if (matcher != null) {
            createRecipientsAdapter();
        }

        if (fromSms) {
            pinnedListView = (PinnedExpandableListView) findViewById(R.id.sms_group_listview);
            pinnedListView.setOnChildClickListener(childClickListener);
            View pinnedHeader = findViewById(R.id.send_group_pinned_header_4);
            pinnedHeader.setBackgroundResource(R.drawable.dw_fast_message_send_bg);
            FontScaleConfig fontScale = FontScaleConfig.getInstance();
            TextView textView = (TextView) findViewById(R.id.send_batch_pinnedheader_title);
            textView.setTextSize(fontScale.scaleFont(17.0F));
            TextView subtitleView = (TextView) findViewById(R.id.send_batch_pinnedheader_subtitle);
            subtitleView.setTextSize(fontScale.scaleFont(13.0F));
            pinnedListView.setPinnedHeaderView(pinnedHeader);
            pinnedListView.setOnPinnedHeaderClickLisenter(pinnedHeaderClickListener);
            pinnedListView.setListener();
            expandableAdapter = new ContactGroupExpandableAdapter(this, matcher, photoLoader, pinnedListView,
                photoClickListener);
            loadContactGroups();
            setViewMode(4);
            updateViewMode(4);
            syncTask = new RecipientsBatchGroupLoader(uiHandler);
            syncTask.startWorker();
        } else if (isForwardQxin == true) {
            forwardListView = (ListView) findViewById(R.id.forward_qxin_group_listview);
        }

        photoLoader.resume();
    }

    private void initListViews() {
        listView = super.getListView();
        emptyView = (TextView) findViewById(R.id.text_empty);

        letterListView = (MyLetterListView) findViewById(R.id.letterListView);
        letterListView.setOnTouchingLetterChangedListener(inputCallback);
        indexHintView = (TextView) findViewById(R.id.index_text);
        if (indexHintView != null) {
            indexHintView.setVisibility(View.GONE);
        }

        indexerView = (HotwordIndexerView) findViewById(R.id.hotwordView);
        indexerView.setHandler(uiHandler);

        if (!showBottomButton) {
            selectAllButton.setVisibility(View.GONE);
            bottomBar.setPadding(panelPadding, 0, panelPadding, 0);
        }

        listView.setOnScrollListener(this);
        listView.setOnTouchListener(new ListTouchListener(this));

        // search bar
        searchBar = (SearchBarView) findViewById(R.id.searchbar);
        searchBarAlt = (SearchBarView) findViewById(R.id.searchbar_expanded);
        displayState = new DisplayState(new RecipientsBatchListener(this, null));
        searchAdapter = new SearchAdapter(this, searchBar, searchBarAlt, displayState);
    }

    private void parseIntentExtras() {
        listType = getIntent().getIntExtra("EXTRA_LIST_TYPE", 0);
        createSmsInstance = getIntent().getBooleanExtra("EXTRA_SELECT_RECIPIENTS_CREATE_SMS_INSTANCE", false);
        extraRecipients = getIntent().getStringArrayListExtra("extra_recipients");
        groupId = getIntent().getLongExtra("group_id", -1);
        expandGroupId = getIntent().getIntExtra("EXTRA_EXPAND_GROUP_ID", 0);
        groupLevel = getIntent().getIntExtra("group_level", 0);
        isForwardQxin = getIntent().getBooleanExtra("IS_FORWARD_QXIN", false);
        isMms = getIntent().getBooleanExtra("is_mms", false);
        titleString = getIntent().getStringExtra("EXTRA_TITLE_STRING");
        if (titleString == null) {
            if (isMms) {
                titleString = getString(R.string.select_sms_recipients);
            } else if (isForwardQxin) {
                titleString = getString(R.string.friend_forward_title);
            } else {
                titleString = getString(R.string.select_sms_recipients);
            }
        }

        if (getIntent().hasExtra("EXTRA_SHOW_BOTTOM_RIGHT_BUTTON")) {
            showBottomButton = getIntent().getBooleanExtra("EXTRA_SHOW_BOTTOM_RIGHT_BUTTON", false);
        } else {
            if (listType == 1) {
                showBottomButton = false;
            } else {
                showBottomButton = true;
            }
        }

        ArrayList<String> filterArray = getIntent().getStringArrayListExtra("EXTRA_FILTER_PHONES");
        if (filterArray != null) {
            filterPhones = new HashSet(filterArray.size());
            filterPhones.addAll(filterArray);
        }

        fromSms = getIntent().getExtras().getBoolean("from_sms", false);
        if (extraRecipients == null) {
            extraRecipients = new ArrayList(1);
        }
        for (int i = 0; i < extraRecipients.size(); i++) {
            selectedNumbers.add(extraRecipients.get(i));
        }

        if (extraRecipients.size() <= 1) {
            singleRecipient = true;
        }

        LeakWatcher.watch(this);
    }

    private void buildLayout(boolean fromSms) {
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.ll_contacts_content);
        builder.setTopButton(true, getText(R.string.ok), new ToolbarClickListener(this));
        builder.setBottomButton(true, getText(R.string.ok), v -> submitSelection());
        builder.setNeutralButton(true, getText(R.string.select_all), new ExpandClickListener(this));
        if (fromSms || isForwardQxin) {
            int positiveTextId, negativeTextId;
            if (isForwardQxin) {
                positiveTextId = R.string.copy;
            } else {
                positiveTextId = R.string.send_bloged;
            }

            if (isForwardQxin) {
                negativeTextId = R.string.recent_contact;
            } else {
                negativeTextId = R.string.group_send_history;
            }
            builder.setButtonMode(3);
            builder.setPositiveButton(getString(positiveTextId), new CollapseClickListener(this, fromSms));
            builder.setNegativeButton(getString(negativeTextId), new ExpandStateClickListener(this, fromSms));
        } else {
            builder.setMessage(titleString);
        }

        rootView = builder.build();
        rootView.setBackgroundColor(getResources().getColor(android.R.color.black));
        setContentView((View) rootView);

        headerView = builder.getTopPanel().getView();
        TwoButtonDialog bottomPanel = builder.getBottomPanel();
        if (bottomPanel != null) {
            confirmButton = bottomPanel.getConfirmButton();
            selectAllButton = bottomPanel.getCancelButton();
            bottomBar = bottomPanel.getView();
            panelPadding = bottomPanel.getPadding();

            if (isForwardQxin || isMms) {
                bottomPanel.getView().setVisibility(View.GONE);
            }
        }
    }

    private void loadContactGroups() {
        Map groupsMap = ContactEngine.getInstance().getGroups();
        groupList.clear();
        for (Iterator iterator = groupsMap.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            groupList.add(entry.getValue());
        }
    }

    private void setViewMode(int n) {
        viewMode = n;
        switch(viewMode) {
            case 4: // '\004'
                updateEmptyView();
                break;

            case 5: // '\005'
                updateEmptyView();
                break;

            default:
                break;
        }
    }

    private void updateViewMode(int n) {
        switch(n) {
            case 4: // '\004'
                if (!contactsPending) {
                    matcher.setFilter(0, true);
                }
                listView.setAdapter(recipientAdapter);
                searchBarAlt.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                letterListView.setVisibility(View.VISIBLE);
                if (pinnedListView != null ) {
                    pinnedListView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.hide();
                    updateEmptyView();
                }
                break;

            case 5: // '\005'
                searchBarAlt.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                letterListView.setVisibility(View.INVISIBLE);
                pinnedListView.setVisibility(View.VISIBLE);
                pinnedListView.setAdapter(expandableAdapter);
                updateEmptyView();
                break;

            case 6: // '\006'
                searchBarAlt.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                letterListView.setVisibility(View.INVISIBLE);
                if (loadingView == null) {
                    loadingView = new LoadingView(this, forwardListView, emptyView);
                }

                loadingView.show();
                break;

            default:
                break;
        }
    }

    private void createRecipientsAdapter() {
        recipientAdapter = new RecipientsAdapter(this, matcher, photoLoader);
        recipientAdapter.setSingleChoice(listType == 1);
        listView.setAdapter(recipientAdapter);
        listView.setSaveEnabled(false);
        if (isForwardQxin || isMms) {
            recipientAdapter.setForwardMode(true);
        }
        if (recipientAdapter.getCount() != 0) {
            emptyView.setVisibility(View.INVISIBLE);
        }

        if (listType == 1) {
            groupLimit = GroupLimits.getInstance().getGroupMemberLimit(groupLevel);
        }
        updateButtons();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (recipientAdapter.isSelectMode()) {
            confirmRecipientAt(position);
        } else {
            if ((listType == 1)
            && isSelectionLimitReached()
            && ((!matcher.isSelected(position)))) {
                DialogUtil.showButtonDialog(
                    this, 
                    getString(R.string.group_member_limit_tip), 
                    getString(R.string.group_member_limit_tip_msg,
                        GroupLimits.getInstance().getGroupMemberLimit(groupLevel)), 
                    getString(R.string.ok), 
                    null, 
                    null
                );
                return;
            }
            ContactNumberItem contact = recipientAdapter.getContact(position);
            String number = null;
            if (contact != null) {
                CheckBox checkBox = (CheckBox) v
                .findViewById(R.id.checkbox);

                if (checkBox != null) {
                    checkBox.setChecked(!checkBox.isChecked());
                }

                number = contact.getPhoneNumber();
                handleItemSelection(position, number);
            } else {
                ToastUtils.showToastWithDuration("联系人没有号码", Toast.LENGTH_SHORT);
            }
            updateButtons();
        }
        super.onListItemClick(l, v, position, id);
    }

    private void confirmRecipientAt(int position) {
        ContactNumberItem contact = recipientAdapter.getContact(position);
        if (!DualSimManager.getInstance().hasMultipleSims() || !isMms) {
            boolean isShare = getIntent().getBooleanExtra("is_share", false);
            final String body = isShare ? getString(R.string.share_mms_confirm_format, contact.getDisplayName()) : getString(R.string.send_mms_confirm_format, contact.getDisplayName());
            DialogUtil.showMessageDialog(this,
                isShare ? getString(R.string.share_mms) : getString(R.string.send_mms),
                body, new RecipientConfirmListener(this, contact));
        } else {
            showSimSelectDialog(contact);
        }
    }

    private void showSimSelectDialog(ContactNumberItem contact) {
        DialogUtil.showNetworkSelectDialog(this, new RecipientsBatchSimTypeClickListener(this, contact), null);
    }

    private void openComposeWithSim(ContactNumberItem contact, int simType) {
        Intent intent = new Intent(this, CombineComposeMsgActivity.class);
        intent.putExtras(getIntent().getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("sim", simType);
        if (contact != null) {
            intent.setData(Uri.parse("msmsto:"
                + contact.getPhoneNumber()));
        }
        startActivity(intent);
        finish();
    }

    private boolean isSelectionLimitReached() {
        boolean result = true;
        String currentuin = AccountInfo.getInstance().getUinString();
        if (selectedNumbers.contains(currentuin)) {
            if (selectedNumbers.size() >= GroupLimits.getInstance().getGroupMemberLimit(groupLevel)) {
            } else {
                result = false;
            }
        } else {
            if (selectedNumbers.size() >= GroupLimits.getInstance().getGroupMemberLimit(groupLevel) - 1) {
            } else {
                result = false;
            }
        }
        return result;
    }

    private void toggleRecipient(String key, String number, boolean isContact) {
        if (isContact) {
            if (!(matcher.getIds().contains(matcher.getKeyIndex().get(key)))) {
                if (hasSelectedNumber(number)) {
                    ToastUtils.showToastWithDuration("已经存在相同号码，不用重复添加！", Toast.LENGTH_SHORT);
                    return;
                }
                matcher.getIds().add(matcher.getKeyIndex().get(key));
                selectedNumbers.add(number);
            } else {
                matcher.getIds().remove(matcher.getKeyIndex().get(key));
                removeSelectedNumber(number);
            }
            Logger.debug("RecipientsToggle", " sets " + matcher.getIds().size());
        } else if (hasSelectedNumber(number)) {
            removeSelectedNumber(number);
        } else {
            selectedNumbers.add(number);
        }
    }

    private boolean hasSelectedNumber(String number) {
        boolean result = false;
        if (number.startsWith("+86")) {
            if ( (selectedNumbers.contains(number)) || (selectedNumbers.contains(number.substring(3)))) {
                result = true;
            }
        } else if ( (selectedNumbers.contains(number)) || (selectedNumbers.contains((new StringBuilder("+86")).append(number).toString()))) {
            result = true;
        }
        return result;
    }

    private void handleItemSelection(int position, String number) {
        boolean selected = matcher.isSelected(position);
        if (!selected) {
            boolean containsNumber;
            if (number.startsWith("+86")) {
                containsNumber = selectedNumbers.contains(number) || selectedNumbers.contains(number.substring(3));
            } else {
                containsNumber = selectedNumbers.contains(number) || selectedNumbers.contains("+86" + number);
            }
            if (containsNumber) {
                ToastUtils.showToastWithDuration("已经存在相同号码，不用重复添加！", Toast.LENGTH_SHORT);
                return;
            }
        }
        if (!selected) {
            matcher.setMode(position);
            selectedNumbers.add(number);
            if (displayState.isSelectAll()) {
                matcher.setFocusId((int) recipientAdapter.getItemId(position));
                searchAdapter.refreshResults();
            }
        } else {
            if (displayState.isSelectAll()) {
                matcher.setFocusId((int) recipientAdapter.getItemId(position));
                searchAdapter.refreshResults();
            } else {
                matcher.setCount(position);
                boolean hasOther = hasOtherSelectedNumber(position, number);
                if (hasOther) {
                    removeSelectedNumber(number);
                }
            }
        }
    }

    private void removeSelectedNumber(String number) {
        if (selectedNumbers != null) {
            Iterator iterator = selectedNumbers.iterator();
            Set toRemove = new HashSet();
            while (iterator.hasNext()) {
                String phone = (String) iterator.next();
                if (PhoneNumberUtils.compare(phone, number)) {
                    toRemove.add(phone);
                }
            }
            selectedNumbers.removeAll(toRemove);
        }
    }

    private boolean hasOtherSelectedNumber(int position, String number) {
        List<ContactItem> list = ContactEngine.getInstance().search(number);
        if (list != null) {
            for (ContactItem contactItem : list) {
                int pos = findPositionByContactId((long) contactItem.getTimesContacted().intValue());
                if (pos != -1) {
                    if (pos == position) {
                        continue;
                    }
                    if (matcher.isSelected(pos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private int findPositionByContactId(long id) {
        int pos = -1;
        for (int i = 0; i < matcher.getCount(); i++) {
            long pid = matcher.getContactId(i);
            if (id == pid) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public void updateButtons() {
        int size = selectedNumbers.size();
        confirmButton.setText(getResources().getString(R.string.ok) + " (" + size + ")");

        if (viewMode != 4) {
            selectAllButton.setEnabled(false);
            selectAllButton.setText(getString(R.string.select_all));
        } else {
            selectAllButton.setEnabled(true);
            selectAllButton.setClickable(true);
            if (matcher.isAllCollected()) {
                selectAllButton.setText(getString(R.string.select_none));
            } else {
                selectAllButton.setText(getString(R.string.select_all));
            }
        }
        
        if (size > 10) {
            showSmsLimitTip();
        }
    }

    /**
     * Shows the daily SMS limit tip, at most twice in total.
     */
    private void showSmsLimitTip() {
        if (fromSms && !tipShown) {
            tipShown = true;
            ConfigStore configStore = ConfigManager.getInstance().getStore();
            int showCount = configStore.getInt("tip_sms_limit_count", 0);
            if (showCount < 2) {
                if (tipView == null) {
                    tipView = (YellowTipView) findViewById(R.id.tips_issue);
                }
                tipView.setVisibility(View.VISIBLE);
                tipView.setData(
                    getString(R.string.ll_sms_day_max_tips), 
                    "RecipientsBatchActivity.tipSendSmsLimitIfNeed",
                    null
                );
                showCount++;
                configStore.putInt("tip_sms_limit_count", showCount);
            }
        }
    }
    
    private void submitSelection() {
        ArrayList list = new ArrayList();
        Logger.debug("RecipientsSubmit", "mlistType==" + listType + " mGroupId==" + groupId);
        if (listType == 1 && groupId != -1) {
            for (Iterator iterator = selectedNumbers.iterator(); iterator
            .hasNext();) {
                String number = (String) iterator.next();
                if (extraRecipients != null && !(extraRecipients.contains(number))) {
                    list.add(number);
                }
            }

            if (list.size() == 0) {
                finish();
            } else {
                addToGroupAsync(list);
            }
        } else {
            Intent intent = new Intent();
            ArrayList recipients = new ArrayList();
            for (Iterator iterator = selectedNumbers.iterator(); iterator
            .hasNext(); recipients.add(iterator.next()));
            Logger.debug("RecipientsSubmit", " size==" + selectedNumbers.size());
            if (listType == 1) {
                String uid = AccountInfo.getInstance().getUinString();
                boolean selected = recipients.contains(uid);
                if (singleRecipient) {
                    intent.putExtras(getIntent().getExtras());
                }

                if (recipients.size() == 1) {
                    ToastUtils.showToastResWithDuration(R.string.select_at_least_two, Toast.LENGTH_SHORT);
                    return;
                }

                if (recipients.size() > 1) {
                    if (singleRecipient) {
                        if (selected) {
                        } else {
                            recipients.add(uid);
                        }
                        if (selected && recipients.size() == 2) {
                            ToastUtils.showToastResWithDuration(R.string.select_at_least_two, Toast.LENGTH_SHORT);
                            return;
                        }

                        IdModel.Id threadId = MicroMsgEngine.getInstance().findId(recipients);
                        intent.setClass(this, NotifySettings.getComposeActivityClass());
                        intent.putExtra("thread_id", threadId);
                        intent.putExtra("is_group", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    } else {
                        intent.putExtra("extra_recipients", recipients);
                        setResult(112, intent);
                    }
                }
            } else if (createSmsInstance) {
                String body = getIntent().getStringExtra("sms_body");
                if (getIntent().getBooleanExtra("extra_invite_friend", false)) {
                    MsgUtil.inviteFriends(this, recipients);
                } else {
                    if (recipients.size() == 1) {
                        MsgUtil.sendSmsToOne(this, (String) recipients.get(0), body, false);
                    } else {
                        MsgUtil.sendSmsTo(this, recipients, body);
                    }
                }
            } else {
                intent.putExtra("extra_recipients", recipients);
                setResult(Activity.RESULT_OK, intent);
            }

            if (idGroups.size() > 0) {
                boolean isFromUaSmsGroup = false;
                for (int g = 0; g < idGroups.size() && !isFromUaSmsGroup; g ++) {
                    List tmpItems = ((IdGroup)idGroups.get(g)).getItems();
                    if (tmpItems != null) {
                        for (int i = 0; i < tmpItems.size(); i ++) {
                            String item = (String)tmpItems.get(i);
                            if (selectedNumbers.contains(item)) {
                                ReportSettings.getInstance().recordEvent(10904, ReportKey.BATCH_SEND_SMS_HISTORY_CLICK, 1, new Date().getTime(), false);
                                isFromUaSmsGroup = true;
                                break;
                            }
                        }
                    }
                }
            }

            finish();
        }
    }

    private void toggleSelectAll() {
        if (viewMode == 4 || viewMode == 0) {
            if(matcher.isAllCollected()) {
                matcher.clearSelection();
                recipientAdapter.setData(matcher);
                if (selectedNumbers != null){
                    selectedNumbers.clear();
                }
            } else {
                matcher.collectIds();
                recipientAdapter.setData(matcher);
                for (int i = 0; i < recipientAdapter.getCount(); i ++) {
                    ContactNumberItem contact = recipientAdapter.getContact(i);
                    if (contact != null) {
                        selectedNumbers.add(contact.getPhoneNumber());
                    }
                }
            }
            updateButtons();
        } else {
            if (viewMode == 5 && groupList != null
            && groupList.size() > 0) {
                boolean checked = true;
                for (int i=0; i<groupList.size();i++) {
                    final Integer group = ((GroupInfo)groupList.get(i)).getLastId();
                    Boolean groupChecked = expandableAdapter.isGroupAllSelected(group);
                    if (groupChecked != null && !groupChecked) {
                        checked = false;
                        break;
                    }
                }

                HashMap childs = expandableAdapter.getChildrenMap();
                if (checked == true) {
                    for (int j=0;j<groupList.size();j++) {
                        final Integer groupKey = ((GroupInfo)groupList.get(j)).getLastId();
                        ArrayList list = (ArrayList) childs.get(groupKey);
                        if (list != null && list.size() > 0) {
                            for (int k=0;k<list.size();k++) {
                                String str =(String) list.get(k);
                                String lld[] = str.split("~");
                                String number = null;
                                if (lld != null && lld.length == 3) {
                                    number = str.substring(0,str.length()-2);
                                } else {
                                    number = str;
                                }
                                String selectedNumber = null;
                                if (lld != null && lld.length > 1 ) {
                                    selectedNumber = lld[1];
                                }
                                matcher.getIds().remove(matcher.getKeyIndex().get(number));
                                selectedNumbers.remove(selectedNumber);
                            }
                        }
                    }
                } else {
                    for (int j=0;j<groupList.size();j++) {
                        final Integer groupKey = ((GroupInfo)groupList.get(j)).getLastId();
                        ArrayList list = (ArrayList) childs.get(groupKey);
                        if (list != null && list.size() > 0) {
                            for (int k=0;k<list.size();k++) {
                                String str =(String) list.get(k);
                                String lld[] = str.split("~");
                                String number = null;
                                if (lld != null && lld.length == 3) {
                                    number = str.substring(0,str.length()-2);
                                } else {
                                    number = str;
                                }
                                String selectedNumber = null;
                                if (lld != null && lld.length > 1 ) {
                                    selectedNumber = lld[1];
                                }
                                matcher.getIds().add(matcher.getKeyIndex().get(number));
                                if (selectedNumber != null)
                                selectedNumbers.add(selectedNumber);
                            }
                        }
                    }

                }
                expandableAdapter.notifyDataSetChanged();
                updateButtons();
            }
        }
    }

    private void addToGroupAsync(ArrayList list) {
        progressDialog = ProgressDialog.show(
            this, 
            "", 
            getString(R.string.add_group_member_progress_dialog),
            false, 
            false
        );
        new SaveRecipientsThread(this, "addGroupMembers", list).start();
    }

    private void setSearchMode(boolean searching) {
        headerView.setVisibility(searching ? View.GONE : View.VISIBLE);
        searchBarAlt.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            letterListView.setVisibility(View.INVISIBLE);
            letterListView.setVisibility(View.INVISIBLE);
            recipientAdapter.setDisplayMode(101);

            if (selectAllButton != null && showBottomButton) {
                selectAllButton.setVisibility(View.GONE);
                bottomBar.setPadding(panelPadding, 0, panelPadding, 0);
            }
        } else {
            searchAdapter.restoreSearch();
            letterListView.setVisibility(View.VISIBLE);
            recipientAdapter.setDisplayMode(100);

            if (selectAllButton != null && showBottomButton) {
                selectAllButton.setVisibility(View.VISIBLE);
                bottomBar.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (firstVisible != lastFirstVisible 
            && (matcher == null || firstVisible > matcher.getMatchCount())
            && matcher != null) {
            
            if (!searchPaused) {
                
                int n = firstVisible + (visibleCount >> 1) - 1;
                if (n < 0) {
                    n = 0;
                }
                matcher.getItem(n);
                uiHandler.removeCallbacks(batchRunnable);
                if (!touchActive) {
                    uiHandler.postDelayed(batchRunnable, 2000L);
                }
                ContactNumberItem contact = matcher.getItem(firstVisible);
                char firstChar = ContactEngine.getInstance()
                    .getContact(contact.getContactId())
                    .getInitial();
                letterListView.selectLetter(firstChar);
                updateIndexerVisibility();
                Message msg = uiHandler.obtainMessage(208, firstVisible, 0);
                uiHandler.sendMessage(msg);
            }
            lastFirstVisible = firstVisible;
        }
    }

    public void updateIndexerVisibility() {
        if (letterListView.getVisibility() == View.VISIBLE 
            && indexerView != null 
            && !matcher.hasPrefixMatches()) {
            indexerView.setVisibility(View.VISIBLE);
        }
        return;
    }

    // While searching the secondary indexer is hidden, otherwise it is rebuilt from the matcher.
    private void refreshIndexer() {
        if (indexerView != null && matcher != null) {
            if (displayState.isSelectAll()) {
                hideIndexer();
            } else {
                indexerView.setPinyinSecondaryIndexer(matcher.getIndex());
                indexerView.refresh();
            }
        }
    }

    /** After a pick or a switch between the contact and group lists the keyboard goes away. */
    public void collapsePanel() {
        AppContext.hideSoftInput(searchBar.getEditText());
        AppContext.hideSoftInput(searchBarAlt.getEditText());
    }

    /** Clears the letter hint before another index entry is shown. */
    public void resetIndex() {
        if (indexHintView != null) {
            indexHintView.setVisibility(View.GONE);
        }
    }

    public void hideIndexer() {
        if (indexerView != null) {
            indexerView.setVisibility(View.GONE);
        }
        if (indexHintView != null) {
            indexHintView.setVisibility(View.GONE);
        }
    }

    private void updateEmptyView() {
        String keyword = displayState.getKeyword();
        if (viewMode == 5) {
            if (idGroups.size() == 0 && groupList.size() == 0) {
                emptyView.setText(R.string.all_empty_history_quns_tip);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (matcher == null || recipientAdapter == null
                || recipientAdapter.getCount() == 0) {
                
                if (StringUtils.isEmpty(keyword)) {
                    if (contactsPending) {
                        emptyView.setText(R.string.all_reading_contacts);
                    } else if (listType == 1) {
                        emptyView.setText(R.string.all_empty_contacts_tip_group);
                    } else {
                        emptyView.setText(R.string.all_empty_contacts_tip);
                    }
                } else if (listType == 1) {
                    emptyView.setText(R.string.all_empty_search_tip_group);
                } else {
                    emptyView.setText(R.string.all_empty_search_tip);
                }
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideIndexPanel() {
        hideIndexer();
    }

    public void scrollToContact(int i) {
        if (matcher != null) {
            ContactNumberItem contact = matcher.getItem(i);
            if (contact != null) {
                RecordEntry contactEntry = (RecordEntry) ContactEngine.getInstance().getContact(contact.getContactId());
                if (contactEntry != null) {
                    char firstChar = contactEntry.getInitial();
                    updateLetterHint(letterListView.selectLetter(firstChar), false);
                }
            }
        }
    }

    public void searchText(String letter) {
        if (listView != null && matcher != null) {
            int n = matcher.getPositionForLetter(letter.charAt(0));
            if ("√".equals(letter)) {
                hideIndexer();
            } else {
                selectLetterIndex(letter);
                scrollToPosition(n + listView.getHeaderViewsCount());
            }
        }
    }

    public void scrollToPosition(int i) {
        if (listView != null) {
            listView.setSelection(i);
        }
    }

    public void cancelListTouch() {
        if (listView != null) {
            MotionEvent fakeMotionEvent = MotionEvent.obtain(0L, 0L, 3, 0.0F, 0.0F, 0);
            listView.onTouchEvent(fakeMotionEvent);
        }
    }

    private void updateLetterHint(char c, boolean notify) {
        if (indexerView != null && indexerView.containsLetter(c)) {
            IndexEntry indexEntry = recipientAdapter.getIndexEntry();
            recipientAdapter.setIndexEntry(null);
            if (notify) {
                if (indexEntry != null) {
                    recipientAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void selectLetterIndex(String s) {
        if (s != null) {
            if (s.length() == 1) {
                updateLetterHint(s.charAt(0), true);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void onPause() {
        if (privateSpaceMode) {
            PrivateSpaceManager.refreshUnlockTime();
        }
        if (recipientAdapter != null && recipientAdapter.getIndexEntry() != null) {
            recipientAdapter.setIndexEntry(null);
        }
        searchAdapter.deactivate();
        super.onPause();
    }

    @Override
    public void onEvent(String event, int what, int arg1, int arg2, Object obj) {
        if ("contact_event".equals(event)) {
            if (what == 2) {
                uiHandler.sendEmptyMessage(1);
            } else if (what == 3) {
                uiHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK: // '\u0004'
                if (displayState.isSelectAll()) {
                    searchAdapter.cancelSearch();
                    return true;
                }
        }
        return !result ? super.onKeyDown(keyCode, event) : result;
    }

    public void expandGroupOf(int id) {
        for (int i = 0; i < expandableAdapter.getGroups().size(); i++) {
            if (((GroupInfo) expandableAdapter.getGroups().get(i)).getLastId()
                == id) {
                pinnedListView.setSelectedGroup(i);
                pinnedListView.expandGroup(i);
                return;
            }
        }
    }
}
