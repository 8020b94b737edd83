/*
 * Presents a multi-select contact list for choosing starred contacts and hands the chosen IDs back
 * to the caller. initContent seeds the selection, then builds the layout with a title OK button
 * and save and cancel buttons. On a first visit the seed is up to five frequent contacts, and
 * otherwise it is the caller's integer list extra. onCreate configures the inherited flat adapter
 * and a pinned expandable list, loads categories, shows tab 1 and starts asynchronous loading.
 * onContactsReady pushes selectedIds into the model and asks for one refresh per start, and onStop
 * re-arms that refresh. Check changes go through the model and recount, while returnSelection
 * saves the model's list and finishes with RESULT_OK only when the save succeeds.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.contact.ui.SearchContactListActivity;
import com.tencent.qqphonebook.views.QHListView.PinnedExpandableListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.BottomBar;
import unnamed.ContactCategory;
import unnamed.ContactDataService;
import unnamed.ContactDataSource;
import unnamed.ContactLoader;
import unnamed.ContactModel;
import unnamed.ContactModelProvider;
import unnamed.ContactObserverRegistry;
import unnamed.ContactRecord;
import unnamed.ContactServices;
import unnamed.GroupPanel;
import unnamed.LoadTask;
import unnamed.ConfigStore;
import unnamed.SelectableContactModel;
import unnamed.StarContactLoader;
import unnamed.StarGroupAdapter;
import unnamed.StarListSaver;
import unnamed.StarSelectionModel;
import unnamed.StarsCancelListener;
import unnamed.StarsChildClickListener;
import unnamed.StarsHandler;
import unnamed.StarsHeaderClickListener;
import unnamed.StarsRefreshTask;
import unnamed.StarsSaveListener;
import unnamed.StarsTitleButtonListener;
import unnamed.ToastUtils;

/**
 * 选择常联系人的主Activity 
 */
public class StarsBatchActivity extends SearchContactListActivity implements OnCheckedChangeListener {
	/** 默认的界面模式 */
	private final int defaultTab;

	private int currentTab = 0;

	/** 底部栏 */
	private BottomBar bottomBar;
	/** 分类列表 */
	private ArrayList<ContactCategory> categoryList;
	/** 选中的ID列表 */
	private Set<Integer> selectedIds;

	/**
	 * Snapshot of the selection as the screen opened, filled alongside selectedIds in
	 * loadSelectionFromIntent.
	 */
	private Set<Integer> initialSelectedIds;
	private ContactDataSource dataSource;
	private StarGroupAdapter listAdapter;
	private PinnedExpandableListView listView;
	private Button selectButton;
	protected ContactObserverRegistry contactManager;

	private LoadTask taskHandle;
	private ProgressDialog progressDialog;
	/**
	 * Set only on the first-visit path so that onResume announces the preselected count once;
	 * onResume clears it.
	 */
	private boolean showCheckedToast;
	/**
	 * Guards onContactsReady so the list is refreshed once per start; onStop clears it so that a
	 * later return refreshes again.
	 */
	private boolean loadStarted;

	@Override
	protected void onContactsReady() {
		super.onContactsReady();
		ContactModel contactGroup = modelProvider.getModel();
		// Only a StarSelectionModel receives selectedIds as its checked set; any other model type
		// keeps its own checked state.
		if (contactGroup != null && contactGroup instanceof StarSelectionModel) {
			((StarSelectionModel) contactGroup).setCheckedIds(selectedIds);
		}
		if (!loadStarted) {
			loadStarted = true;
			refreshContacts();
		}
	}

	/**
	* 在界面线程中刷新联系人
	*/
	@Override
	protected void refreshContacts() {
		// Posted through runOnUiThread so that a request from a loader thread still touches views
		// on the UI thread; on the UI thread the task runs at once.
		runOnUiThread(new StarsRefreshTask(this));
	};

	private Handler messageHandler;

	@Override
	protected void onStop() {
		loadStarted = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (taskHandle != null) {
			taskHandle.cancel();
		}
		// Drops pending what-0 messages so queued work does not reach a stopped screen.
		messageHandler.removeMessages(0);
		super.onStop();
	};

	/**
	 * 构造函数
	 */
	public StarsBatchActivity() {
		this.defaultTab = 0;

		bottomBar = null;

		categoryList = new ArrayList<ContactCategory>();
		selectedIds = new HashSet<Integer>();
		initialSelectedIds = new HashSet<Integer>();
		taskHandle = null;

		// Created up front because onStop calls removeMessages on it without a null check.
		messageHandler = new StarsHandler(this);

	}

	/**
	 * Static accessors let the separate listener, handler and task classes reach private state;
	 * contactLoader has two of them and modelProvider has three.
	 */
	public static ContactLoader accessContactLoader(StarsBatchActivity activity) {
		return activity.contactLoader;
	}

	public static void accessSwitchTab(StarsBatchActivity activity, int tabIndex) {
		activity.switchTab(tabIndex);
	}

	public static void accessToggleSelection(StarsBatchActivity activity, Integer contactId) {
		activity.toggleSelection(contactId);
	}

	public static Set<Integer> accessSelectedIds(StarsBatchActivity activity) {
		return activity.selectedIds;
	}

	public static ArrayList<ContactCategory> accessCategoryList(StarsBatchActivity activity) {
		return activity.categoryList;
	}

	public static StarGroupAdapter accessListAdapter(StarsBatchActivity activity) {
		return activity.listAdapter;
	}

	public static ContactModelProvider accessModelProvider(StarsBatchActivity activity) {
		return activity.modelProvider;
	}

	public static LoadTask accessTaskHandle(StarsBatchActivity activity) {
		return activity.taskHandle;
	}

	public static ContactLoader accessLoader(StarsBatchActivity activity) {
		return activity.contactLoader;
	}

	public static void accessLoadCategories(StarsBatchActivity activity) {
		activity.loadCategories();
	}

	public static ContactModelProvider accessProvider(StarsBatchActivity activity) {
		return activity.modelProvider;
	}

	public static void accessReturnSelection(StarsBatchActivity activity) {
		activity.returnSelection();
	}

	public static GroupPanel accessGroupPanel(StarsBatchActivity activity) {
		return activity.groupPanel;
	}

	public static PinnedExpandableListView accessListView(StarsBatchActivity activity) {
		return activity.listView;
	}

	public static ContactModelProvider accessSelectionProvider(StarsBatchActivity activity) {
		return activity.modelProvider;
	}

	/**
	 * 创建联系人加载器
	 **/
	@Override
	protected void createContactLoader() {
		// switchTab(1) later calls load(0, true) on this loader.
		contactLoader = new StarContactLoader();
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSearchMode(false);
		groupPanel.getHeader().reset();

		initTopBar();
	}

	/**
	 * 初始化顶部栏
	 */
	private void initTopBar() {
		// 顶部栏
		contactAdapter.setHost(this);
		// 初始化顶部栏
		contactAdapter.setCheckable(true);
		contactAdapter.setShowDetail(false);
		contactAdapter.setShowIndex(false);
		contactAdapter.setMultiSelect(true);
		contactAdapter.setHeader(6, getText(R.string.star_select)
				.toString());

		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// dataSource is handed to StarGroupAdapter below, and startLoading runs last, after the
		// list view and adapter exist.
		dataSource = ContactDataSource.getInstance();
		contactManager = ContactServices.getObserverRegistry();

		// New Listview
		listView = (PinnedExpandableListView) findViewById(R.id.contactlist);
		listView.setOnChildClickListener(childClickListener);
		View view = findViewById(R.id.id_pinnedheaderview);
		listView.setPinnedHeaderView(view);
		listView.setOnPinnedHeaderClickLisenter(pinnedHeaderClickListener);
		listView.setListener();
		// 设置Adapter
		listAdapter = new StarGroupAdapter(StarsBatchActivity.this, null, dataSource,
				listView);
		listAdapter.setHeader(6, getText(
				R.string.star_select).toString());

		// 加载分类标签
		loadCategories();
		// Tab 1 shows the inherited flat list and hides the grouped list, so the screen opens in
		// flat mode.
		switchTab(1);

		// 开始异步装载数据
		dataSource.startLoading();

	}

	/**
	 * 加载上次选择的联系人，首次进入时默认选择最常联系的人
	 */
	private void loadSelectionFromIntent() {

		ConfigStore pref = AppContext.getInstance().getPreferenceStore();
		String key = "FISRT_GOTO_STAR_SELECT_LIST_NEW";
		// A missing key reads as true, so the first entry is detected. The flag is written false
		// at once, so the preselection happens only once even if the screen is left without
		// saving.
		boolean isNeedChoose = pref.getBoolean(key, true);
		if (isNeedChoose) {
			// 第一次进入
			pref.putBoolean(key, false);
			showCheckedToast = true;
			// 默认选择前5个
			ContactRecord[] randContacts = ContactDataService.getInstance().getFrequentContacts((AtomicBoolean) null);
			// A null result leaves both sets empty.
			if (randContacts != null) {
				// Caps the preselection at five: 3 frequent contacts add 3 IDs, while 12 stop
				// after index 4.
				for (int i = 0; i < 5 && i < randContacts.length; i++) {
					initialSelectedIds.add(randContacts[i].getId());
					selectedIds.add(randContacts[i].getId());
				}
			}
			// On a first visit the intent extra is ignored entirely.
			return;
		}
		Intent intent = getIntent();

		ArrayList<Integer> starDataArray = intent
				.getIntegerArrayListExtra("com.tencent.qqphonebook.StarList");
		// Without the extra both sets stay empty; repeated IDs collapse because both are sets.
		if (starDataArray != null) {
			initialSelectedIds.addAll(starDataArray);
			selectedIds.addAll(starDataArray);
		}

	}

	/**
	 * 初始化内容视图
	 */
	private void initContentView() {
		// 界面
		DialogBuilder layoutBuilder = new DialogBuilder(this);
		// 内容视图
		layoutBuilder.setLayout(R.layout.star_batch_main);
		// 标题栏按钮
		layoutBuilder.setTitleButton(true, getText(R.string.ok), new StarsTitleButtonListener(
				StarsBatchActivity.this));
		// 底部栏
		layoutBuilder.setBottomBarType(3);
		layoutBuilder.setLeftButton(getString(R.string.save),
				new StarsSaveListener(this));
		layoutBuilder.setRightButton(getString(R.string.string_cancle),
				new StarsCancelListener(this));

		// 构造完成
		contentLayout = layoutBuilder.build();
		// 显示内容视图
		setContentView(contentLayout);

		// Captured after build because updateSelectedCount and refreshSelectedCount write the
		// count onto this button.
		selectButton = layoutBuilder.getTitleBar().getActionButton();
		bottomBar = layoutBuilder.getBottomBar();
		bottomTextView = bottomBar.getTextView(); // 底部栏的显示文本

	}

	/**
	 * 加载分类列表
	 */
	private void loadCategories() {
		Map<Integer, ContactCategory> catetories = null;
		catetories = ContactDataService.getInstance().getCategories();
		// Cleared first so that a repeated call does not duplicate categories.
		categoryList.clear();
		for (Map.Entry<Integer, ContactCategory> entry : catetories.entrySet()) {
			categoryList.add(entry.getValue());
		}
		// 创建所有联系人的伪分类
		ContactCategory allCategory = new ContactCategory();
		// The -1 ID marks a synthetic all-contacts category, appended after every real category.
		allCategory.setCategoryId(-1);
		allCategory.setName(getString(R.string.category_all_contact));
		categoryList.add(allCategory);
	}

	/**
	 * 切换TAB，切换界面
	 * 
	 * @param tabIndex
	 */
	private void switchTab(int tabIndex) {

		switch (tabIndex) {
		// Tab 1 reloads through contactLoader, attaches the flat adapter and hides the grouped
		// list. Tab 2 shows the grouped list and pins the group panel. Any other index changes
		// nothing.
		case 1:
			// 加载列表内容
			contactLoader.load(0, true);

			// 设置适配器
			contactListView.setAdapter(contactAdapter);
			// 设置分组操作面板
			groupPanel.setPinnedMode(false);
			listView.setVisibility(View.GONE);
			break;

		case 2:
			groupPanel.setPinnedMode(true);
			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(listAdapter);
			break;
		default:
			break;
		}
	}

	/**
	 * 切换选择状态
	 * 
	 * @param contactId
	 */
	private void toggleSelection(Integer contactId) {
		// Keeps the model's checked set and selectedIds in step by adding or removing the same ID
		// in both. Only the grouped adapter is refreshed here; the counts are not.
		SelectableContactModel contactsModel = modelProvider.getModel();
		if (!contactsModel.getCheckedIds().contains(contactId)) {
			// 选中
			contactsModel.getCheckedIds().add(contactId);
			selectedIds.add(contactId);
		} else {
			// 取消选中
			contactsModel.getCheckedIds().remove(contactId);
			selectedIds.remove(contactId);
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新被选中的项目的显示
	 */
	public void updateSelectedCount() {
		SelectableContactModel contactsModel = modelProvider.getModel();
		Set<Integer> selected = contactsModel.getCheckedIds();
		// A null set counts as zero; with 4 checked IDs the button reads the OK text followed by "
		// (4)".
		int selectedCount = (selected != null) ? selected.size() : 0;
		selectButton.setText(getResources().getString(R.string.ok)
				+ " (" + selectedCount + ")");
		this.updateCounts(selectedCount);

		// 逐个检查分类的选中状态
		if (categoryList != null && categoryList.size() != 0) {
			for (int index = 0; index < categoryList.size()
					&& (categoryList.get(index).getMemberCount().intValue() == 0
					|| listAdapter.isCategoryChecked(categoryList.get(index).getCategoryId())); index++) {
			}
		}
	}

	/**
	 * 更新被选中的项目的显示
	 */
	public void refreshSelectedCount() {
		// Same recount as updateSelectedCount without the per-category scan.
		SelectableContactModel contactsModel = modelProvider.getModel();
		Set<Integer> selected = contactsModel.getCheckedIds();
		int selectedCount = (selected != null) ? selected.size() : 0;
		selectButton.setText(getResources().getString(R.string.ok)
				+ " (" + selectedCount + ")");
		this.updateCounts(selectedCount);
	}

	/**
	 * 获得被选中的list
	 * 
	 * @return
	 */
	public Set<Integer> getSelectedIds() {
		return selectedIds;
	}

	/**
	 * 完成选择操作，通知宿主Activity
	 */
	private void returnSelection() {
		SelectableContactModel changedContactsModel = modelProvider.getModel();
		// 需要返回的结果
		List<Integer> selectedIdList = changedContactsModel.getCheckedIdList();
		// If the save returns false, no result is set and the activity stays open.
		if (new StarListSaver().save(selectedIdList)) {
			Intent returnIntent = new Intent();
			// 设置返回结果
			returnIntent.putIntegerArrayListExtra(
					"com.tencent.qqphonebook.StarList",
					(ArrayList<Integer>) selectedIdList);
			setResult(RESULT_OK, returnIntent);
			// 结束
			finish();
		}
	}

	/**
	 * 更新选中项目数目
	 * 
	 * @param selectedCount
	 */
	private void updateCounts(int selectedCount) {

		// 更新标题栏按钮
		if (selectButton != null) {
			selectButton.getTag();
			// The button's tag carries the latest count for whoever reads it.
			selectButton.setTag(selectedCount);
		}
		// 更新分类列表
		if (contactAdapter != null) {
			// Both adapters get the count, each skipped while it is still null.
			contactAdapter.setSelectedCount(selectedCount);
		}
		if (listAdapter != null) {
			listAdapter.setSelectedCount(selectedCount);
		}
	}

	/**
	 * 响应切换界面事件
	 */
	private View.OnClickListener pinnedHeaderClickListener = new StarsHeaderClickListener(this);

	private ExpandableListView.OnChildClickListener childClickListener = new StarsChildClickListener(
			this);

	/**
	 * @see android.app.Activity#onResume()
	 */
	protected void onResume() {
		// Fires once after a first-visit preselection, and only when at least one contact was
		// preselected.
		if (showCheckedToast) {
			showCheckedToast = false;
			if (selectedIds.size() > 0) {
				ToastUtils.show("已为您勾选最常联系的"
						+ selectedIds.size() + "个人", Toast.LENGTH_LONG);
			}
		}
		super.onResume();
	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void initContent() {
		// The selection is seeded before the content view and its buttons are built.
		loadSelectionFromIntent();
		initContentView();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button's tag must hold the Integer contact ID. This path updates only the model, not
		// selectedIds, before recounting.
		int contactId = (Integer) buttonView.getTag();
		if (isChecked) {
			modelProvider.getModel().check(contactId);
		} else {
			modelProvider.getModel().uncheck(contactId);
		}
		// 更新选中列表数目
		updateSelectedCount();
	}

}
