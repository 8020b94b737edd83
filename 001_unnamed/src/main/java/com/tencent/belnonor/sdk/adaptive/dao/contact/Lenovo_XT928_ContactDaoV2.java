package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

import unnamed.FileLogger;

/**
 * Limits sync to raw contacts in the local-contacts account that are not deleted; queryIds returns
 * that set as a cursor, and loadIds copies its ids into a list.
 */
public class Lenovo_XT928_ContactDaoV2 extends SYSContactDaoV2 {
	/*
	 * 联想XT928
	 */
	
	protected Lenovo_XT928_ContactDaoV2() {
		super(null);
	}
	
	@Override
	protected Cursor queryIds() {
		return resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID },
				RawContacts.DELETED +" = 0 AND " + RawContacts.ACCOUNT_NAME + " = ?",
				new String[]{"local-contacts"}, null);
	}
	@Override
	protected void loadIds(ArrayList entityIds) {
		Cursor c = null;
		try {
			c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID },
					RawContacts.DELETED +" = 0 AND " + RawContacts.ACCOUNT_NAME + " = ?",
					new String[]{"local-contacts"}, null);
			// An empty result adds nothing; a thrown error is logged under the AllEntity tag, ids
			// already added stay in the list, and the cursor is closed either way.
			if (c != null && c.moveToFirst()) {
				while (!c.isAfterLast()) {
					entityIds.add(c.getString(0));
					c.moveToNext();
				}
			}
		} catch (Throwable e) {
			FileLogger.error("AllEntity", "getAllEntityId Throwable "+e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
}
