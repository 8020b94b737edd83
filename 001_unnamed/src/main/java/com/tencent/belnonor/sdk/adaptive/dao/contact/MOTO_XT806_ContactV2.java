/*
 * Reads ids of undeleted raw contacts that have no account or an account other than two named
 * ones. The list path also loads groups afterwards.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

import unnamed.FileLogger;

/**
 * 摩托罗拉 XT806
 *
 */
public class MOTO_XT806_ContactV2 extends SYSContactDaoV2
{	

	
	protected MOTO_XT806_ContactV2()
	{
		super(null);
	}
	
	@Override
	protected Cursor queryEntityIdCursor() {
		// The explicit null test is needed because NULL <> 'g-contacts' is not true in SQL, so
		// rows with no account would otherwise drop out.
		Cursor tcursor  = contentResolver.query(
				RawContacts.CONTENT_URI, 
				new String[]{ RawContacts._ID}, 
				RawContacts.DELETED + " = 0 AND (account_name is null or (account_name <> 'g-contacts' AND account_name <> 'c-contacts'))", 
				null,null);
		return tcursor;
	}
	
	@Override
	protected void getAllEntityId(ArrayList<String> lst) {
		Cursor tcursor = null;
		try {
			tcursor = contentResolver.query(
					RawContacts.CONTENT_URI, 
					new String[]{ RawContacts._ID}, 
					RawContacts.DELETED + " = 0 AND (account_name is null or (account_name <> 'g-contacts' AND account_name <> 'c-contacts'))", 
					null,null);
			if (tcursor != null&&tcursor.moveToFirst()) {
				while (!tcursor.isAfterLast()) {
					lst.add(tcursor.getString(0));
					tcursor.moveToNext();
				}
			}
			// Groups load only after the ids are read, so an exception during the query skips this
			// load.
			groupManager.loadGroups();
		} catch (Throwable paramContext) {
			// Failures are logged at info level and swallowed, and ids already added stay in lst.
			FileLogger.info("no tag","getAllEntityId Throwable " + paramContext.getMessage());
		}
		finally{
			if(tcursor != null)
				tcursor.close();
		}
	}
	
}
