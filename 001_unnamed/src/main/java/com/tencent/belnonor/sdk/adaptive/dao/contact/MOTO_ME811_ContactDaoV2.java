/*
 * Points the system contact writer at a local-contacts account. New raw contacts are written
 * there, and existing ids are read only from undeleted rows of that account, either as a cursor or
 * as a list.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation.Builder;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

import unnamed.FileLogger;

public class MOTO_ME811_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected MOTO_ME811_ContactDaoV2()
	{
		super(null);
	}


	
	@Override
	protected Builder withAccountValues(Builder builder) 
	{
		builder.withValue(RawContacts.ACCOUNT_NAME, "local-contacts")
        .withValue(RawContacts.ACCOUNT_TYPE, "com.local.contacts");
		
		
		
		return builder;
	}
	
	@Override
	protected Cursor queryEntityIdCursor() {
		// The caller owns the returned cursor and must close it.
		Cursor tcursor  = contentResolver.query(
				RawContacts.CONTENT_URI, 
				new String[]{ RawContacts._ID}, 
				RawContacts.DELETED + " = 0 AND account_name = ?", 
				new String[]{"local-contacts"}
				,null);
		return tcursor;
	}
	
	@Override
	protected void getAllEntityId(ArrayList<String> lst) {
		Cursor tcursor = null;
        try {
            // Uses the same filter as queryEntityIdCursor but appends the ids to lst, which is not
            // cleared first.
            tcursor = contentResolver.query(
    				RawContacts.CONTENT_URI, 
    				new String[]{ RawContacts._ID}, 
    				RawContacts.DELETED + " = 0 AND account_name = ?", 
    				new String[]{"local-contacts"}
    				,null);
            // A null cursor or an empty result adds nothing.
            if (tcursor != null&&tcursor.moveToFirst()) {
                while (!tcursor.isAfterLast()) {
                		lst.add(tcursor.getString(0));
                    tcursor.moveToNext();
                }
            }
        } catch (Throwable paramContext) {
        	// Any Throwable is logged and swallowed, so lst may hold a partial list. The finally
        	// block closes the cursor either way.
        	FileLogger.error("AllEntity","getAllEntityId Throwable " + paramContext.getMessage());
        }
        finally{
        	  	if(tcursor != null)
               	 	tcursor.close();
        }
	}
	
}
