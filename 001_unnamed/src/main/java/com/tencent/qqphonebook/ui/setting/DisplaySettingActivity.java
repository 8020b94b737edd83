/*
 * Display settings in a full-screen dialog: rows that open the font-size, eye-protection and root
 * screens, a default-tab choice dialog, a multi-check theme dialog and a status-bar icon toggle.
 * onCreate wires the rows, hides the root row on unrooted devices and removes the theme row when
 * themes are disabled. onResume syncs the icon toggle and the tab label. onStart refreshes all
 * rows when the font scale changed while the screen was away. Two static helpers expose the tab
 * row and the label update to other classes.
 */
package com.tencent.qqphonebook.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CheckItem;
import unnamed.ChildViewUtils;
import unnamed.ConfigManager;
import unnamed.DialogUtil;
import unnamed.CheckedItemsListener;
import unnamed.DefaultTabListener;
import unnamed.FontScaleConfig;
import unnamed.FullScreenDialogBuilder;
import unnamed.ConfigStore;
import unnamed.RootChecker;
import unnamed.StatusBarIconHelper;

public class DisplaySettingActivity extends BaseActivity implements
		OnClickListener {
	private SettingItemOneLine fontSizeItem;
	private SettingItemOneLine tabItem;
	private SettingItemOneLine themeItem;
	private SettingItemOneLine notifyItem;
	/**
	 * Built lazily by initOptions and kept for the activity's lifetime.
	 */
	public List<CheckItem> options = null;
	/**
	 * Zero until onCreate reads the configured scale, and it stays zero while scaling is disabled.
	 */
	float fontScale = 0.0f;
	private SettingItemOneLine rootItem;
	public ConfigStore prefs;
	private LinearLayout container;

	public static SettingItemOneLine getTabItem(DisplaySettingActivity activity) {
		return activity.tabItem;
	}

	public static void updateTabLabel(DisplaySettingActivity activity, SettingItemOneLine item, int which) {
		activity.setTabLabel(item, which);
	}

	/**
	 * The first call creates three items, all checked. Later calls reuse the same list and set
	 * every item back to checked before the dialog opens.
	 */
	private void initOptions() {
		if (options == null) {
			options = new ArrayList<CheckItem>();

			CheckItem one = new CheckItem();
			one.checked = true;
			one.text = getString(R.string.dialpad_display_setting_shortcuts_32);
			options.add(one);

			CheckItem two = new CheckItem();
			two.checked = true;
			two.text = getString(R.string.dialpad_display_setting_badge_32);
			options.add(two);

			CheckItem three = new CheckItem();
			three.checked = true;
			three.text = getString(R.string.dialpad_display_setting_liveview_32);
			options.add(three);
		} else {
			for (int i = 0; i < options.size(); i++) {
				CheckItem item = options.get(i);
				item.checked = true;
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_font_size:
			startActivity(new Intent(this, FontSizeSetting.class));
			break;
		case R.id.setting_default_tab:
			showTabDialog();
			break;

		case R.id.setting_theme:
			initOptions();
			DialogUtil.showCheckListDialog(this, getString(R.string.dialpad_display_setting_theme), options, 
					new CheckedItemsListener(DisplaySettingActivity.this));
			break;
		case R.id.setting_notify_icon:
			// The toggle flips first. Its new state then goes to the status-bar helper, along with
			// the tips flag and a refresh of the launch shortcut.
			notifyItem.toggle();
			StatusBarIconHelper.setStatusBarIconEnabled(notifyItem.isChecked());
			StatusBarIconHelper.setStatusBarSwitchTips(true);
			StatusBarIconHelper.refreshLaunchShortcut(this);
			break;
		case R.id.setting_protect_eye:
			Intent intent = new Intent(this, PbSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_root_view:
			startActivity(new Intent(this, RootSettingActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				DisplaySettingActivity.this);
		builder.setContentLayout(R.layout.setting_display_new);
		builder.setTitleRes(R.string.setting_list_display);
		View dialogView = builder.build();
		setContentView(dialogView);
		container = (LinearLayout) findViewById(R.id.layout);

		fontSizeItem = (SettingItemOneLine) findViewById(R.id.setting_font_size);
		tabItem = (SettingItemOneLine) findViewById(R.id.setting_default_tab);
		themeItem = (SettingItemOneLine) findViewById(R.id.setting_theme);
		notifyItem = (SettingItemOneLine) findViewById(R.id.setting_notify_icon);
		
		fontSizeItem.setOnClickListener(this);
		tabItem.setOnClickListener(this);
		themeItem.setOnClickListener(this);
		notifyItem.setOnClickListener(this);
		notifyItem.hideDivider();
		container.findViewById(R.id.setting_protect_eye).setOnClickListener(this);
		rootItem = (SettingItemOneLine) findViewById(R.id.setting_root_view);
		rootItem.setOnClickListener(this);
		// The row is visible only on rooted devices; GONE means it takes no space.
		if(RootChecker.isRooted()){
			rootItem.setVisibility(View.VISIBLE);
		}else{
			rootItem.setVisibility(View.GONE);
		}
		prefs = ConfigManager.getInstance().getDisplayPreferences();

		// With themes off, the theme row is removed from the container rather than hidden.
		if (!AppConfig.isThemeEnabled()) {
			ChildViewUtils.removeItemAt(container, R.id.setting_theme);
		}
		
		if (FontScaleConfig.getInstance().enabled) {
			fontScale = FontScaleConfig.getInstance().getFontScale();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshState();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Coming back from the font-size screen with a new scale refreshes every row. On the first
		// start the scale was just read in onCreate, so nothing is refreshed, and while scaling is
		// disabled the check never passes.
		if (fontScale != FontScaleConfig.getInstance().getFontScale() && FontScaleConfig.getInstance().enabled) {
			fontScale = FontScaleConfig.getInstance().getFontScale();
			ChildViewUtils.refreshItemStates(container);
		}
	}

	/**
	 * Maps a zero-based index to a tab name: 0 dial pad, 1 contacts, 2 call history, 3 messages.
	 * Any other value, including -1 from a stored 0, leaves the secondary text unchanged.
	 */
	private void setTabLabel(SettingItemOneLine item, int which) {
		switch (which) {
		case 0:
			item.setSecondaryText(getString(R.string.homepage_tab_dialpad));
			break;
		case 1:
			item.setSecondaryText(getString(R.string.homepage_tab_contact));
			break;
		case 2:
			item.setSecondaryText(getString(R.string.homepage_tab_call_history));
			break;
		case 3:
			item.setSecondaryText(getString(R.string.homepage_tab_message));
			break;

		default:
			break;
		}
	}

	private void showTabDialog() {
		// The stored value is one-based (0 when none was chosen), so one less is the checked row.
		int which = prefs.getInt("DEFAULT_TAB_INT") - 1;
		// A local array, separate from the options field used by the theme dialog. Its order
		// matches setTabLabel's cases.
		String[] options = {
				getString(R.string.homepage_tab_dialpad),
				getString(R.string.homepage_tab_contact),
				getString(R.string.homepage_tab_call_history),
				getString(R.string.homepage_tab_message) };
		DialogUtil.showChoiceListDialog(this, getString(R.string.setting_item_tab_selection),
				options, which, R.string.ok, R.string.cancel,
				new DefaultTabListener(DisplaySettingActivity.this));
	}

	private void refreshState() {
		// Runs on every resume, so changes made on other screens show here.
		notifyItem.setChecked(StatusBarIconHelper.isStatusBarIconEnabled());
		// The stored tab value is one-based; the label mapping takes the dialog's index.
		setTabLabel(tabItem, prefs.getInt("DEFAULT_TAB_INT") - 1);
	}
}
