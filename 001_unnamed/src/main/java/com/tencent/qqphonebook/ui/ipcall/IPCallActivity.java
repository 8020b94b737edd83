package com.tencent.qqphonebook.ui.ipcall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.IPCallContactItemClickListener;
import unnamed.IPCallDetailItemClickListener;
import unnamed.IPCallInputListener;
import unnamed.IPCallMenuItemClickListener;
import unnamed.IPCallNumberItemClickListener;
import unnamed.IPCallSelectItemClickListener;
import unnamed.IPCallSubItemClickListener;
import unnamed.IPCallTypeItemClickListener;
import unnamed.IpCallSettings;
import unnamed.SimInfo;

/**
 * IP dialing settings, opened from the tools tab: five rows (mode, IP number, home area, second
 * area, numbers dialed without the prefix), each opening a choice dialog whose listener stores
 * the choice through IpCallSettings and updates the row's value.
 */
public class IPCallActivity extends BaseActivity {
	public static final String[] TITLES = { "IP拨号方式", "IP号码", "本机归属地", "第二归属地", "不加拨IP的号码" };
	public static final String[] MODES = { "长途自动加拨IP", "所有号码加拨IP", "关闭IP拨号" };
	public static final String[] PROVINCES = { "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
			"黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
			"广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆",
			"香港", "澳门", "台湾" };

	private IpCallSettings ipCallSettings;
	/** The value shown under each row; [0] holds the mode as a digit. */
	private String[] settingValues;
	private BaseAdapter optionAdapter;
	private String[] provinces;
	/** Per province its cities, or null when the province is picked as a whole. */
	private List cityLists;
	/** Row 0 clears the second area; the provinces follow. */
	private String[] secondAreaOptions;
	private String[] selectedArea;
	private String[] secondArea;
	private String[] ipNumbers;
	private int pendingMode;
	private int pendingProvinceIndex;
	private int provinceIndex;
	private int cityIndex;
	private int pendingSecondAreaIndex;
	private int secondAreaIndex;
	private int secondAreaCityIndex;
	private boolean areaUnset;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ipCallSettings = IpCallSettings.getInstance();
		provinces = PROVINCES;
		cityLists = new ArrayList();
		for (int i = 0; i < provinces.length; i++) {
			cityLists.add(null);
		}
		secondAreaOptions = new String[provinces.length + 1];
		secondAreaOptions[0] = "不设置";
		System.arraycopy(provinces, 0, secondAreaOptions, 1, provinces.length);
		ipNumbers = presetIpNumbers(SimInfo.getSimOperatorType(this));
		selectedArea = ipCallSettings.getArea();
		secondArea = ipCallSettings.getSecondArea();
		areaUnset = ipCallSettings.isAreaUnset();
		provinceIndex = indexOf(provinces, selectedArea[0]);
		secondAreaIndex = indexOf(secondAreaOptions, secondArea[0]);
		settingValues = new String[] { "" + ipCallSettings.getMode(), ipCallSettings.getIpNumber(),
				selectedArea[0] + selectedArea[1], secondArea[0] + secondArea[1], "" };

		ListView listView = new ListView(this);
		optionAdapter = new OptionAdapter(this);
		listView.setAdapter(optionAdapter);
		listView.setOnItemClickListener(new IPCallMenuItemClickListener(this));
		setContentView(listView);
	}

	/** The two prefixes of the SIM's operator, then the entry that asks for a custom number. */
	public static String[] presetIpNumbers(int operatorType) {
		switch (operatorType) {
		case 1:
			return new String[] { "17911", "10193", "自定义" };
		case 2:
			return new String[] { "17909", "17901", "自定义" };
		default:
			return new String[] { "17951", "12593", "自定义" };
		}
	}

	private static int indexOf(String[] items, String item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(item)) {
				return i;
			}
		}
		return 0;
	}

	private String modeLabel(String value) {
		try {
			return MODES[Integer.parseInt(value)];
		} catch (RuntimeException e) {
			return "";
		}
	}

	class OptionAdapter extends BaseAdapter {
		private final Context context;

		OptionAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Object getItem(int position) {
			return settingValues[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(20, 16, 20, 16);
			TextView title = new TextView(context);
			title.setTextSize(18);
			title.setText(TITLES[position]);
			TextView value = new TextView(context);
			value.setText(position == 0 ? modeLabel(settingValues[0]) : settingValues[position]);
			row.addView(title);
			row.addView(value);
			return row;
		}
	}

	public static void showModeDialog(IPCallActivity activity) {
		DialogUtil.showChoiceListDialog(activity, TITLES[0], MODES, activity.ipCallSettings.getMode(),
				new IPCallTypeItemClickListener(activity));
	}

	public static void showIpNumberDialog(IPCallActivity activity) {
		DialogUtil.showChoiceListDialog(activity, TITLES[1], activity.ipNumbers,
				indexOf(activity.ipNumbers, activity.settingValues[1]), new IPCallNumberItemClickListener(activity));
	}

	public static void showCustomNumberDialog(IPCallActivity activity) {
		DialogUtil.showInputDialog(activity, "自定义IP号码", "", activity.ipCallSettings.getCustomNumber(),
				android.R.string.ok, android.R.string.cancel, false, new IPCallInputListener(activity), null, true);
	}

	public static void showAreaDialog(IPCallActivity activity) {
		DialogUtil.showChoiceListDialog(activity, TITLES[2], activity.provinces, activity.provinceIndex,
				new IPCallContactItemClickListener(activity));
	}

	public static void showCityDialog(IPCallActivity activity) {
		String[] cities = (String[]) activity.cityLists.get(activity.pendingProvinceIndex);
		DialogUtil.showChoiceListDialog(activity, activity.provinces[activity.pendingProvinceIndex], cities,
				activity.cityIndex, new IPCallSubItemClickListener(activity));
	}

	public static void showSecondAreaDialog(IPCallActivity activity) {
		DialogUtil.showChoiceListDialog(activity, TITLES[3], activity.secondAreaOptions,
				activity.secondAreaIndex, new IPCallSelectItemClickListener(activity));
	}

	public static void showSecondAreaCityDialog(IPCallActivity activity) {
		String[] cities = (String[]) activity.cityLists.get(activity.pendingSecondAreaIndex - 1);
		DialogUtil.showChoiceListDialog(activity, activity.secondAreaOptions[activity.pendingSecondAreaIndex],
				cities, activity.secondAreaCityIndex, new IPCallDetailItemClickListener(activity, cities));
	}

	public static void showNoIpCallNumbers(IPCallActivity activity) {
		activity.startActivity(new Intent(activity, IPNOCallPhoneNumActivity.class));
	}

	public static IpCallSettings getIpCallSettings(IPCallActivity activity) {
		return activity.ipCallSettings;
	}

	public static String[] getSettingValues(IPCallActivity activity) {
		return activity.settingValues;
	}

	public static BaseAdapter getOptionAdapter(IPCallActivity activity) {
		return activity.optionAdapter;
	}

	public static String[] getProvinces(IPCallActivity activity) {
		return activity.provinces;
	}

	public static List getCityLists(IPCallActivity activity) {
		return activity.cityLists;
	}

	public static String[] getSecondAreaOptions(IPCallActivity activity) {
		return activity.secondAreaOptions;
	}

	public static String[] getSelectedArea(IPCallActivity activity) {
		return activity.selectedArea;
	}

	public static String[] getSecondArea(IPCallActivity activity) {
		return activity.secondArea;
	}

	public static String[] getIpNumbers(IPCallActivity activity) {
		return activity.ipNumbers;
	}

	public static int getPendingMode(IPCallActivity activity) {
		return activity.pendingMode;
	}

	public static void setPendingMode(IPCallActivity activity, int mode) {
		activity.pendingMode = mode;
	}

	public static int getPendingProvinceIndex(IPCallActivity activity) {
		return activity.pendingProvinceIndex;
	}

	public static void setPendingProvinceIndex(IPCallActivity activity, int index) {
		activity.pendingProvinceIndex = index;
	}

	public static int getProvinceIndex(IPCallActivity activity) {
		return activity.provinceIndex;
	}

	public static void setProvinceIndex(IPCallActivity activity, int index) {
		activity.provinceIndex = index;
	}

	public static int getCityIndex(IPCallActivity activity) {
		return activity.cityIndex;
	}

	public static void setCityIndex(IPCallActivity activity, int index) {
		activity.cityIndex = index;
	}

	public static int getPendingSecondAreaIndex(IPCallActivity activity) {
		return activity.pendingSecondAreaIndex;
	}

	public static void setPendingSecondAreaIndex(IPCallActivity activity, int index) {
		activity.pendingSecondAreaIndex = index;
	}

	public static void setSecondAreaIndex(IPCallActivity activity, int index) {
		activity.secondAreaIndex = index;
	}

	public static int getSecondAreaCityIndex(IPCallActivity activity) {
		return activity.secondAreaCityIndex;
	}

	public static void setSecondAreaCityIndex(IPCallActivity activity, int index) {
		activity.secondAreaCityIndex = index;
	}

	public static boolean isAreaUnset(IPCallActivity activity) {
		return activity.areaUnset;
	}

	public static void setAreaUnset(IPCallActivity activity, boolean unset) {
		activity.areaUnset = unset;
	}
}
