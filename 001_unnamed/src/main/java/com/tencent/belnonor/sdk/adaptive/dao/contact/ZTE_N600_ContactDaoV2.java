/*
 * Limits the sync to raw contacts whose mode_id column is 0, and passes full deletion to
 * contactDeleter. queryEntityIdCursor applies the mode_id test in SQL. getAllEntityId instead
 * fetches every undeleted row and tests column 1 in code, so both should give the same ids.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

/**
 * 中兴 N600：只取 mode_id 为0的联系人
 *
 */
public class ZTE_N600_ContactDaoV2 extends SYSContactDaoV2 {

	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	protected void getAllEntityId(ArrayList al) {
		Cursor cursor = null;
		// The catch block is empty, so a failure leaves al with whatever ids were added before it
		// and logs nothing. The cursor is still closed.
		try {
			cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] {
					RawContacts._ID, "mode_id" },
					RawContacts.DELETED + "=?", new String[] { String
							.valueOf(0) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// Column 1 is mode_id. For example, rows with mode_id 0, 2 and 0 add two ids.
					if (cursor.getInt(1) == 0){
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

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected Cursor queryEntityIdCursor() {
		return contentResolver.query(RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID }, RawContacts.DELETED + "=? AND "
						+ "mode_id" + "=?", new String[] {
						String.valueOf(0), String.valueOf(0) }, null);
	}

	protected ZTE_N600_ContactDaoV2() {
		super(null);
	}

}
