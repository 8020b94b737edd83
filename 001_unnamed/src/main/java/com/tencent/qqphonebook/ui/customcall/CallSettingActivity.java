package com.tencent.qqphonebook.ui.customcall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;
import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemBase;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;
import com.tencent.qqphonebook.ui.setting.view.SettingItemTwoLine;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallPickClickListener;
import unnamed.CallSecondaryClickListener;
import unnamed.CallSelectClickListener;
import unnamed.CallSettingInputCallback;
import unnamed.CallSettingItemClickListener;
import unnamed.CallSettingOptionClickListener;
import unnamed.CallSettingRefreshRunnable;
import unnamed.CallTypeClickListener;
import unnamed.DesktopCallService;
import unnamed.DialogUtil;
import unnamed.IpCallSettings;
import unnamed.ServiceLocator;
import unnamed.SimInfo;

/**
 * The call settings screen: the dial options of the base screen, then the IP dialing rows (mode,
 * IP number, home area, area dialed without IP, numbers never dialed with IP) and the desktop
 * call switch. Each row opens a choice dialog whose listener stores the choice in the call config
 * and writes it under the row; summary slot i holds what row i shows.
 */
public class CallSettingActivity extends com.tencent.qqphonebook.ui.CallSettingActivity {
	private IpCallSettings callConfig;
	private String[] summaryTexts;
	private String[] ipModeOptions;
	private String[] ipNumberOptions;
	private String[] provinceNames;
	/** Row 0 clears the area; the provinces follow. */
	private String[] nonIpProvinceNames;
	/** Per province its cities, or null when the province is picked as a whole. */
	private List cityNamesByProvince;
	private String[] ipArea;
	private String[] nonIpArea;
	/** Set while no home area is stored: the long-distance mode waits for one. */
	private boolean ipCallEnabled;
	private int vTalkModeIndex;
	private int selectedProvinceIndex;
	private int ipProvinceIndex;
	private int ipCityIndex;
	private int cityProvinceIndex;
	private int nonIpProvinceIndex;
	private int nonIpCityIndex;
	private SettingItemTwoLine ipDialModeItem;
	private SettingItemTwoLine ipNumberItem;
	private SettingItemTwoLine provinceItem;
	private SettingItemTwoLine nonIpProvinceItem;
	private SettingItemTwoLine ipNumberListItem;
	private SettingItemOneLine desktopCallItem;
	private DesktopCallService desktopCallService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callConfig = IpCallSettings.getInstance();
		desktopCallService = (DesktopCallService) ServiceLocator.getService("DesktopCallService");
		ipModeOptions = IPCallActivity.MODES;
		ipNumberOptions = IPCallActivity.presetIpNumbers(SimInfo.getSimOperatorType(this));
		provinceNames = IPCallActivity.PROVINCES;
		cityNamesByProvince = new ArrayList();
		for (int i = 0; i < provinceNames.length; i++) {
			cityNamesByProvince.add(null);
		}
		nonIpProvinceNames = new String[provinceNames.length + 1];
		nonIpProvinceNames[0] = "不设置";
		System.arraycopy(provinceNames, 0, nonIpProvinceNames, 1, provinceNames.length);
		ipArea = callConfig.getArea();
		nonIpArea = callConfig.getSecondArea();
		ipCallEnabled = callConfig.isAreaUnset();
		ipProvinceIndex = Math.max(0, java.util.Arrays.asList(provinceNames).indexOf(ipArea[0]));
		nonIpProvinceIndex = Math.max(0, java.util.Arrays.asList(nonIpProvinceNames).indexOf(nonIpArea[0]));
		summaryTexts = new String[] { "" + callConfig.getMode(), callConfig.getIpNumber(), ipArea[0] + ipArea[1],
				nonIpArea[0] + nonIpArea[1], "" };

		LinearLayout container = (LinearLayout) findViewById(R.id.settings_container);
		ipDialModeItem = addItem(container, 0, ipModeOptions[callConfig.getMode()]);
		ipNumberItem = addItem(container, 1, summaryTexts[1]);
		provinceItem = addItem(container, 2, summaryTexts[2]);
		nonIpProvinceItem = addItem(container, 3, summaryTexts[3]);
		ipNumberListItem = addItem(container, 4, summaryTexts[4]);
		if (callConfig.getMode() == 2) {
			SettingItemBase[] ipItems = { ipNumberItem, provinceItem, nonIpProvinceItem, ipNumberListItem };
			for (SettingItemBase item : ipItems) {
				item.setEnabled(false);
				item.setVisibility(View.GONE);
			}
		}
		desktopCallItem = new SettingItemOneLine(this, null);
		desktopCallItem.setPrimaryText("桌面电话");
		desktopCallItem.setOnClickListener(this);
		container.addView(desktopCallItem);
	}

	private SettingItemTwoLine addItem(LinearLayout container, int row, String summary) {
		SettingItemTwoLine item = new SettingItemTwoLine(this, null);
		item.setPrimaryText(IPCallActivity.TITLES[row]);
		item.setSecondaryText(summary);
		item.setOnClickListener(this);
		container.addView(item);
		return item;
	}

	@Override
	protected void onResume() {
		super.onResume();
		desktopCallItem.post(new CallSettingRefreshRunnable(this));
	}

	@Override
	public void onClick(View v) {
		if (v == ipDialModeItem) {
			DialogUtil.showChoiceListDialog(this, IPCallActivity.TITLES[0], ipModeOptions, callConfig.getMode(),
					new CallTypeClickListener(this));
		} else if (v == ipNumberItem) {
			DialogUtil.showChoiceListDialog(this, IPCallActivity.TITLES[1], ipNumberOptions,
					java.util.Arrays.asList(ipNumberOptions).indexOf(summaryTexts[1]), new CallSecondaryClickListener(this));
		} else if (v == provinceItem) {
			invokeProvincePicker(this);
		} else if (v == nonIpProvinceItem) {
			DialogUtil.showChoiceListDialog(this, IPCallActivity.TITLES[3], nonIpProvinceNames, nonIpProvinceIndex,
					new CallSettingItemClickListener(this));
		} else if (v == ipNumberListItem) {
			startActivity(new Intent(this, IPNOCallPhoneNumActivity.class));
		} else if (v == desktopCallItem) {
			desktopCallService.setDesktopCallEnabled(!desktopCallService.isDesktopCallEnabled());
			desktopCallItem.post(new CallSettingRefreshRunnable(this));
		} else {
			super.onClick(v);
		}
	}

	/** Checks the desktop call switch as the desktop call service has it. */
	public void refreshDesktopCallState() {
		if (desktopCallService != null) {
			desktopCallItem.setChecked(desktopCallService.isDesktopCallEnabled());
		}
	}

	public static void invokeProvincePicker(CallSettingActivity activity) {
		DialogUtil.showChoiceListDialog(activity, IPCallActivity.TITLES[2], activity.provinceNames,
				activity.ipProvinceIndex, new CallPickClickListener(activity));
	}

	public static void invokeIpCityPicker(CallSettingActivity activity) {
		DialogUtil.showChoiceListDialog(activity, activity.provinceNames[activity.selectedProvinceIndex],
				(String[]) activity.cityNamesByProvince.get(activity.selectedProvinceIndex), activity.ipCityIndex,
				new CallSelectClickListener(activity));
	}

	public static void showNonIpCityDialog(CallSettingActivity activity) {
		String[] cities = (String[]) activity.cityNamesByProvince.get(activity.cityProvinceIndex - 1);
		DialogUtil.showChoiceListDialog(activity, activity.nonIpProvinceNames[activity.cityProvinceIndex], cities,
				activity.nonIpCityIndex, new CallSettingOptionClickListener(activity, cities));
	}

	public static void invokeCustomIpInput(CallSettingActivity activity) {
		DialogUtil.showInputDialog(activity, "自定义IP号码", "", activity.callConfig.getCustomNumber(),
				android.R.string.ok, android.R.string.cancel, false, new CallSettingInputCallback(activity), null, true);
	}

	public static IpCallSettings getCallConfig(CallSettingActivity activity) {
		return activity.callConfig;
	}

	public static String[] getSummaryTexts(CallSettingActivity activity) {
		return activity.summaryTexts;
	}

	public static String[] getIpModeOptions(CallSettingActivity activity) {
		return activity.ipModeOptions;
	}

	public static String[] getIpNumberOptions(CallSettingActivity activity) {
		return activity.ipNumberOptions;
	}

	public static String[] getProvinceNames(CallSettingActivity activity) {
		return activity.provinceNames;
	}

	public static String[] getNonIpProvinceNames(CallSettingActivity activity) {
		return activity.nonIpProvinceNames;
	}

	public static List getCityNamesByProvince(CallSettingActivity activity) {
		return activity.cityNamesByProvince;
	}

	public static String[] getIpArea(CallSettingActivity activity) {
		return activity.ipArea;
	}

	public static String[] getNonIpArea(CallSettingActivity activity) {
		return activity.nonIpArea;
	}

	public static boolean isIpCallEnabled(CallSettingActivity activity) {
		return activity.ipCallEnabled;
	}

	public static void setIpCallEnabled(CallSettingActivity activity, boolean enabled) {
		activity.ipCallEnabled = enabled;
	}

	public static int getVTalkModeIndex(CallSettingActivity activity) {
		return activity.vTalkModeIndex;
	}

	public static void setVTalkModeIndex(CallSettingActivity activity, int index) {
		activity.vTalkModeIndex = index;
	}

	public static int getSelectedProvinceIndex(CallSettingActivity activity) {
		return activity.selectedProvinceIndex;
	}

	public static void setSelectedProvinceIndex(CallSettingActivity activity, int index) {
		activity.selectedProvinceIndex = index;
	}

	public static int getIpProvinceIndex(CallSettingActivity activity) {
		return activity.ipProvinceIndex;
	}

	public static void setIpProvinceIndex(CallSettingActivity activity, int index) {
		activity.ipProvinceIndex = index;
	}

	public static int getIpCityIndex(CallSettingActivity activity) {
		return activity.ipCityIndex;
	}

	public static void setIpCityIndex(CallSettingActivity activity, int index) {
		activity.ipCityIndex = index;
	}

	public static int getCityProvinceIndex(CallSettingActivity activity) {
		return activity.cityProvinceIndex;
	}

	public static void setCityProvinceIndex(CallSettingActivity activity, int index) {
		activity.cityProvinceIndex = index;
	}

	public static void setNonIpProvinceIndex(CallSettingActivity activity, int index) {
		activity.nonIpProvinceIndex = index;
	}

	public static int getNonIpCityIndex(CallSettingActivity activity) {
		return activity.nonIpCityIndex;
	}

	public static void setNonIpCityIndex(CallSettingActivity activity, int index) {
		activity.nonIpCityIndex = index;
	}

	public static SettingItemTwoLine getIpDialModeItem(CallSettingActivity activity) {
		return activity.ipDialModeItem;
	}

	public static SettingItemTwoLine getIpNumberItem(CallSettingActivity activity) {
		return activity.ipNumberItem;
	}

	public static SettingItemTwoLine getProvinceItem(CallSettingActivity activity) {
		return activity.provinceItem;
	}

	public static SettingItemTwoLine getNonIpProvinceItem(CallSettingActivity activity) {
		return activity.nonIpProvinceItem;
	}

	public static SettingItemTwoLine getIpNumberListItem(CallSettingActivity activity) {
		return activity.ipNumberListItem;
	}
}
