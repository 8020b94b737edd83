/*
 * Lists call entries for one of two types fixed at construction. Type 0 and type 1 pick a
 * different ContactStore and CallDataSource, and different click listeners and context-menu
 * entries. Loading goes through handler2: onRefresh may show a progress dialog and then sends
 * message 0, while setupListeners loads dataList, installs the type's click listeners and sends
 * message 2. The adapter wraps dataList in a single MenuGroup and keeps a selected-id list and a
 * mode that handleAction switches. Static accessors expose private state to the helper and
 * listener objects that receive this view.
 */
package com.tencent.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.ui.InterruptCenterActivity;
import com.tencent.qqpimsecure.ui.activity.HelpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Action;
import unnamed.AppSettings;
import unnamed.CallAdapter;
import unnamed.CallDataSource;
import unnamed.CallHelper;
import unnamed.CallItem;
import unnamed.CallListener;
import unnamed.CallListenerImpl;
import unnamed.CallViewHandler;
import unnamed.CancelClickListener;
import unnamed.CommonClickListener;
import unnamed.ConfirmClickListener;
import unnamed.ContactFilter;
import unnamed.ContactStore;
import unnamed.ContextMenuEntry;
import unnamed.ContextMenuItem;
import unnamed.Config;
import unnamed.CustomDialog;
import unnamed.DataFactory;
import unnamed.DialogUtil;
import unnamed.InterruptManager;
import unnamed.LoadCallback;
import unnamed.Logger;
import unnamed.MenuGroup;
import unnamed.MenuHelper;
import unnamed.MenuItemClickListener;
import unnamed.MenuListAdapter;
import unnamed.PhoneCallManager;
import unnamed.PhoneUtil;
import unnamed.PrimaryClickListener;
import unnamed.SecondaryClickListener;
import unnamed.AlternateClickListener;
import unnamed.AlternateSecondaryClickListener;
import unnamed.ToastUtil;
import unnamed.UIAdapter;
import unnamed.ViewHolder;

public class CallView extends BaseUIListView implements View.OnCreateContextMenuListener {

	/**
	 * These static bridges let helper classes that hold a CallView reach its private members and
	 * methods.
	 */
	public static void refreshInfoBar(CallView view) {
		view.updateInfoBar();
	}

	public static void reloadList(CallView view) {
		view.setupListeners();
	}

	public static int getType(CallView view) {
		return view.type;
	}

	public static Context getContext(CallView view) {
		return view.context2;
	}

	public static int getSelectedPositionOf(CallView view) {
		return view.getSelectedPosition();
	}

	public static CallListener getListener(CallView view) {
		return view.listener;
	}

	public static ContactStore getContactStore(CallView view) {
		return view.contactStore;
	}

	public static PhoneCallManager getPhoneCallManager(CallView view) {
		return view.phoneCallManager;
	}

	public static void resetView(CallView view) {
		view.resetSelection();
	}

	/** The type of this view. */
	private int type;
	/**
	 * Holds the same object as the inherited context field; both come from the constructor
	 * argument.
	 */
	private Context context2;
	/**
	 * Flips on each select-all action: true means the next one selects every row, false means it
	 * clears the selection.
	 */
	private boolean selectAll = true;
	/** The selected position */
	private int selectedPosition;
	private CallDataSource dataSource;

	private CallListener listener = new CallListenerImpl(this);

	private CallHelper dataHelper;

	private InterruptManager interruptManager;

	private PhoneCallManager phoneCallManager;

	private ContactStore contactStore;

	public Handler handler2 = new CallViewHandler(this);

	private int interruptType = 0;
	
	public CallView(Context context, int type) {
		super(context);
		this.type = type;
		this.context2 = context;
		
		dataHelper = new CallHelper(context2);
		interruptManager = DataFactory.getInterruptManager();		
		phoneCallManager = DataFactory.getPhoneCallManager();
		// A type other than 0 or 1 leaves contactStore and dataSource null.
		if (this.type == 0) {
			contactStore = ContactStore.createForType(getBaseActivity());
			dataSource = DataFactory.getCallDataSource();
		} else if (this.type == 1) {
			contactStore = ContactStore.create(getBaseActivity());
			dataSource = DataFactory.getSecondCallDataSource();
		}
	}
	
	@Override
	public boolean handleAction(Action action) {
		int id = action.getId();
		// Assumes adapter is the CallAdapter built by buildAdapter.
		CallAdapter adapter = (CallAdapter)this.adapter;
		switch (id) {
		// Action 30 clears the selection and, when selectAll is true, fills it with every row's id
		// cast to int. For example, rows with ids 5, 6 and 7 give [5, 6, 7], and selectAll becomes
		// false, so the next 30 leaves the selection empty.
		case 30: {
			List selection = adapter.getSelectedList();
			selection.clear();
			if (selectAll) {
				for (int i = 0; i < adapter.getCount(); i++) {
					selection.add((int) adapter.getItemId(i));
				}
			}
			adapter.notifyDataSetChanged();
			selectAll = !selectAll;
		} break;

		case 47: {
			List selection = adapter.getSelectedList();
			// Action 47 asks for confirmation with code 1 only when something is selected;
			// otherwise it shows a toast.
			if (selection.size() > 0) {
				showConfirmDialog(1, selection, handler2);
			} else {
				ToastUtil.show(context2, context2.getResources()
						.getString(2131165512));
			}
		} break;

		// Action 9 sets adapter mode 0, and 13 goes back through resetSelection to mode 1. Any
		// other id still returns true.
		case 9: {
			adapter.setMode(0);
			adapter.notifyDataSetChanged();
		} break;

		case 13: {
			resetSelection();
		} break;
		
		case 99: {
			HelpActivity.showHelp(action, (Activity) context2, 8);
		} break;
		}
		
		return true;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		menu.clear();
		int size = 0;
		if (dataList != null)
			size = dataList.size();
		boolean selectMode = false;
		// Adapter mode 1 counts as selection mode for the menu; resetSelection is what sets it.
		if (((CallAdapter) adapter).getMode() == 1) {
			selectMode = true;
		}
		MenuHelper.setupMenu(menu, type, size, selectMode, selectAll,
				CallAdapter.defaultStyle);
		HelpActivity.addHelpMenu(menu);
		return true;
	}

	@Override
	public View createHeaderView() {
		return null;
	}

	@Override
	public View createFooterView() {
		return null;
	}

	@Override
	public void configureViews() {
	}

	@Override
	public int getMode() {
		return 0;
	}

	/**
	 * BaseListView.initView calls this while dataList is still the initial empty list, so the
	 * adapter starts with one empty group.
	 */
	public BaseAdapter createAdapter() {
		return buildAdapter();
	}

	@Override
	public void onRefresh() {
		// The dialog appears only when DialogUtil allows it, and a BadTokenException from a window
		// that cannot show it is swallowed, so message 0 is still sent.
		if (DialogUtil.shouldShow()) {
			try {
				DialogUtil.showProgressDialog(context2, 2131165496, 2131165497,
						false, null);
			} catch (WindowManager.BadTokenException e) {}
		}
		handler2.sendEmptyMessage(0);
	}

	public UIAdapter buildAdapter() {
		CallAdapter adapter = new CallAdapter(context2, buildItemList(), this.type);
		return adapter;
	}

	/**
	 * Reached through the static reloadList. Data is loaded first and the adapter's click
	 * listeners replaced, and message 2 is sent only after both are in place. The casts require
	 * the adapter to be a CallAdapter.
	 */
	private void setupListeners() {
		loadDataList();
		if (type == 0) {
			((CallAdapter) getUIAdapter())
					.setPrimaryClickListener(primaryClickListener);
			((CallAdapter) getUIAdapter())
					.setSecondaryClickListener(secondaryClickListener);
			((CallAdapter) getUIAdapter())
					.setCommonClickListener(commonClickListener);
		} else {
			((CallAdapter) getUIAdapter())
					.setPrimaryClickListener(alternateClickListener);
			((CallAdapter) getUIAdapter())
					.setSecondaryClickListener(alternateSecondaryListener);
			((CallAdapter) getUIAdapter())
					.setCommonClickListener(commonClickListener);
		}
		handler2.sendEmptyMessage(2);
		listView.setOnCreateContextMenuListener(this);
	}

	public void loadDataList() {
		if (type == 1) {
			// Type 1 passes the source data through ContactFilter. Other types use it unchanged,
			// after an 800 ms sleep on the calling thread when AppSettings.debugSleep is set.
			dataList = ContactFilter.filter(dataSource.getData());
		} else {
			if (AppSettings.debugSleep) {
				try {
					Thread.currentThread().sleep(800);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			dataList = dataSource.getData();

		}
	}

	/**
	 * Rebuilds the single-group wrapper from the current dataList, redraws the list and clears the
	 * reload flag.
	 */
	public void refreshAdapter() {
		getUIAdapter().setData(buildItemList());
		getUIAdapter().notifyDataSetChanged();
		setReloadData(false);
	}

	/**
	 * The whole dataList becomes one group with style 1.
	 */
	public List buildItemList() {
		List groups = new ArrayList();
		groups.add(new MenuGroup(dataList, null, 1, false));
		return groups;
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// -2 means no position yet. The position comes from AdapterContextMenuInfo when present,
		// and the info is then set to -2. Otherwise, or if it was already -2, the list's tag is
		// used, and it must hold the Integer that onItemClick stores.
		int position = -2;
		if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			
			position = info.position;
			info.position = -2;
		} else {
			position = (Integer) listView.getTag();
		}
		if (position == -2) {
			position = (Integer) listView.getTag();
		}
		Logger.log("onCreateContextMenu", new Object[] {"position=" + position });
		if (position < 0)
			return;
		// The position indexes the adapter, and the item there must be a CallItem.
		CallItem phone = (CallItem) adapter.getItem(position);
		ArrayList<ContextMenuEntry> list = new ArrayList<ContextMenuEntry>();

		String num = phone.phoneNumber;
		String name = phone.getName();

		// For type 0, the entry order is id 2 first. If the number has a location and more than
		// two characters, ids 8, 6, 4, 5 and 9 follow. For type 1, id 2 comes last. For example,
		// type 0 with a located number gives 2, 8, 6, 4, 5, 9.
		if (type == 0) {
			ContextMenuEntry entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165918);
			entry.id = 2;
			list.add(entry);
		}

		if (PhoneUtil.getLocation(num) != null && num != null
				&& num.length() > 2) {
			ContextMenuEntry entry = new ContextMenuEntry();
			// Appends the contact name, or the number when the name is null or empty.
			entry.title = context2.getString(2131165489)
					+ ((name == null || name.equals("")) ? num : name);
			entry.id = 8;
			list.add(entry);

			entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165502);
			entry.id = 6;
			list.add(entry);

			entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165503);
			entry.id = 4;
			list.add(entry);

			entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165468);
			entry.id = 5;
			list.add(entry);

			entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165469);
			entry.id = 9;
			list.add(entry);
		}

		if (type == 1) {
			ContextMenuEntry entry = new ContextMenuEntry();
			entry.title = context2.getString(2131165918);
			entry.id = 2;
			list.add(entry);
		}

		List<ContextMenuItem> items = new ArrayList<ContextMenuItem>();
		for (int i = 0; i < list.size(); i++) {
			ContextMenuItem menuItem = new ContextMenuItem();
			menuItem.setTitle(list.get(i).title);
			items.add(menuItem);
		}
		List<MenuGroup> groups = new ArrayList<MenuGroup>();
		groups.add(new MenuGroup(items, null, 2, false));
		MenuListAdapter adapter = new MenuListAdapter(context2, groups);
		adapter.notifyDataSetChanged();
		// Stored before the dialog opens so that listeners can read it through
		// getSelectedPositionOf.
		setSelectedPosition(position);

		CustomDialog dialog = new CustomDialog(context2);
		dialog.setIcon(2130838002);
		dialog.setTitle(2131165773);
		dialog.setItems(adapter, new MenuItemClickListener(this, list, dialog));
		dialog.show();
	}

	/**
	 * Sets the selected position.
	 * 
	 * @param position
	 *            the position.
	 */
	private void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * Returns the selected position.
	 * 
	 * @return the selected position.
	 */
	private int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Resets selections.
	 */
	private void resetSelection() {
		// Returns to mode 1 and sets selectAll to true, so the next action 30 selects every row.
		CallAdapter adapter = (CallAdapter) this.adapter;
		adapter.setMode(1);
		adapter.notifyDataSetChanged();
		selectAll = true;
		adapter.getSelectedList().clear();
	}

	/**
	 * A click listener for the primary text field.
	 */
	private View.OnClickListener primaryClickListener = new PrimaryClickListener(this);

	/**
	 * A click listener for the primary text field.
	 */
	private View.OnClickListener alternateClickListener = new AlternateClickListener(this);

	/**
	 * A click listener for the secondary text field.
	 */
	private View.OnClickListener secondaryClickListener = new SecondaryClickListener(this);

	/**
	 * A click listener for the secondary text field.
	 */
	private View.OnClickListener alternateSecondaryListener = new AlternateSecondaryClickListener(this);

	/**
	 * A click listener set for both view types.
	 */
	private View.OnClickListener commonClickListener = new CommonClickListener(this);

	/**
	 * Shows the confirm-remove dialog.
	 * 
	 * @param code
	 *            the code passed to the confirm listener.
	 * @param selection
	 *            the selected items.
	 * @param handler
	 *            the handler passed to the confirm listener.
	 */
	public void showConfirmDialog(int code, List selection, Handler handler) {
		// The confirm listener receives the selection, code and handler, and the cancel listener
		// receives this view.
		CustomDialog dialog = new CustomDialog(context2);
		dialog.setIcon(2130838002);
		dialog.setTitle(2131165918);
		dialog.setMessage(2131165524);
		dialog.setPositiveButton(2131165901, new ConfirmClickListener(this,
				selection, code, handler));
		dialog.setNegativeButton(2131165911, new CancelClickListener(this));
		dialog.show();
	}

	/**
	 * Starts a store load with argument 1; results come back through a LoadCallback bound to this
	 * view.
	 */
	public void requestData() {
		contactStore.load(1, new LoadCallback(
				this));
	}

	/**
	 * A click listener for an item in the view.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Records the clicked position on the list as the fallback that onCreateContextMenu reads.
		parent.setTag(position);
		ViewHolder holder = (ViewHolder) view.getTag();
		
		// getDataList returns the adapter's items, so position indexes those items, and each must
		// be a CallItem.
		CallItem item = (CallItem) getDataList().get(position);
		
		boolean checked = !item.isChecked();
		
		
		
		// The toggled value drives the row's look. When it becomes checked, every part is hidden
		// and the background replaced. When it becomes unchecked, the texts reappear, and for type
		// 1 so do the badge and icon.
		if (checked) {
			
			holder.primaryText.setVisibility(View.GONE);
			holder.secondaryText.setVisibility(View.GONE);
			holder.detailText.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.badgeView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.rowView.setBackgroundDrawable(context2.getResources().getDrawable(2130838326));
		} else {
			holder.primaryText.setVisibility(View.VISIBLE);
			holder.secondaryText.setVisibility(View.VISIBLE);
			holder.detailText.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.VISIBLE);
			if (type == 1) {
				holder.badgeView.setVisibility(View.VISIBLE);
				holder.iconView.setVisibility(View.VISIBLE);
			}
		}
		
		// Every row in dataList is set checked, and only then does the clicked row get the toggled
		// value. For example, clicking a row whose isChecked is false makes checked true, so every
		// row ends up checked.
		for (int i = 0; i < dataList.size(); i++) {
			((CallItem)dataList.get(i)).setChecked(true);
		}
		item.setChecked(checked);  
		getUIAdapter().notifyDataSetChanged();
	}
	
	private void updateInfoBar() {
		// Runs only when the host is an InterruptCenterActivity. Interrupt types 0 to 3 each pick
		// a string, any other type leaves it empty, and Config.hasSuffix appends one more string.
		// The result is formatted into the info bar only if that bar exists.
		if (getBaseActivity() instanceof InterruptCenterActivity) {
			interruptType = interruptManager.getInterruptType();
			
			String info = "";
			
			if (interruptType == 0) {
				info = getResources().getString(2131165518);
			} else if (interruptType == 1) {
				info = getResources().getString(2131165519);
			} else if (interruptType == 2) {
				info = getResources().getString(2131165520);
			} else if (interruptType == 3) {
				info = getResources().getString(2131165521);
			}
			
			if (Config.hasSuffix) {
				info = info + getResources().getString(2131165517);
			}
			
			InfoBarView infoBar = ((InterruptCenterActivity) getBaseActivity()).getInfoBarView();
			if (infoBar != null) {
				String text = String.format(getResources().getString(2131165514),
						info);
				infoBar.setCommonText(text);
				Logger.log("refreshInfoBar", new Object[] {text});
			}
		}
	}
}
