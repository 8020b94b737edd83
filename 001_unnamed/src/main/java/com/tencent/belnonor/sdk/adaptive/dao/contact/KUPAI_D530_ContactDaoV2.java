/*
 * Leaves raw contacts from the g-contacts and c-contacts accounts out of sync, with identical
 * selections in loadIds and queryIds.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import java.util.ArrayList;

import unnamed.FileLogger;

public class KUPAI_D530_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2 {
	
	/*
	 * 排除 g-contacts、c-contacts 账户下的联系人
	 * 酷派D530
	 */
	@Override
	protected void loadIds(ArrayList entityIds) {
		Cursor c = null;
		try {
			// The is null branch keeps contacts with no account, since a NULL account_name
			// compared with <> yields NULL and would otherwise fail the filter.
			c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { BaseColumns._ID },
				"deleted = 0 AND (account_name is null or (account_name <> 'g-contacts' AND account_name <> 'c-contacts'))",
				null, null);

			if (c != null && c.moveToFirst()) {
				while (!c.isAfterLast()) {
					entityIds.add(c.getString(0));
					c.moveToNext();
				}
			}
			// Runs only after every id has been copied; a thrown error skips it, is logged, and
			// the cursor is still closed.
			helper.prepareValues();
		} catch (Throwable e) {
			FileLogger.error("KUPAI_D530_ContactDaoV2", "getAllEntityId Throwable "+e.getMessage());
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
