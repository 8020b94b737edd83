/*
 * Runs a batch-delete screen for message conversations: it loads either blocked or regular
 * conversations into a checkbox list, tracks selections and deletes the chosen ones. The layout
 * comes from a dialog builder whose right button deletes and whose left button selects all. Those
 * buttons' listeners, the handler and the item-checked listener each receive this activity and
 * reach its private fields through the static accessors at the end. selectionManager starts null
 * and is set only through setSelectionManager. Deleting shows a progress dialog, keeps the screen
 * on and suspends the notifier, which is resumed when the dialog is dismissed on pause or the
 * screen finishes.
 */
package com.tencent.qqphonebook.component.conversation.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.List;

import unnamed.SmsSession;
import unnamed.BlockedListLauncher;
import unnamed.DeleteProgressDialog;
import unnamed.DeleteConfirmListener;
import unnamed.BackgroundDeleteTask;
import unnamed.SelectAllClickListener;
import unnamed.ClearClickListener;
import unnamed.ItemCheckedListener;
import unnamed.BatchHandler;
import unnamed.ConversationLoader;
import unnamed.DialogUtil;
import unnamed.NotifierProvider;
import unnamed.ConversationLauncher;
import unnamed.ConversationBatchAdapter;
import unnamed.ImageCache;
import unnamed.Notifier;
import unnamed.DialogBuilder;
import unnamed.TaskExecutor;
import unnamed.ConversationStore;
import unnamed.SelectionManager;
import unnamed.BlockedConversationStore;

/**
 * 会话清除界面
 */
public class ConversationBatchActivity extends BaseListActivity {
    private ConversationLoader contactLoader;
    
    private ListView listView;
    
    private TextView emptyView;

    private ConversationBatchAdapter adapter;
    
    private Button deleteButton;
    
    private Button selectAllButton;
    
    /**
     * Created on the first showProgress call and reused afterwards, with its items and network
     * flag refreshed each time.
     */
    private DeleteProgressDialog progressDialog = null;

    /**
     * One handler is shared by the loader and the progress dialog, and it is built with this
     * activity so their messages can act on the screen.
     */
    private Handler handler = new BatchHandler(this);
    
    /**
     * Null until setSelectionManager is called, so updateButtons and releaseSelection check it
     * before use.
     */
    private SelectionManager selectionManager;
    
    private OnCheckedChangeListener checkListener = new ItemCheckedListener(this);
    
    private ImageCache dataProvider;
    
    /**
     * Read from the extra_type extra with a default of 1; the value 3 picks the blocked store and
     * decides where finishWithResult returns to.
     */
    private int batchType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it sets the content view and assigns deleteButton and selectAllButton,
        // which are used later in onCreate.
        initDialogLayout();
        listView = getListView();
        batchType = getIntent().getIntExtra("extra_type", 1);
        if (batchType == 3) {
            dataProvider = BlockedConversationStore.getInstance();
        } else {
            dataProvider = ConversationStore.getInstance(); 
        }
        contactLoader = new ConversationLoader(handler, dataProvider);
        // The loader is marked active before loading starts and is stopped in onDestroy.
        contactLoader.setActive(true);
        contactLoader.startLoading();
        adapter = new ConversationBatchAdapter(this, dataProvider, null, checkListener);
        listView.setAdapter(adapter);

        emptyView = (TextView) findViewById(android.R.id.empty);
        emptyView.setText(2131166061);
        registerForContextMenu(listView);
        // Delete starts disabled because nothing is selected yet.
        deleteButton.setEnabled(false);
    }

    private void initDialogLayout() {
        DialogBuilder builder = new DialogBuilder(this);        
        builder.setLayout(2130903153);
        builder.setTitle(2131165982);
        builder.setRightButton(true, getText(2131166044), new ClearClickListener(this));
        builder.setLeftButtonDrawable(2130837577);
        builder.setLeftButton(true, getText(2131166712), new SelectAllClickListener(this));
        setContentView(builder.build());
        deleteButton = builder.getRightButton();
        selectAllButton = builder.getLeftButton();
    }

    @Override
    protected void onDestroy() {
        // The selection is released before the loader stops; both are undone before the base
        // teardown.
        releaseSelection();
        contactLoader.stopLoading();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        resumeLoading();
        super.onResume();
    }

    @Override
    protected void onPause() {
        pauseLoading();
        // If deletion progress is showing when the screen pauses, the dialog is dismissed and the
        // notifier suspended in showProgress is resumed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                Notifier dialog = NotifierProvider.get();
                if (dialog != null) {
                    dialog.resume();
                }
            }
        }
        super.onPause();

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Tapping anywhere on a row flips that row's checkbox, and the button labels are then
        // refreshed with the new count.
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.text2);

        if (checkbox != null) {
            checkbox.setChecked(!checkbox.isChecked());
        }
        updateButtons();
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Progress is shown whenever there is a selected-item list. When all items are selected, the
     * background delete starts at once. Otherwise each index is scanned, and the delete starts at
     * the first selected session whose number query returns a list whose first entry is the string
     * checked below. Example: with five items and indices 1 and 3 selected, only those two are
     * queried, and if index 1 matches, index 3 is never queried. If no session matches, no task is
     * started.
     */
    public void updateSelection(boolean disconnectNetwork) {
        if (selectionManager.getSelectedItems() != null) {
            showProgress(disconnectNetwork);
        }

        if (selectionManager.isAllSelected()) {
            startBackgroundDelete();
        } else {
            int checkedStatuses = selectionManager.getCount();

            for (int i = 0; i < checkedStatuses; i++) {
                if (selectionManager.isSelected(i)) {
                    SmsSession smsSession = (SmsSession) selectionManager.getItem(i);
                    List result = ConversationStore.getInstance().queryNumbers(smsSession.getAddress(), smsSession.getId());
                    
					if ((null != result)
							&& (result.size() > 0)
							&& ((String) result.get(0)).equals("-10002")) {
                        startBackgroundDelete();
                        // Returning here stops the scan, so each call submits at most one delete
                        // task.
                        return;
                    }
                }
            }
        }
    }

    private void startBackgroundDelete() {
        // Deletion runs as a task on the shared executor and gets this activity to report back.
        TaskExecutor.getInstance().execute(new BackgroundDeleteTask(this));
    }

    private void showProgress(boolean disconnectNetwork) {
        // The keep-screen-on flag stops the display from sleeping during a long delete.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog == null) {
            progressDialog = new DeleteProgressDialog(this, selectionManager.getSelectedItems(), handler);            
            progressDialog.setMessage(2131166138);
            progressDialog.setTitle(2131166064);
            progressDialog.setDisconnectNetwork(disconnectNetwork);
        } else {
            progressDialog.setDisconnectNetwork(disconnectNetwork);
            progressDialog.setItems(selectionManager.getSelectedItems());
        }

        pauseLoading();
        progressDialog.show();
        // The notifier stays suspended while the dialog is up, and onPause or finishWithResult
        // resumes it.
        Notifier dialog = NotifierProvider.get();
        if (dialog != null) {
            dialog.suspend();
        }
    }

    private void resumeLoading() {
    }

    private void pauseLoading() {
    }

    private void finishWithResult() {
        // Type 3 returns to the blocked list and any other type returns to the conversation list.
        // The notifier is then resumed before this screen finishes.
        if (batchType == 3) {
            BlockedListLauncher.launch(ConversationBatchActivity.this, false);
        } else {
            ConversationLauncher.launch(ConversationBatchActivity.this);
        }
        Notifier dialog = NotifierProvider.get();
        if (dialog != null) {
            dialog.resume();
        }
        finish();
    }

    private void showDeleteConfirmDialog() {
        List list = selectionManager.getSelectedItems();
        // A null selection list counts as zero.
        int count = (list == null) ? 0 : list.size();
        String confirm = "";

        // Selecting all uses a message with no count; otherwise the selected count is formatted
        // into the message.
        if (selectionManager.isAllSelected()) {
            confirm = getResources().getString(2131166279);
        } else {
            confirm =  getResources().getString(2131166280, count);
        }

        SpannableString message = new SpannableString(getText(2131166255));
        DialogUtil.showConfirmDialog(this, getString(2131166117), confirm, 2131166023,
                2131166035, new DeleteConfirmListener(this), null, true, false, false, message, true);
    }
    
    private void updateButtons() {
        if (selectionManager != null) {
            // The left button's label switches depending on whether everything is selected.
            if (selectionManager.isAllSelected()) {
                selectAllButton.setText(getResources().getString(2131166713));
            } else {
                selectAllButton.setText(getResources().getString(2131166712));
            }
            // The delete label is followed by the selected count, for example the label plus "
            // (3)" when three items are checked.
            deleteButton.setText(getResources().getString(2131166044)+" ("+selectionManager.getSelectedCount()+")");
        }
    }
    
    private void releaseSelection() {
        if (selectionManager != null) {
            selectionManager.release();
        }
    }
    
    /**
     * These static accessors let the handler and listener classes read and change this activity's
     * private state.
     */
    public static ConversationLoader getLoader(ConversationBatchActivity con) {
        return con.contactLoader;
    }

    public static SelectionManager getSelectionManager(ConversationBatchActivity con) {
        return con.selectionManager;
    }
    public static ConversationBatchAdapter getAdapter(ConversationBatchActivity con) {
        return con.adapter;
    }
    public static TextView getEmptyView(ConversationBatchActivity con) {
        return con.emptyView;
    }
    public static Button getDeleteButton(ConversationBatchActivity con) {
        return con.deleteButton;
    }
    public static DeleteProgressDialog getProgressDialog(ConversationBatchActivity con) {
        return con.progressDialog;
    }
    /**
     * Returns the manager it was given, so a caller can assign it and use it in one expression.
     */
    public static SelectionManager setSelectionManager(ConversationBatchActivity con, SelectionManager selector) {
        con.selectionManager = selector;
        return selector;
    }

    public static void refreshButtons(ConversationBatchActivity con) {
        con.updateButtons();
    }
    
    public static void showDeleteConfirm(ConversationBatchActivity con) {
        con.showDeleteConfirmDialog();
    }
    
    public static void finishBatch(ConversationBatchActivity con) {
        con.finishWithResult();
    }
}
