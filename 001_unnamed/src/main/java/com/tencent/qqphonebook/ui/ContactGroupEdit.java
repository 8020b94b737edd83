/*
 * Lets the user tick which contact groups a contact belongs to. onCreate reads the contact id and
 * the contact's current group ids from the intent. It then builds one checkable GroupItem per
 * group known to ContactEngine and binds the items to the list, where each tap toggles an item.
 * The add button runs UpdateContactGroupsTask with this activity. The static helpers expose the
 * collection of ticked ids, and the resulting selectedGroupIds list, to code holding the activity.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Contact;
import unnamed.ContactItem;
import unnamed.ContactEngine;
import unnamed.GroupInfo;
import unnamed.GroupItem;
import unnamed.GroupSelectAdapter;
import unnamed.UpdateContactGroupsTask;

/**
 * 联系人分组编辑
 *[ContactGroupEdit]
 */
public class ContactGroupEdit extends BaseListActivity implements View.OnClickListener {

	private List groupItems = new ArrayList();
	private Contact contactGroup;
	private Button addRecipientsButton;
	private Button backButton;
	private ListView groupListView;
	private GroupSelectAdapter groupAdapter;
	
	private Map groupMap;
	
	/**
	 * Stays -1 when the intent carries no contactId extra.
	 */
	int contactId = -1;
	private List originGroupIds = new ArrayList();
	private List selectedGroupIds = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		contactId = intent.getIntExtra("contactId", -1);
		// The extra key is read as spelled; a null or empty array leaves originGroupIds empty, so
		// no group starts checked.
		int[] groupIds = intent.getIntArrayExtra("orginGroups");
		if (groupIds != null && groupIds.length > 0) {
			for (int id : groupIds) {
				originGroupIds.add(id);
			}
		}
		groupMap = ContactEngine.getInstance().getGroups();
		
		ContactItem obj = ContactEngine.getInstance().getContact(contactId);
		
		setContentView(R.layout.layout_contactgroupedit_list);
		groupListView = getListView();
		
		addRecipientsButton = (Button) findViewById(R.id.toolbar_add_recipients);
		backButton = (Button) findViewById(R.id.toolbar_back);
		
		addRecipientsButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// Needs groupMap and originGroupIds filled first; item order follows the map's iteration
		// order, and the adapter and onListItemClick rely on that same order.
		buildGroupItems();
		groupAdapter = new GroupSelectAdapter(this, groupItems);
		groupListView.setAdapter(groupAdapter);
		
		// The named title is used only for a positive id that resolves to a contact; otherwise the
		// generic title is shown.
		if(contactId > 0 && obj != null){
			contactGroup = (Contact) obj;
			setTitle(getString(R.string.contact_group_edit_title, contactGroup.getName()));
		} else {
			setTitle(getString(R.string.contact_group_edit_title2));
			
		}
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position indexes groupItems directly, which works because the adapter was built from
		// this same list.
		GroupItem item = (GroupItem) groupItems.get(position);
		item.toggle();
		groupAdapter.notifyDataSetChanged();
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_back:// 返回

			setResult(Activity.RESULT_CANCELED);
			finish();
			break;

		case R.id.toolbar_add_recipients:// 加入
			new UpdateContactGroupsTask(ContactGroupEdit.this).execute();
			break;
		}

	}
	/**
	 * 构造GroupItems
	 */
	private void buildGroupItems() {
		Iterator iter = groupMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			GroupItem item = new GroupItem(ContactGroupEdit.this);
			
			item.groupId = (Integer) entry.getKey();
			item.groupName = ((GroupInfo) entry.getValue()).getName();
			// Map keys and stored ids are both boxed Integers, so indexOf matches by value;
			// originals [2, 5] with group keys 1, 2 and 3 tick only group 2.
			if (originGroupIds.indexOf(entry.getKey()) != -1) {
				item.checked = true;
			}
			groupItems.add(item);
		}
		
	}
	/**
	 * 收集用户的设置
	 */
	private void collectSelectedGroups() {
		// Appends checked ids in list order to selectedGroupIds, adding to it rather than
		// replacing it.
		for (GroupItem item : (List<GroupItem>) groupItems) {
			if (item.checked) {
				selectedGroupIds.add(item.groupId);
			}
		}
	}
	public static void requestCollectSelectedGroups(ContactGroupEdit activity) {
		activity.collectSelectedGroups();		
	}

	public static List getSelectedGroupIds(ContactGroupEdit activity) {
		return activity.selectedGroupIds;
	}
	

}
