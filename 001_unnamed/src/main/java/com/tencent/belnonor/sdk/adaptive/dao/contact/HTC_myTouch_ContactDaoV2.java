/*
 * Overrides the raw-contact update so that each updated contact is moved into the pcsc account of
 * type com.htc.android.pcsc.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactCursorReader;
import unnamed.ContactInfo;

// HTC myTouch
public class HTC_myTouch_ContactDaoV2 extends SYSContactDaoV2 {
	// 确保硬件相关的基类不会被直接实例化
	protected HTC_myTouch_ContactDaoV2() {
		super(null);
	}

	@Override
	protected ContentProviderOperation buildUpdateOperation(ContactCursorReader reader
			, ArrayList ops, ContactInfo contact, AtomicBoolean hasStarred) {
		// The row is chosen by concatenating reader.getId() into the selection, starred becomes
		// "1" or "0" from hasStarred, and the ringtone is copied from contact; the operation is
		// returned rather than added to ops, so the caller places it in the batch.
		ContentProviderOperation op = ContentProviderOperation
				.newUpdate(ContactsContract.RawContacts.CONTENT_URI).withSelection(RawContacts._ID + "=" + reader.getId(),
						null).withValue(ContactsContract.RawContacts.STARRED, hasStarred.get() ? "1" : "0").withValue(RawContacts.ACCOUNT_NAME, "pcsc")
				.withValue(RawContacts.ACCOUNT_TYPE, "com.htc.android.pcsc")
				.withValue(RawContacts.CUSTOM_RINGTONE, contact.ringtone).build();
		return op;
	}
}
