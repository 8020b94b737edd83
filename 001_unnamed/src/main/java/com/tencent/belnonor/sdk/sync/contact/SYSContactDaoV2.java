package com.tencent.belnonor.sdk.sync.contact;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;
import unnamed.ContactQuery;
import unnamed.FilterType;

/**
 * The sync layer's contact DAO on ContactsContract (SDK 5 on): a contact is read as vCard-style
 * field lines (FN, N, TEL, EMAIL, ADR, NICKNAME, NOTE, ORG, TITLE, URL, X-TC-IM, BDAY) from its
 * Data rows; photos are the Photo rows' blobs.
 */
public class SYSContactDaoV2 extends SYSContactDao {

	public SYSContactDaoV2(Context context) {
		super(context);
	}

	/** Inserts a raw contact with a data row per field line (FN/N, TEL, EMAIL, ADR, NICKNAME, NOTE, ORG, URL); its contact id. */
	@Override
	public String add(ContactCursorReader entity) {
		Uri raw = contentResolver.insert(RawContacts.CONTENT_URI, new ContentValues());
		if (raw == null) {
			return null;
		}
		long rawId = ContentUris.parseId(raw);
		boolean named = false;
		for (; !entity.isAtEnd(); entity.advance()) {
			ContactFields field = entity.readRow();
			String key = field.getValue(0);
			String value = field.getValue(2);
			if (key == null || value == null) {
				continue;
			}
			ContentValues values = new ContentValues();
			values.put(Data.RAW_CONTACT_ID, rawId);
			String params = field.getValue(1) == null ? "" : field.getValue(1);
			if ("FN".equals(key) || ("N".equals(key) && !named)) {
				values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
				values.put(StructuredName.DISPLAY_NAME, "FN".equals(key) ? value : value.replace(";", " ").trim());
				named = true;
				contentResolver.delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
						new String[] { String.valueOf(rawId), StructuredName.CONTENT_ITEM_TYPE });
			} else if ("TEL".equals(key)) {
				values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
				values.put(Phone.NUMBER, value);
				values.put(Phone.TYPE, typeOf(PHONE_PARAMETERS, params, Phone.TYPE_OTHER));
			} else if ("EMAIL".equals(key) || "ADR".equals(key)) {
				values.put(Data.MIMETYPE, "EMAIL".equals(key) ? Email.CONTENT_ITEM_TYPE : StructuredPostal.CONTENT_ITEM_TYPE);
				values.put(Data.DATA1, value);
				values.put(Data.DATA2, typeOf(KIND_PARAMETERS, params, 3));
			} else if ("NICKNAME".equals(key) || "NOTE".equals(key) || "URL".equals(key)) {
				values.put(Data.MIMETYPE, "NICKNAME".equals(key) ? Nickname.CONTENT_ITEM_TYPE
						: "NOTE".equals(key) ? Note.CONTENT_ITEM_TYPE : Website.CONTENT_ITEM_TYPE);
				values.put(Data.DATA1, value);
			} else if ("ORG".equals(key)) {
				values.put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
				values.put(Organization.COMPANY, value);
			} else {
				continue;
			}
			values.put(Data.IS_PRIMARY, field.isPrimary() ? 1 : 0);
			contentResolver.insert(Data.CONTENT_URI, values);
		}
		Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts.CONTACT_ID },
				RawContacts._ID + "=?", new String[] { String.valueOf(rawId) }, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** The row type whose parameters lead the line's parameters (PREF set aside); fallback when none does. */
	private static int typeOf(String[] parameters, String params, int fallback) {
		String p = params.replace(";PREF", "").replace("PREF", "");
		for (int i = 1; i < parameters.length; i++) {
			if (parameters[i].equals(p)) {
				return i;
			}
		}
		return fallback;
	}

	@Override
	public ENUM_IDaoReturnValue delete(String id) {
		int count = contentResolver.delete(RawContacts.CONTENT_URI, RawContacts.CONTACT_ID + "=?", new String[] { id });
		return count > 0 ? ENUM_IDaoReturnValue.ACTION_SUCCEED : ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
	}

	@Override
	public List getAllEntityId(String[] conditions, boolean isPhonebookMode) {
		return queryIds(null);
	}

	@Override
	public boolean isExisted(String id) {
		return !queryIds(Contacts._ID + "=" + Long.parseLong(id)).isEmpty();
	}

	@Override
	public int queryNumber() {
		return queryIds(null).size();
	}

	@Override
	public ContactCursorReader query(String id, FilterType filter) {
		Cursor cursor = contentResolver.query(Data.CONTENT_URI, null, Data.CONTACT_ID + "=?", new String[] { id }, null);
		if (cursor == null) {
			return null;
		}
		// No data rows: there is no such contact.
		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		ContactQuery contact = new ContactQuery();
		contact.setId(id);
		try {
			while (cursor.moveToNext()) {
				String mime = cursor.getString(cursor.getColumnIndex(Data.MIMETYPE));
				int deleted = cursor.getColumnIndex(RawContacts.DELETED);
				if (deleted >= 0 && cursor.getInt(deleted) != 0) {
					contact.setDeleted(true);
				}
				String data1 = cursor.getString(cursor.getColumnIndex(Data.DATA1));
				String type = toParameters(mime, cursor.getInt(cursor.getColumnIndex(Data.DATA2)),
						cursor.getInt(cursor.getColumnIndex(Data.IS_PRIMARY)) != 0);
				if (StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
					// The parts first: a reader that takes the name from both keeps the display name (FN).
					addField(contact, "N", null, value(cursor, StructuredName.FAMILY_NAME) + ";" + value(cursor, StructuredName.GIVEN_NAME)
							+ ";" + value(cursor, StructuredName.MIDDLE_NAME) + ";" + value(cursor, StructuredName.PREFIX) + ";"
							+ value(cursor, StructuredName.SUFFIX));
					addField(contact, "FN", null, data1);
				} else if (Phone.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "TEL", type, data1);
				} else if (Email.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "EMAIL", type, data1);
				} else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "ADR", type, data1);
				} else if (Nickname.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "NICKNAME", type, data1);
				} else if (Note.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "NOTE", null, data1);
				} else if (Organization.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "ORG", type, data1);
					addField(contact, "TITLE", type, value(cursor, Organization.TITLE));
				} else if (Website.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "URL", type, data1);
				} else if (Im.CONTENT_ITEM_TYPE.equals(mime)) {
					addField(contact, "X-TC-IM", value(cursor, Im.PROTOCOL), data1);
				} else if (Photo.CONTENT_ITEM_TYPE.equals(mime)) {
					byte[] photo = cursor.getBlob(cursor.getColumnIndex(Photo.PHOTO));
					contact.setPhoto(photo);
					ContactFields field = new ContactFields();
					field.set(0, "PHOTO");
					field.setPhoto(photo);
					contact.addField(field);
				} else if (Event.CONTENT_ITEM_TYPE.equals(mime)
						&& cursor.getInt(cursor.getColumnIndex(Event.TYPE)) == Event.TYPE_BIRTHDAY) {
					addField(contact, "BDAY", type, data1);
				} else if (mime != null && (!mime.startsWith("vnd.android.cursor.item/") || mime.startsWith("vnd.android.cursor.item/vnd."))) {
					// A kind defined by an app, not by the platform.
					contact.addCustomField(data1);
				}
			}
		} finally {
			cursor.close();
		}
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
		values.put(Photo.PHOTO, photo);
		return contentResolver.update(Data.CONTENT_URI, values, Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
				new String[] { id, Photo.CONTENT_ITEM_TYPE }) > 0;
	}

	@Override
	public byte[] getContactData(String id) {
		Cursor cursor = contentResolver.query(Data.CONTENT_URI, new String[] { Photo.PHOTO },
				Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?", new String[] { id, Photo.CONTENT_ITEM_TYPE }, null);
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
		Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts._ID },
				RawContacts.CONTACT_ID + "=?", new String[] { id }, null);
		long rawId = -1;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					rawId = cursor.getLong(0);
				}
			} finally {
				cursor.close();
			}
		}
		if (rawId < 0) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(Data.RAW_CONTACT_ID, rawId);
		values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
		values.put(Photo.PHOTO, photo);
		Uri uri = contentResolver.insert(Data.CONTENT_URI, values);
		return uri == null ? null : String.valueOf(ContentUris.parseId(uri));
	}

	@Override
	public List getAllContacts() {
		return queryIds(Contacts.PHOTO_ID + " IS NOT NULL");
	}

	private List queryIds(String selection) {
		ArrayList ids = new ArrayList();
		Cursor cursor = contentResolver.query(Contacts.CONTENT_URI, new String[] { Contacts._ID }, selection, null, null);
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

	private static final String[] PHONE_PARAMETERS = { "", "HOME", "CELL", "WORK", "FAX;WORK", "FAX;HOME", "PAGER", "OTHER" };
	private static final String[] KIND_PARAMETERS = { "", "HOME", "WORK", "OTHER", "CELL" };

	/** The row's type as vCard parameters (HOME, CELL, WORK ...), with PREF for the primary row; "" when none fits. */
	private static String toParameters(String mime, int type, boolean primary) {
		String parameters = "";
		if (Phone.CONTENT_ITEM_TYPE.equals(mime)) {
			parameters = type > 0 && type < PHONE_PARAMETERS.length ? PHONE_PARAMETERS[type] : "";
		} else if (Email.CONTENT_ITEM_TYPE.equals(mime) || StructuredPostal.CONTENT_ITEM_TYPE.equals(mime)) {
			parameters = type > 0 && type < KIND_PARAMETERS.length ? KIND_PARAMETERS[type] : "";
		} else if (Organization.CONTENT_ITEM_TYPE.equals(mime)) {
			parameters = type == Organization.TYPE_WORK ? "WORK" : "";
		}
		return primary ? (parameters.length() == 0 ? "PREF" : parameters + ";PREF") : parameters;
	}

	private static String value(Cursor cursor, String column) {
		String value = cursor.getString(cursor.getColumnIndex(column));
		return value == null ? "" : value;
	}
}
