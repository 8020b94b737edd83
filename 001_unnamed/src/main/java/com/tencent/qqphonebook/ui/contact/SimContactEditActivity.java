package com.tencent.qqphonebook.ui.contact;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.List;

import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.DualSimManager;
import unnamed.SimContactSaveListener;
import unnamed.TagItem;

/**
 * Edits a contact stored on the SIM card (its name and one number), or adds a new one: a SIM
 * contact (negative id in CONTACT_ID) opens in edit mode, no id in new mode. The SIM phone book is
 * written through the icc provider (tag/number, newTag/newNumber).
 */
public class SimContactEditActivity extends BaseActivity {
	/** 0: a new SIM contact, 1: editing the one in CONTACT_ID. */
	public int editMode;
	private int contactId;
	private String contactName;
	private String contactPhone;
	private EditText nameEdit;
	private EditText phoneEdit;

	public static EditText getNameEdit(SimContactEditActivity activity) {
		return activity.nameEdit;
	}

	public static EditText getPhoneEdit(SimContactEditActivity activity) {
		return activity.phoneEdit;
	}

	public static String getContactName(SimContactEditActivity activity) {
		return activity.contactName;
	}

	public static String getContactPhone(SimContactEditActivity activity) {
		return activity.contactPhone;
	}

	public static int getContactId(SimContactEditActivity activity) {
		return activity.contactId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sim_contact_edit);
		nameEdit = (EditText) findViewById(R.id.sim_contact_name);
		phoneEdit = (EditText) findViewById(R.id.sim_contact_number);
		findViewById(R.id.sim_contact_save).setOnClickListener(new SimContactSaveListener(this));

		contactId = getIntent().getIntExtra("CONTACT_ID", 0);
		ContactItem contact = contactId < 0 ? ContactEngine.getInstance().getContact(contactId) : null;
		if (contact != null) {
			editMode = 1;
			contactName = contact.getDisplayName();
			List numbers = contact.getNumbers();
			contactPhone = numbers == null || numbers.isEmpty() ? "" : ((TagItem) numbers.get(0)).text;
			nameEdit.setText(contactName);
			phoneEdit.setText(contactPhone);
		}
	}

	private Uri simUri() {
		return DualSimManager.getInstance().getSimUriAt(0);
	}

	public boolean insertSimContact(String name, String number) {
		ContentValues values = new ContentValues();
		values.put("tag", name);
		values.put("number", number);
		return getContentResolver().insert(simUri(), values) != null;
	}

	public boolean updateSimContact(String oldName, String oldNumber, String name, String number) {
		ContentValues values = new ContentValues();
		values.put("tag", oldName);
		values.put("number", oldNumber);
		values.put("newTag", name);
		values.put("newNumber", number);
		return getContentResolver().update(simUri(), values, null, null) > 0;
	}
}
