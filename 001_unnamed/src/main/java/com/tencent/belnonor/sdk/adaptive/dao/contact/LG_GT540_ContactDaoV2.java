/*
 * Keeps only contacts whose _sync_account is "phone" on the legacy People table, and stamps
 * "phone" on the values it writes, so contacts this code adds are the ones it later reads back.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.Contacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

import java.util.ArrayList;

// LG GT540：
public class LG_GT540_ContactDaoV2 extends SYSContactDaoV1 {
	// 确保硬件相关的基类不会被直接实例化
	protected LG_GT540_ContactDaoV2() {
		super(null);
	}

	@Override
	protected Cursor queryWithSync() {
		return resolver.query(Contacts.People.CONTENT_URI, new String[] { BaseColumns._ID, "_sync_account" }, null, null, sortOrder);
	}

	@Override
	protected void loadIds(ArrayList entityIds, Cursor cursor) {
		// Iteration starts from the cursor's current position, and the cursor is not closed here,
		// so the caller owns it.
		while (cursor.moveToNext()) {
			if ("phone".equals(cursor.getString(1))) {
				entityIds.add(cursor.getString(cursor.getColumnIndex(BaseColumns._ID)));
			}
		}
	}

	@Override
	protected Cursor queryFallback() {
		// Filters in SQL rather than in Java.
		return resolver.query(Contacts.People.CONTENT_URI, new String[] { BaseColumns._ID }, "_sync_account=?", new String[] { "phone" }, null);
	}
	
	@Override
	protected void prepareValues() {
		values.put("_sync_account", "phone");
	}

	@Override
	protected void resetSyncAccount() {
		values.put("_sync_account", "phone");
	}
	
}
