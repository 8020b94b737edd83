/*
 * Adapts the system contact writer for one device. Raw contacts get a fixed local account and sync
 * markers, and birthdays are stored as offset-corrected millisecond strings. Groups are loaded up
 * front, a default group is flagged by either of two names, and group rows are added through
 * addGroupMembershipOperation.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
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

public class MOTO_MB525_ContactDaoV2 extends SYSContactDaoV2
{
	
	protected MOTO_MB525_ContactDaoV2()
	{
		super(null);
	}

	@Override
	protected void prepareGroups() {
		groupManager.loadGroups();
	}
	
	
	@Override
	protected ContentProviderOperation.Builder withAccountValues(
			ContentProviderOperation.Builder builder) {
        // SYNC1 is set to 0 and SYNC3 to a fixed marker alongside the account name and type. The
        // same builder is returned so the caller can keep chaining.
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
        	// If parsing fails the error is logged and the value stays 0, which leaves only the
        	// raw offset.
        	FileLogger.error("MOTO_MB525_ContactDaoV2", "eventToBuilder():" + e.toString());
		}
        // 修正时区偏差
        longTempDate += TimeZone.getDefault().getRawOffset();
        // For "2000-01-01" in UTC+8 the parse gives 16:00 UTC on 1999-12-31, and adding 28,800,000
        // ms yields midnight UTC on 2000-01-01. getRawOffset leaves out daylight saving.
        String date = longTempDate + "";
        return builder
        .withValue(Data.MIMETYPE,ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
		.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
				ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
		.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,date);
    }	
	
    @Override
    protected void checkGroupName(String groupName)
	{
		// Either name sets defaultGroupFound. Any other name, null included, leaves the flag as it
		// was rather than clearing it.
		if ("AllBlurContacts".equals(groupName) || "简明地址簿".equals(groupName))
		{
			defaultGroupFound = true;
		}
	}
    
    @Override
    protected void addGroupOperation(ArrayList<ContentProviderOperation> oper,
			int backupId, int rawId) {

    	// Group rows come only from addGroupMembershipOperation here.
    	addGroupMembershipOperation(oper, backupId, rawId);
	}
    
    @Override
    protected int getDefaultGroupId()
	{
    	// The id is resolved by the second of the two names that checkGroupName accepts.
    	return groupManager.getGroupId("简明地址簿");
	}
	
}
