/*
 * Shows the contact groups that can be merged automatically as a checkable list in a full-screen
 * dialog, and merges the ones the user picks. onCreate takes the groups from ContactMerger's
 * shared auto-merge list and then clears that list. The adapter holds the checked states and gets
 * the confirm button. The static startMerge lets outside code run mergeSelected. mergeSelected
 * either finishes, opening MergeContactActivity when manual merge groups exist, or shows a
 * cancellable progress dialog and posts message 0 to a handler on a new background thread. Back
 * clears the manual merge groups, and onDestroy sets ContactMerger's cancel flag.
 */
package com.tencent.qqphonebook.ui.contact;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;

import com.tencent.qqphonebook.ui.MergeContactActivity;
import unnamed.AutoMergeClickListener;
import unnamed.AutoMergeDialogListener;
import unnamed.AutoMergeHandler;
import unnamed.AutoMergeResultHandler;
import unnamed.ContactGroupAdapter;
import unnamed.ContactMerger;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;

/**
 * 自动合并的界面
 */
public class AutoMergeContactActivity extends BaseListActivity {
	/** 合并列表适配器 */
	public ContactGroupAdapter mergeAdapter = null;
	/** 自动合并的联系人列表 */
	public ArrayList mergeContacts = null;
	/** 合并"确认"按钮 */
	private Button mergeButton = null;
	/** 界面的Handler */
	public Handler handler = new AutoMergeHandler(this);

	/**
	 * Static bridge that lets code outside this class run the private mergeSelected.
	 */
	public static void startMerge(AutoMergeContactActivity activity) {
		activity.mergeSelected();
	}

	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this);
			dialogBuilder.setContentLayout(2130903166).setTitleRes(R.string.string_contact_auto_merge)
					.setBottomButton(true, getText(R.string.merge_button_positive),
							new AutoMergeClickListener(this));

			setContentView(dialogBuilder.build());
			this.mergeButton = dialogBuilder.getPositiveButton();

			mergeContacts = ContactMerger.getAutoMergeGroups(); // 得到“自动合并”的联系人
			// The group count is appended to the button text; with 3 groups the label becomes the
			// positive text followed by "(3)".
			this.mergeButton.setText(this.mergeButton.getText() + "(" + mergeContacts.size() + ")");
			mergeAdapter = new ContactGroupAdapter(this, mergeContacts, mergeButton);

			// 设置ListView的OnScrollListener
			ListView listView = getListView();
			// The adapter serves as both the scroll listener and the list adapter.
			listView.setOnScrollListener(mergeAdapter);
			listView.setAdapter(mergeAdapter);

			// 清空ContactMerger中的自动合并列表
			ContactMerger.setAutoMergeGroups((ArrayList) null);
		} catch (Exception e) {
			// Any failure during setup is only logged, so mergeAdapter can stay null and later
			// calls must check it first.
			Logger.log("merge", new Object[] { e });
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			// If onCreate failed, the adapter is null here; the failure lands in the catch and is
			// only logged.
			mergeAdapter.getImageLoader().resume();
		} catch (Exception e) {
			Logger.error("merge", e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (mergeAdapter != null)
			mergeAdapter.getImageLoader().pause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 开始合并选中的联系人。如果没有主动选中任何一项联系人，则不合并任何联系人，只用联系人列表手动合并的结果即可
	 */
	private void mergeSelected() {
		try {
			// A null list means there is nothing auto-merged to apply, so the screen just closes.
			if (mergeContacts == null) {
				// 如果为null，只用联系人列表手动合并的结果即可
				finish();
				return;
			}
			boolean[] states = mergeAdapter.checkedStates;
			boolean isNotEmpty = false;
			// Stops at the first checked entry; one checked group is enough to start merging.
			for (boolean state : states) {
				if (state) {
					isNotEmpty = true;
					break;
				}
			}

			// With nothing checked, the auto groups are dropped and only manual merge results are
			// used.
			if (!isNotEmpty) {// 如果没有主动选中任何一项联系人，则不合并任何联系人
				mergeContacts = null;
				// 只用联系人列表手动合并的结果即可
				if (ContactMerger.getMergeGroups() != null && ContactMerger.getMergeGroups().size() > 0) { // 如果联系人列表有手动合并的结果，则跳转到合并结果浏览界面；否则结束
					final Intent browseMergeResult = new Intent(this, MergeContactActivity.class);
					startActivity(browseMergeResult);
				}
				finish();
				return;
			}

			// The progress dialog is shown before the worker thread starts, and its cancel
			// callback goes to AutoMergeDialogListener.
			DialogUtil.showProgressDialog(//
					this, //
					R.string.string_contact_auto_merge, //
					-1, //
					R.string.string_cancel, //
					// 点击“取消”按钮的回调
					new AutoMergeDialogListener(this));

			// 开启合并线程
			HandlerThread thread = new HandlerThread("merge");
			// The thread must be started before getLooper, which only returns a looper once the
			// thread is running.
			thread.start();

			Handler watchingThread = new AutoMergeResultHandler(this, thread.getLooper());
			// Message 0 starts the work, which AutoMergeResultHandler handles on the background
			// looper.
			watchingThread.sendEmptyMessage(0);
		} catch (Exception e) {
			Logger.log("merge", new Object[] { e });
			finish();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back drops the manual merge groups too, so leaving here discards them.
			ContactMerger.setMergeGroups(null);
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (mergeAdapter != null)
			mergeAdapter.setGroups(null);
		// The cancel flag is set on every destroy, whether or not a merge was started.
		ContactMerger.setMergeCancelled(true);
	}
}
