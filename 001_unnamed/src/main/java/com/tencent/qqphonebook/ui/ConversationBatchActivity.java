/*
 * Batch-selection screen for deleting conversations, or group entries when "extra_type" is 3. A
 * ConversationLoader fills the adapter and follows the data source while it is registered as an
 * observer between onResume and onPause. It is also unregistered while the delete progress dialog
 * runs. Selection is handed in from outside through assignSelection and stays null until then. The
 * static methods let the handler and listener classes reach the adapter, buttons, loader and
 * progress dialog, and end the batch.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.List;

import unnamed.DialogBuilder;
import unnamed.AppContextHolder;
import unnamed.BatchDeleteTask;
import unnamed.BatchHandler;
import unnamed.CancelListener;
import unnamed.CheckChangeListener;
import unnamed.ConversationDataManager;
import unnamed.ConversationDeleteHelper;
import unnamed.ConversationExitHelper;
import unnamed.ConversationItem;
import unnamed.ConversationBatchAdapter;
import unnamed.ConversationLoader;
import unnamed.ContactObserverRegistry;
import unnamed.DeleteConfirmCallback;
import unnamed.DialogUtil;
import unnamed.GroupDataManager;
import unnamed.KeepAwakeController;
import unnamed.KeepAwakeManager;
import unnamed.ProgressDialogHelper;
import unnamed.SelectAllListener;
import unnamed.SelectionState;

public class ConversationBatchActivity extends BaseListActivity {
    private ConversationBatchAdapter conversationAdapter;
    private ContactObserverRegistry dataSource;
    private SelectionState selection;
    private ConversationLoader batchLoader;
    private ProgressDialogHelper progressDialog = null;
    private int listType;
    private ListView listView;
    private TextView emptyText;
    private Button actionButton;
    private Button toggleButton;
    /**
     * BatchHandler gets this activity and is shared with the loader and the progress dialog.
     */
    private Handler uiHandler = new BatchHandler(this);
    private CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        listView = getListView();
        // Anything other than 3, including the default 1, uses the conversation data source.
        listType = getIntent().getIntExtra("extra_type", 1);
        if (listType == 3) {
            dataSource = GroupDataManager.getInstance();
        } else {
            dataSource = ConversationDataManager.getInstance();
        }
        batchLoader = new ConversationLoader(uiHandler, dataSource, listView);
        // 2147483647 is Integer.MAX_VALUE.
        batchLoader.setRange(2147483647, 0);
        conversationAdapter = new ConversationBatchAdapter(this, dataSource,
                null, checkListener);
        listView.setAdapter(conversationAdapter);
        emptyText = (TextView) findViewById(android.R.id.empty);
        emptyText.setText(R.string.contact_batch_tip);
        registerForContextMenu(listView);
        // The delete button starts disabled; enabling it is left to code outside this class.
        actionButton.setEnabled(false);
    }

    private void initLayout() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.layout_conversation_batch_activity);
        builder.setTitle(R.string.contact_select_contacts);
        // The left button carries the delete label and becomes actionButton; the right one toggles
        // select-all and becomes toggleButton.
        builder.setLeftButton(true, getText(R.string.contact_action_delete),
                new CancelListener(this));
        builder.setRightButton(true, getText(R.string.menu_select_all), new SelectAllListener(
                this));
        setContentView(builder.build());
        actionButton = builder.getLeftButton();
        toggleButton = builder.getRightButton();
    }

    @Override
    protected void onDestroy() {
        // Selection is released before the base class tears the activity down.
        releaseSelection();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Registered before super.onResume, so the loader follows data changes while the screen is
        // visible.
        registerObserver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterObserver();
        // If the screen leaves during a delete, the dialog is closed and the keep-awake hold from
        // showProgress is released.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            KeepAwakeController keepAwakeController = KeepAwakeManager.getController();
            if (keepAwakeController != null) {
                keepAwakeController.release();
            }
        }
        super.onPause();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkbox);
        if (checkbox != null) {
            // Flips the row's checkbox; the labels below are then recomputed from the selection.
            checkbox.setChecked(!checkbox.isChecked());
        }
        updateButtonLabels();
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Starts the progress dialog when a selection list exists, then picks the batch path.
     * Selecting everything always starts BatchDeleteTask. Otherwise the selected items are
     * scanned, and the first one whose id list begins with the marker starts it and ends the scan.
     * If none matches, this method starts no task.
     */
    public void updateSelection(boolean isdeleteCalllog) {
        if (selection.getSelectedItems() != null) {
            showProgress(isdeleteCalllog);
        }
        if (selection.isAllSelected()) {
            startBatchDelete();
        } else {
            int count = selection.getCount();
            for (int i = 0; i < count; i++) {
                if (selection.isSelected(i)) {
                    ConversationItem item = (ConversationItem) selection.getItem(i);
                    List conversationIds = ConversationDataManager.getInstance().queryIds(
                            item.getAddress(), item.getId());
                    // An id list starting with "-10002" needs the batch delete task
                    if (conversationIds != null && conversationIds.size() > 0 && ((String) conversationIds
                            .get(0)).equals("-10002")) {
                        startBatchDelete();
                        return;
                    }
                }
            }
        }
    }

    private void startBatchDelete() {
        AppContextHolder.getInstance().execute(
                new BatchDeleteTask(this));
    }

    private void showProgress(boolean isdeleteCalllog) {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen stays on while the
        // delete runs.
        getWindow().addFlags(128);
        // The dialog is built once; later calls only update its targets and call-log flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogHelper(this,
                    selection.getDeleteTargets(), uiHandler, dataSource);
            progressDialog.setTitle(R.string.detail_fragment_delete_sms);
            progressDialog.setMessage(R.string.progress_dialog_notice);
            progressDialog.setDeleteCallLog(isdeleteCalllog);
        } else {
            progressDialog.setDeleteCallLog(isdeleteCalllog);
            progressDialog.setTargets(selection.getDeleteTargets());
        }
        // The loader is detached during the delete, so the list does not reload as rows are
        // removed.
        unregisterObserver();
        progressDialog.show();
        // The keep-awake controller may be absent; each acquire here is matched by a release in
        // onPause or finishBatch.
        KeepAwakeController keepAwakeController = KeepAwakeManager.getController();
        if (keepAwakeController != null) {
            keepAwakeController.acquire();
        }
    }

    private void registerObserver() {
        dataSource.addObserver(batchLoader);
    }

    private void unregisterObserver() {
        dataSource.removeObserver(batchLoader);
    }

    private void finishBatch() {
        // Type 3 returns through ConversationDeleteHelper, and every other type through
        // ConversationExitHelper, before the activity finishes.
        if (listType == 3) {
            ConversationDeleteHelper.showList(this, false);
        } else {
            ConversationExitHelper.showList(this);
        }
        KeepAwakeController keepAwakeController = KeepAwakeManager.getController();
        if (keepAwakeController != null) {
            keepAwakeController.release();
        }
        finish();
    }

    private void showDeleteConfirm() {
        List list = selection.getSelectedItems();
        // A null selected list counts as 0; when all items are selected, the message uses the
        // wording for all instead of a count.
        int size = (list == null) ? 0 : list.size();
        String message = selection.isAllSelected() ? getResources().getString(
                R.string.contact_selected_delete_hint_all) : getResources()
                .getString(R.string.contact_selected_delete_hint,
                        new Object[] { Integer.valueOf(size) });
        SpannableString sp = new SpannableString(
                getText(R.string.contact_select_action_delete));
        DialogUtil.showCheckboxDialog(this,
                getString(R.string.dialog_warn_title), message,
                R.string.confirm, R.string.cancel, new DeleteConfirmCallback(
                        this), null, true, false, false, sp, true);
    }

    private void updateButtonLabels() {
        // Nothing changes until a selection has been assigned.
        if (selection != null) {
            if (selection.isAllSelected()) {
                toggleButton.setText(getResources().getString(
                        R.string.menu_cancel_select_all));
            } else {
                toggleButton.setText(getResources().getString(
                        R.string.menu_select_all));
            }
            // The delete label shows the checked count, for example 3 checked items give the
            // delete text followed by " (3)".
            actionButton.setText(getResources().getString(R.string.contact_action_delete) + " ("
                    + selection.getCheckedItems().size() + ")");
        }
    }

    private void releaseSelection() {
        if (selection != null) {
            selection.release();
        }
    }

    public static TextView getEmptyText(ConversationBatchActivity activity) {
        return activity.emptyText;
    }

    /**
     * Stores the selection and returns it unchanged, so the caller can keep using the value.
     */
    public static SelectionState assignSelection(ConversationBatchActivity activity, SelectionState selection) {
        activity.selection = selection;
        return selection;
    }

    public static ConversationLoader getBatchLoader(ConversationBatchActivity activity) {
        return activity.batchLoader;
    }

    public static SelectionState getSelectionState(ConversationBatchActivity activity) {
        return activity.selection;
    }

    public static ConversationBatchAdapter getConversationAdapter(ConversationBatchActivity activity) {
        return activity.conversationAdapter;
    }

    public static void refreshButtonLabels(ConversationBatchActivity activity) {
        activity.updateButtonLabels();
    }

    public static Button getActionButton(ConversationBatchActivity activity) {
        return activity.actionButton;
    }

    public static ProgressDialogHelper getProgressDialog(ConversationBatchActivity activity) {
        return activity.progressDialog;
    }

    public static void exitBatch(ConversationBatchActivity activity) {
        activity.finishBatch();
    }

    public static void confirmDelete(ConversationBatchActivity activity) {
        activity.showDeleteConfirm();
    }
}
