package com.tencent.belnonor.sdk.sync.contact;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;
import unnamed.ContactQuery;
import unnamed.FilterType;

/**
 * The sync layer's contact DAO on the legacy contact store (android.provider.Contacts, SDK below
 * 5): people with their phones, e-mail and postal addresses, organizations, notes and photos.
 */
public class SYSContactDaoV1 extends SYSContactDao {

	public SYSContactDaoV1(Context context) {
		super(context);
	}

	/** Inserts a person with its name, note and numbers (N/FN, NOTE, TEL lines); its id. */
	@Override
	public String add(ContactCursorReader entity) {
		ContentValues person = new ContentValues();
		List phones = new ArrayList();
		for (; !entity.isAtEnd(); entity.advance()) {
			ContactFields field = entity.readRow();
			String key = field.getValue(0);
			if ("N".equals(key) || "FN".equals(key)) {
				person.put(Contacts.People.NAME, field.getValue(2));
			} else if ("NOTE".equals(key)) {
				person.put(Contacts.People.NOTES, field.getValue(2));
			} else if ("TEL".equals(key)) {
				phones.add(field.getValue(2));
			}
		}
		Uri uri = contentResolver.insert(Contacts.People.CONTENT_URI, person);
		if (uri == null) {
			return null;
		}
		for (int i = 0; i < phones.size(); i++) {
			ContentValues phone = new ContentValues();
			phone.put(Contacts.Phones.TYPE, Contacts.Phones.TYPE_MOBILE);
			phone.put(Contacts.Phones.NUMBER, (String) phones.get(i));
			contentResolver.insert(Uri.withAppendedPath(uri, Contacts.People.Phones.CONTENT_DIRECTORY), phone);
		}
		return String.valueOf(ContentUris.parseId(uri));
	}

	@Override
	public ENUM_IDaoReturnValue delete(String id) {
		int count = contentResolver.delete(ContentUris.withAppendedId(Contacts.People.CONTENT_URI, Long.parseLong(id)), null, null);
		return count > 0 ? ENUM_IDaoReturnValue.ACTION_SUCCEED : ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
	}

	@Override
	public List getAllEntityId(String[] conditions, boolean isPhonebookMode) {
		return queryIds(Contacts.People.CONTENT_URI, Contacts.People._ID, null);
	}

	@Override
	public boolean isExisted(String id) {
		return !queryIds(Contacts.People.CONTENT_URI, Contacts.People._ID, Contacts.People._ID + "=" + Long.parseLong(id)).isEmpty();
	}

	@Override
	public int queryNumber() {
		return getAllEntityId(null, false).size();
	}

	@Override
	public ContactCursorReader query(String id, FilterType filter) {
		Cursor cursor = contentResolver.query(ContentUris.withAppendedId(Contacts.People.CONTENT_URI, Long.parseLong(id)),
				new String[] { Contacts.People.NAME, Contacts.People.NOTES }, null, null, null);
		if (cursor == null) {
			return null;
		}
		ContactQuery contact = new ContactQuery();
		contact.setId(id);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			addField(contact, "N", null, cursor.getString(0));
			addField(contact, "NOTE", null, cursor.getString(1));
		} finally {
			cursor.close();
		}
		String[] person = new String[] { id };
		readRows(contact, Contacts.Phones.CONTENT_URI, new String[] { Contacts.Phones.TYPE, Contacts.Phones.NUMBER, Contacts.Phones.NUMBER },
				Contacts.Phones.PERSON_ID + "=?", person, "TEL", null);
		readRows(contact, Contacts.ContactMethods.CONTENT_URI, new String[] { Contacts.ContactMethods.TYPE, Contacts.ContactMethods.DATA, Contacts.ContactMethods.DATA },
				Contacts.ContactMethods.PERSON_ID + "=? AND " + Contacts.ContactMethods.KIND + "=" + Contacts.KIND_EMAIL, person, "EMAIL", null);
		readRows(contact, Contacts.ContactMethods.CONTENT_URI, new String[] { Contacts.ContactMethods.TYPE, Contacts.ContactMethods.DATA, Contacts.ContactMethods.DATA },
				Contacts.ContactMethods.PERSON_ID + "=? AND " + Contacts.ContactMethods.KIND + "=" + Contacts.KIND_POSTAL, person, "ADR", null);
		readRows(contact, Contacts.Organizations.CONTENT_URI, new String[] { Contacts.Organizations.TYPE, Contacts.Organizations.COMPANY, Contacts.Organizations.TITLE },
				Contacts.Organizations.PERSON_ID + "=?", person, "ORG", "TITLE");
		return contact;
	}

	@Override
	public ContactCursorReader[] toContactInfos(List ids) {
		ContactCursorReader[] contacts = new ContactCursorReader[ids.size()];
		for (int i = 0; i < contacts.length; i++) {
			contacts[i] = query(String.valueOf(ids.get(i)), FilterType.FILTER_CONTACT_ALL_ITEMS);
		}
		return contacts;
	}

	@Override
	public boolean saveContact(String id, byte[] photo) {
		ContentValues values = new ContentValues();
		values.put(Contacts.Photos.DATA, photo);
		return contentResolver.update(Contacts.Photos.CONTENT_URI, values, Contacts.Photos.PERSON_ID + "=?", new String[] { id }) > 0;
	}

	@Override
	public byte[] getContactData(String id) {
		Cursor cursor = contentResolver.query(Contacts.Photos.CONTENT_URI, new String[] { Contacts.Photos.DATA },
				Contacts.Photos.PERSON_ID + "=?", new String[] { id }, null);
		byte[] photo = null;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					photo = cursor.getBlob(0);
				}
			} finally {
				cursor.close();
			}
		}
		return photo;
	}

	@Override
	public String getContactId(String id, byte[] photo) {
		ContentValues values = new ContentValues();
		values.put(Contacts.Photos.PERSON_ID, Long.parseLong(id));
		values.put(Contacts.Photos.DATA, photo);
		Uri uri = contentResolver.insert(Contacts.Photos.CONTENT_URI, values);
		return uri == null ? null : String.valueOf(ContentUris.parseId(uri));
	}

	@Override
	public List getAllContacts() {
		return queryIds(Contacts.Photos.CONTENT_URI, Contacts.Photos.PERSON_ID, Contacts.Photos.DATA + " IS NOT NULL");
	}

	private List queryIds(Uri uri, String column, String selection) {
		ArrayList ids = new ArrayList();
		Cursor cursor = contentResolver.query(uri, new String[] { column }, selection, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					ids.add(cursor.getString(0));
				}
			} finally {
				cursor.close();
			}
		}
		return ids;
	}

	/** Each row gives a field key with (type, value) from columns 0 and 1, and extraKey with column 2. */
	private void readRows(ContactQuery contact, Uri uri, String[] columns, String selection, String[] args, String key, String extraKey) {
		Cursor cursor = contentResolver.query(uri, columns, selection, args, null);
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				addField(contact, key, cursor.getString(0), cursor.getString(1));
				if (extraKey != null) {
					addField(contact, extraKey, cursor.getString(0), cursor.getString(2));
				}
			}
		} finally {
			cursor.close();
		}
	}
}
