/*
 * Adjusts the SIM-account contact writer so new raw contacts go to a local-contacts account.
 * Existing ids are read from undeleted rows outside two named accounts.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation.Builder;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

/**
 * 适应：摩托罗拉 XT800
 *
 */
public class MOTO_XT800_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2
{
	
	@Override
	protected Builder withAccountValues(Builder builder) 
	{
		builder.withValue(RawContacts.ACCOUNT_NAME, "local-contacts")
        .withValue(RawContacts.ACCOUNT_TYPE, "com.local.contacts");
		return builder;
	}
	
	@Override
	protected
    Cursor queryEntityIdCursor() {
    	// Rows with a NULL account_name fail both <> tests in SQL, so they are excluded as well.
    	// The caller closes the cursor.
    	Cursor tcursor = contentResolver.query(
                RawContacts.CONTENT_URI, 
                new String[]{ RawContacts._ID},
                RawContacts.DELETED + " = 0 AND account_name <> 'g-contacts' AND account_name <> 'c-contacts'",
                null, null);		
		
		return tcursor;
	}
	
}
