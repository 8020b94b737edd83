/*
 * Shows the QQ and micromsg account state, and routes taps to confirmation dialogs that switch or
 * delete those accounts. refreshAccountState fills both text views from QqLoginManager,
 * InitialData and AccountInfo, and it enables the delete button when either account exists.
 * onResume repeats only the QQ part. onClick dispatches by view id, and each dialog gets a
 * listener built with this activity. The static request methods let other code that holds the
 * activity reach the private refresh and delete-dialog methods.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.AccountInfo;
import unnamed.ChangeMicromsgAccountFirstListener;
import unnamed.ChangeMicromsgAccountListener;
import unnamed.ChangeQqAccountListener;
import unnamed.DeleteAccountOptionListener;
import unnamed.DeleteMicromsgAccountListener;
import unnamed.DeleteQqAccountListener;
import unnamed.DialogUtil;
import unnamed.InitialData;
import unnamed.QqLoginManager;

/**
 * 账号管理界面
 */
public class AccountMangerActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 删除帐号按钮
	 */
	private Button deleteAccountButton;

	/**
	 * 点击后切换qq帐号
	 */
	private TextView qqAccountView;

	/**
	 * 点击后切换微信帐号
	 */
	private TextView phoneAccountView;

	/**
	 * Static bridge so code outside the class can open the private micromsg delete confirmation
	 * for a given activity.
	 */
	public static void requestDeleteMicromsgDialog(AccountMangerActivity activity) {
		activity.showDeleteMicromsgDialog();
	}

	/**
	 * Static bridge that re-reads both account states and sets the delete button's enabled state
	 * again.
	 */
	public static void requestRefreshAccountState(AccountMangerActivity activity) {
		activity.refreshAccountState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before findViewById, and refreshAccountState below depends on
		// both views being found.
		setContentView(R.layout.layout_account_manage);

		qqAccountView = (TextView) findViewById(R.id.btn_change_qq);
		phoneAccountView = (TextView) findViewById(R.id.btn_change_phone);

		qqAccountView.setOnClickListener(this);
		phoneAccountView.setOnClickListener(this);
		// Runs after both click listeners are attached; it also looks up and wires the delete
		// button, so that field stays null until this call.
		refreshAccountState();
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化界面帐号状态，根据注册状态设置帐号面板
	 * 1. 设置qq帐号、微信帐号显示
	 * 2. 设置删除帐号按钮显示状态
	 */
	private void refreshAccountState() {
		// Becomes true if either account is present; for example, QQ logged out with micromsg
		// registered still enables delete.
		boolean hasAccount = false;
		if (QqLoginManager.isLoggedIn()) {
			qqAccountView.setText(AccountInfo.getInstance().getQqAccount());
			hasAccount = true;
		} else {
			qqAccountView.setText(getString(R.string.no_qq_account));
		}
		
		if (InitialData.getInstance().isMicromsgRegistered()) {
			// String.valueOf turns the micromsg account into its text form, whatever value
			// getMicromsgAccount returns.
			phoneAccountView.setText(String.valueOf(AccountInfo.getInstance().getMicromsgAccount()));
			// The micromsg view is registered for a context menu only in this registered branch.
			registerForContextMenu(phoneAccountView);
			hasAccount = true;
		} else {
			phoneAccountView.setText(getString(R.string.no_micromsg_account));
		}
		// The delete button is looked up and given its listener on every refresh, which is what
		// makes it usable in onResume after onCreate.
		deleteAccountButton = (Button) findViewById(R.id.delete_accout);
		deleteAccountButton.setOnClickListener(this);
		deleteAccountButton.setEnabled(hasAccount);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Only the QQ row is re-read on resume, for example after returning from the login started
		// in onClick; the delete button is enabled when logged in and left as it is otherwise.
		if (QqLoginManager.isLoggedIn()) {
			qqAccountView.setText(AccountInfo.getInstance().getQqAccount());
			deleteAccountButton.setEnabled(true);
		} else {
			qqAccountView.setText(getString(R.string.no_qq_account));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_accout:// 删除帐号
			showDeleteAccountDialog();
			break;

		case R.id.btn_change_qq:// 切换QQ帐号
			// A logged-in user gets a confirm-switch dialog; otherwise login starts directly,
			// passing this activity and 1.
			if (QqLoginManager.isLoggedIn()) {
				showChangeQqDialog();
			} else {
				QqLoginManager.startLogin(AccountMangerActivity.this, 1);
			}
			break;

		case R.id.btn_change_phone:// 切换微信帐号
			// An unregistered micromsg account gets the first-time dialog instead of the switch
			// warning.
			if (!InitialData.getInstance().isMicromsgRegistered()) {
				showChangeMicromsgFirstDialog();
			} else {
				showChangeMicromsgDialog();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 显示删除帐号的对话框
	 * 1. 若qq、微信帐号都存在，弹出选择列表，选择要删除的帐号。
	 * 2. 若只有qq帐号，提示删除qq帐号。
	 * 3. 否则提示删除微信帐号。
	 */
	private void showDeleteAccountDialog() {
		// Chooses by account ids, not by the login flags used in refreshAccountState. Both ids
		// above 0 give a list dialog whose rows come from R.array.delete_account_label. QQ id 5
		// with micromsg id 0 gives the QQ-only prompt. Anything else, including both ids at 0,
		// falls to the micromsg prompt.
		if (AccountInfo.getInstance().getQqAccountId() > 0 && AccountInfo.getInstance().getMicromsgAccountId() > 0) {// 有QQ、微信帐号
			String[] accountDeleteLabels = getResources().getStringArray(R.array.delete_account_label);
			DialogUtil.createListDialog(AccountMangerActivity.this, 
					getString(R.string.str_account_delete_title),
					accountDeleteLabels, 
					new DeleteAccountOptionListener(AccountMangerActivity.this)
				).show();
		} else if (AccountInfo.getInstance().getQqAccountId() > 0){// 只有QQ帐号
			DialogUtil.showMessageDialog(AccountMangerActivity.this, 
					R.string.title_tips, 
					R.string.str_setting_accout_deleteQQ_tip, 
					R.string.ok, 
					R.string.cancel, 
					new DeleteQqAccountListener(AccountMangerActivity.this)
				).show();
		} else {// 剩下情况就是只有微信帐号
			showDeleteMicromsgDialog();
			
		}
	}

	/**
	 * 显示删除微信帐号对话框
	 */
	private void showDeleteMicromsgDialog() {
		// Shared by showDeleteAccountDialog and the static requestDeleteMicromsgDialog bridge.
		DialogUtil.showMessageDialog(AccountMangerActivity.this,
				R.string.title_tips, 
				R.string.delete_micromsg_account_warning,
				R.string.ok,
				R.string.cancel, 
				new DeleteMicromsgAccountListener(AccountMangerActivity.this)).show();
	}

	/**
	 * 显示切换微信帐号对话框
	 * 弹出"确认切换微信账号"的对话框
	 */
	private void showChangeMicromsgDialog() {
		DialogUtil.showMessageDialog(
				AccountMangerActivity.this,R.string.title_tips,
				R.string.change_micromsg_account_warning,
				R.string.ok,
				R.string.cancel,
				new ChangeMicromsgAccountListener(AccountMangerActivity.this)
			).show();
	}

	/**
	 * 显示第一次切换微信帐号对话框
	 */
	private void showChangeMicromsgFirstDialog() {
		DialogUtil.showMessageDialog(AccountMangerActivity.this,
				R.string.title_tips,
				R.string.change_micromsg_account_first,
				R.string.ok,
				R.string.cancel,
				new ChangeMicromsgAccountFirstListener(AccountMangerActivity.this)
			).show();
	}
	
	/**
	 * 显示切换QQ帐号对话框
	 */
	private void showChangeQqDialog() {
		DialogUtil.showMessageDialog(
				AccountMangerActivity.this,
				R.string.title_tips,
				R.string.change_qq_account_warning,
				R.string.ok,
				R.string.cancel,
				new ChangeQqAccountListener(AccountMangerActivity.this)).show();
	}
}
