/*
 * Settings screen for a private message space. It builds a full-screen layout, restores two
 * toggles from a shared ConfigStore and writes each toggle back when it is clicked. It also opens
 * the lock setup screens or a dialog for editing the notification title and content. onCreate must
 * run its steps in order, because restoreToggles reads the store and the views can only be looked
 * up after setContentView. Each resume and pause hands control to PrivateSpaceManager, so the lock
 * check and the unlock timestamp follow the screen's visibility.
 */
package com.tencent.qqphonebook.ui.msg.privatemsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;
import com.tencent.qqphonebook.ui.lock.LockSafeActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.PrivateMessageNotifier;
import unnamed.PrivateSpaceManager;
import unnamed.SaveNotifyListener;
import unnamed.ToastUtil;

public class PrivateSettingsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Fetched once in onCreate. restoreToggles and showNotifyDialog read it, the toggle clicks
	 * write it, and getPref hands it out.
	 */
	private ConfigStore pref;

	private SettingItemOneLine hideEntrance;
	private SettingItemOneLine systemNotifyItem;

	// Gives the dialog listener access to the settings store
	public static ConfigStore getPref(PrivateSettingsActivity activity) {
		return activity.pref;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Prefs come first because restoreToggles reads pref. initContentView must run before
		// initViews, or findViewById would return null for the setting items.
		initPrefs();
		initContentView();
		initViews();
		restoreToggles();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PrivateSpaceManager.launchLockIfNeeded(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PrivateSpaceManager.refreshUnlockTime();
	}

	private void initViews() {
		hideEntrance = (SettingItemOneLine) findViewById(R.id.psa_hide_entrance);
		systemNotifyItem = (SettingItemOneLine) findViewById(R.id.psa_system_notify);

		hideEntrance.setOnClickListener(this);
		systemNotifyItem.setOnClickListener(this);
		findViewById(R.id.psa_lock_password).setOnClickListener(this);
		findViewById(R.id.psa_lock_safe).setOnClickListener(this);
		findViewById(R.id.psa_system_notify_title_content).setOnClickListener(this);
	}

	private void initContentView() {
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.msg_setting_private_activity);
		builder.setTitleRes(R.string.setting_private_sms);
		setContentView(builder.build());
	}

	private void initPrefs() {
		pref = ConfigManager.getInstance().getConfigStore();
	}

	private void restoreToggles() {
		// When no value has been stored yet, entrance hiding defaults to off and the system
		// notification defaults to on.
		hideEntrance.setChecked(pref.getBoolean("PRIVATE_HIDE_ENTRANCE", false));
		systemNotifyItem.setChecked(pref.getBoolean("PRIVATE_SYSTEM_NOTIFY", true));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.psa_lock_password:
			Intent lockPassword = new Intent();
			lockPassword.setClass(this, LockPasswordSettingActivity.class);
			// Both lock screens receive the same boolean extra, set to true.
			lockPassword.putExtra("PRIVATE_SPACE_MODE", true);
			startActivity(lockPassword);
			break;

		case R.id.psa_lock_safe:
			Intent lockSafe = new Intent(this, LockSafeActivity.class);
			lockSafe.putExtra("PRIVATE_SPACE_MODE", true);
			startActivity(lockSafe);
			break;

		case R.id.psa_hide_entrance:
			// The item is toggled before saving, so the stored value is the new state read back
			// through isChecked, not the old one.
			hideEntrance.toggle();
			pref.putBoolean("PRIVATE_HIDE_ENTRANCE", hideEntrance.isChecked());
			if (hideEntrance.isChecked()) {
				DialogUtil.showHideEntranceTip(this);
			} else {
				ToastUtil.show(this, R.string.setting_private_show_entrance_succ_toast);
			}
			break;

		case R.id.psa_system_notify:
			systemNotifyItem.toggle();
			pref.putBoolean("PRIVATE_SYSTEM_NOTIFY", systemNotifyItem.isChecked());
			// Runs after the new flag is saved, so the notifier sees the updated preference.
			PrivateMessageNotifier.notifyUpdate(PrivateSettingsActivity.this, false);
			break;

		case R.id.psa_system_notify_title_content:
			showNotifyDialog();
			break;
		}
	}

	/**
	 * The fields are prefilled with the stored values, falling back to string resources when a key
	 * is missing. Only SaveNotifyListener, which receives both fields, saves anything; cancel has
	 * no listener, so edits are discarded.
	 */
	private void showNotifyDialog() {
		View dialogview = LayoutInflater.from(this).inflate(R.layout.setting_private_notify_edit, null);
		final EditText etTitle = (EditText) dialogview.findViewById(R.id.psa_dialog_notify_title);
		final EditText etContent = (EditText) dialogview.findViewById(R.id.psa_dialog_notify_content);

		String title = pref.getString("PRIVATE_SYSTEM_NOTIFY_TITLE", getString(R.string.setting_private_notify_title_default));
		String content = pref.getString("PRIVATE_SYSTEM_NOTIFY_CONTENT", getString(R.string.setting_private_notify_content_default));
		etTitle.setText(title);
		etContent.setText(content);

		CustomAlertDialog dlg = new CustomAlertDialog(this);
		dlg.setTitle(R.string.setting_private_system_notify);
		dlg.setCustomView(dialogview);
		dlg.setPositiveButton(R.string.ok, new SaveNotifyListener(this, etTitle, etContent));
		dlg.setNegativeButton(R.string.cancel, null);
		dlg.show();
	}


}
