/*
 * Shows a searchable contact list in which the user checks contacts and saves the checked set as
 * the repository's focused groups. onCreate installs a FocusDataSource, sets the adapter to
 * checkable multi-select with a cap of 50, and starts the ContactManager load. initContent seeds
 * the selection from the repository's focused ids and builds the dialog-style screen. onStart
 * subscribes to the loading-end event and preselects defaults on the very first visit, and
 * applyLoadedSelection merges groups that the cache reports as focused into the selection. Each
 * checkbox change updates the selection and the button label, and submitSelection writes the focus
 * flags, saves, reports how many contacts were newly added and finishes.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.component.contact.ui.SearchContactListActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppContext;
import unnamed.AttentionManager;
import unnamed.ContactCache;
import unnamed.ContactGroup;
import unnamed.ContactInfo;
import unnamed.ContactManager;
import unnamed.ContactMember;
import unnamed.ContactRepository;
import unnamed.DialogBuilder;
import unnamed.EventCenter;
import unnamed.FocusBatchHandler;
import unnamed.FocusDataSource;
import unnamed.FocusEventListener;
import unnamed.ListHelper;
import unnamed.LoadTask;
import unnamed.PositiveClickListener;
import unnamed.ConfigStore;
import unnamed.SearchHelper;
import unnamed.SelectionAdapter;
import unnamed.SelectionHelper;
import unnamed.SelectionState;
import unnamed.ServiceLocator;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.ToastUtils;

public class FocusBatchActivity extends SearchContactListActivity implements CompoundButton.OnCheckedChangeListener {
    private Button addButton;

    private AttentionManager attentionManager;

    private FocusEventListener eventListener;

    /**
     * onStart subscribes to these names and onStop unsubscribes from them with the same listener,
     * so the listener is registered only between start and stop.
     */
    private final String[] eventNames2 = new String[] {
        "TOPIC_FOCUS_LOADING_END"
    };

    /**
     * True only when the persisted preference was unset on entry to onStart; onStart then sets it,
     * so every later start reads false.
     */
    private boolean firstSelect;

    private Handler handler = new FocusBatchHandler(this);

    private ListHelper listHelper = null;

    private ContactManager loader;

    private LoadTask loadTask = null;

    private final int mode = 0;

    /**
     * Snapshot of the ids that were focused when the screen opened; submitSelection counts
     * selected ids missing from it as newly added.
     */
    private Set initialIds = new HashSet();

    /**
     * Ids to push into the adapter's selection state; updateContactList applies them only while
     * selectionApplied is false.
     */
    private Set selectedIds = new HashSet();

    /**
     * Lets updateContactList overwrite the adapter selection only once per reset, so later list
     * refreshes keep the user's own checks.
     */
    private boolean selectionApplied = false;

    /**
     * Set at the start of submitSelection, so updateContactList stops rebuilding the list while
     * the activity finishes.
     */
    private boolean submitting = false;

    /**
     * Static accessors give helper classes such as the handler and listeners access to private
     * members and methods.
     */
    public static SearchHelper getManager(FocusBatchActivity activity) {
        return activity.searchHelper;
    }

    public static LoadTask getLoadTask(FocusBatchActivity activity) {
        return activity.loadTask;
    }

    public static void triggerSubmit(FocusBatchActivity activity) {
        activity.submitSelection();
    }

    public static void triggerApplyLoaded(FocusBatchActivity activity) {
        activity.applyLoadedSelection();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox's tag must hold the contact id as an Integer, or this cast fails.
        int contactId = ((Integer) buttonView.getTag()).intValue();
        if (isChecked) {
            searchHelper.getSelectionState().select(contactId);
        } else {
            searchHelper.getSelectionState().deselect(contactId);
        }
        // Refreshes the button label after every toggle, so the count shown always matches the
        // selection state.
        updateCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((EventCenter) ServiceLocator.getService("EventCenter")).subscribe(eventListener, eventNames2);
        ConfigStore prefStore = AppContext.getInstance().getPrefStore();
        // The flag is read before it is written, so firstSelect is true only on the first start
        // ever; each later start reads the value just stored.
        firstSelect = !prefStore.getBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT");
        prefStore.putBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT", true);
        boolean flag = prefStore.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");
        // On the first start, when loading has not yet succeeded, this starts the cache load and
        // shows a notice.
        if (firstSelect && !flag && !flag) {
            ContactCache.getInstance().startLoading();
            ToastUtils.show(2131166981, 1);
        }
        // Defaults are chosen only when nothing is selected yet, for example when the repository
        // reported no focused ids.
        if (firstSelect && selectedIds.size() == 0) {
            selectDefaults();
        }
    }

    /**
     * Runs only when the loading-success preference is set and the cache has entries. It registers
     * each member number of every non-empty group with the cache, collects the ids of focused
     * groups, and unions them with the current selection so existing checks survive. For example,
     * focused groups {7, 9} and a selection of {9, 12} give {7, 9, 12}. selectionApplied is then
     * cleared so the next updateContactList reapplies the set.
     */
    private void applyLoadedSelection() {
        ContactCache cache = ContactCache.getInstance();
        int count = cache.getCount();
        if (AppContext.getInstance().getPrefStore().getBoolean("FOCUS_CONTACT_LOADING_SUCCESS") && count > 0) {
            Map map = ContactRepository.getInstance().getGroups();
            Iterator iterator = map.values().iterator();
            Set set = new HashSet();
            do {
                if (!iterator.hasNext()) break;
                ContactGroup group = (ContactGroup) iterator.next();
                if (group != null) {
                    // groups without members are dropped from the repository map
                    if (group.members == null || group.members.size() == 0) {
                        iterator.remove();
                        continue;
                    }
                    List list = group.members;
                    Iterator iterator1 = list.iterator();
                    do {
                        if (!iterator1.hasNext()) break;
                        // Adds one cache entry for each member number, linked to its group.
                        cache.addNumber(group, ((ContactMember) iterator1.next()).number);
                    } while (true);
                    if (group.isFocused()) {
                        set.add(group.getId());
                    }
                }
            } while (true);
            SelectionState selectionstate = searchHelper.getSelectionState();
            if (selectionstate != null && selectionstate instanceof SelectionAdapter) {
                Set set1 = selectionstate.getSelected();
                if (set1 != null) {
                    set.addAll(set1);
                }
                ((SelectionAdapter) (selectionstate)).setSelected(set);
                selectedIds = set;
                selectionApplied = false;
                adapter.notifyDataSetChanged();
                // The notice puts the cache count between two fixed text pieces.
                ToastUtils.show((new StringBuilder()).append("\u6210\u529F\u4E0B\u8F7D").append(count).append("\u4F4D\u5173\u6CE8\u4EBA").toString(), 1);
            }
        }
    }

    /**
     * Keeps only default ids that still resolve to a contact. If none qualify, it uses the ids of
     * the default groups. Whatever was collected is then pushed into the adapter's selection.
     */
    private void selectDefaults() {
        ArrayList arraylist = ContactRepository.getInstance().getDefaultIds();
        if (arraylist != null && arraylist.size() > 0) {
            Iterator iterator = arraylist.iterator();
            do {
                if (!iterator.hasNext()) break;
                int i = ((Integer) iterator.next()).intValue();
                if (ContactRepository.getInstance().getContact(i) != null) {
                    selectedIds.add(Integer.valueOf(i));
                }
            } while (true);
        }
        // fall back to the repository's group list when no default id is usable
        if (selectedIds.size() == 0) {
            List list = ContactRepository.getInstance().getDefaultGroups();
            if (list != null) {
                ContactGroup contactgroup;
                // The loop's update clause adds the id of the group that the body has just read.
                for (Iterator iterator1 = list.iterator(); iterator1.hasNext(); selectedIds.add(contactgroup.getId())) {
                    contactgroup = (ContactGroup) iterator1.next();
                }

            }
        }
        if (selectedIds.size() > 0) {
            SelectionHelper selectionhelper = searchHelper.getSelectionState();
            if (selectionhelper != null && selectionhelper instanceof SelectionAdapter) {
                ((SelectionAdapter) (selectionhelper)).setSelected(selectedIds);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void updateContactList() {
        // Skips refreshing while submitSelection is running.
        if (!submitting) {
            super.updateContactList();
            SelectionHelper selectionhelper = searchHelper.getSelectionState();
            // The stored selection is applied to the refreshed list only once; the flag is cleared
            // again by applyLoadedSelection.
            if (!selectionApplied && selectionhelper != null && selectionhelper instanceof SelectionAdapter) {
                ((SelectionAdapter) (selectionhelper)).setSelected(selectedIds);
                selectionApplied = true;
            }
        }
    }

    @Override
    protected void onStop() {
        // Cancels the pending load and drops queued handler messages with what 0, so no result or
        // message reaches the stopped activity.
        if (loadTask != null) {
            loadTask.cancel();
        }
        ((EventCenter) ServiceLocator.getService("EventCenter")).unsubscribe(eventNames2, eventListener);
        handler.removeMessages(0);
        super.onStop();
    }

    @Override
    protected void createDataSource() {
        dataSource = new FocusDataSource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource.setFocusMode(true);
        initTitleBar();
        eventListener = new FocusEventListener(this);
        attentionManager = new AttentionManager();
    }

    private void initTitleBar() {
        adapter.setOnCheckedChangeListener(this);
        adapter.setCheckable(true);
        adapter.setShowHeader(false);
        adapter.setShowIndex(false);
        adapter.setMultiSelect(true);
        // Limits checked items to 50; the text passed with the limit is the message for going over
        // it.
        adapter.setMaxSelection(50, getText(2131166980).toString());
        initLoader();
    }

    private void initLoader() {
        loader = ContactManager.getInstance();
        loader.load();
    }

    /**
     * Fills both sets with the same focused ids, so initialIds holds the state before any edits.
     */
    private void loadOriginalIds() {
        selectedIds.addAll(ContactRepository.getInstance().getFocusedIds());
        initialIds.addAll(selectedIds);
    }

    /**
     * Builds the screen with a DialogBuilder. The action button submits through
     * PositiveClickListener. The button is kept for updateCount, and the progress view is taken
     * from the list helper.
     */
    private void buildView() {
        DialogBuilder builder;
        builder = new DialogBuilder(this);
        builder.setLayout(2130903127);
        builder.setActionButton(true, getText(2131166023), new PositiveClickListener(this));
        builder.setTitleStyle(1);
        builder.setTitle("\u6DFB\u52A0\u5173\u6CE8\u4EBA");
        emptyView = builder.build();
        setContentView(emptyView);
        addButton = builder.getTitleBar().getActionButton();
        listHelper = builder.getListHelper();
        progressView = listHelper.getProgressView();
    }

    /**
     * Sets the label to the button text followed by the count in parentheses; 3 checked gives "...
     * (3)", and a null selection counts as 0.
     */
    public void updateCount() {
        int count = 0;
        Set s = searchHelper.getSelectionState().getSelected();
        if (s != null) {
            count = s.size();
        }
        addButton.setText((new StringBuilder()).append(getResources().getString(2131166023)).append(" (").append(count).append(")").toString());
        updateButtonCount(count);
    }

    /**
     * Sets submitting first. With no selected entries it only shows a notice and finishes.
     * Otherwise it maps every member number of each selected contact to that contact's name; when
     * two contacts share a number, the one iterated later wins. It then sets the focus flag of
     * every group from the selection, saves, refreshes the attention manager, and passes the
     * number map to the cache.
     */
    private void submitSelection() {
        submitting = true;
        SelectionState selectionstate = searchHelper.getSelectionState();
        if (selectionstate.getCount() == 0) {
            ToastUtils.show("\u6682\u65E0\u53EF\u5173\u6CE8\u7684\u8054\u7CFB\u4EBA", 1);
            finish();
        } else {
            Set set = selectionstate.getSelected();
            HashMap hashmap = new HashMap();
            if (set != null) {
                for (Iterator iterator = set.iterator(); iterator.hasNext();) {
                    Integer integer = (Integer) iterator.next();
                    ContactInfo contactinfo = ContactRepository.getInstance().getContact(integer.intValue());
                    if (contactinfo != null && contactinfo.getMembers() != null) {
                        for (Iterator iterator1 = contactinfo.getMembers().iterator(); iterator1.hasNext();) {
                            ContactMember contactmember = (ContactMember) iterator1.next();
                            hashmap.put(contactmember.number, contactinfo.getName());
                        }
                    }
                }
            }
            Map map = ContactRepository.getInstance().getGroups();
            if (map != null) {
                for (Iterator iterator1 = map.values().iterator(); iterator1.hasNext();) {
                    ContactGroup contactgroup = (ContactGroup) iterator1.next();
                    if (contactgroup != null) {
                        // Focus is set from the live selection, so the user's checks and unchecks
                        // are saved here.
                        contactgroup.setFocused(set != null && set.contains(contactgroup.getId()));
                    }
                }

            }
            ContactRepository.getInstance().save();
            attentionManager.refresh();
            ContactCache cache = ContactCache.getInstance();
            cache.updateNumbers(hashmap);
            int i = attentionManager.getCurrentId();
            if (set != null && set.size() > 0) {
                // counts contacts that were not focused before
                int j = 0;
                for (Iterator iterator2 = set.iterator(); iterator2.hasNext();) {
                    Integer integer = (Integer) iterator2.next();
                    if (!initialIds.contains(integer))
                        j++;
                }

                if (j != 0) {
                    // The one-time first-add report is guarded by a config flag that is set right
                    // after it is sent; the add count is reported every time.
                    if (!AppContext.getInstance().getConfig().getBoolean("first_add_attention", false)) {
                        ReportSettings.getInstance().report(10677, ReportKey.SETTING_ATTENTION_COUNT_EVERYDAY, 1, (new Date()).getTime(), false);
                        AppContext.getInstance().getConfig().putBoolean("first_add_attention", true);
                    }
                    ReportSettings.getInstance().report(10643, ReportKey.ADD_ATTENTION_COUNT, j, (new Date()).getTime(), false);
                }
                // Resets the attention manager's current id to 0 when that id is no longer
                // selected, or when nothing is selected at all.
                if (!set.contains(Integer.valueOf(i)))
                    attentionManager.setCurrentId(0);
            } else {
                attentionManager.setCurrentId(0);
            }
            // Appends the loading notice when this is the first start and loading has not yet
            // succeeded.
            boolean loading = firstSelect && !AppContext.getInstance().getPrefStore().getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");
            String s = getString(2131166982);
            if (loading)
                s = (new StringBuilder()).append(s).append(",").append(getString(2131166981)).toString();
            ToastUtils.show(s, 1);
            finish();
        }
    }

    /**
     * Stores the count as the button's tag.
     */
    private void updateButtonCount(int n) {
        if (addButton != null) {
            addButton.getTag();
            addButton.setTag(Integer.valueOf(n));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initContent() {
        // The focused ids are loaded before the view is built, so the selection is seeded before
        // the list first refreshes.
        loadOriginalIds();
        buildView();
    }

}
