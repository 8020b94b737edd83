/*
 * Shows two contact groups in an expandable list. Each group's list starts with a blank
 * placeholder ContactItem at index 0, so real contacts begin at child 1. onRefresh pulls fresh
 * lists from the two ContactDataSource objects, pushes them into the ContactExpandableAdapter and
 * clears the reload flag. Tapping a real child hands its item to ContactOperator, with operation 0
 * for group 0 and 1 for any other group. A long-press opens a CustomDialog of four entries whose
 * clicks go to ContextMenuClickListener with the same item, operation and source, and the
 * operator, adapter and dialogs all report back through the one ContactHandler.
 */
package com.tencent.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.tencent.qqpimsecure.ui.activity.HelpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Action;
import unnamed.ContactExpandableAdapter;
import unnamed.ContactDataSource;
import unnamed.ContactHandler;
import unnamed.ContactItem;
import unnamed.ContactOperator;
import unnamed.ContactStore;
import unnamed.ContextMenuClickListener;
import unnamed.ContextMenuEntry;
import unnamed.ContextMenuItem;
import unnamed.CustomDialog;
import unnamed.DataFactory;
import unnamed.MenuGroup;
import unnamed.MenuHelper;
import unnamed.MenuListAdapter;

/**
 * Displays two groups of contacts in an expandable list.
 */
public class BWContactExpandableListView extends BaseView implements
		View.OnCreateContextMenuListener, ExpandableListView.OnChildClickListener {

	/**
	 * The view's list view.
	 */
	protected ExpandableListView mList;
	
	/**
	 * The view's adapter.
	 */
	protected BaseExpandableListAdapter mAdapter;

	/**
	 * A handler for this view.
	 */
	private Handler mHandler = new ContactHandler(this);
	
	/**
	 * Returns the handler of the given view.
	 */
	public static Handler getHandler(BWContactExpandableListView view) {
		// Static accessor that lets code outside the class post to the same handler the adapter
		// and operator receive.
		return view.mHandler;
	}

	/**
	 * The list of first group contacts.
	 */
	protected List mFirstList = new ArrayList();
	
	/**
	 * The list of second group contacts.
	 */
	protected List mSecondList = new ArrayList();
	
	/**
	 * The data source for the first group.
	 */
	public ContactDataSource mFirstGroupSource;
	
	/**
	 * The data source for the second group.
	 */
	public ContactDataSource mSecondGroupSource;
	
	/**
	 * The contact operator.
	 */
	public ContactOperator mContactOperator;
	
	/**
	 * Whether we should reload data next time.
	 */
	protected boolean mReloadData = true;

	/**
	 * Created with the activity in initDependencies; no method in this class reads it.
	 */
	protected ContactStore mContactStore;
	
	/**
	 * The AttributeSet is not passed on: both constructors call super(context) and then wire the
	 * same dependencies.
	 */
	public BWContactExpandableListView(Context context, AttributeSet attrs) {
		super(context);
		initDependencies();
	}

	public BWContactExpandableListView(Context context) {
		super(context);
		initDependencies();
	}
	
	/**
	 * getBaseActivity casts the context, so the view must be constructed with a BaseUIActivity or
	 * this throws ClassCastException.
	 */
	private void initDependencies() {
		mContactOperator = new ContactOperator(getBaseActivity());
		mContactStore = ContactStore.create(getBaseActivity());
		mFirstGroupSource = DataFactory.getFirstGroupSource();
		mSecondGroupSource = DataFactory.getSecondGroupSource();
	}
	
	@Override
	public void initView() {
		// mList and mAdapter exist only after this runs, so initView must come before onRefresh or
		// any click or menu callback.
		View view = LayoutInflater.from(context).inflate(
				2130903114, null);
		addView(view, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// Set up list view.
		mList = (ExpandableListView) view.findViewById(2131689828);
		// A null indicator removes the default expand arrow from group rows.
		mList.setGroupIndicator(null);
		mList.setOnChildClickListener(this);
		// The adapter is built from the initial, empty list objects. loadLists later replaces the
		// fields with new lists, so fresh data reaches the adapter only through update in
		// refreshList.
		mAdapter = createAdapter();
		mList.setAdapter(mAdapter);
		mList.setOnCreateContextMenuListener(this);
	}

	@Override
	public void onRefresh() {
		// loadLists must run first so that refreshList hands the adapter the new lists, including
		// their placeholders.
		loadLists();
		refreshList();
	}

	private void refreshList() {
		getAdapter().update(mFirstList, mSecondList);
		getAdapter().notifyDataSetChanged();
		setReloadData(false);
	}

	private BaseExpandableListAdapter createAdapter() {
		return new ContactExpandableAdapter(context, mFirstList, mSecondList, mHandler);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo packedPosition) {

		// The cast assumes the menu comes from mList, whose menu info packs type, group and child
		// into one long.
		ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) packedPosition;
		int type = ExpandableListView.getPackedPositionType(info.packedPosition);
		int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
		int child = ExpandableListView.getPackedPositionChild(info.packedPosition);
		Log.e("onCreateContextMenu", "type=" + type + " group=" + group + " child=" + child);
		// Group headers and the placeholder at child 0 get no menu. For example, a long-press on
		// the third real contact of group 1 gives type CHILD, group 1, child 3, and
		// mSecondList.get(3) is that contact.
		if (type != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return;
		}
		if (child <= 0) {
			return;
		}
		
		ContactItem item;
		ContactDataSource source;
		int operation;
		// Any group other than 0 is treated as the second group.
		if (group == 0) {
			item = (ContactItem) mFirstList.get(child);
			source = mFirstGroupSource;
			operation = 0;
		} else {
			item = (ContactItem) mSecondList.get(child);
			source = mSecondGroupSource;
			operation = 1;
		}

		ArrayList<ContextMenuEntry> list = new ArrayList<ContextMenuEntry>();
		Resources resource = getResources();
		
		// Entries get ids 1 to 4 in list order, and the click listener receives this same list, so
		// a row tapped in the dialog maps back to its entry and id.
		ContextMenuEntry entry = new ContextMenuEntry();
		entry.title = resource.getString(2131166245);
		entry.id = 1;
		list.add(entry);
		
		entry = new ContextMenuEntry();
		entry.title = resource.getString(2131165918);
		entry.id = 2;
		list.add(entry);

		entry = new ContextMenuEntry();
		entry.title = resource.getString(2131165492);
		entry.id = 3;
		list.add(entry);
		
		entry = new ContextMenuEntry();
		entry.title = resource.getString(2131165490);
		entry.id = 4;
		list.add(entry);

		// Only the titles are copied into the displayed items, so the display order matches the
		// order of list.
		List<ContextMenuItem> items = new ArrayList<ContextMenuItem>();
		for (int i = 0; i < list.size(); i++) {
			ContextMenuItem menuItem = new ContextMenuItem();
			menuItem.setTitle(list.get(i).title);
			items.add(menuItem);
		}
		List<MenuGroup> groups = new ArrayList<MenuGroup>();
		groups.add(new MenuGroup(items, null, 2, false));
		MenuListAdapter adapter = new MenuListAdapter(context, groups);
		adapter.notifyDataSetChanged();
		
		CustomDialog dialog = new CustomDialog(context);
		dialog.setIcon(2130838002);
		dialog.setTitle(2131165773);
		// The listener receives the entry list, the item, operation code and source chosen above,
		// and the dialog itself.
		dialog.setItems(adapter, new ContextMenuClickListener(this,
				list, item, operation, source, dialog));
		dialog.show();
	}

	@Override
	public boolean handleAction(Action action) {
		// Id 51 runs operateAll with true on the first group source, 52 with false on the second,
		// and 99 opens help topic 4. Any other id is ignored, yet true is still returned.
		switch (action.getId()) {
		case 51: {
			mContactOperator.operateAll(true, mFirstGroupSource, mHandler);
		} break;
		case 52: {
			mContactOperator.operateAll(false, mSecondGroupSource, mHandler);
		} break;
		case 99: {
			HelpActivity.showHelp(action, (Activity) context, 4);
		} break;
		}
		return true;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		menu.clear();
		// The sizes include each group's placeholder once lists are loaded, so an empty group
		// counts as 1; before the first load both are 0.
		MenuHelper.setupGroupMenu(menu, mFirstList.size(), mSecondList.size());
		HelpActivity.addHelpMenu(menu);
		return true;
	}

	public void loadLists() {
		// The list returned by getContacts must be mutable because a placeholder is inserted at
		// index 0. That shift is why the click and menu code index these lists with the child
		// position directly.
		mFirstList = mFirstGroupSource.getContacts();
		mSecondList = mSecondGroupSource.getContacts();
		mFirstList.add(0, new ContactItem());
		mSecondList.add(0, new ContactItem());
	}
	
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning false for the placeholder row lets ExpandableListView apply its default
		// child-click handling.
		if (childPosition == 0) {
			return false;
		} else {
			ContactItem item;
			int operation;
			if (groupPosition == 0) {
				item = (ContactItem) mFirstList.get(childPosition);
				operation = 0;
			} else {
				item = (ContactItem) mSecondList.get(childPosition);
				operation = 1;
			}
			mContactOperator.operateItem(item, operation, mHandler);
			return true;
		}
	}

	/**
	 * The cast holds because mAdapter is only assigned from createAdapter.
	 */
	public ContactExpandableAdapter getAdapter() {
		return (ContactExpandableAdapter) mAdapter;
	}

	public void setReloadData(boolean reloadData) {
		this.mReloadData = reloadData;
	}
}
