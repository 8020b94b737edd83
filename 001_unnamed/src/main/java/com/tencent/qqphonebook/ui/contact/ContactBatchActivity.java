/*
 * Lets the user tick contacts in a searchable list and delete them with a progress dialog.
 * setupContent reads the "extra_mod", "EXTRA_GROUPID" and "EXTRA_GROUPMSG" extras, picks a title
 * and builds the dialog layout with a confirm button and a select-all button. updateButtons keeps
 * both labels in step with the SearchList held by eventBus, and runs after every checkbox change
 * and data refresh. The static helpers let listeners and the handler reach private members.
 * confirmRemove asks for confirmation, and startRemove turns the selected ids into Id models and
 * shows the ContactSyncTask progress dialog.
 */
package com.tencent.qqphonebook.ui.contact;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactBatchActionListener;
import unnamed.ContactBatchConfirmListener;
import unnamed.ContactBatchHandler;
import unnamed.ContactBatchSelectAllListener;
import unnamed.ContactCallUtils;
import unnamed.ContactEngine;
import unnamed.ContactSyncTask;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.GroupInfo;
import unnamed.ListPanel;
import unnamed.MessageListLoader;
import unnamed.SearchList;
import unnamed.ToastUtils;

/**
 * 联系人删除和群发的界面实现
 */
public class ContactBatchActivity extends SearchContactListActivity implements CompoundButton.OnCheckedChangeListener {
	/** 确认按钮 */
	private Button confirmButton;
	/** 切换按钮 */
	private Button toggleButton;
	/** 批量操作的类型 */
	private int batchMode = 1;
	/** 布局 */
	private ListPanel batchView;
	/** 短信群发使用的标志 */
	private boolean groupMessage = false;
	/** 进度条 */
	private ContactSyncTask progressDialog = null;
	/** 进度条 */
	private MessageListLoader dialog = null;
	/** 联系人的group id */
	private int groupId;
	/** handler */
	private Handler handler = new ContactBatchHandler(this);

	/**
	 * Static bridges like this one give the listener and handler classes access to private methods
	 * and fields.
	 */
	public static void refreshButtons(ContactBatchActivity activity) {
		activity.updateButtons();
	}

	public static void showToast(ContactBatchActivity activity, int resId, int duration) {
		activity.showToast(resId, duration);
	}

	public static MessageListLoader getDialog(ContactBatchActivity activity) {
		return activity.dialog;
	}

	public static ContactSyncTask getProgressDialog(ContactBatchActivity activity) {
		return activity.progressDialog;
	}

	public static void confirmRemove(ContactBatchActivity activity) {
		activity.confirmRemove();
	}

	public static void startRemove(ContactBatchActivity activity) {
		activity.startProgressIfSelected();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity as the check listener, so every row toggle reaches
		// onCheckedChanged.
		configureActionBar();
	}

	protected void refreshData() {
		super.refreshData();
		// Button labels are refreshed after each data reload, because the selection count may have
		// changed.
		updateButtons();
	}

	private void configureActionBar() {
		adapter.setCheckListener(this);
		adapter.setShowCheckBox(true);
		adapter.setShowCallButton(false);
		adapter.setShowSmsButton(false);
		adapter.setCompact(true);
	}

	/**
	 * 配置布局
	 * 
	 * @param title 标题
	 */
	private void setupView(String title) {
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.square_dialog_list_batch).setMessage(title);
		// The confirm and select-all buttons get separate listener classes; their clicks come back
		// through the static bridges.
		builder.setBottomButton(true, getText(2131166268), new ContactBatchActionListener(this))
				.setBottomIcon(R.drawable.dialog_bottom_bar_inner).setNeutralButton(true,
						getText(R.string.string_select_all), new ContactBatchSelectAllListener(this));
		rootView = builder.build();
		setContentView(rootView);
		confirmButton = builder.getPositiveButton();
		toggleButton = builder.getNegativeButton();
		batchView = builder.getListPanel();
		// listView is replaced by the list inside the dialog panel, so the parent class works on
		// this list.
		listView = batchView.getListView();
	}

	/**
	 * 接收从别的界面通过Extra传递的模式参数，并设置模式
	 * 
	 * @return true：传进来了有效的参数；false：未传参数或传了无效的参数
	 */
	private boolean hasValidMode() {
		batchMode = getIntent().getIntExtra("extra_mod", -1);
		// A missing extra yields -1 and so false; any other value, including 0, counts as valid.
		return batchMode == -1 ? false : true;
	}

	protected void onResume() {
		if (adapter != null) {
			// The contact cache is resumed only when the adapter exists; onPause pauses it again.
			adapter.getContactCache().resume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Running progress dialogs are stopped when the screen is paused.
		if (progressDialog != null && progressDialog.isRunning()) {
			progressDialog.stop();
		}
		if (dialog != null && dialog.isRunning()) {
			dialog.stop();
		}
		adapter.getContactCache().pause();
	}

	/**
	 * 更新按钮
	 */
	private void updateButtons() {
		SearchList list = eventBus.getList();
		if (list != null) {
			// The toggle reads "select all" until every item is selected, then switches to the
			// deselect-all text.
			if (list.isAllCollected()) {
				toggleButton.setText(getResources().getString(R.string.string_rebackall));
			} else {
				toggleButton.setText(getResources().getString(R.string.string_select_all));
			}
			// A null id set counts as 0; with 4 selected, the confirm label is the positive text
			// followed by " (4)".
			int ids = list.getIds() == null ? 0 : list.getIds().size();
			confirmButton.setText(getResources().getString(2131166268) + " (" + ids + ")");
		}

	}

	/**
	 * 显示进度框
	 */
	private void showProgress() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The first call builds the task around this activity's handler; later calls reuse it and
		// only replace its items.
		if (progressDialog == null) {
			progressDialog = new ContactSyncTask(this, toIdModels(eventBus.getList().getResults()), handler);
			progressDialog.setTitleResId(R.string.string_wait);
			progressDialog.setProgressText(R.string.string_delete_select_contact);
		} else {
			progressDialog.setItems(toIdModels(eventBus.getList().getResults()));
		}
		// The data provider is refreshed before the dialog is shown.
		dataProvider.refresh();
		progressDialog.show();
	}

	/**
	 * 转成IdModel格式
	 * 
	 * @param list
	 * @return
	 */
	private List toIdModels(List list) {
		List idList;
		if (list == null) {
			idList = null;
		} else {
			idList = new ArrayList();
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				// Each entry is expected to be an Integer contact id, wrapped with Id.forContact;
				// a null list gives null.
				int contactId = ((Integer) iter.next()).intValue();
				idList.add(Id.forContact(contactId));
			}
		}
		return idList;
	}

	/**
	 * 开始删除联系人
	 */
	private void startProgressIfSelected() {
		SearchList list = eventBus.getList();
		// Deletion starts only when a list with results exists; otherwise nothing happens.
		if (list != null && list.getResults() != null) {
			showProgress();
		}
	}

	/**
	 * 确认删除
	 */
	private void confirmRemove() {
		SearchList list = eventBus.getList();
		if (list == null) {
			return;
		}
		List results = list.getResults();
		String message = null;
		int size = results.size();
		// With more than one result, the plural message gets the count (for example 3). Otherwise
		// the single message names the first contact's display name.
		if (size > 1) {
			message = getResources().getString(R.string.string_contact_del_confirm2, size);
		} else {
			int personID = ((Integer) results.get(0)).intValue();
			message = getResources().getString(R.string.string_contact_del_confirm,
					ContactCallUtils.getDisplayName(this, personID));
		}
		// Confirming goes to ContactBatchConfirmListener.
		DialogUtil.showMessageDialog(this, getString(R.string.string_contact_del_title), message,
				new ContactBatchConfirmListener(this));
	}

	/**
	 * 封装显示Toast消息的操作
	 * 
	 * @param resId
	 *            消息内容资源ID
	 * @param duration
	 *            显示时间
	 */
	private void showToast(int resId, int duration) {
		ToastUtils.showToastResWithDuration(resId, duration);
	}

	/**
	 * 更新界面
	 */
	protected void setupContent() {
		// Check is the mode valid
		final boolean hasValidMode = hasValidMode();
		if (!hasValidMode) {
			// An invalid mode closes the screen.
			finish();
		}

		groupId = getIntent().getIntExtra("EXTRA_GROUPID", 0);
		groupMessage = getIntent().getBooleanExtra("EXTRA_GROUPMSG", false);

		String message;
		// Group -2 uses the recycle title before groupMessage is checked. With groupMessage, a
		// named group shows its name, -1 falls back to the company title, and anything else falls
		// back to all.
		if (groupId == -2) {
			message = getString(R.string.string_contact_recycle_title);
		} else if (groupMessage) {
			GroupInfo item = (GroupInfo) ContactEngine.getInstance().getGroups().get(groupId);
			if (item != null && item.getName() != null)
				message = getString(R.string.string_message_tochoosegroup, item.getName());
			else if (groupId == -1)
				message = getString(R.string.string_group_company);
			else
				message = getString(R.string.string_group_all);
		} else {
			message = getString(R.string.string_group_all);
		}
		setupView(message);
	}

	public void onCheckedChanged(CompoundButton checkbox, boolean select) {
		// Each checkbox carries an Integer tag. Checking passes it to setMode and unchecking
		// passes it to setCount.
		int count = ((Integer) checkbox.getTag()).intValue();
		if (select) {
			eventBus.getList().setMode(count);
		} else {
			eventBus.getList().setCount(count);
		}
		updateButtons();
	}

	protected boolean hasSearchBar() {
		// The parent class shows a search bar above the list.
		return true;
	}

}
