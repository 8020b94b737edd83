/*
 * Display settings page covering location, font size, auto-rotation, SMS background, default tab,
 * options and lock. onResume loads checkbox states from three sources: location from the display
 * ConfigStore, lock from LockSettings, and rotation from the system accelerometer setting. The
 * default-tab subtitle comes from the main settings. onStart reapplies text sizes when the
 * FontScaleConfig scale differs from the last one seen. Clicks either toggle an item and write its
 * new state, or open another screen or dialog.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.FontSizeSetting;
import com.tencent.qqphonebook.component.setting.ui.SettingItemCheckedText;
import com.tencent.qqphonebook.component.setting.ui.SettingItemTextArrow;
import com.tencent.qqphonebook.component.setting.ui.SettingItemTextTextArrow;
import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;
import com.tencent.tmsecure.utils.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationSettings;
import unnamed.DefaultTabSelectListener;
import unnamed.OptionsSelectListener;
import unnamed.LockSettings;
import unnamed.DialogUtil;
import unnamed.SettingsConfig;
import unnamed.SettingViewUtils;
import unnamed.ConfigStore;
import unnamed.OptionItem;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.FontScaleConfig;

public class DisplaySettingActivity extends BaseActivity implements
		View.OnClickListener {

	private SettingItemCheckedText locationItem, lockItem, rotationItem;
	private SettingItemTextArrow smsBackgroundItem, fontSizeItem, optionsItem;
	private SettingItemTextTextArrow defaultTabItem;

	/**
	 * 设置页面的LinearLayout
	 */
	private LinearLayout container;

	/**
	 * Built on the first initOptions call and reused by later calls.
	 */
	public List options = null;
	/**
	 * Last font scale seen; stays 0 unless FontScaleConfig is enabled in onCreate.
	 */
	float fontScale = 0;
	/**
	 * Display settings store; showTabDialog and loadSettings declare a local prefs for the main
	 * settings that hides this field.
	 */
	private ConfigStore prefs;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		initCtrl();
		container = (LinearLayout) findViewById(R.id.settings_container);

		prefs = AppContext.getInstance().getDisplaySettings();
		locationItem = (SettingItemCheckedText) findViewById(R.id.set_location);
		fontSizeItem = (SettingItemTextArrow) findViewById(R.id.font_size);
		rotationItem = (SettingItemCheckedText) findViewById(R.id.free_rotation);
		smsBackgroundItem = (SettingItemTextArrow) findViewById(R.id.sms_background);
		defaultTabItem = (SettingItemTextTextArrow) findViewById(R.id.default_tab);
		optionsItem = (SettingItemTextArrow) findViewById(R.id.options_setting);
		lockItem = (SettingItemCheckedText) findViewById(R.id.lock_setting);

		locationItem.setOnClickListener(this);
		fontSizeItem.setOnClickListener(this);
		rotationItem.setOnClickListener(this);
		smsBackgroundItem.setOnClickListener(this);
		defaultTabItem.setOnClickListener(this);
		optionsItem.setOnClickListener(this);
		lockItem.setOnClickListener(this);

		// The lock row is drawn as the bottom item.
		lockItem.setBottomBackground();

		// The options row is hidden where options are unsupported.
		if (!SettingsConfig.isOptionsSupported()) {
			SettingViewUtils.hideItem(container, R.id.options_setting);
		}
		if (FontScaleConfig.getInstance().enabled) {
			fontScale = FontScaleConfig.getInstance().getFontScale();
		}
	}

	private void initCtrl() {
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setLayout(2130903201);
		dialogBuilder.setTitle(2131165691);
		setContentView(dialogBuilder.build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadSettings();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Exact float comparison with the last scale seen. Example: stored 1.0, now 1.2 with
		// scaling enabled, so the text is refreshed and 1.2 is stored. Nothing happens while
		// scaling is disabled.
		if (fontScale != FontScaleConfig.getInstance().getFontScale()
				&& FontScaleConfig.getInstance().enabled) {
			fontScale = FontScaleConfig.getInstance().getFontScale();
			SettingViewUtils.refreshTextSize(container);
		}
	}

	private void setTabText(SettingItemTextTextArrow tabText, int defaultTab) {
		// Values 0 to 3 map to the four tab labels; any other value leaves the subtitle unchanged.
		switch (defaultTab) {
		case 0:
			tabText.setSubText(getString(2131165769));
			break;
		case 1:
			tabText.setSubText(getString(2131165770));
			break;
		case 2:
			tabText.setSubText(getString(2131165771));
			break;
		case 3:
			tabText.setSubText(getString(2131165772));
			break;
		}
	}

	private void showTabDialog() {
		ConfigStore prefs = AppContext.getInstance().getMainSettings();
		// One is subtracted here and added back when passing the checked index, so the dialog gets
		// the stored value. Example: stored 2 gives defaultTab 1 and index 2.
		int defaultTab = prefs.getInt("DEFAULT_TAB_INT") - 1;
		String[] titles = new String[4];
		titles[0] = getString(2131165769);
		titles[1] = getString(2131165770);
		titles[2] = getString(2131165771);
		titles[3] = getString(2131165772);
		// The listener receives the main settings store to save the choice.
		DialogUtil.showSingleChoiceDialog(this,
				getString(2131165768), titles, defaultTab + 1,
				2131166023, 2131166035, new DefaultTabSelectListener(
						this, prefs));
	}

	private void loadSettings() {
		// When SHOW_LOCATION is unset, LocationSettings supplies the default.
		locationItem.setChecked(prefs.getBooleanOrDefault("SHOW_LOCATION",
				LocationSettings.getInstance().isShowLocationDefault()));
		lockItem.setChecked(LockSettings.isLockEnabled());
		try {
			// Any nonzero value means auto-rotation is on; a missing setting is logged and the box
			// is left unchanged.
			rotationItem.setChecked(Settings.System.getInt(
					getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION) != 0);
		} catch (Settings.SettingNotFoundException e) {
			Log.i("DisplaySettingActivity", e);
		}

		ConfigStore prefs = AppContext.getInstance()
				.getMainSettings();
		setTabText(defaultTabItem, prefs.getInt("DEFAULT_TAB_INT"));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.set_location:
			locationItem.toggle();
			prefs.putBoolean("SHOW_LOCATION", locationItem.isChecked());
			break;

		case R.id.font_size:
			startActivity(new Intent(DisplaySettingActivity.this,
					FontSizeSetting.class));
			break;

		case R.id.free_rotation:
			rotationItem.toggle();
			// Writes the system-wide rotation setting, which needs the WRITE_SETTINGS permission.
			Settings.System.putInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, rotationItem
							.isChecked() ? 1 : 0);
			break;

		case R.id.sms_background:
			Intent intent = new Intent(
					DisplaySettingActivity.this,
					SmsBackgroundSettingActivity.class);
			intent.putExtra("sms_back_from_setting", true);
			startActivity(intent);
			break;

		case R.id.default_tab:
			showTabDialog();
			break;

		case R.id.options_setting:
			// Runs before the dialog so every option starts checked.
			initOptions();
			DialogUtil.showOptionsDialog(this,
					getString(2131166934), options,
					new OptionsSelectListener(this));
			break;

		case R.id.lock_setting:
			lockItem.toggle();
			// The enabled state is stored first, then the changed flag is set, then the lock is
			// applied.
			LockSettings.setLockEnabled(lockItem.isChecked());
			LockSettings.setLockChanged(true);
			LockSettings.applyLock(this);
			break;
		}
	}

	private void initOptions() {
		// 如果已经初始化那么，只需要将所有选项重新设为选中
		if (options == null) {
			options = new ArrayList();
			OptionItem option = new OptionItem();
			option.checked = true;
			option.name = getString(2131166937);
			options.add(option);
			option = new OptionItem();
			option.checked = true;
			option.name = getString(2131166938);
			options.add(option);
			option = new OptionItem();
			option.checked = true;
			option.name = getString(2131166939);
			options.add(option);
		} else {
			for (int i = 0; i < options.size(); i++) {
				((OptionItem) options.get(i)).checked = true;
			}
		}
	}
}
