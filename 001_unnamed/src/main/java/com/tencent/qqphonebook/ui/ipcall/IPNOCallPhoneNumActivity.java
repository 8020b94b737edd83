package com.tencent.qqphonebook.ui.ipcall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.List;

import unnamed.AddPhoneNumCallback;
import unnamed.Contact;
import unnamed.DialogUtil;
import unnamed.EditPhoneNumCallback;
import unnamed.FinishClickListener;
import unnamed.IPNOCallPhoneNumMenuListener;
import unnamed.IpCallSettings;
import unnamed.PhoneNumItemClickListener;

/**
 * The numbers that are always dialed without the IP prefix: add by hand, from the contacts or
 * from the call log; a tapped row offers edit and delete.
 */
public class IPNOCallPhoneNumActivity extends BaseActivity {
	private static final int MENU_EDIT = 1;
	private static final int MENU_DELETE = 2;

	private IpCallSettings numberStore;
	private List numberList;
	private BaseAdapter listAdapter;
	private ListView listView;
	private TextView emptyView;
	private int selectedPosition = -1;
	private boolean itemClicked;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		numberStore = IpCallSettings.getInstance();
		numberList = numberStore.loadNumbers();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		emptyView = new TextView(this);
		emptyView.setText("没有不加拨IP的号码");
		listView = new ListView(this);
		listAdapter = new NumberAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new PhoneNumItemClickListener(this));
		registerForContextMenu(listView);
		LinearLayout buttons = new LinearLayout(this);
		Button addButton = new Button(this);
		addButton.setText("添加");
		addButton.setOnClickListener(new IPNOCallPhoneNumMenuListener(this));
		Button finishButton = new Button(this);
		finishButton.setText("完成");
		finishButton.setOnClickListener(new FinishClickListener(this));
		buttons.addView(addButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(finishButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(emptyView);
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(buttons);
		setContentView(root);
		refreshButtons(this);
	}

	class NumberAdapter extends BaseAdapter {
		private final Context context;

		NumberAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return numberList.size();
		}

		@Override
		public Object getItem(int position) {
			return numberList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Contact contact = (Contact) numberList.get(position);
			TextView view = new TextView(context);
			view.setPadding(20, 16, 20, 16);
			view.setText(contact.name.length() > 0 ? contact.name + "  " + contact.mobile : contact.mobile);
			return view;
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if (!itemClicked && menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
			selectedPosition = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		}
		itemClicked = false;
		menu.add(0, MENU_EDIT, 0, "编辑");
		menu.add(0, MENU_DELETE, 0, "删除");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (selectedPosition < 0 || selectedPosition >= numberList.size()) {
			return false;
		}
		Contact contact = (Contact) numberList.get(selectedPosition);
		switch (item.getItemId()) {
		case MENU_EDIT:
			DialogUtil.showDoubleInputDialog(this, "编辑号码", contact.name, contact.mobile,
					android.R.string.ok, android.R.string.cancel, new EditPhoneNumCallback(this, contact), false);
			return true;
		case MENU_DELETE:
			numberList.remove(selectedPosition);
			numberStore.saveNumbers(numberList);
			listAdapter.notifyDataSetChanged();
			refreshButtons(this);
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/** A picked contact phone or call-log row is added as if typed into the add dialog. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		String[] columns = requestCode == 1
				? new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER }
				: new String[] { CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER };
		Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
		if (cursor == null) {
			return;
		}
		try {
			if (cursor.moveToFirst()) {
				String name = cursor.getString(0);
				String number = cursor.getString(1);
				new AddPhoneNumCallback(this).onStatus(Dialog.BUTTON_POSITIVE, name == null ? "" : name,
						number == null ? "" : number);
			}
		} finally {
			cursor.close();
		}
	}

	public static void showInputNumberDialog(IPNOCallPhoneNumActivity activity) {
		DialogUtil.showDoubleInputDialog(activity, "添加号码", "", "", android.R.string.ok,
				android.R.string.cancel, new AddPhoneNumCallback(activity), false);
	}

	/** Entry 1 of the add chooser picks from the contacts, entry 2 from the call log. */
	public static void pickNumberFrom(IPNOCallPhoneNumActivity activity, int which) {
		Uri uri = which == 1 ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI : CallLog.Calls.CONTENT_URI;
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, uri), which);
	}

	public static void refreshButtons(IPNOCallPhoneNumActivity activity) {
		activity.emptyView.setVisibility(activity.numberList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public static List getNumberList(IPNOCallPhoneNumActivity activity) {
		return activity.numberList;
	}

	public static BaseAdapter getListAdapter(IPNOCallPhoneNumActivity activity) {
		return activity.listAdapter;
	}

	public static IpCallSettings getNumberStore(IPNOCallPhoneNumActivity activity) {
		return activity.numberStore;
	}

	public static void setSelectedPosition(IPNOCallPhoneNumActivity activity, int position) {
		activity.selectedPosition = position;
	}

	public static void setItemClicked(IPNOCallPhoneNumActivity activity, boolean clicked) {
		activity.itemClicked = clicked;
	}
}
