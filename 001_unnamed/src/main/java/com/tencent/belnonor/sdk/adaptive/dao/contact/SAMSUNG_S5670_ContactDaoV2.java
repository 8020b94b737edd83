/*
 * Leaves SIM-stored raw contacts out of id lookups. The cursor path filters them in SQL, while the
 * list path reads the is_sim flag row by row.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.ArrayList;

/**
 * 三星 S5670
 *
 */
public class SAMSUNG_S5670_ContactDaoV2 extends SYSContactDaoV2
{	
	
	protected SAMSUNG_S5670_ContactDaoV2()
	{
		super(null);
	}
	
	@Override
	protected Cursor queryEntityIdCursor() {
		// Uses the is_sim column in SQL, whereas getAllEntityId filters the same column in Java.
		Cursor tcursor  = contentResolver.query(
				RawContacts.CONTENT_URI, 
				new String[]{ RawContacts._ID}, 
				RawContacts.DELETED + " = 0 AND is_sim = 0 ", 
				null,null);
		
		return tcursor;
	}
	
	@Override
	protected void getAllEntityId(ArrayList<String> lst) {
        Cursor tcursor = null;
        try {
            // Fetches every undeleted row with is_sim as column 1, binding the deleted flag as the
            // argument "0".
            tcursor = contentResolver.query(RawContacts.CONTENT_URI,
                    new String[] { RawContacts._ID, "is_sim" },
                    RawContacts.DELETED + "=?",
                    new String[] { String.valueOf(0) }, null);
            if (tcursor != null && tcursor.moveToFirst()) {
                while (!tcursor.isAfterLast()) {
                    // Only rows whose is_sim reads as 0 are appended. lst is not cleared first.
                    if (0 == tcursor.getInt(1)) {
                        lst.add(tcursor.getString(0));
                    }
                    tcursor.moveToNext();
                }
            }
        } catch (Throwable th) {
            // ignored; the cursor is closed below
        } finally {
        	if (tcursor != null) 
        	{
                tcursor.close();
            }
        }
	}
	
	
}
