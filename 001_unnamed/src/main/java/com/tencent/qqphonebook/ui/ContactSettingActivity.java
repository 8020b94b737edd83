/*
 * Builds the contact settings page in a dialog layout, routes seven items to one click handler,
 * and loads checkbox states from the contact ConfigStore. onResume shows the import row only when
 * the SIM import plugin is installed, and adjusts which row is drawn last. When
 * contacts_merge_or_not is set, it shows a notification and resets the four change counters and
 * the flag. SIM handling and import share one lazily created SimContactHelper that uses this
 * activity's handler and is released in onStop.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.SettingItemCheckedText;
import com.tencent.qqphonebook.component.setting.ui.SettingItemTextArrow;

import java.util.ArrayList;

import unnamed.PluginChecker;
import unnamed.SimContactHelper;
import unnamed.ToastUtils;
import unnamed.NotificationHelper;
import unnamed.SettingViewUtils;
import unnamed.DeviceUtils;
import unnamed.ConfigStore;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.ContactRepository;
import unnamed.ContactSettingHandler;

/**
 * Contact settings page. Each checkbox is stored in ConfigStore, and several are stored inverted.
 */
public class ContactSettingActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Read in loadSettingStates and written by each checkbox click.
	 */
	private ConfigStore prefs;

	/** 插件安装检查 */
	private PluginChecker pluginChecker;
	private SimContactHelper syncHelper;

	/**
	 * Cleared in onDestroy.
	 */
	private final ArrayList pendingList = new ArrayList();

	/**
	 * Handed to SimContactHelper when it is created.
	 */
	private final Handler handler = new ContactSettingHandler(this);

	private SettingItemTextArrow accountItem;
	private SettingItemCheckedText showSimItem;
	private SettingItemCheckedText showNumberItem;
	private SettingItemCheckedText onlyContactNumberItem;
	private SettingItemCheckedText smartPhotoItem;
	private SettingItemTextArrow importItem;
	private SettingItemCheckedText hideAvatarItem;

	private LinearLayout settingsContainer;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must run before the findViewById calls, because the items live in the layout it builds.
		initContent();
		settingsContainer = (LinearLayout) findViewById(R.id.settings_container);

		prefs = AppContext.getInstance().getContactSettings();
		accountItem = (SettingItemTextArrow) findViewById(R.id.account_select);
		onlyContactNumberItem = (SettingItemCheckedText) findViewById(R.id.set_contacts_display);
		showSimItem = (SettingItemCheckedText) findViewById(R.id.backup_home);
		smartPhotoItem = (SettingItemCheckedText) findViewById(R.id.disable_smart_photo);
		importItem = (SettingItemTextArrow) findViewById(R.id.import_home);
		hideAvatarItem = (SettingItemCheckedText) findViewById(R.id.set_avatar_display);
		showNumberItem = (SettingItemCheckedText) findViewById(R.id.set_number_area_display);

		accountItem.setOnClickListener(this);
		onlyContactNumberItem.setOnClickListener(this);
		showSimItem.setOnClickListener(this);
		smartPhotoItem.setOnClickListener(this);
		hideAvatarItem.setOnClickListener(this);
		showNumberItem.setOnClickListener(this);
		importItem.setOnClickListener(this);

		// The account row is shown or hidden according to DeviceUtils.
		if (DeviceUtils.isAccountSelectDisabled()) {
			accountItem.setVisibility(View.GONE);
		} else {
			accountItem.setVisibility(View.VISIBLE);
		}
		pluginChecker = new PluginChecker(this);

		loadSettingStates();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pendingList.clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 查询是否安装SIM卡导入插件，并据此决定是否显示导入项
		if (pluginChecker
				.isInstalled("com.tencent.qqphonebook.plugin.simimport")) {
			importItem.setVisibility(View.VISIBLE);
			SettingViewUtils.setLastItem(settingsContainer, R.id.import_home);
			smartPhotoItem.setMiddleBackground();
		} else {
			importItem.setVisibility(View.GONE);
			SettingViewUtils.setLastItem(settingsContainer, smartPhotoItem.getId());
		}
		// The flag is consumed once: the notification is shown, the counters are zeroed and the
		// flag is cleared, so the next resume skips this block.
		if (prefs.getBoolean("contacts_merge_or_not")) {
			NotificationHelper.show(true, getString(2131166682),
					getString(2131166687));
			prefs.putInt("contacts_add_count", 0);
			prefs.putInt("contacts_delete_count", 0);
			prefs.putInt("contacts_modify_count", 0);
			prefs.putInt("contacts_change_count", 0);
			prefs.putBoolean("contacts_merge_or_not", false);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (syncHelper != null) {
			// The helper object is kept after release and is used again by the next SIM click.
			syncHelper.release();
		}
	}

	private void initContent() {
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setLayout(2130903205);
		dialogBuilder.setTitle(2131165690);
		setContentView(dialogBuilder.build());
	}

	private void loadSettingStates() {
		// 初始化界面中各选项状态
		onlyContactNumberItem.setChecked(!prefs
				.getBoolean("only_show_contact_with_number"));
		smartPhotoItem.setChecked(!prefs.getBoolean("disable_smart_photo"));
		// These two keys are stored as shown, without inversion.
		showSimItem.setChecked(prefs.getBoolean("show_sim_contact"));
		hideAvatarItem.setChecked(!prefs.getBoolean("hide_avatar"));
		showNumberItem.setChecked(prefs.getBoolean("show_number_and_location"));
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.account_select:
			// 选择上传联系人的帐户类型
			Intent intent = new Intent();
			intent.setClass(ContactSettingActivity.this,
					AccountSelectActivity.class);
			startActivity(intent);
			break;

		case R.id.set_contacts_display:
			// Toggle first, then persist the inverse of the new checked state.
			onlyContactNumberItem.toggle();
			// The new preference is written before the repository reloads, so the reload reads it.
			prefs.putBoolean("only_show_contact_with_number",
					!onlyContactNumberItem.isChecked());
			ContactRepository.getInstance()
					.reload();
			break;

		case R.id.backup_home:
			// Lazy creation shared by the backup and import branches.
			if (syncHelper == null) {
				syncHelper = new SimContactHelper(this, handler);
			}
			syncHelper.handleSimContacts();
			break;

		case R.id.disable_smart_photo:
			smartPhotoItem.toggle();
			prefs.putBoolean("disable_smart_photo", !smartPhotoItem.isChecked());
			break;

		case R.id.import_home:
			if (syncHelper == null) {
				syncHelper = new SimContactHelper(this, handler);
			}
			syncHelper.startSimImport();
			break;
		case R.id.set_avatar_display:
			hideAvatarItem.toggle();
			// The toast is chosen from the state after the toggle.
			if (hideAvatarItem.isChecked()) {
				ToastUtils.show(getString(2131165773), 0);
			} else {
				ToastUtils.show(
						getString(2131165774), 0);
			}
			// Stored inverted, like the loader reads it.
			prefs.putBoolean("hide_avatar", !hideAvatarItem.isChecked());
			break;
		case R.id.set_number_area_display:
			showNumberItem.toggle();
			if (showNumberItem.isChecked()) {
				ToastUtils.show(
						getString(2131165775), 0);
			} else {
				ToastUtils.show(
						getString(2131165776), 0);
			}
			// Stored directly, matching how loadSettingStates reads it.
			prefs.putBoolean("show_number_and_location", showNumberItem.isChecked());
			break;
		}
	}
}
