/*
 * Excludes raw contacts in the g-contacts and c-contacts accounts from sync, using the same
 * selection in loadIds and queryIds.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import java.util.ArrayList;

import unnamed.FileLogger;

public class KUPAI_9930_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2 {
	
	/*
	 * 排除 g-contacts、c-contacts 账户下的联系人
	 */
	@Override
	protected void loadIds(ArrayList entityIds) {
		Cursor c = null;
		try {
			// The explicit null test is needed because account_name <> 'g-contacts' is NULL, not
			// true, for a row with no account, so without it those contacts would be dropped.
			c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID },
				"deleted = 0 AND (account_name is null or (account_name <> 'g-contacts' AND account_name <> 'c-contacts'))",
				null, null);

			if (c != null && c.moveToFirst()) {
				while (!c.isAfterLast()) {
					entityIds.add(c.getString(0));
					c.moveToNext();
				}
			}
			// Values are prepared only after the ids load; if the query throws, this step is
			// skipped and the error is logged.
			helper.prepareValues();
		} catch (Throwable e) {
			FileLogger.error("KUPAI_9930_ContactDaoV2", "getAllEntityId Throwable "+e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
	
	@Override
	protected Cursor queryIds() {
		return resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID },
				"deleted = 0 AND (account_name is null or (account_name <> 'g-contacts' AND account_name <> 'c-contacts'))",
				null, null);
	}
}
