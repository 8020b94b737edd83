/*
 * Adapts the system contact writer for one device by overriding three steps. Groups are loaded
 * from groupManager, birthday events are stored as millisecond strings shifted by the local raw
 * offset, and each new raw contact is inserted with a fixed account, sync markers, ringtone, dirty
 * flag and starred flag.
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
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactFields;
import unnamed.ContactInfo3;
import unnamed.FileLogger;

/**
 *   摩托罗拉 MB200
 */
public class MOTO_MB200_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected MOTO_MB200_ContactDaoV2()
	{
		super(null);
	}

	@Override
	protected void prepareGroups()
	{
		// Replaces the parent's group preparation with a plain load of the groups known to
		// groupManager.
		groupManager.loadGroups();
	}		

    @Override
    protected ContentProviderOperation.Builder eventToBuilder(ContactFields contactInfo, ContentProviderOperation.Builder builder) {
        String tempStr = contactInfo.getValue(2);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		long longTempDate = 0;
		try {
			longTempDate = format.parse(tempStr).getTime();
		} catch (ParseException e) {
        	FileLogger.error("MOTO_MB200_ContactDaoV2", "eventToBuilder():" + e.toString());
		}
        // 修正时区偏差
        longTempDate += TimeZone.getDefault().getRawOffset();
        // Worked case in UTC+8: "1990-05-01" parses to local midnight, which is 16:00 UTC the day
        // before. Adding 28,800,000 ms moves it to 00:00 UTC on 1990-05-01, which is then stored
        // as a decimal string.
        String date = longTempDate + "";
        return builder
        .withValue(Data.MIMETYPE,ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
		.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
				ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
		.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,date);
    }
    
    
	@Override
	protected void addRawContactInsert(ArrayList<ContentProviderOperation> oper,
			ContactInfo3 mContactInfo, AtomicBoolean isStarend) {
        // Added at index 0, so this insert comes ahead of every operation already in oper. STARRED
        // is "1" or "0" from isStarend, and the ringtone comes from mContactInfo.
        oper.add(0,ContentProviderOperation
                .newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_NAME, "Contacts")
                .withValue(RawContacts.ACCOUNT_TYPE, "com.motorola.blur.contacts.UNCONNECTED_ACCOUNT")
                .withValue(RawContacts.SYNC1, 0)
                .withValue(RawContacts.SYNC3, "blur")
                .withValue(RawContacts.CUSTOM_RINGTONE, mContactInfo.customRingtone)
                .withValue(RawContacts.DIRTY, "1")
                .withValue(RawContacts.STARRED, isStarend.get()?"1":"0").build());
	}

}
