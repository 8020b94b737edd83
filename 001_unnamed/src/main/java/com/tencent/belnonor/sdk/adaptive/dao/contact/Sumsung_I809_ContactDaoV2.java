/*
 * Keeps contacts in the two named SIM accounts out of the sync by excluding those accounts in both
 * id queries, and passes full deletion to contactDeleter. getAllEntityId fills a list and
 * queryEntityIdCursor returns a cursor, using identical selections. Any change to one selection
 * has to be made in the other.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

import unnamed.FileLogger;

/**
 * 三星 I809：排除 vnd.sec.contact.sim、vnd.sec.contact.sim2 账号下的联系人.
 *  
 */
public class Sumsung_I809_ContactDaoV2 extends SYSContactDaoV2 {

	@SuppressWarnings("unused")
	@Override
	protected void getAllEntityId(ArrayList al) {
		Cursor cursor = null;
		try {
			// In SQL, <> yields NULL rather than true for a NULL account_name. Raw contacts with
			// no account are therefore excluded as well.
			cursor = contentResolver.query(
					RawContacts.CONTENT_URI,
					new String[] { RawContacts._ID },
					"deleted = 0 AND " + "account_name "
							+ "<> 'vnd.sec.contact.sim' AND "
							+ "account_name <> 'vnd.sec.contact.sim2'",
					null, null);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					al.add(cursor.getString(0));
					cursor.moveToNext();
				}
			}
		} catch (Throwable e) {
			// Errors are logged and swallowed, so al may be partly filled. The cursor is still
			// closed in finally.
			FileLogger.error("I809", "getAllEntityId Throwable "
					+ e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected Cursor queryEntityIdCursor() {
		return contentResolver.query(RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID },
				"deleted = 0 AND "
						+ "account_name <> 'vnd.sec.contact.sim' AND "
						+ "account_name <> 'vnd.sec.contact.sim2'", null,
				null);
	}

	@Override
	protected void deleteAllContacts() {
		contactDeleter.deleteAll();
	}

	protected Sumsung_I809_ContactDaoV2() {
		super(null);
	}

}
