/*
 * Adapts the legacy People-table contact reader so SIM-sourced entries are skipped. New entries
 * are written with a fixed sync account and source name.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.Contacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

import java.util.ArrayList;

public class MOTO_ME600_ContactDaoV1 extends SYSContactDaoV1
{
	
	protected MOTO_ME600_ContactDaoV1()
	{
		super(null);
	}

	@Override
	protected Cursor queryContacts() 
	{
		// Column 1 of this projection is source_name, and fillContactIdList reads it by position,
		// so the column order must stay as is.
		Cursor tcursor = contentResolver.query(
				Contacts.People.CONTENT_URI, new String[]{
					Contacts.People._ID,"source_name"	
				}, null, null, sortOrder);
		return tcursor;
	}

	@Override
	protected void fillContactIdList(ArrayList<String> mContactIdList,
			Cursor cursor) {
		
		// Iterates from the cursor's current position. Rows named SOURCE_SIM_CONTACTS are skipped,
		// and rows with a null name are kept.
		while(cursor.moveToNext())
		{
			String sourceName = cursor.getString(1);
			if(!"SOURCE_SIM_CONTACTS".equals(sourceName))
			{
				mContactIdList.add(cursor.getString(cursor.getColumnIndex(Contacts.People._ID)));
			}
		}
	}
	
	@Override
	protected Cursor queryNonSimContacts() {
		// Rows with a NULL _SYNC_ACCOUNT fail the <> test in SQL, so they are left out too.
		Cursor tcursor  = contentResolver.query(Contacts.People.CONTENT_URI,  
	               new String[]{Contacts.People._ID}, 
	               Contacts.People._SYNC_ACCOUNT+"<>?", 
	               new String[]{"SOURCE_SIM_CONTACTS"}, null);
		return tcursor;
	}

	@Override
	protected void putAccountValues() {
		contentValues.put(Contacts.People._SYNC_ACCOUNT, "blur");
		contentValues.put("source_name", "blur");
	}
	
}
