/*
 * Lets the user choose an incoming-call theme from a paged grid of up to five items, showing a
 * notice instead when the network is down. onCreate builds the title bar and content, then
 * initGrid sets density, gridView and columnCount, which buildThemeList needs before it can create
 * the items and adapter. Clicks go to CustomCallThemeClickListener through the static accessors.
 * When request 100 returns RESULT_OK, onActivityResult re-marks the selection from preferences and
 * the result intent.
 */
package com.tencent.qqphonebook.component.customcall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.SuperActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomCallGridAdapter;
import unnamed.CustomCallItem;
import unnamed.AppUtils;
import unnamed.BaseDialog;
import unnamed.NetworkStatus;
import unnamed.CustomCallThemeClickListener;
import unnamed.CustomCallHelpClickListener;
import unnamed.MoreClickListener;
import unnamed.ActivityLauncher;
import unnamed.ConfigStore;
import unnamed.TitleBar;
import unnamed.AppContext;

public class CustomCallSettingActivity extends SuperActivity {
	private ConfigStore prefs;

	private TitleBar actionBar;

	private HorizontalScrollGridView gridView;

	/**
	 * List positions can differ from item indexes because items 1 and 2 are optional, e.g. with no
	 * custom background, position 1 holds the secretary item with index 2.
	 */
	private List callItems;

	/**
	 * Set in initGrid; a value of 0.75 drops the secretary item in buildThemeList.
	 */
	private float density;

	private CustomCallGridAdapter adapter;

	private int selectedIndex = -1;

	/**
	 * Returned by configureByColumns and passed to the adapter.
	 */
	private int columnCount;

	private final int gridColumns = 2;

	private final int gridRows = 2;

	private final AdapterView.OnItemClickListener itemClickListener = new CustomCallThemeClickListener(
			this);

	// 供监听器类访问
	public static int accessSetSelectedIndex(
			CustomCallSettingActivity activity, int selectedIndex) {
		activity.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static HorizontalScrollGridView accessGridView(
			CustomCallSettingActivity activity) {
		return activity.gridView;
	}

	public static List accessCallItems(CustomCallSettingActivity activity) {
		return activity.callItems;
	}

	public static CustomCallGridAdapter accessAdapter(
			CustomCallSettingActivity activity) {
		return activity.adapter;
	}

	public static ConfigStore accessPrefs(CustomCallSettingActivity activity) {
		return activity.prefs;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 100:
				if (resultCode == RESULT_OK) {
					if (adapter != null) {
						if (callItems != null) {
							for (int i = 0; i < callItems.size(); i++) {
								((CustomCallItem) callItems.get(i))
										.setSelected(false);
							}

							String customBackgroundPath = prefs
									.getString("custom_call_background_path");
							boolean customAdvailable = !"".equals(customBackgroundPath);
							CustomCallItem customItem = (CustomCallItem) callItems
									.get(1);

							// When position 1 is not yet a custom item but a background path is
							// saved, a new selected custom item is inserted there, e.g.
							// [assistant, secretary, …] becomes [assistant, custom, secretary, …].
							if (customItem != null
									&& customItem.getThemeType() != 1
									&& customAdvailable) {
								CustomCallItem item = new CustomCallItem();
								item.setSecondIconRes(prefs
										.getInt("custom_call_background_theme"));
								item.setIndex(1);
								item.setSelected(true);
								item.setName("自定义");
								callItems.add(1, item);
							} else if (data != null && data.getFlags() == 1) {
								if (callItems.get(1) != null) {
									((CustomCallItem) callItems.get(1))
											.setSecondIconRes(prefs
													.getInt("custom_call_background_theme"));
									((CustomCallItem) callItems.get(1))
											.setSelected(true);
								}
							} else {
								// selectedIndex comes from the item click listener and stays -1
								// until an item is clicked.
								if (selectedIndex >= 0 && callItems.get(selectedIndex) != null) {
									((CustomCallItem) callItems
											.get(selectedIndex))
											.setSelected(true);
								}
							}
							adapter.notifyDataSetChanged();
						}
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		BaseDialog pageBuilder = new BaseDialog(this, rootLayout);

		actionBar = new TitleBar(this);
		BaseDialog content = new BaseDialog(this,
				R.layout.activity_custom_call_setting);

		pageBuilder.addChild(actionBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		pageBuilder.addChild(content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		setContentView(pageBuilder.getView());
		setTitle(getString(R.string.custom_call_setting_title));
		actionBar.setTitleText(getTitle());

		actionBar.setStartButton(getResources().getDrawable(R.drawable.title_bar_help_icon),
				new CustomCallHelpClickListener(this));
		// 显示红色提示信息-显示一次
		ConfigStore prefs = AppContext.getInstance().getPrefs();
		if (!prefs.getBoolean("custom_call_question_tips_once", false)) {
			prefs.putBoolean("custom_call_question_tips_once", true);
			actionBar
					.setIcon(0, R.drawable.custom_call_help_question_tip_red_bg);
		}

		actionBar.setEndButton(getResources().getDrawable(R.drawable.title_bar_right_menu_btn_bg),
				new MoreClickListener(this));

		initGrid();
		buildThemeList();
		updateStatusView();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (actionBar != null) {
			// Slot 0 holds the red tip icon, so the tip lasts only until the first pause.
			actionBar.removeIcon(0);
		}
	}

	/**
	 * Offline is checked first, and both failing states hide the grid behind the notice. While
	 * connecting, the layout's default visibility is kept.
	 */
	private void updateStatusView() {
		if (NetworkStatus.getInstance().isOffline()) {
			findViewById(R.id.notice).setVisibility(View.VISIBLE);
			findViewById(R.id.theme_grid).setVisibility(View.GONE);
			((TextView) findViewById(R.id.notice_text))
					.setText(R.string.custom_call_setting_no_network);
		} else if (!NetworkStatus.getInstance().isConnecting()) {
			findViewById(R.id.notice).setVisibility(View.VISIBLE);
			findViewById(R.id.theme_grid).setVisibility(View.GONE);
			((TextView) findViewById(R.id.notice_text))
					.setText(R.string.custom_call_setting_disconnected);
		}
	}

	/**
	 * Builds the list only on the first call; later calls just refresh the adapter. The loop
	 * counter is each item's type, so the item whose i equals the saved theme is selected, e.g. a
	 * saved 3 selects the call reminder and the default 0 selects the assistant.
	 */
	private void buildThemeList() {
		boolean lowResolution = (density == 0.75);

		prefs = AppContext.getInstance().getPrefs();
		String customBackgroundPath = prefs
				.getString("custom_call_background_path");
		boolean customEnabled = !"".equals(customBackgroundPath);

		int type = prefs.getInt("custom_call_theme", getDefaultThemeType());
		if (callItems == null) {
			callItems = new ArrayList<CustomCallItem>();
			for (int i = 0; i < 5; i++) {
				CustomCallItem item = null;
				switch (i) {
					case 0:
						item = new CustomCallItem();
						item
								.setIconRes(R.drawable.custom_call_assistant_icon);
						item.setName(getString(R.string.custom_call_tital_assistant));
						break;
					case 1:
						if (customEnabled) {
							item = new CustomCallItem();
							item.setSecondIconRes(prefs
									.getInt("custom_call_background_theme"));
							item
									.setName(getString(R.string.custom_call_custom));
						}
						break;
					case 2:
						if (!lowResolution) {
							item = new CustomCallItem();
							item
									.setIconRes(R.drawable.custom_call_secretary_icon);
							item
									.setSecondIconRes(R.drawable.custom_call_secretary_icon_large);
							item
									.setName(getString(R.string.custom_call_boss_secretary));
						}
						break;
					case 3:
						item = new CustomCallItem();
						item
								.setIconRes(R.drawable.custom_call_account_call_icon);
						item
								.setSecondIconRes(R.drawable.custom_call_account_call_icon_large);
						item
								.setName(getString(R.string.custom_call_call_reminder));
						break;
					case 4:
						item = new CustomCallItem();
						item
								.setIconRes(R.drawable.custom_call_remind_friend_icon);
						item
								.setSecondIconRes(R.drawable.custom_call_remind_friend_large_icon);
						item
								.setName(getString(R.string.custom_call_remind_friend));
						break;
					default:
						break;
				}
				if (item != null) {
					if (type == i) {
						item.setSelected(true);
					}
					item.setIndex(i);
					callItems.add(item);
				}
			}
			adapter = new CustomCallGridAdapter(this, callItems, columnCount);
			gridView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The grid width is the screen width minus 100 dp, split into the 2×2 layout with 6 dp
	 * padding.
	 */
	private void initGrid() {
		density = getResources().getDisplayMetrics().density;
		gridView = (HorizontalScrollGridView) findViewById(R.id.theme_grid);
		float itemGap = 6.0F;
		int itemPadding = ActivityLauncher.dpToPx(this, itemGap);
		int gridViewWidth = AppUtils.screenWidth
				- ActivityLauncher.dpToPx(this, 100.0F);
		columnCount = gridView.configureByColumns(gridColumns, gridRows,
				gridViewWidth, itemPadding, -1);
		gridView.setOnItemClickLinstener(itemClickListener);
	}

	/**
	 * Returns 0, the assistant item; the preview screen also uses it as the fallback theme.
	 */
	public static int getDefaultThemeType() {
		return 0;
	}
}
