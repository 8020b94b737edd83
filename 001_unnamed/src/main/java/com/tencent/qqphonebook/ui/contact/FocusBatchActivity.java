/*
 * Lets the user choose the contacts to follow from a searchable checkbox list, and saves the
 * choice. setupContent loads the current favorite ids as the starting selection and also keeps
 * them as initialIds, which are used later to count new follows. refreshData applies selectedIds
 * to the SortedItemList once each time selectionApplied is cleared. On a first visit, onStart may
 * start FocusContactCache loading and seeds a default selection. When the
 * "TOPIC_FOCUS_LOADING_END" listener runs and loading has succeeded, onFocusLoaded merges tagged
 * and favorite contacts into the selection. submitSelection writes every contact's checked state,
 * stores number-to-name pairs, reports new follows and finishes.
 */
package com.tencent.qqphonebook.ui.contact;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.ContactPhotoLoader;
import unnamed.EventCenter;
import unnamed.FocusBatchClickListener;
import unnamed.FocusBatchEventListener;
import unnamed.FocusBatchHandler;
import unnamed.FocusContactCache;
import unnamed.FocusShortcutHelper;
import unnamed.FullScreenDialogBuilder;
import unnamed.CallMonitor;
import unnamed.ListPanel;
import unnamed.ListProvider;
import unnamed.ProgressDialogHelper;
import unnamed.RecordEntry;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.SearchList;
import unnamed.ServiceLocator;
import unnamed.SortedItemList;
import unnamed.TagItem;
import unnamed.ToastUtils;

/**
 * 联系人关注
 */
public class FocusBatchActivity extends SearchContactListActivity implements CompoundButton.OnCheckedChangeListener {
    private ContactPhotoLoader dataLoader;

    private final int limit = 0;

    /** 确认按钮 */
    private Button countButton;

    private ListPanel contentView = null;

    private FocusBatchEventListener eventListener;

    /**
     * False means the next refreshData pushes selectedIds into the list; onFocusLoaded clears it
     * again.
     */
    private boolean selectionApplied = false;

    private Set selectedIds = new HashSet();

    /**
     * Snapshot of the favorite ids at load time; submitSelection counts only ids outside it as
     * new.
     */
    private Set initialIds = new HashSet();

    private FocusShortcutHelper focusStore;

    private ProgressDialogHelper progressDialog = null;

    private boolean isFirstSelect = false;

    /**
     * Once true, refreshData does nothing, so a reload cannot reset the list after submission.
     */
    private boolean submitted = false;

    private Handler handler = new FocusBatchHandler(this);

    /**
     * Static bridges like this one give FocusBatchHandler and the listener classes access to
     * private state.
     */
    public static ProgressDialogHelper getProgressDialog(FocusBatchActivity activity) {
        return activity.progressDialog;
    }

    public static void submit(FocusBatchActivity activity) {
        activity.submitSelection();
    }

    public static void notifyFocusLoaded(FocusBatchActivity activity) {
        activity.onFocusLoaded();
    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();

        ((EventCenter) ServiceLocator.get("EventCenter")).addListener(eventListener,
                eventTopics);

        final ConfigStore store = ConfigManager.getInstance().getConfigStore();
        /* 第一次点击加入的时候给予提示，保证联系人数据可用 */
        isFirstSelect = !store.getBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT");

        // 检测到首次导入
        store.putBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT", true);

        final boolean loadingSuccess = store.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");

        // Loading is started only on a first visit whose earlier loading did not succeed, with a
        // long toast telling the user.
        if (isFirstSelect && !loadingSuccess) {
            if (!loadingSuccess) {
                FocusContactCache.getInstance().loadContactsIfNeeded();
                ToastUtils.showToastResWithDuration(R.string.string_tips_focus_contact_loading, Toast.LENGTH_LONG);
            }
        }

        /* 首次选择时恢复默认选中的联系人 */
        if (isFirstSelect && selectedIds.size() == 0) {
            restoreSelection();
        }
    }

    /********************************
     * 加载完毕的时候保存加载的所有的联系人 更新数据加入到选择项中去
     */
    private void onFocusLoaded() {
        Set selectedIdSet = new HashSet();

        final FocusContactCache cache = FocusContactCache.getInstance();
        final int count = cache.count();

        final ConfigStore store = ConfigManager.getInstance().getConfigStore();

        final boolean loadingSuccess = store.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");

        // Nothing is merged unless loading reported success and the cache holds at least one
        // contact.
        if (!loadingSuccess || count <= 0) {
            return;
        }

        ContactEngine contactEngine = ContactEngine.getInstance();
        Collection<RecordEntry> records = new ArrayList<RecordEntry>(contactEngine.getContacts().values());

        if (records != null) {
            for (Iterator<RecordEntry> iterator = records.iterator(); iterator.hasNext();) {
                RecordEntry contactItem = iterator.next();
                if (contactItem != null) {
                    // Removing here only drops the contact from the local copy; the engine's own
                    // map keeps it.
                    if (contactItem.tags == null || contactItem.tags.size() == 0) {
                        // Removal does not skip the rest of this body, so an untagged favorite is
                        // still added to the selection below.
                        iterator.remove();
                    }

                    if (contactItem.tags != null) {
                        for (Iterator<TagItem> itemIterator = contactItem.tags.iterator(); itemIterator.hasNext();) {
                            TagItem tag = itemIterator.next();
                            // Each tag text is recorded in the cache together with its contact.
                            cache.markFocused(contactItem, tag.text);
                        }
                    }

                    if (contactItem.isFavorite()) {
                        // The value returned by getTimesContacted is what enters the id set here,
                        // as in the other id sets in this class.
                        selectedIdSet.add(contactItem.getTimesContacted());
                    }
                }
            }
        }

        SearchList list = eventBus.getList();
        if (list != null && list instanceof SortedItemList) {
            Set ids = list.getIds();
            if (ids != null) {
                // The user's current ticks are kept and joined with the loaded favorites.
                selectedIdSet.addAll(ids);
            }
            ((SortedItemList) list).select(selectedIdSet);
            selectedIds = selectedIdSet;
            // Cleared so the next refreshData applies the merged selection again.
            selectionApplied = false;
            adapter.notifyDataSetChanged();
            // For example, a cache count of 12 gives "成功下载12位关注人".
            String message = "成功下载" + count + "位关注人";
            ToastUtils.showToastWithDuration(message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Seeds the selection from the first source that yields ids. The order is distinct-number
     * contacts that still exist, then contacts saved by CallMonitor, then top contacts.
     */
    private void restoreSelection() {
        ArrayList contacts = ContactEngine.getInstance().getDistinctNumbers();
        if (null != contacts && contacts.size() > 0) {
            ContactEngine contactEngine = ContactEngine.getInstance();
            for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                Integer contactId = (Integer) iterator.next();
                // Ids whose contact no longer exists are skipped.
                if ((null != contactEngine.getContact(contactId.intValue()))) {
                    selectedIds.add(contactId);
                }
            }
        }

        if (selectedIds.size() == 0) {
            // 从通话记录中取
            selectedIds.addAll(collectFocusIds());
        }

        if (selectedIds.size() == 0) {
            // 取常用联系人
            ContactEngine contactEngine = ContactEngine.getInstance();
            List topList = contactEngine.getTopContacts();
            if (topList != null) {
                for (Iterator iterator = topList.iterator(); iterator.hasNext();) {
                    RecordEntry item = (RecordEntry) iterator.next();
                    selectedIds.add(item.getTimesContacted());
                }
            }

        }

        // The list is updated only when some source produced ids and the list is a SortedItemList.
        if (selectedIds.size() > 0) {
            SearchList list = eventBus.getList();
            if (list != null && list instanceof SortedItemList) {
                ((SortedItemList) list).select(selectedIds);
                adapter.notifyDataSetChanged();
            }
        }
    }

    protected void refreshData() {
        if (submitted) {
            return;
        }

        super.refreshData();

        SearchList list = eventBus.getList();
        // Applies the pending selection once, then marks it applied so later refreshes keep the
        // user's ticks.
        if (!selectionApplied && list != null && list instanceof SortedItemList) {
            ((SortedItemList) list).select(selectedIds);
            selectionApplied = true;
        }

    }

    @Override
    public void onStop() {
        // The dialog is dismissed, the listener removed and pending message 0 dropped, so the
        // handler does not act on a stopped screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ((EventCenter) ServiceLocator.get("EventCenter")).removeListener(eventTopics,
                eventListener);

        handler.removeMessages(0);
        super.onStop();
    }

    protected void createListProvider() {
        // This screen uses a plain ListProvider.
        dataProvider = new ListProvider();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider is set to show empty entries.
        dataProvider.setShowEmpty(true);
        startLoader();

        eventListener = new FocusBatchEventListener(this);

        focusStore = new FocusShortcutHelper();
    }

    private void startLoader() {
        adapter.setCheckListener(this);
        adapter.setShowCheckBox(true);
        adapter.setShowCallButton(false);
        adapter.setShowSmsButton(false);
        adapter.setCompact(true);

        // The header text is set on the adapter with the key 50.
        adapter.setKeyword(50, getText(R.string.add_focus_header).toString());
        loadSelected();
    }

    private

    void loadSelected() {
        // Resumes the shared photo loader singleton.
        dataLoader = ContactPhotoLoader.getInstance();
        dataLoader.resume();
    }

    /**
     * 加载系统保存的已经选择的联系人Id
     */
    private void loadSelectedIds() {
        // Current favorites become both the working selection and the initialIds snapshot.
        Set set = ContactEngine.getInstance().getFavoriteIds();
        selectedIds.addAll(set);
        initialIds.addAll(selectedIds);
    }

    private Set collectFocusIds() {
        Set contactIds = new HashSet();
        CallMonitor monitor = CallMonitor.getInstance();
        // Duplicate ids collapse in the set, and null records are skipped.
        List list = monitor.loadSavedContacts();
        if (list != null && list.size() > 0) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                ContactItem record = (ContactItem) iterator.next();
                if (record != null) {
                    contactIds.add(record.getTimesContacted());
                }
            }
        }
        return contactIds;
    }

    /**
     * 配置布局
     */
    private void buildView() {

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.square_dialog_list_focus).setBottomButton(true,
                getText(2131166247), new FocusBatchClickListener(this));
        builder.setButtonMode(1);
        builder.setMessage("添加关注人");
        rootView = builder.build();

        setContentView(rootView);

        countButton = builder.getPositiveButton();
        contentView = builder.getListPanel();

        listView = contentView.getListView();
    }

    /**
     * 更新按钮
     */
    public void updateCount() {
        SearchList list = eventBus.getList();
        int ids = 0;
        Set idsTemp = list.getIds();
        if (idsTemp != null) {
            ids = idsTemp.size();
        }
        // For example, 5 selected ids give the positive text followed by " (5)"; the count is also
        // stored as the button tag.
        countButton.setText(getResources().getString(2131166247) + " (" + ids + ")");
        setCountTag(ids);
    }

    /**
     * 保存选中的关注联系人。
     */
    private void submitSelection() {
        // Set first so any refresh during finishing is ignored.
        submitted = true;

        String message = null;
        SearchList list = eventBus.getList();
        int count = list.getCount();
        // An empty list shows a toast and closes without saving anything.
        if (count == 0) {
            message = "暂无可关注的联系人";
            ToastUtils.showToastWithDuration(message, Toast.LENGTH_LONG);
            // 这里提示用户无可用联系人进行关注
            finish();
            return;
        }

        Set ids = list.getIds();
        Map selectedMap = new HashMap();

        if (ids != null) {
            for (Iterator iter = ids.iterator(); iter.hasNext();) {
                int id = ((Integer) iter.next()).intValue();
                ContactItem detaiItem = ContactEngine.getInstance().getContact(id);
                if (detaiItem != null && detaiItem.getNumbers() != null) {
                    List numbers = detaiItem.getNumbers();
                    for (Iterator iterator = numbers.iterator(); iterator.hasNext();) {
                        TagItem field = (TagItem) iterator.next();
                        // Each number of a selected contact maps to its display name; a number
                        // shared by two selected contacts keeps the name seen last.
                        selectedMap.put(field.text, detaiItem.getDisplayName());
                    }
                }
            }
        }

        Map contactNamesMap = ContactEngine.getInstance().getContacts();
        if (contactNamesMap != null) {
            for (Iterator iter = contactNamesMap.values().iterator(); iter.hasNext();) {
                RecordEntry record = (RecordEntry) iter.next();
                if (record != null) {
                    // Every contact's checked state is rebuilt from the submitted ids, the
                    // ones stored as followed below.
                    record.setChecked(ids != null && ids.contains(record.getTimesContacted()));
                }
            }
        }

        // Notified after all checked flags are written.
        ContactEngine.getInstance().notifyCacheChanged();

        focusStore.tryEnableFocus();

        FocusContactCache.getInstance().insertContacts(selectedMap);

        int addHeadId = focusStore.getAddHeadContactId();

        if (null != ids && ids.size() > 0) {
            int newContacts = 0;
            Iterator idIterator = ids.iterator();
            while (idIterator.hasNext()) {
                Integer id = (Integer) idIterator.next();
                // For example, initialIds {1,2} and submitted {2,3,4} give newContacts 2.
                if (!initialIds.contains(id)) {
                    newContacts++;
                }
            }
            if (newContacts != 0) {

                // The "first_add_attention" preference makes this event fire only once.
                if (!ConfigManager.getInstance().getPreferences().getBoolean("first_add_attention", false)) {
                    ReportSettings.getInstance().recordEvent(10677, ReportKey.SETTING_ATTENTION_COUNT_EVERYDAY,
                            1, (new Date()).getTime(), false);
                    ConfigManager.getInstance().getPreferences().putBoolean("first_add_attention", true);
                }

                ReportSettings.getInstance().recordEvent(10643, ReportKey.ADD_ATTENTION_COUNT, newContacts,
                        (new Date()).getTime(), false);
            }

            // The quick-call contact is reset to 0 when it is no longer followed;
            // FocusQuickCallTempActivity treats 0 as no contact.
            if (!ids.contains(addHeadId)) {
                focusStore.setAddHeadContactId(0);
            }
        } else {
            focusStore.setAddHeadContactId(0);
        }

        boolean firstInsert = false;
        // The loading tip is appended only on a first visit whose loading has not yet succeeded.
        if (this.isFirstSelect && !ConfigManager.getInstance().getConfigStore().getBoolean("FOCUS_CONTACT_LOADING_SUCCESS")) {
            firstInsert = true;
        }

        String s = this.getString(R.string.string_tips_add_header_success);
        if (firstInsert) {
            s += "," + this.getString(R.string.string_tips_focus_contact_loading);
        }
        ToastUtils.showToastWithDuration(s, Toast.LENGTH_LONG);
        this.finish();
    }

    /*
     * 存储当前的选择的数量
     */
    private void setCountTag(int count) {
        if (countButton != null) {
            countButton.getTag();
            // Stores the current selection count on the button as an Integer tag.
            countButton.setTag(Integer.valueOf(count));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 更新界面
     */
    protected void setupContent() {
        loadSelectedIds();
        buildView();
    }

    /**
     * Instance initializers run at construction, so the topics exist before onStart registers the
     * listener.
     */
    private final String[] eventTopics = new String[] {
        "TOPIC_FOCUS_LOADING_END",
    };

    public void onCheckedChanged(CompoundButton checkbox, boolean select) {
        // Checking passes the Integer tag to setMode and unchecking passes it to setCount, then
        // the count label is refreshed.
        int count = ((Integer) checkbox.getTag()).intValue();
        if (select) {
            eventBus.getList().setMode(count);
        } else {
            eventBus.getList().setCount(count);
        }
        updateCount();
    }

    protected boolean hasSearchBar() {
        return true;
    }

}
