/*
 * A settings list of eight filter items, each a FilterItem with a key, whose on/off choices are
 * packed into one integer of bit flags. initView builds the items and fetches FilterSettings;
 * onShow reads the stored flags and applyFilterFlags turns each bit into an item value, title and
 * summary. Clicking a row records its index and opens that row's dialog; onPreferenceChange then
 * updates the item, rebuilds the flags from all eight values, saves them and notifies
 * FilterManager. initView must run before onShow, since the items and settings it creates are used
 * there.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import unnamed.AppContextHolder;
import unnamed.FilterItem;
import unnamed.FilterListAdapter;
import unnamed.FilterManager;
import unnamed.FilterSettings;
import unnamed.FilterSettingsManager;
import unnamed.PreferenceChangeListener;
import unnamed.ViewAction;

/**
 * 自定义各过滤项的设置界面
 */
public class FilterCustomizeSettingView extends BaseListView implements
		PreferenceChangeListener {
	/**
	 * 各过滤项的标题
	 */
	private static final String[] itemTitles = {
			AppContextHolder.context.getResources().getString(
					2131165582),
			AppContextHolder.context.getResources().getString(
					2131165583),
			AppContextHolder.context.getResources().getString(
					2131165587),
			AppContextHolder.context.getResources().getString(
					2131165586),
			AppContextHolder.context.getResources().getString(
					2131165588),
			AppContextHolder.context.getResources().getString(
					2131165589),
			AppContextHolder.context.getResources().getString(
					2131165584),
			AppContextHolder.context.getResources().getString(
					2131165585) };

	// 以下成员属性用于访问视图上的Preference视图
	private FilterItem whiteItem; // 白名单
	private FilterItem blackItem; // 黑名单

	// 联系人过滤
	private FilterItem contactItem;
	// 最近通信记录过滤
	private FilterItem lastCallItem;

	// 关键字过滤
	private FilterItem keywordItem;
	// 智能过滤
	private FilterItem intelligentItem;

	// 陌生人过滤
	// 陌生人短信过滤
	private FilterItem unknownSmsItem;
	// 陌生人通话过滤
	private FilterItem unknownCallItem;

	// 记录过滤的索引，在选择过滤方式的操作中会用到
	private int selectedIndex;

	/**
	 * 每一位对应一个过滤项
	 */
	private int filterFlags = 0;

	/**
	 * Source of the stored flags in loadSettings and target of every save in onPreferenceChange;
	 * fetched once in initView.
	 */
	private FilterSettings settings;

	public FilterCustomizeSettingView(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		super.initView();

		// Items are added to dataList in the same order as itemTitles, so a list position indexes
		// both; onPreferenceChange relies on this through selectedIndex.
		whiteItem = new FilterItem();
		whiteItem.setType((byte) 3);
		whiteItem.setKey("akey_white");
		dataList.add(whiteItem);

		blackItem = new FilterItem();
		blackItem.setType((byte) 3);
		blackItem.setKey("akey_black");
		dataList.add(blackItem);

		contactItem = new FilterItem();
		contactItem.setType((byte) 3);
		contactItem.setKey("akey_syscontact");
		dataList.add(contactItem);

		lastCallItem = new FilterItem();
		lastCallItem.setType((byte) 3);
		lastCallItem.setKey("akey_lastcall");
		dataList.add(lastCallItem);

		keywordItem = new FilterItem();
		keywordItem.setType((byte) 3);
		keywordItem.setKey("akey_keywords");
		dataList.add(keywordItem);

		intelligentItem = new FilterItem();
		intelligentItem.setType((byte) 3);
		intelligentItem.setKey("akey_intelligent");
		dataList.add(intelligentItem);

		unknownSmsItem = new FilterItem();
		unknownSmsItem.setType((byte) 3);
		unknownSmsItem.setKey("akey_unknown_sms");
		dataList.add(unknownSmsItem);

		unknownCallItem = new FilterItem();
		unknownCallItem.setType((byte) 3);
		unknownCallItem.setKey("akey_unknown_call");
		dataList.add(unknownCallItem);

		getListView().setPadding(0, 0, 0, 0);

		settings = FilterSettingsManager.getSettings();
	}

	@Override
	public void onShow() {
		super.onShow();

		// 加载设置
		loadSettings();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 加载系统的拦截设置
	 */
	private void loadSettings() {
		// Runs on every onShow, so the items are rebuilt from the stored flags each time the view
		// is shown.
		filterFlags = settings.getFilterFlags();

		applyFilterFlags(filterFlags);
	}

	@Override
	public boolean handleAction(ViewAction action) {
		return true;
	}

	/**
	 * 根据filterFlags设置各过滤项
	 */

	private void applyFilterFlags(int flags) {
		// 设置白名单
		whiteItem.setValue(invertBit(flags & 0x0001));
		// A set bit gives value 0 and a clear bit gives 1; for flags 0x05, whiteItem and
		// contactItem get 0 while blackItem gets 1. Masks: white 0x01, black 0x02, contact 0x04,
		// keyword 0x08, intelligent 0x10, unknown SMS 0x20, unknown call 0x40, last call 0x80.
		whiteItem.setEnabled(true);
		whiteItem.setEntries(context.getResources().getStringArray(
				2131230762));
		// Labels differ per item, but all eight items use the same entry-values array.
		whiteItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		// The title embeds the current selection, so title X with entry Y gives X [Y]; the summary
		// repeats the entry alone.
		whiteItem.setTitle(formatTitle(whiteItem.getSelectedEntry(), itemTitles[0]));
		whiteItem.setSummary(whiteItem.getSelectedEntry());

		// 设置黑名单
		blackItem.setValue(invertBit(flags & 0x0002));
		blackItem.setEnabled(true);
		blackItem.setEntries(context.getResources().getStringArray(
				2131230764));
		blackItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		blackItem.setTitle(formatTitle(blackItem.getSelectedEntry(), itemTitles[1]));
		blackItem.setSummary(blackItem.getSelectedEntry());

		// 设置联系人过滤
		contactItem.setValue(invertBit(flags & 0x0004));
		contactItem.setEnabled(true);
		contactItem.setEntries(context.getResources().getStringArray(
				2131230761));
		contactItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		contactItem.setTitle(formatTitle(contactItem.getSelectedEntry(), itemTitles[2]));
		contactItem.setSummary(contactItem.getSelectedEntry());

		// 设置最近通话过滤
		lastCallItem.setValue(invertBit(flags & 0x0080));
		// lastCallItem sits fourth in the list but uses the highest mask, 0x80, so list order and
		// bit order differ from here on.
		lastCallItem.setEnabled(true);
		lastCallItem.setEntries(context.getResources().getStringArray(
				2131230762));
		lastCallItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		lastCallItem.setTitle(formatTitle(lastCallItem.getSelectedEntry(), itemTitles[3]));
		lastCallItem.setSummary(lastCallItem.getSelectedEntry());

		// 设置敏感字过滤
		keywordItem.setValue(invertBit(flags & 0x0008));
		keywordItem.setEnabled(true);
		keywordItem.setEntries(context.getResources().getStringArray(
				2131230763));
		keywordItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		keywordItem.setTitle(formatTitle(keywordItem.getSelectedEntry(), itemTitles[4]));
		keywordItem.setSummary(keywordItem.getSelectedEntry());

		// 设置智能过滤
		intelligentItem.setValue(invertBit(flags & 0x0010));
		intelligentItem.setEnabled(true);
		intelligentItem.setEntries(context.getResources().getStringArray(
				2131230763));
		intelligentItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		intelligentItem.setTitle(formatTitle(intelligentItem.getSelectedEntry(), itemTitles[5]));
		intelligentItem.setSummary(intelligentItem.getSelectedEntry());

		// 设置陌生人短信过滤
		unknownSmsItem.setValue(invertBit(flags & 0x0020));
		unknownSmsItem.setEnabled(true);
		unknownSmsItem.setEntries(context.getResources().getStringArray(
				2131230761));
		unknownSmsItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		unknownSmsItem.setTitle(formatTitle(unknownSmsItem.getSelectedEntry(), itemTitles[6]));
		unknownSmsItem.setSummary(unknownSmsItem.getSelectedEntry());

		// 设置陌生人通话过滤
		unknownCallItem.setValue(invertBit(flags & 0x0040));
		unknownCallItem.setEnabled(true);
		unknownCallItem.setEntries(context.getResources().getStringArray(
				2131230761));
		unknownCallItem.setEntryValues(context.getResources().getStringArray(
				2131230760));
		unknownCallItem.setTitle(formatTitle(unknownCallItem.getSelectedEntry(), itemTitles[7]));
		unknownCallItem.setSummary(unknownCallItem.getSelectedEntry());
	}

	/**
	 * Joins as title, space, bracketed method: title White and method On give White [On].
	 */
	public String formatTitle(CharSequence method, String title) {
		StringBuffer sb = new StringBuffer();
		sb.append(title).append(" [").append(method).append("]");

		return sb.toString();
	}

	/**
	 * Takes a masked value, so any non-zero result such as 0x80 counts as set and maps to 0, while
	 * 0 maps to 1.
	 */
	public int invertBit(int bit) {
		if (bit == 0) {
			return 1;
		}

		return 0;
	}

	@Override
	public BaseAdapter createAdapter() {
		return new FilterListAdapter(context, dataList, this);
	}

	@Override
	public View createFooterView() {
		return null;
	}

	@Override
	public View createHeaderView() {
		return null;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		return false;
	}

	@Override
	public void configureViews() {

	}

	@Override
	public int getMode() {
		return 0;
	}

	/**
	 * 当用户选择完某个选择框的值后，相应的回调函数
	 * 
	 * @param view
	 *            PreferenceView的对象
	 * @param value
	 *            选中的PreferenceView的值
	 */
	@Override
	public boolean onPreferenceChange(ListPreferenceView view, Object value) {
		// The value must be an Integer, or the cast throws; the item updated is the one at
		// selectedIndex, so onItemClick must have run first for the same row.
		int data = ((Integer) value).intValue();

		((FilterItem) dataList.get(selectedIndex)).setValue(data);
		((FilterItem) dataList.get(selectedIndex))
				.setSummary(((FilterItem) dataList.get(selectedIndex)).getSelectedEntry());

		// 黑名单过滤 白名单过滤 短信敏感词，智能过滤 联系人过滤 陌生人拦截 联系人设置，
		String key = view.getKey().toString();

		// All eight keys are listed, so any change from this screen rebuilds the flags; a key
		// outside the list leaves filterFlags as loaded and still saves it below.
		if (key.equals("akey_white") || key.equals("akey_black")
				|| key.equals("akey_keywords") || key.equals("akey_intelligent")
				|| key.equals("akey_syscontact")
				|| key.equals("akey_unknown_sms")
				|| key.equals("akey_unknown_call")
				|| key.equals("akey_lastcall")) {
			// The flags are rebuilt from all items rather than by toggling one bit, reversing the
			// mapping in applyFilterFlags: value 0 sets the bit. If only whiteItem and blackItem
			// hold 0, the result is 0x03.
			filterFlags = 0;

			if (whiteItem.getValue() == 0) {
				filterFlags |= 0x0001;
			}

			if (blackItem.getValue() == 0) {
				filterFlags |= 0x0002;
			}

			if (contactItem.getValue() == 0) {
				filterFlags |= 0x0004;
			}
			
			if (lastCallItem.getValue() == 0) {
				filterFlags |= 0x0080;
			}

			if (keywordItem.getValue() == 0) {
				filterFlags |= 0x0008;
			}

			if (intelligentItem.getValue() == 0) {
				filterFlags |= 0x0010;
			}

			if (unknownSmsItem.getValue() == 0) {
				filterFlags |= 0x0020;
			}

			if (unknownCallItem.getValue() == 0) {
				filterFlags |= 0x0040;
			}
			// Reapplying resets every item's entries, title and summary from the new flags.
			applyFilterFlags(filterFlags);
		}

		// Updates the clicked row's own display using the title at the same list index.
		view.setDisplayText(formatTitle(
				((FilterItem) dataList.get(selectedIndex)).getSelectedEntry(),
				itemTitles[selectedIndex]), ((FilterItem) dataList
				.get(selectedIndex)).getSelectedEntry());

		// Saves after the display update, then notifies FilterManager with code 1; the method
		// returns false in every case.
		settings.setFilterFlags(filterFlags);

		FilterManager.getInstance(context).notifyChange(1);

		return false;
	}

	/**
	 * 当用户选择某个选择框的时候，记录其在列表中的位置并显示选择项目。
	 */
	public void onItemClick(AdapterView list, View view, int index, long id) {
		// Stores the position for onPreferenceChange; each row view must be a ListPreferenceView
		// for the cast.
		this.selectedIndex = index;

		ListPreferenceView tmpView = (ListPreferenceView) view;
		tmpView.showDialog();
	}
}
