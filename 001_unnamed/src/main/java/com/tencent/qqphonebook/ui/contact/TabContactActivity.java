package com.tencent.qqphonebook.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.QHListView.MyLetterListView;
import com.tencent.qqphonebook.views.edittext.SearchBarView;

import unnamed.AppLockManager;
import unnamed.ContextMenuHelper;
import unnamed.GroupSelectPopup;
import unnamed.GroupTitleBar;
import unnamed.IndexedSearchList;
import unnamed.SearchAdapter;
import unnamed.SearchContactController;
import unnamed.SearchList;
import unnamed.AbstractContactSearchList;
import unnamed.TabActionMenu;
import unnamed.TabLoadTask;
import unnamed.TabShowTitleTask;
import unnamed.TabVisibilityListener;
import unnamed.TipsPresenter;
import unnamed.TouchingLetterListener;

/**
 * Tab 1 of the main screen, the contact list: all contacts sorted by the pinyin of their names,
 * a search bar that filters the list as the user types, and a letter index that jumps to the
 * first contact of a letter. A tap opens the contact's card.
 */
public class TabContactActivity extends SearchContactListActivity implements AdapterView.OnItemClickListener,
        TouchingLetterListener {
	/** Flags the host and other screens set for the next time the list shows. */
	public static boolean pendingGroupReload;
	public static boolean needsRefresh;
	public static boolean clearState;
	/** Set while the contact tab shows the "set your photo" bar (TipsPresenter.checkPhotoBarTip). */
	public static boolean skipNextResume;

	SearchBarView searchBar;
	MyLetterListView letterListView;
	TextView indexText;
	SearchAdapter searchAdapter;
	/** The title names the shown group; a tap drops the group list down from it. */
	public GroupTitleBar groupTitleBar;
	public GroupSelectPopup groupSelector;
	/** The title's action button: a new contact, or the shown group's actions (TabActionMenu). */
	View actionButton;
	/** The search page's controller: in place of an empty list it offers the imports (SIM, backup, QQ). */
	SearchContactController searchController;
	/** The tab host; its tab bar hides while a keyword is typed (TabVisibilityListener). */
	public PhoneBookActivity phoneBookParent;
	/** The list part under the title: search bar, list and letter index. */
	public View contentView;
	/** The tip bar, the follow shortcut bar and the ad header above the list. */
	public TipsPresenter tipsPresenter;
	/** The list's long-press menu: send SMS, delete, follow or cancel follow. */
	ContextMenuHelper contextMenuHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView.setOnItemClickListener(this);
		contextMenuHelper = new ContextMenuHelper(this);
		registerForContextMenu(listView);
		searchAdapter = new SearchAdapter(this, searchBar, null, eventBus);
		searchAdapter.activate();
		letterListView.setOnTouchingLetterChangedListener(this);
		groupSelector = new GroupSelectPopup(this, eventBus, dataProvider);
		groupTitleBar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				groupTitleBar.setCollapsed(false);
				groupSelector.show(groupTitleBar);
			}
		});
		actionButton.setOnClickListener(new TabActionMenu(this));
		searchController = new SearchContactController(this, dataProvider, rootView, listView, eventBus);
		searchController.updateList(true, true, false);
		if (getParent() instanceof PhoneBookActivity) {
			phoneBookParent = (PhoneBookActivity) getParent();
		}
		searchAdapter.setFilter(new TabVisibilityListener(this));
		adapter = searchController.getAdapter();
		tipsPresenter = new TipsPresenter(eventBus, rootView, this);
		searchController.setListener(tipsPresenter);
		tipsPresenter.onCreate();
		refreshTitle();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A screen in the lock scope asks for the pattern when it comes in front.
		AppLockManager.getInstance().checkActivityLock(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchController.onResume();
		tipsPresenter.onResume();
		tipsPresenter.refreshOnResume();
		tipsPresenter.checkSyncTip();
		tipsPresenter.showMergeResultDialog();
		tipsPresenter.showFocusInviteTip();
		tipsPresenter.showFocusShortcutTip();
		tipsPresenter.hideFocusTip();
	}

	@Override
	protected void onPause() {
		searchController.onPause();
		tipsPresenter.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		tipsPresenter.onStop();
		super.onStop();
	}

	@Override
	protected void setupContent() {
		rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tab_contact_activity, null);
		setContentView(rootView);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		searchBar = (SearchBarView) rootView.findViewById(R.id.searchbar);
		letterListView = (MyLetterListView) rootView.findViewById(R.id.letterListView);
		indexText = (TextView) rootView.findViewById(R.id.index_text);
		groupTitleBar = (GroupTitleBar) rootView.findViewById(R.id.select_group);
		actionButton = rootView.findViewById(R.id.tab_contact_action);
		contentView = rootView.findViewById(R.id.contact_searchlist);
	}

	private void refreshTitle() {
		if (groupSelector != null) {
			new TabShowTitleTask(this).run();
		}
	}

	/** The title is the shown group's name, on the title bar. */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		groupTitleBar.setText(title);
	}

	public static void refreshList(TabContactActivity activity) {
		activity.refreshData();
	}

	@Override
	public void onDataChanged() {
		runOnUiThread(new TabLoadTask(this));
	}

	/** A new list keeps the keyword typed in the search bar. */
	@Override
	protected void refreshData() {
		super.refreshData();
		if (searchAdapter != null && eventBus.getList() != null) {
			String keyword = eventBus.getKeyword();
			// The bar takes letters from the system keyboard: names match by their pinyin.
			if (eventBus.getList() instanceof AbstractContactSearchList) {
				((AbstractContactSearchList) eventBus.getList()).setViewType(1);
			}
			eventBus.getList().setQuery(keyword == null ? "" : keyword);
			adapter.setSearchList(eventBus.getList());
			adapter.notifyDataSetChanged();
		}
		refreshTitle();
	}

	/** Called by the host's tab click listener when the contact tab is left. */
	public void clearSearchState() {
		if (searchAdapter != null) {
			searchAdapter.cancelSearch();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ContactDetailActivity.class);
		intent.putExtra("CONTACT_ID", (int) id);
		startActivity(intent);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		contextMenuHelper.buildContextMenu(false, false, menu, v, menuInfo, eventBus.getList(), listPosition(menuInfo), 0);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return contextMenuHelper.onMenuItemSelected(false, false, item, eventBus.getList(), listPosition(item.getMenuInfo()), eventBus.getMode());
	}

	/** The row's place in the shown list: the list's header views and the adapter's special rows come first. */
	private int listPosition(ContextMenu.ContextMenuInfo menuInfo) {
		return ((AdapterView.AdapterContextMenuInfo) menuInfo).position - listView.getHeaderViewsCount() - adapter.getSpecialCount();
	}

	public void onBegin() {
		indexText.setVisibility(View.VISIBLE);
	}

	/** Jumps to the first contact whose name sorts under the touched letter. */
	public void onStatus(String letter) {
		SearchList list = eventBus.getList();
		if (!(list instanceof IndexedSearchList) || letter == null || letter.length() == 0) {
			return;
		}
		indexText.setText(letter);
		char c = letterListView.selectLetter(letter.charAt(0));
		listView.setSelection(((IndexedSearchList) list).findPosition(c) + listView.getHeaderViewsCount());
	}

	public void onEnd() {
		indexText.setVisibility(View.GONE);
	}
}
