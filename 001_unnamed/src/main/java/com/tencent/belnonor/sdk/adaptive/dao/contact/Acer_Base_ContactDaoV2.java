/*
 * Routes Acer contacts into the Phone account of type com.android.acersync by overriding how the
 * inherited sync code builds raw-contact inserts, updates and account values. All three overrides
 * write the same account name and type pair, so changing one without the others would leave
 * inserted and updated rows in different accounts.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactCursorReader;
import unnamed.ContactInfo;

// 宏碁机型通用实现：联系人写入 Phone / com.android.acersync 账户
@TargetApi(5)
public class Acer_Base_ContactDaoV2 extends SYSContactDaoV2 {
	// 确保硬件相关的基类不会被直接实例化
	protected Acer_Base_ContactDaoV2() {
		super(null);
	}

	@Override
	protected void addRawContactInsert(ArrayList ops, ContactInfo contact, AtomicBoolean hasStarred) {
		// The starred flag is read from hasStarred when the operation is built, and DIRTY is set
		// to 1 only here on insert, not in the update below.
		ContentProviderOperation op = ContentProviderOperation
				.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_NAME, "Phone")
				.withValue(RawContacts.ACCOUNT_TYPE, "com.android.acersync")
				.withValue(RawContacts.CUSTOM_RINGTONE, contact.ringtone).withValue(RawContacts.DIRTY, "1")
				.withValue(ContactsContract.RawContacts.STARRED, hasStarred.get() ? "1" : "0").build();
		// Index 0 puts the insert ahead of every operation already queued, so it runs first when
		// the list is applied in order.
		ops.add(0, op);

	}

	@Override
	protected ContentProviderOperation buildUpdateOperation(ContactCursorReader reader
			, ArrayList ops, ContactInfo contact, AtomicBoolean hasStarred) {
		ContentProviderOperation op = ContentProviderOperation
				.newUpdate(ContactsContract.RawContacts.CONTENT_URI).withSelection(RawContacts._ID + "=" + reader.getId(),
						null).withValue(ContactsContract.RawContacts.STARRED, hasStarred.get() ? "1" : "0").withValue(RawContacts.ACCOUNT_NAME, "Phone")
				.withValue(RawContacts.ACCOUNT_TYPE, "com.android.acersync")
				.withValue(RawContacts.CUSTOM_RINGTONE, contact.ringtone).build();
		return op;
	}
	
	@Override
	protected ContentProviderOperation.Builder addAccountValues(ContentProviderOperation.Builder builder) {
		return builder.withValue(RawContacts.ACCOUNT_NAME, "Phone").withValue(RawContacts.ACCOUNT_TYPE, "com.android.acersync");
	}
}
