/*
 * Shared device adaptation for the system contact writer. Raw contacts get a fixed local account
 * with sync markers, and birthdays are stored as millisecond strings corrected by the raw offset.
 * A default group is flagged by either of two names and resolved by the first.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import unnamed.ContactFields;
import unnamed.FileLogger;

public class MOTO_ME_base_ContactDaoV2 extends SYSContactDaoV2
{
	
	protected MOTO_ME_base_ContactDaoV2()
	{
		super(null);
	}



	@Override
	protected Builder withAccountValues(
			Builder builder) {
        // Sets SYNC1 = 0 and a SYNC3 marker with the account name and type, and returns the same
        // builder.
        builder.withValue(RawContacts.ACCOUNT_NAME, "Contacts")
        .withValue(RawContacts.ACCOUNT_TYPE, "com.motorola.blur.contacts.UNCONNECTED_ACCOUNT")
        .withValue(RawContacts.SYNC1, 0)
        .withValue(RawContacts.SYNC3, "blur");
		return builder;
	}
	

    @Override
    protected ContentProviderOperation.Builder eventToBuilder(ContactFields contactInfo, ContentProviderOperation.Builder builder) {
        String tempStr = contactInfo.getValue(2);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		long longTempDate = 0;
		try {
			longTempDate = format.parse(tempStr).getTime();
		} catch (ParseException e) {
        	// The parse failure is logged and longTempDate keeps 0, so only the offset is stored.
        	FileLogger.error("MOTO_ME_base_ContactDaoV2", "eventToBuilder():" + e.toString());
		}
        // 修正时区偏差
        longTempDate += TimeZone.getDefault().getRawOffset();
        // For "2001-09-15" in UTC+8 the parse gives 16:00 UTC on 09-14. Adding 28,800,000 ms lands
        // on 00:00 UTC on 09-15.
        String date = longTempDate + "";
        return builder
        .withValue(Data.MIMETYPE,ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
		.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
				ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
		.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,date);
    }
    
    @Override
    protected void addGroupOperation(ArrayList<ContentProviderOperation> oper,
			int backupId, int rawId) {
    	// Group rows come only from addGroupMembershipOperation.
    	addGroupMembershipOperation(oper, backupId, rawId);
	}
    
    @Override
    protected void checkGroupName(String groupName)
	{
		// A match on either name sets defaultGroupFound. A miss never clears it.
		if ("AllBlurContacts".equals(groupName) || "简明地址簿".equals(groupName))
		{
			defaultGroupFound = true;
		}
	}
    
    @Override
    protected int getDefaultGroupId()
	{
    	// Uses the first of the two accepted names.
    	return groupManager.getGroupId("AllBlurContacts");
	}
	
}
