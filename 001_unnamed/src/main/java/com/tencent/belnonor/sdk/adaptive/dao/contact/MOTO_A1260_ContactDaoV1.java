/*
 * Hides contacts whose category_id is 1 from both id queries on the legacy People table; only the
 * sync query applies sortOrder.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.Contacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

/** 查询时排除 category_id 为 1 的联系人 */
public class MOTO_A1260_ContactDaoV1 extends SYSContactDaoV1 {

	@Override
	protected Cursor queryWithSync() {
		// In SQL a NULL category_id makes category_id<>'1' NULL, so such rows are excluded too.
		return resolver.query(Contacts.People.CONTENT_URI, new String[] { BaseColumns._ID, "_sync_account" }
		, "category_id<>?", new String[]{"1"}, sortOrder);
	}
	
	@Override
	protected Cursor queryFallback() {
		return resolver.query(Contacts.People.CONTENT_URI, new String[] { BaseColumns._ID },
				"category_id<>?", new String[]{"1"}, null);
	}
	
	protected MOTO_A1260_ContactDaoV1() {
		super(null);
	}

}
