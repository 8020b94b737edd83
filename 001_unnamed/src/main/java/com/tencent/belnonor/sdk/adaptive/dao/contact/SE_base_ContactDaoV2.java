/*
 * Puts every raw contact this DAO writes into one fixed local phone account. It does this by
 * overriding two hooks of SYSContactDaoV2: buildUpdateOperation for existing contacts and
 * withAccount for new ones. Both hooks write the same account name and type pair, so a change to
 * one must be copied to the other.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactCursorReader;
import unnamed.ContactInfo3;

/**
 * 索爱 base版本
 *
 */
public class SE_base_ContactDaoV2 extends SYSContactDaoV2{
	
	@Override
	protected ContentProviderOperation buildUpdateOperation(ContactCursorReader reader, ArrayList arrayList,
			ContactInfo3 contactInfo, AtomicBoolean flag) {
		// The update targets the single raw contact whose _ID equals reader.getId(), written into
		// the selection as a literal. STARRED becomes "1" when flag is set and "0" otherwise, and
		// the ringtone is copied from contactInfo.ringtone.
		return ContentProviderOperation.newUpdate(RawContacts.CONTENT_URI)
				.withSelection(
						RawContacts._ID + "=" + 
								reader.getId(),
						null).withValue(RawContacts.STARRED,
						flag.get() ? "1" : "0")
		.withValue("account_name", "Phone contacts")
		.withValue("account_type", "com.sonyericsson.localcontacts")
		.withValue("custom_ringtone", contactInfo.ringtone)
		.build();

	}
	
	@Override
	protected Builder withAccount(Builder builder){
		return builder.withValue("account_name",
				"Phone contacts").withValue("account_type","com.sonyericsson.localcontacts");
	}

	protected SE_base_ContactDaoV2() {
		super(null);
	}

}
