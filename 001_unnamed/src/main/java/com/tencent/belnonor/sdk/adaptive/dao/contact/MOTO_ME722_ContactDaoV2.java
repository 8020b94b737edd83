/*
 * Adapts the system contact writer for one device. Birthdays are stored as millisecond strings
 * shifted by the raw offset, and raw contacts use a fixed local account with sync markers. Group
 * handling flags a default group under either of two names, resolves its id by the second, and
 * adds rows through addGroupMembershipOperation.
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

/**
 *   摩托罗拉 ME722
 */
public class MOTO_ME722_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected MOTO_ME722_ContactDaoV2()
	{
		super(null);
	}


	@Override
	protected ContentProviderOperation.Builder eventToBuilder(ContactFields contactInfo, ContentProviderOperation.Builder builder) {
        String tempStr = contactInfo.getValue(2);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		long longTempDate = 0;
		try {
			longTempDate = format.parse(tempStr).getTime();
		} catch (ParseException e) {
        	// After a failed parse the error is logged and longTempDate remains 0, leaving only
        	// the offset.
        	FileLogger.error("MOTO_ME722_ContactDaoV2", "eventToBuilder():" + e.toString());
		}
        // 修正时区偏差
        longTempDate += TimeZone.getDefault().getRawOffset();
        // For "2010-12-31" in UTC+8, local midnight is 16:00 UTC on 12-30. Adding 28,800,000 ms
        // yields 00:00 UTC on 12-31.
        String date = longTempDate + "";
        return builder
        .withValue(Data.MIMETYPE,ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
		.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
				ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
		.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,date);
    }
    
	@Override
	protected Builder withAccountValues(Builder builder) {
		 // Sets SYNC1 = 0 and a SYNC3 marker beside the account fields, and returns the builder
		 // unchanged in identity.
		 builder.withValue(RawContacts.ACCOUNT_NAME, "Contacts")
	        .withValue(RawContacts.ACCOUNT_TYPE, "com.motorola.blur.contacts.UNCONNECTED_ACCOUNT")
	        .withValue(RawContacts.SYNC1, 0)
	        .withValue(RawContacts.SYNC3, "blur");
	        return builder;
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
			// Either name sets defaultGroupFound. Other names leave the flag untouched.
			if ("AllBlurContacts".equals(groupName) || "简明地址簿".equals(groupName))
			{
				defaultGroupFound = true;
			}
		}
	    
	    @Override
	    protected int getDefaultGroupId()
		{
	    	// Resolves the id by the second of the two accepted names.
	    	return groupManager.getGroupId("简明地址簿");
		}
	
}
