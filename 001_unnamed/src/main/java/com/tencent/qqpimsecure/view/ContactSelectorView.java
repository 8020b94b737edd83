/*
 * A contact-picking list screen: startLoading reads the type and from extras of the hosting
 * activity's intent, sets the navigation title, shows a progress dialog and starts a LoadThread
 * over this view. Row clicks toggle a CheckBoxView, record the state in checkStates, which is also
 * passed to the list adapter, and write the selected count to the title button. Helper classes
 * such as the dialog listeners, LoadThread and ScrollRunnable reach private state through the
 * static accessors. showSelectDialog offers a separate dialog of contact kinds built from a string
 * array.
 */
package com.tencent.qqpimsecure.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqpimsecure.ui.activity.BaseNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactGroup;
import unnamed.ContactGroupAdapter;
import unnamed.ContactItem;
import unnamed.ContactListAdapter;
import unnamed.DialogItemListener;
import unnamed.DialogUtil;
import unnamed.CustomAlertDialog;
import unnamed.LoadThread;
import unnamed.NegativeListener;
import unnamed.PositiveListener;
import unnamed.ScrollRunnable;
import unnamed.TitleButtonListener;
import unnamed.ViewAction;

/**
 * 选择联系人的界面
 */
public class ContactSelectorView extends BaseUIListView implements
		AbsListView.OnScrollListener {

	private int type;

	private int from;

	/**
	 * Per-row checked flags by list position; onItemClick overwrites the entry at the clicked
	 * position, so the list needs one entry per row before any click.
	 */
	private ArrayList checkStates = new ArrayList();

	private BaseNavigationActivity activity;
	public ArrayList contacts;
	private View titleButton;
	private TextView tipView;
	private Toast toast;

	// 供外部监听器与线程类访问内部状态
	public static int getType(ContactSelectorView view) {
		return view.type;
	}

	public static boolean[] readCheckStates(ContactSelectorView view,
			ContactGroupAdapter adapter) {
		return view.collectCheckStates(adapter);
	}

	public static BaseNavigationActivity getActivity(ContactSelectorView view) {
		return view.activity;
	}

	public static int getFrom(ContactSelectorView view) {
		return view.from;
	}

	public static ArrayList getCheckStates(ContactSelectorView view) {
		return view.checkStates;
	}

	public static View getTitleButton(ContactSelectorView view) {
		return view.titleButton;
	}

	public static TextView getTipView(ContactSelectorView view) {
		return view.tipView;
	}

	public ContactSelectorView(BaseNavigationActivity context) {
		super(context);
		activity = context;
	}

	@Override
	public void initView() {
		super.initView();

		tipView = new TextView(context);
		tipView.setTextSize(28);
		tipView.setTextColor(0xFFFFFFFF);
		tipView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		tipView.setBackgroundResource(android.R.drawable.toast_frame);

		// The toast uses tipView as its whole content and is cancelled in onPause.
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(tipView);
		toast.setGravity(Gravity.CENTER, 0, 0);

		startLoading();
	}

	public void setTitleButtonView(View titleButton) {
		this.titleButton = titleButton;
		this.titleButton.setOnClickListener(new TitleButtonListener(this));
	}

	private void startLoading() {
		Intent intent = activity.getIntent();
		type = intent.getIntExtra("type", -1);
		from = intent.getIntExtra("from", -1);

		// Both extras default to -1, so the activity finishes when either is absent and nothing is
		// loaded.
		if (type == -1 || from == -1) {
			activity.finish();
			return;
		}

		showHint(from);

		DialogUtil
				.showProgressDialog(
						context,
						2131165496,
						2131165607,
						false, null);

		// LoadThread receives this view, so it can use the static accessors above.
		LoadThread loader = new LoadThread(this, "ContactSeletorView");
		loader.start();
	}

	@Override
	public void configureViews() {

	}

	@Override
	public boolean handleAction(ViewAction action) {
		return false;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		return false;
	}

	@Override
	public int getMode() {
		return 0;
	}

	private void showHint(int from) {
		String hint = "";

		// Reads the field rather than the parameter, which holds the same value when called from
		// startLoading; values 1 to 4 each pick a title string and any other leaves the navigation
		// title unchanged.
		if (this.from == 1) {
			hint = getResources().getString(2131165608);
		} else if (this.from == 2) {
			hint = getResources().getString(2131165609);
		} else if (this.from == 3) {
			hint = getResources().getString(2131165610);
		} else if (this.from == 4) {
			hint = getResources().getString(2131165611);
		} else {
			return;
		}

		activity.setNavigationTitle(hint);

	}

	public void showSelectDialog() {
		String[] contactTypes = context.getResources().getStringArray(
				2131230765);
		ArrayList dataList = new ArrayList();

		// One ContactItem per string in the array, with the string as both name and label, all
		// initially checked.
		for (int i = 0; i < contactTypes.length; i++) {
			ContactItem item = new ContactItem();
			item.setName(contactTypes[i]);
			item.setLabel(contactTypes[i]);
			item.setChecked(true);
			dataList.add(item);
		}

		boolean[] selList = { true, true };
		// Each item's checked state is then reset from selList at the same position.
		for (int i = 0; i < dataList.size(); i++) {
			if (selList[i]) {
				((ContactItem) dataList.get(i)).setChecked(true);
			} else {
				((ContactItem) dataList.get(i)).setChecked(false);
			}
		}

		List groups = new ArrayList();

		ContactGroup group = new ContactGroup(dataList, null, 2, false);
		groups.add(group);

		ContactGroupAdapter adapter = new ContactGroupAdapter(context, groups);
		adapter.notifyDataSetChanged();

		CustomAlertDialog dialog = new CustomAlertDialog(context);
		dialog.setMessageGravity(2130838002);
		dialog.setTitle(2131165773);
		// The item and positive-button listeners receive the same adapter the dialog shows.
		dialog.setAdapter(adapter,
				new DialogItemListener(this, adapter));
		dialog.setPositiveButton(2131165909,
				new PositiveListener(this, adapter));
		dialog.setNegativeButton(2131165911,
				new NegativeListener(this));
		dialog.show();
	}

	private boolean[] collectCheckStates(ContactGroupAdapter adapter) {
		// One flag per adapter item in order; an adapter with no items gives an empty array.
		boolean[] checks = new boolean[adapter.getItems().size()];

		for (int i = 0; i < checks.length; i++) {
			checks[i] = ((ContactItem) adapter.getItems().get(i)).isChecked();
		}

		return checks;
	}

	public void onScroll(AbsListView view, int firstItem, int visibleItems,
			int totalItems) {

		// Only the screen opened with from equal to 1 reacts to scrolling, and only when rows are
		// visible; the first visible position goes to a ScrollRunnable posted on this view's
		// message queue.
		if (from != 1) {
			return;
		}

		if (visibleItems <= 0) {
			return;
		}

		post(new ScrollRunnable(this, firstItem));

	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public BaseAdapter createAdapter() {
		return new ContactListAdapter(context, dataList, -1, -1, checkStates);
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
	public void onPause() {
		super.onPause();
		toast.cancel();
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {

		// Assumes each row holds a CheckBoxView with this id; setChecked flips the image without
		// calling the box's listener.
		CheckBoxView box = (CheckBoxView) itemView.findViewById(2131690418);
		box.setChecked(!box.isChecked());
		checkStates.set(position, Boolean.valueOf(box.isChecked()));

		// The count comes from the adapter, which was given this same checkStates list in
		// createAdapter; titleButton must be a TextView set through setTitleButtonView before a
		// click.
		ArrayList selected = ((ContactListAdapter) getListAdapter()).getSelectedContacts();

		StringBuffer sb = new StringBuffer();
		sb.append(context.getString(2131165901))
				.append(context.getString(2131165612))
				.append(selected.size())
				.append(context.getString(2131165613));

		((TextView) titleButton).setText(sb.toString());

	}

}
