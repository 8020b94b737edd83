/*
 * Sets the account on built raw-contact operations to the name "LG PC Suite" with type
 * com.mobileleader.sync, replacing the inherited account values; the builder is returned so the
 * call can be chained.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

// LG P970：
public class LG_P970_ContactDaoV2 extends SYSContactDaoV2 {
	// 确保硬件相关的基类不会被直接实例化
	protected LG_P970_ContactDaoV2() {
		super(null);
	}

	@Override
	protected ContentProviderOperation.Builder addAccountValues(ContentProviderOperation.Builder builder) {
		return builder.withValue(RawContacts.ACCOUNT_NAME, "LG PC Suite").withValue(RawContacts.ACCOUNT_TYPE, "com.mobileleader.sync");
	}
}
