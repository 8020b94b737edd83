/*
 * Lets the user pick message conversations and return them as an activity result. onCreate sets
 * MatchStrategy to page size 3, binds a BatchConversationAdapter to the list and starts a
 * ConversationDataLoadHelper wired to SyncSmsBatchHandler. The selection object, a
 * ConversationList, starts null and is installed from outside through setSelectionManager. Row
 * taps flip the row's checkbox and the toggle button selects or clears all. The confirm button
 * returns result 1 with the chosen thread ids and stores the matching phone numbers in
 * ContactSyncStore. Code that needs the selection checks it for null first.
 */
package com.tencent.qqphonebook.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BatchConversationAdapter;
import unnamed.MatchStrategy;
import unnamed.ContactSyncStore;
import unnamed.ConversationDataLoadHelper;
import unnamed.ConversationListEntry;
import unnamed.ConversationList;
import unnamed.FullScreenDialogBuilder;
import unnamed.MsgConvBatchTask;
import unnamed.SyncSmsBatchHandler;
import unnamed.SyncSmsCheckListener;
import unnamed.ToastUtils;

public class SyncSmsBatchActivity extends BaseListActivity implements View.OnClickListener {
    private TextView emptyView;
    private ListView listView;
    private Button confirmButton;
    private Button toggleButton;

    private MatchStrategy dataManager;
    private ConversationDataLoadHelper syncManager;
    private BatchConversationAdapter adapter;
    private ConversationList selectionManager;
    private MsgConvBatchTask pendingTask = null;

    private Handler handler = new SyncSmsBatchHandler(this);
    /**
     * Built at construction, so it exists before onCreate passes it to the adapter.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new SyncSmsCheckListener(this);

    public static TextView getEmptyView(SyncSmsBatchActivity activity) {
        return activity.emptyView;
    }

    /**
     * Within this class this setter is the only way selectionManager becomes non-null. Until it is
     * called, confirm and toggle clicks do nothing.
     */
    public static ConversationList setSelectionManager(SyncSmsBatchActivity activity, ConversationList selectionManager) {
        activity.selectionManager = selectionManager;
        return selectionManager;
    }

    public static ConversationDataLoadHelper getSyncManager(SyncSmsBatchActivity activity) {
        return activity.syncManager;
    }

    public static ConversationList getSelectionManager(SyncSmsBatchActivity activity) {
        return activity.selectionManager;
    }

    public static BatchConversationAdapter getAdapter(SyncSmsBatchActivity activity) {
        return activity.adapter;
    }

    public static void accessUpdateToggleText(SyncSmsBatchActivity activity) {
        activity.updateToggleText();
    }

    public static Button getConfirmButton(SyncSmsBatchActivity activity) {
        return activity.confirmButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.header_list);
        builder.setBottomButton(true, getText(R.string.ok), this);
        builder.setNeutralButton(true, getText(R.string.cancel), this);

        View contentView = builder.build();
        setContentView(contentView);

        setTitle(R.string.batch_sms_title_txt);

        dataManager = MatchStrategy.getInstance();
        // The page size is set before the adapter and the loader receive the same instance.
        dataManager.setPageSize(3);
        adapter = new BatchConversationAdapter(this, dataManager, null, checkedListener);

        listView = getListView();
        listView.setAdapter(adapter);

        syncManager = new ConversationDataLoadHelper(
                handler, dataManager);
        // Auto refresh is turned off, and startLoad is called here only, not again in this class.
        syncManager.setAutoRefresh(false);
        syncManager.startLoad(false);

        // 设置空view显示
        emptyView = (TextView) findViewById(android.R.id.empty);
        emptyView.setText(R.string.no_message);

        registerForContextMenu(listView);

        initViews();

        // Nothing in this class enables the button again, though getConfirmButton exposes it to
        // other classes.
        confirmButton.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Clears any selection and releases the loader before the superclass destroys the
        // activity.
        releaseSelection();
        syncManager.release();
        super.onDestroy();
    }

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.header_operator);
        toggleButton = (Button) findViewById(R.id.img_op_btn);

        confirmButton.setText(R.string.reselect_sms_backups);
        confirmButton.setVisibility(View.VISIBLE);

        confirmButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        prepareData();
        super.onResume();
    }

    @Override
    protected void onPause() {
        releaseData();
        if (pendingTask != null && pendingTask.isRunning()) {
            pendingTask.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // the row's box (BatchListItemConversation)
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.local_object);
        // A row without the local_object view is skipped, and the toggle label is recomputed
        // either way.
        if (checkBox != null) {
            checkBox.setChecked(!checkBox.isChecked());
        }

        updateToggleText();
        super.onListItemClick(l, v, position, id);
    }

    private void updateToggleText() {
        if (selectionManager != null) {
            // The label names the next action: cancel_select_all when everything is selected,
            // select_all otherwise.
            if (selectionManager.isAllSelected()) {
                toggleButton.setText(getResources().getString(
                        R.string.cancel_select_all));
            } else {
                toggleButton.setText(getResources().getString(
                        R.string.select_all));
            }
        }
    }

    private void releaseSelection() {
        if (selectionManager != null) {
            selectionManager.clearSelection();
        }
    }

    private void prepareData() {

    }

    private void releaseData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_operator:
                if (selectionManager != null) {
                    Map datas = selectionManager.getSelectedMap();
                    // A null or empty selection shows no_sync_msg_prompt and keeps the screen
                    // open.
                    if (datas != null && datas.size() > 0) {
                        String[] selectValues = null;
                        // When every item is selected, selectValues stays null, the extra carries
                        // null and ContactSyncStore is not written. Only a partial selection
                        // builds the id list.
                        if (!selectionManager.isAllSelected()) {
                            int selectCount = selectionManager.getCount();
                            List<String> lists = new ArrayList<String>();
                            Iterator<Integer> iterator = datas.keySet().iterator();
                            Map contactIds = new HashMap();
                            while (iterator.hasNext()) {
                                Integer index = iterator.next();
                                // Keys outside 0..getCount()-1 are skipped. Example: keys {0, 2,
                                // 5} with count 4 give thread ids for items 0 and 2 only.
                                if (index.intValue() > -1 && index.intValue() < selectCount) {
                                    ConversationListEntry item = (ConversationListEntry) selectionManager
                                            .getItem(index.intValue());
                                    lists.add(String.valueOf(item.getThreadId().getValue()));
                                    // Phones are map keys with empty values, so two threads
                                    // sharing a phone store it once.
                                    contactIds.put(((unnamed.BackgroundQuery) item).getPhone(), "");
                                }
                            }
                            selectValues = new String[lists.size()];
                            lists.toArray(selectValues);
                            ContactSyncStore.getInstance().saveContactIds(contactIds);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("sync_sms_threadid_list", selectValues);
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.showToastResWithDuration(R.string.no_sync_msg_prompt, Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.img_op_btn:
                if (selectionManager != null) {
                    // After select-all or clear, the same ConversationList goes back to the
                    // adapter so the rows redraw, and then the label flips.
                    if (!selectionManager.isAllSelected()) {
                        selectionManager.selectAll();
                        adapter.setItems(selectionManager);
                    } else {
                        selectionManager.clearSelection();
                        adapter.setItems(selectionManager);
                    }
                    updateToggleText();
                }
                break;
        }
    }
}
