/*
 * Lets the user check conversations in a list and delete them in one batch. onCreate builds the
 * dialog layout first, then picks PrivateMsgEngine for list type 3 and MatchStrategy otherwise. It
 * starts a ConversationDataLoadHelper that reports to handler, and the selection model is stored
 * later through setSelectionModel. Deleting shows MsgConvBatchTask as a progress dialog and
 * suspends the app's message observer. onPause and dismissLoadingAndFinish resume the observer.
 * Row taps, and helper classes through accessUpdateButtonTexts, refresh the select-all and delete
 * button texts from the selection model.
 */
package com.tencent.qqphonebook.ui.msg;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.List;

import unnamed.AppBootstrap;
import unnamed.AppDataObserver;
import unnamed.AppRuntime;
import unnamed.BatchConversationAdapter;
import unnamed.MatchStrategy;
import unnamed.ConversationBatchHandler;
import unnamed.ConversationCheckListener;
import unnamed.ConversationDataLoadHelper;
import unnamed.ConversationMsgStore;
import unnamed.ConversationDeleteClickListener;
import unnamed.ConversationDialogListener;
import unnamed.ConversationListEntry;
import unnamed.ConversationList;
import unnamed.ConversationPrefetchTask;
import unnamed.ConversationSelectToggleListener;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.MsgConvBatchTask;
import unnamed.MsgUtil;
import unnamed.PrivateMsgEngine;

public class ConversationBatchActivity extends BaseListActivity {
	private int listType;
	private ListView listView;
	private TextView emptyText;
	private Button deleteButton;
	private Button selectAllButton;
	private BatchConversationAdapter adapter;
	private CompoundButton.OnCheckedChangeListener checkChangeListener;
	/**
	 * Null until helper code stores it through setSelectionModel. updateButtonTexts and
	 * releaseSelection skip their work while it is null.
	 */
	private ConversationList selectionModel;
	private ConversationMsgStore dataSource;
	private ConversationDataLoadHelper loader;
	/**
	 * Created on the first delete and reused afterwards with fresh items.
	 */
	private MsgConvBatchTask progressDialog;
	private Handler handler;

	public ConversationBatchActivity() {
		this.progressDialog = null;
		this.handler = new ConversationBatchHandler(this);
		this.checkChangeListener = new ConversationCheckListener(this);
	}

	// Accessors used by the helper classes in the unnamed package
	public static TextView getEmptyText(ConversationBatchActivity activity) {
		return activity.emptyText;
	}

	public static ConversationList setSelectionModel(ConversationBatchActivity activity, ConversationList selectionModel) {
		activity.selectionModel = selectionModel;
		return selectionModel;
	}

	public static ConversationDataLoadHelper getLoader(ConversationBatchActivity activity) {
		return activity.loader;
	}

	public static ConversationList getSelectionModel(ConversationBatchActivity activity) {
		return activity.selectionModel;
	}

	public static BatchConversationAdapter getAdapter(ConversationBatchActivity activity) {
		return activity.adapter;
	}

	public static void accessUpdateButtonTexts(ConversationBatchActivity activity) {
		activity.updateButtonTexts();
	}

	public static Button getDeleteButton(ConversationBatchActivity activity) {
		return activity.deleteButton;
	}

	public static MsgConvBatchTask getProgressDialog(ConversationBatchActivity activity) {
		return activity.progressDialog;
	}

	public static void accessDismissLoadingAndFinish(ConversationBatchActivity activity) {
		activity.dismissLoadingAndFinish();
	}

	public static void accessShowDeleteConfirmDialog(ConversationBatchActivity activity) {
		activity.showDeleteConfirmDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first: it calls setContentView, and getListView, findViewById and deleteButton
		// below depend on the views and buttons it sets.
		initDialogButtons();
		this.listView = getListView();
		// A missing extra defaults to 1, which uses MatchStrategy like every type except 3.
		this.listType = getIntent().getIntExtra("extra_type", 1);
		if (this.listType == 3)
			this.dataSource = PrivateMsgEngine.getInstance();
		else
			this.dataSource = MatchStrategy.getInstance();
		this.loader = new ConversationDataLoadHelper(this.handler,
				this.dataSource);
		this.loader.registerListeners();
		this.loader.startLoad(false);
		this.adapter = new BatchConversationAdapter(this, this.dataSource,
				null, this.checkChangeListener);
		this.listView.setAdapter(this.adapter);
		this.emptyText = ((TextView) findViewById(android.R.id.empty));
		this.emptyText.setText(2131166287);
		registerForContextMenu(this.listView);
		// Disabled at start, while nothing is selected yet.
		this.deleteButton.setEnabled(false);
	}

	private void initDialogButtons() {
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				this);
		builder
				.setContentLayout(2130903169);
		builder.setTitleRes(2131166200);
		builder
				.setBottomButton(true, getText(2131166268),
						new ConversationDeleteClickListener(this));
		builder.setBottomIcon(2130837580);
		builder.setNeutralButton(true, getText(2131166961),
				new ConversationSelectToggleListener(this));
		setContentView(builder.build());
		Button positiveButton = builder.getPositiveButton();
		// The builder's positive button is kept as the delete button and its negative button as
		// the select-all button. updateButtonTexts rewrites both labels.
		this.deleteButton = positiveButton;
		Button negativeButton = builder.getNegativeButton();
		this.selectAllButton = negativeButton;
	}

	@Override
	protected void onDestroy() {
		// The selection is cleared and the loader released before the base class tears down.
		releaseSelection();
		this.loader.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		startRefresh();

		super.onResume();
	}

	@Override
	protected void onPause() {
		stopRefresh();

		// When leaving, a running progress dialog is dismissed and the observer suspended by
		// showDeleteProgress is resumed, so it is not left off.
		if ((this.progressDialog != null) && (this.progressDialog.isRunning())) {
			this.progressDialog.dismiss();
			AppDataObserver appDataObserver = AppBootstrap.getDataObserver();
			if (appDataObserver != null) {
				appDataObserver.resumeMsgObserver();
			}
		}
		super.onPause();
	}

	@Override
	protected void onListItemClick(ListView listView, View view,
			int position, long id) {
		// Tapping anywhere on a row flips its checkbox, then the button texts are recomputed.
		Object checkBox = view.findViewById(2131428478);
		if (checkBox != null) {
			boolean bool = ((CheckBox) checkBox).isChecked();
			((CheckBox) checkBox).setChecked(!bool);
		}

		updateButtonTexts();
		super.onListItemClick(listView, view, position, id);
	}

	public void deleteSelectedItems(boolean notifyEnabled) {
		// Progress appears whenever a selected-item list exists, even if no delete task is started
		// below.
		if (this.selectionModel.getSelectedItems() != null) {
			showDeleteProgress(notifyEnabled);
		}
		if (this.selectionModel.isAllSelected()) {
			// When everything is selected the task always starts; otherwise selected rows are
			// scanned in order.
			startDeleteTask();
		} else {
			int i = this.selectionModel.getCount();
			for (int j = 0; j < i; j++) {
				if (this.selectionModel.isSelected(j)) {
					ConversationListEntry entry = (ConversationListEntry) this.selectionModel
							.getItem(j);
					List recipients = MsgUtil.getConvRecipients(
							entry.getThreadId());
					// "-10002" as first entry marks a conversation that needs the delete task
					if ((recipients != null)
							&& (recipients.size() > 0)
							&& (((String) recipients.get(0))
									.equals("-10002"))) {
						// One matching conversation is enough, so the scan stops after starting
						// the task once.
						startDeleteTask();
						return;
					}
				}
			}
		}
	}

	private void startDeleteTask() {
		AppRuntime.getCoreConfig().execute(
				new ConversationPrefetchTask(this));
	}

	private void showDeleteProgress(boolean notifyEnabled) {
		// Keep the screen on while deleting
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A later delete reuses the dialog and only updates its notify flag and items.
		if (this.progressDialog == null) {
			this.progressDialog = new MsgConvBatchTask(this,
					this.selectionModel.getSelectedItems(), this.handler);
			this.progressDialog.setTitleResId(2131166366);
			this.progressDialog.setTitle(2131166290);
			this.progressDialog.setNotifyEnabled(notifyEnabled);
		} else {
			this.progressDialog.setNotifyEnabled(notifyEnabled);
			this.progressDialog.setItems(this.selectionModel.getSelectedItems());
		}
		stopRefresh();

		this.progressDialog.show();
		AppDataObserver appDataObserver = AppBootstrap.getDataObserver();
		if (appDataObserver != null) {
			// Suspended here and resumed in onPause or dismissLoadingAndFinish.
			appDataObserver.suspendMsgObserver();
		}
	}

	private void startRefresh() {
	}

	private void stopRefresh() {
	}

	private void dismissLoadingAndFinish() {
		AppDataObserver appDataObserver = AppBootstrap.getDataObserver();
		if (appDataObserver != null) {
			appDataObserver.resumeMsgObserver();
		}
		finish();
	}

	private void showDeleteConfirmDialog() {
		List list = this.selectionModel.getSelectedItems();
		// A null list counts as 0. For example, three selected items format the second message
		// with 3.
		int i = list == null ? 0 : list.size();
		String message;
		if (this.selectionModel.isAllSelected())
			message = getResources().getString(
					2131166514);
		else
			message = getResources().getString(
					2131166515, new Object[] { Integer.valueOf(i) });
		CharSequence checkBoxText = getText(2131166486);
		SpannableString spannable = new SpannableString(
				checkBoxText);
		DialogUtil
				.showCheckBoxDialog(this, getString(2131166345),
						message, 2131166247,
						2131166259,
						new ConversationDialogListener(this), null, true,
						false, false, spannable, true);
	}

	private void updateButtonTexts() {
		if (this.selectionModel != null) {
			if (this.selectionModel.isAllSelected()) {
				this.selectAllButton.setText(getResources().getString(
						2131166962));
			} else {
				this.selectAllButton.setText(getResources().getString(
						2131166961));
			}

			// Example: with three conversations selected, the button reads the delete label
			// followed by " (3)".
			String str = getResources().getString(2131166268) + " ("
					+ this.selectionModel.getSelectedCount() + ")";
			this.deleteButton.setText(str);
		}
	}

	private void releaseSelection() {
		if (this.selectionModel != null)
			this.selectionModel.clearSelection();
	}
}
