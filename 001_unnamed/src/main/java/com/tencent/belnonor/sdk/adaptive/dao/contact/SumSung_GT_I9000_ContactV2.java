/*
 * Leaves SIM entries out of the sync by selecting only undeleted raw contacts whose is_sim column
 * is 0. All other behaviour is inherited.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

/**
 * 三星 is_sim标志位sumsung_gt_i9000处理
 *
 */
public class SumSung_GT_I9000_ContactV2 extends SIM_Acount_Name_ContactDaoV2{
	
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
