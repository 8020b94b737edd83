/*
 * Limits the sync to undeleted raw contacts with mode_id 0, merges numbers directly, and replaces
 * a name made only of ";" with "未命名". The id cursor filters mode_id in SQL, while getAllEntityId
 * tests column 1 in code, so the two must change together. Deletion of all contacts is passed to
 * contactDeleter.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactFields;

/**
 * 中兴 X850：只取 mode_id 为0的联系人，名字为";"时显示为未命名
 * 
 *
 */
public class ZTE_X850_ContactDaoV2_2 extends SYSContactDaoV2 {
	
	/**
	 * 过滤 mode_id 不为0的联系人.
	 * @return cursor 
	 */
	@Override
	protected Cursor queryEntityIdCursor() {
		// Binds "0" to both placeholders, one for deleted and one for mode_id.
		return contentResolver.query(
				RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID },
				RawContacts.DELETED + "=? AND " + "mode_id" + "=?", new String[] {
						String.valueOf(0), String.valueOf(0) }, null);
	}
	

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void getAllEntityId(ArrayList al) {
		Cursor cursor = null;
		try {
			// Failures are swallowed by the empty catch with no log, so al may be partly filled.
			// The cursor is closed in finally.
			cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] {
					RawContacts._ID, "mode_id" },
					RawContacts.DELETED + "=?", new String[] { String
							.valueOf(0) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// For example, rows with mode_id 0, 3 and 0 add two ids.
					if (cursor.getInt(1) == 0) {
						al.add(cursor.getString(0));
					}
					cursor.moveToNext();
				}
			}
		} catch (Throwable e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void deleteAllContacts() {
		contactDeleter.deleteAll();
	}

	@Override
	protected boolean mergeFields(List numbers, List number,
			int[] aint) {
		// Returns whatever mergeFieldsDirectly returns for the same lists and array. No checks are
		// made here.
		return mergeFieldsDirectly(numbers, number, aint);
	}
	@Override
	protected void fixNameField(ContactFields nameFields) {
		// Only the exact value ";" at index 2 is replaced. Any other value, including null, is
		// left unchanged.
		if(";".equals(nameFields.getValue(2))){
			nameFields.set(2, "未命名");
		}
	}

	protected ZTE_X850_ContactDaoV2_2() {
		super(null);
	}
}
