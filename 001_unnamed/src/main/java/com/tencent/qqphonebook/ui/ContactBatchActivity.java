/*
 * Lets the user tick contacts in a searchable list and then run a batch action on the ticked set.
 * Checkbox changes from the list adapter update the selection held by searchHelper. Each change,
 * and each list reload, calls refreshButtons, so the select-all label and the confirm count follow
 * the selection. initContent reads the mode and group extras, picks a title, and builds the dialog
 * layout with its right (confirm) and left (select-all) buttons. A batch run shows a progress
 * dialog fed with the selected ids, converted by ThreadId.toLongId, and onPause dismisses that
 * dialog and cancels a running task.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.component.contact.ui.SearchContactListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.SelectionState;
import unnamed.GroupItem;
import unnamed.BatchTask;
import unnamed.DialogUtil;
import unnamed.DialogHolder;
import unnamed.Toaster;
import unnamed.ThreadId;
import unnamed.BatchProgressDialog;
import unnamed.DialogBuilder;
import unnamed.BatchDeleteListener;
import unnamed.BatchSelectAllListener;
import unnamed.BatchConfirmListener;
import unnamed.BatchHandler;
import unnamed.ContactRepository;
import unnamed.ContactNameHelper;

public class ContactBatchActivity extends SearchContactListActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Null until setupDialog assigns it from the builder; refreshButtons writes to both buttons.
	 */
	private Button confirmButton;
	private Button selectAllButton;
	private DialogHolder contentHolder; // 视图持有者
	/**
	 * Overwritten by hasModeExtra with the intent's extra_mod value, or -1 when that extra is
	 * absent.
	 */
	private int mode = 1; // 模式

	private boolean groupMessage = false;
	/**
	 * Read from EXTRA_GROUPID, default 0; initContent treats -2 and -1 as special values when
	 * choosing the title.
	 */
	private int groupId; // 当前进入的组id
	/**
	 * Created on the first showProgressDialog call and reused afterwards with fresh items.
	 */
	private BatchProgressDialog progressDialog = null;
	private BatchTask taskRunner = null;

	/**
	 * Passed to the progress dialog when it is created.
	 */
	private Handler handler = new BatchHandler(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs after super.onCreate and dereferences adapter, so the adapter must exist by then.
		configureList();
	}

	@Override
	protected void updateContactList() {
		super.updateContactList();
		// A reload can change the selection, so the button labels are recomputed afterwards.
		refreshButtons();
	}

	private void configureList() {
		// 设置列表属性
		adapter.setOnCheckedChangeListener(this);
		adapter.setShowCheckBox(true);
		adapter.setShowActionButton(false);
		adapter.setShowGroupHeader(false);
		adapter.setSimpleMode(true);

	}

	/*
	 * 设置对话框
	 */
	private void setupDialog(String title) {
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setLayout(2130903302);
		dialogBuilder.setTitle(title);
		// 右侧为确定按钮
		dialogBuilder.setRightButton(true, getText(2131166044),
				new BatchConfirmListener(this));

		// 左侧为全选按钮
		dialogBuilder.setLeftButtonDrawable(2130837577).setLeftButton(true,
				getText(2131166712), new BatchSelectAllListener(this));

		// The built view becomes both emptyView and the content view; the buttons, holder and
		// progressView are then taken from the same builder, so they belong to this view.
		emptyView = dialogBuilder.build();
		setContentView(emptyView);
		confirmButton = dialogBuilder.getRightButton();
		selectAllButton = dialogBuilder.getLeftButton();
		contentHolder = dialogBuilder.getHolder();
		progressView = contentHolder.getProgressView();
	}

	/*
	 * extra中应该存有mode
	 */
	private boolean hasModeExtra() {
		// Has a side effect: it stores the extra in mode, and a missing extra yields -1 and false.
		mode = getIntent().getIntExtra("extra_mod", -1);
		return mode == -1 ? false : true;
	}

	@Override
	protected void onResume() {
		if (adapter != null) {
			adapter.getImageLoader().resume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 关闭显示中的进度对话框
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// 终止正在运行的任务
		if (taskRunner != null && taskRunner.isRunning()) {
			// Cancels a task still running when the activity leaves the foreground.
			taskRunner.cancel();
		}
		adapter.getImageLoader().pause();
	}

	private void refreshButtons() {
		SelectionState selection = (SelectionState) searchHelper
				.getSelection();
		// With no selection object yet, both labels stay unchanged.
		if (selection == null) {
			return;
		}
		// 在全选和全不选间切换
		// 已全选时显示全不选
		if (selection.isAllSelected()) {
			selectAllButton.setText(getResources().getString(
					2131166713));
		} else {// 否则显示全选
			selectAllButton.setText(getResources().getString(
					2131166712));
		}

		// 更新确定按钮上的已选数量
		confirmButton.setText(getResources().getString(2131166044)
				+ " (" + selection.getSelected().size() + ")");
	}

	/*
	 * 显示进度对话框
	 */
	private void showProgressDialog() {
		// 保持唤醒
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The first call builds the dialog from the current selection; later calls only swap in
		// the new item list.
		if (progressDialog == null) {
			progressDialog = new BatchProgressDialog(this, mapToContacts(searchHelper
					.getSelection().getSelectedIds()), handler);
			progressDialog
					.setMessage(2131166138);
			progressDialog.setButtonText(2131166064);
		} else {
			progressDialog.setItems(mapToContacts(searchHelper.getSelection()
					.getSelectedIds()));
		}
		// Data loading is paused before the dialog is shown.
		dataSource.pauseLoading();
		progressDialog.show();
	}

	/*
	 * 将id列表逐项转换，列表为null时返回null
	 */
	private List mapToContacts(List ids) {
		List contacts = null;
		// Null input gives null output; otherwise every element must be an Integer, each is
		// converted in order, e.g. [5, 9] becomes [toLongId(5), toLongId(9)].
		if (ids == null) {
			return contacts;
		}

		contacts = new ArrayList();
		for (Iterator iter = ids.iterator(); iter.hasNext();) {
			contacts.add(ThreadId.toLongId(((Integer) iter.next()).intValue()));
		}
		return contacts;
	}

	/*
	 * 有选中的联系人时显示进度对话框
	 */
	private void startBatchAction() {
		SelectionState selection = (SelectionState) searchHelper
				.getSelection();
		if (selection == null) {
			return;
		}
		List ids = selection.getSelectedIds();
		// Only a null list stops here; an empty list still opens the progress dialog.
		if (ids == null) {
			return;
		}
		showProgressDialog();
	}


	/*
	 * 显示删除提示
	 */
	private void showDeleteConfirm() {
		SelectionState selection = searchHelper
				.getSelection();
		if (selection == null) {
			return;
		}
		List data = selection.getSelectedIds();
		int ids = data.size(); // 需要删除联系人的个数
		String message = "";
		// More than one contact uses the count-formatted message; otherwise the first id's display
		// name is used, so the list needs at least one element.
		if (ids > 1) {
			message = getResources().getString(2131166124,
					ids);
		} else {
			message = getResources().getString(2131166120,
					ContactNameHelper.getDisplayName(this, (Integer) data.get(0)));
		}
		// BatchDeleteListener receives the user's answer.
		DialogUtil.showMessageDialog(this, getString(2131166117),
				message, new BatchDeleteListener(this));
	}

	// 点击checkbox
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The adapter must have tagged each checkbox with the contact id as an Integer.
		int id = (Integer) buttonView.getTag(); // 获取联系人id
		if (isChecked) {
			searchHelper.getSelection().select(id);
		} else {
			searchHelper.getSelection().unselect(id);
		}
		refreshButtons();
	}

	private void dispatchSelect(int isAll, int scan) {
		// Forwards both arguments unchanged.
		Toaster.sendMessage(isAll, scan);
	};

	@Override
	protected void initContent() {
		// 获取模式
		if (!hasModeExtra()) {
			finish();
		}
		groupId = getIntent().getIntExtra("EXTRA_GROUPID", 0);
		groupMessage = getIntent().getBooleanExtra(
				"EXTRA_GROUPMSG", false);
		String title;
		// 根据分组确定标题
		if (groupId != -2) {
			if (groupMessage) {
				GroupItem group = (GroupItem) ContactRepository
						.getInstance().getGroupMap().get(groupId);
				if (group != null && group.getName() != null) {
					title = getString(2131166740,
							group.getName());
				} else {
					if (groupId == -1) {
						title = getString(2131166143);
					} else {
						title = getString(2131166142);
					}
				}
			} else {
				title = getString(2131166142);
			}
		} else {
			title = getString(2131166144);
		}
		setupDialog(title);
	}
}
