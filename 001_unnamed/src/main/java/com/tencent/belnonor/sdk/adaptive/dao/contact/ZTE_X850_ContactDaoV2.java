/*
 * Limits the sync to undeleted raw contacts whose mode_id is 0, and passes full deletion to
 * contactDeleter. The cursor query filters mode_id in SQL. getAllEntityId reads mode_id as column
 * 1 and filters in code, so both paths must keep the same rule.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

/**
 * 中兴 X850：只取 mode_id 为0的联系人
 *
 */
public class ZTE_X850_ContactDaoV2 extends SYSContactDaoV2 {
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected Cursor queryEntityIdCursor() {
		// Both placeholders are bound to "0": the first for deleted and the second for mode_id.
		return contentResolver.query(RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID }, RawContacts.DELETED
						+ "=? AND " + "mode_id" + "=?",
				new String[] { String.valueOf(0), String.valueOf(0) }, null);
	}

	@SuppressWarnings("unused")
	@Override
	protected void getAllEntityId(ArrayList al) {
		Cursor cursor = null;
		try {
			// Any exception is caught silently, leaving al with the ids gathered so far. The
			// finally block closes the cursor.
			cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] {
					RawContacts._ID, "mode_id" },
					RawContacts.DELETED + "=?", new String[] { String
							.valueOf(0) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// Only rows with mode_id 0 are added. For example, values 0, 1 and 0 give two
					// ids.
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

	protected ZTE_X850_ContactDaoV2() {
		super(null);
	}
}
