/*
 * Filters SIM entries out of the id query by selecting only undeleted raw contacts with is_sim =
 * 0. Everything else is inherited.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

/**
 * 三星 is_sim标志位处理
 *
 */
public class SumSung_I579_ContactV2 extends SIM_Acount_Name_ContactDaoV2{
	
	@SuppressWarnings("unchecked")
	@Override
	protected Cursor queryEntityIdCursor() {
		return contentResolver.query(
				RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID },
				RawContacts.DELETED + " = 0 AND " + "is_sim = 0",
				null, null);
	}

}
