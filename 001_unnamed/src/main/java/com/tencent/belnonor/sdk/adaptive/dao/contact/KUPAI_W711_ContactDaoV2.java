/*
 * Restricts sync to non-SIM raw contacts when loading ids and compares entry lists through
 * matchLists. queryIds is not overridden here, so only loadIds applies the SIM filter.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.List;

/*
 *酷派 W711
 */
public class KUPAI_W711_ContactDaoV2 extends SYSContactDaoV2 {
	
	protected KUPAI_W711_ContactDaoV2() {
		super(null);
	}
	
	@Override
	protected boolean compareEntries(List entries,
			List fromDevice, int[] action) {
		return matchLists(entries, fromDevice, action);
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

			// Rows whose is_sim_contact is nonzero are skipped; a thrown error ends the loop
			// silently, the ids already added stay, and the cursor is closed in finally.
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
}
