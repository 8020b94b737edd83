/*
 * Restricts the system contact reader to undeleted raw contacts with no account name. The rows are
 * offered either as an id cursor or appended to a list.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

import unnamed.FileLogger;

/**
 * 摩托罗拉 me855
 *
 */
public class MOTO_ME855_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected MOTO_ME855_ContactDaoV2()
	{
		super(null);
	}

	@Override
	protected Cursor queryEntityIdCursor() {
		// The caller owns this cursor and must close it.
		Cursor tcursor  = contentResolver.query(
				RawContacts.CONTENT_URI, 
				new String[]{ RawContacts._ID}, 
				RawContacts.DELETED + " = 0 AND account_name is null", 
				null,null);
		return tcursor;
	}
	
	@Override
	protected void getAllEntityId(ArrayList<String> lst) {
		Cursor tcursor = null;
        try {
            // Repeats the same filter and appends each id to lst without clearing it. An empty
            // result adds nothing.
            tcursor = contentResolver.query(
    				RawContacts.CONTENT_URI, 
    				new String[]{ RawContacts._ID}, 
    				RawContacts.DELETED + " = 0 AND account_name is null "
    				, null,null);
            if (tcursor != null&&tcursor.moveToFirst()) {
                while (!tcursor.isAfterLast()) {
                		lst.add(tcursor.getString(0));
                    tcursor.moveToNext();
                }
            }
        } catch (Throwable paramContext) {
        	// Errors are logged, not rethrown, and ids gathered before the failure stay in lst.
        	FileLogger.error("MOTO_ME855_ContactDaoV2","getAllEntityId Throwable " + paramContext.getMessage());
        }
        finally{
        	  	if(tcursor != null)
               	 	tcursor.close();
        }
	}
	


}
