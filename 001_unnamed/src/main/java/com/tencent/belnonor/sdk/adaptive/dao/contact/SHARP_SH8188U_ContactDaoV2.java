/*
 * Limits the sync to raw contacts that are not deleted and belong to the account named "Phone",
 * and writes updated contacts back into that account. queryEntityIdCursor returns a cursor of
 * matching ids, and getAllEntityId copies the same ids into a list. Both use one selection, so the
 * two views of the contact set agree.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactCursorReader;
import unnamed.ContactInfo3;
import unnamed.FileLogger;

public class SHARP_SH8188U_ContactDaoV2 extends SYSContactDaoV2 {

	@Override
	@SuppressWarnings({ "unused", "unchecked" })
	protected Cursor queryEntityIdCursor() {

		// The caller owns the returned cursor and has to close it. The account name is passed as a
		// bound argument rather than inlined.
		return contentResolver.query(RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID },
				RawContacts.DELETED + " = 0 AND " + RawContacts.ACCOUNT_NAME
						+ " = ? ", new String[] { "Phone" }, null);

	}

	@Override
	protected void getAllEntityId(ArrayList al) {
		Cursor cursor = null;

		try {
			cursor = contentResolver.query(RawContacts.CONTENT_URI,
					new String[] { RawContacts._ID },
					RawContacts.DELETED + " = 0 AND "
							+ RawContacts.ACCOUNT_NAME + " = ? ",
					new String[] { "Phone" }, null);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					al.add(cursor.getString(0));
					cursor.moveToNext();
				}
			}
		} catch (Throwable e) {
			// Any failure is logged and swallowed, so al may be unchanged or hold only the ids
			// read before the error. The finally block closes the cursor either way.
			FileLogger.error("SHARP_SH8188U",
					"getAllEntityId Throwable " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	@Override
	protected ContentProviderOperation buildUpdateOperation(ContactCursorReader reader,
			ArrayList arrayList, ContactInfo3 contactInfo,
			AtomicBoolean flag) {

		// The account name "Phone" must match the two id queries above. Otherwise updated contacts
		// would drop out of later id scans.
		return ContentProviderOperation
				.newUpdate(RawContacts.CONTENT_URI)
				.withSelection(RawContacts._ID + "=" + reader.getId(), null)
				.withValue(RawContacts.STARRED, flag.get() ? "1" : "0")
				.withValue(RawContacts.ACCOUNT_NAME, "Phone")
				.withValue(RawContacts.ACCOUNT_TYPE, "FIH")
				.withValue(RawContacts.CUSTOM_RINGTONE, contactInfo.ringtone).build();
	}

	protected SHARP_SH8188U_ContactDaoV2() {
		super(null);
	}

}
