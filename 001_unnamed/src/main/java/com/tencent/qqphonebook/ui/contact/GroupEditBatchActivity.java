package com.tencent.qqphonebook.ui.contact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppRuntime;
import unnamed.ContactEngine;
import unnamed.GroupEditBatchConfirmListener;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.GroupEditBatchHandler;
import unnamed.GroupEditBatchSaveListener;
import unnamed.GroupInfo;
import unnamed.SearchList;
import unnamed.SelectAllClickListener;
import unnamed.ToastUtils;

/**
 * 分组成员编辑：a check list of contacts for the group in EXTRA_GROUPID. With
 * EXTRA_POSITIVESELECTION the list holds the group's members and the checked ones are removed from
 * it; otherwise it holds all contacts and the checked ones are added. The work runs off the UI
 * thread behind a progress dialog; GroupEditBatchHandler closes the screen with a toast.
 */
public class GroupEditBatchActivity extends SearchContactListActivity implements CompoundButton.OnCheckedChangeListener {
    private int groupId;
    private boolean removeMode;
    private Button saveButton;
    private Button selectAllButton;
    private ProgressDialog addProgressDialog;
    private ProgressDialog deleteProgressDialog;
    private final Handler handler = new GroupEditBatchHandler(this);

    public static Button getSelectAllButton(GroupEditBatchActivity activity) {
        return activity.selectAllButton;
    }

    public static ProgressDialog getAddProgressDialog(GroupEditBatchActivity activity) {
        return activity.addProgressDialog;
    }

    public static ProgressDialog getDeleteProgressDialog(GroupEditBatchActivity activity) {
        return activity.deleteProgressDialog;
    }

    public static boolean isRemoveMode(GroupEditBatchActivity activity) {
        return activity.removeMode;
    }

    public static void showToast(GroupEditBatchActivity activity, int resId, int duration) {
        ToastUtils.showToastResWithDuration(resId, duration);
    }

    /** The save button shows how many contacts are checked. */
    public static void updateSelectedCount(GroupEditBatchActivity activity) {
        SearchList list = activity.eventBus.getList();
        int count = list == null || list.getIds() == null ? 0 : list.getIds().size();
        activity.saveButton.setText(activity.getString(R.string.save) + " (" + count + ")");
    }

    /** Asks before changing the group; GroupEditBatchConfirmListener then adds or removes. */
    public static void submit(GroupEditBatchActivity activity) {
        GroupInfo group = (GroupInfo) ContactEngine.getInstance().getGroups().get(Integer.valueOf(activity.groupId));
        DialogUtil.showMessageDialog(activity, group == null ? "" : group.getName(),
                activity.getString(activity.removeMode ? R.string.all_unselect : R.string.all_select),
                new GroupEditBatchConfirmListener(activity));
    }

    public static void addSelectedMembers(GroupEditBatchActivity activity) {
        activity.addProgressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.string_wait));
        activity.runOnGroup(false, 39);
    }

    public static void removeSelectedMembers(GroupEditBatchActivity activity) {
        activity.deleteProgressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.string_wait));
        activity.runOnGroup(true, 40);
    }

    /** Adds or removes the checked contacts; the handler gets what with the count done in arg1. */
    private void runOnGroup(final boolean remove, final int what) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final List ids = new ArrayList(eventBus.getList().getResults());
        final Integer group = Integer.valueOf(groupId);
        AppRuntime.getCoreConfig().execute(new Runnable() {
            public void run() {
                ContactEngine engine = ContactEngine.getInstance();
                int done = remove ? engine.batchRemoveFromGroup(ids, group, null) : engine.batchAddToGroup(ids, group, null);
                engine.notifyCacheChanged();
                handler.sendMessage(handler.obtainMessage(what, done, 0));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setCheckListener(this);
        adapter.setShowCheckBox(true);
        adapter.setShowCallButton(false);
        adapter.setShowSmsButton(false);
        adapter.setCompact(true);
    }

    @Override
    protected void setupContent() {
        groupId = getIntent().getIntExtra("EXTRA_GROUPID", 0);
        removeMode = getIntent().getBooleanExtra("EXTRA_POSITIVESELECTION", false);
        GroupInfo group = (GroupInfo) ContactEngine.getInstance().getGroups().get(Integer.valueOf(groupId));
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.square_dialog_list_batch).setMessage(group == null ? "" : group.getName());
        builder.setBottomButton(true, getText(R.string.save), new GroupEditBatchSaveListener(this))
                .setNeutralButton(true, getText(R.string.all_select), new SelectAllClickListener(this));
        rootView = builder.build();
        setContentView(rootView);
        saveButton = builder.getPositiveButton();
        selectAllButton = builder.getNegativeButton();
        listView = builder.getListPanel().getListView();
    }

    /** In remove mode only the group's members are listed. */
    @Override
    protected void refreshData() {
        super.refreshData();
        SearchList list = eventBus.getList();
        if (removeMode && list != null && list.getMode() != groupId) {
            list.setFilter(groupId, true);
            adapter.setSearchList(list);
        }
        updateSelectedCount(this);
    }

    public void onCheckedChanged(CompoundButton checkbox, boolean select) {
        int position = ((Integer) checkbox.getTag()).intValue();
        if (select) {
            eventBus.getList().setMode(position);
        } else {
            eventBus.getList().setCount(position);
        }
        updateSelectedCount(this);
    }
}
