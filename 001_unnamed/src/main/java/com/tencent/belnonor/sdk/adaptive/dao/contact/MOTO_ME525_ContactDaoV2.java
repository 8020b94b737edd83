/*
 * Adapts the system contact writer for one device. New raw contacts get a fixed local account with
 * sync markers, birthday events are stored as millisecond strings corrected by the raw offset, and
 * groups are loaded directly through groupManager.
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
import java.util.TimeZone;

import unnamed.ContactFields;
import unnamed.FileLogger;

/**
 *   摩托罗拉ME525
 */
public class MOTO_ME525_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected MOTO_ME525_ContactDaoV2()
	{
		super(null);
	}



	@Override
	protected Builder withAccountValues(
			Builder builder) {
        // Adds SYNC1 = 0 and a SYNC3 marker next to the account name and type, and returns the
        // builder for chaining.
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
        	// A parse failure is logged and swallowed, so longTempDate stays 0 and only the offset
        	// is written.
        	FileLogger.error("MOTO_ME525_ContactDaoV2", "eventToBuilder():" + e.toString());
		}
        // 修正时区偏差
        longTempDate += TimeZone.getDefault().getRawOffset();
        // In UTC+8, "1995-07-20" parses to 16:00 UTC on 07-19. Adding 28,800,000 ms gives 00:00
        // UTC on 07-20, which is written as a decimal string.
        String date = longTempDate + "";
        return builder
        .withValue(Data.MIMETYPE,ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
		.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
				ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
		.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,date);
    }

	@Override
	protected void prepareGroups()
	{
		// Replaces the parent's preparation with a load from groupManager.
		groupManager.loadGroups();
	}		

}
