/*
 * Limits sync to non-SIM raw contacts through the is_sim_contact column, and compares entry lists
 * through matchLists instead of the inherited comparison. loadIds and queryIds select the same
 * rows, one filtering in Java and the other in SQL.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.List;

public class KTouch_W606_ContactDaoV2 extends SYSContactDaoV2 {

	@Override
	protected boolean compareEntries(List entries,
			List fromDevice, int[] action) {
		return matchLists(entries, fromDevice, action);
	}
	
	@Override
	protected void prepareValues() {
		helper.prepareValues();
	}
	
	@Override
	protected void loadIds(ArrayList entityIds) {
		Cursor c = null;
		try {
			c = resolver.query(ContactsContract.RawContacts.CONTENT_URI
				, new String[] { BaseColumns._ID, "is_sim_contact" }
				, ContactsContract.RawContacts.DELETED +"=?"
				, new String[] { "0" }
			, null);

			// A failed query or read leaves the ids added so far in entityIds, and finally still
			// closes the cursor.
			if (c != null && c.moveToFirst()) {
				while (!c.isAfterLast()) {
					// 滤出非SIM卡联系人
					if (c.getInt(1) == 0) {
						entityIds.add(c.getString(0));
					}
					c.moveToNext();
				}
			}
		} catch (Throwable e) {
		} finally {
			if (c != null)
				c.close();
		}
	}

	@Override
	protected Cursor queryIds() {
		// Both selection arguments are "0": the row is not deleted and is not a SIM contact.
		return resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID }, ContactsContract.RawContacts.DELETED +"=? AND is_sim_contact=?" , new String[] { "0", "0" }, null);
	}
	
	protected KTouch_W606_ContactDaoV2() {
		super(null);
	}
}
