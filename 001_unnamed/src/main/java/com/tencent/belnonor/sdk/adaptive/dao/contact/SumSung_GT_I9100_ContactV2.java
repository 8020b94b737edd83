/*
 * Limits the sync to raw contacts stored under the vnd.sec.contact.phone account.
 * queryEntityIdCursor hands a cursor to the caller, while getAllEntityId copies the same ids into
 * a list. They share one selection and must be changed together. Recognition of SIM account names
 * comes from the parent class.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;

import unnamed.FileLogger;

/**
 * 三星 只取 account_name＝vnd.sec.contact.phone 的联系人.
 *
 */
public class SumSung_GT_I9100_ContactV2 extends SIM_Acount_Name_ContactDaoV2 {
    /**
     * 查询 account_name = vnd.sec.contact.phone 的联系人ID.
     * 
     * @return cursor
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Cursor queryEntityIdCursor() {
        // ContentResolver.query may return null, and the caller must close the cursor it gets.
        return contentResolver.query(
                RawContacts.CONTENT_URI,
                new String[] { RawContacts._ID },
                RawContacts.DELETED + " = 0 AND " + RawContacts.ACCOUNT_NAME
                                + " = ? ",
                new String[] { "vnd.sec.contact.phone" },
                null);
    }

    /**
     * 旧联系人集合.
     * 
     * @param al
     */
    @Override
    protected void getAllEntityId(ArrayList al) {
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(
                    RawContacts.CONTENT_URI,
                    new String[] { RawContacts._ID },
                    RawContacts.DELETED + " = 0 AND "
                                    + RawContacts.ACCOUNT_NAME + " = ? ",
                    new String[] { "vnd.sec.contact.phone" },
                    null);
            // Each non-deleted row in the account adds its _ID, read as a string from column 0, in
            // cursor order.
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    al.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            // On any Throwable the message is logged and the method returns normally, so al may
            // hold only the ids read before the failure.
            FileLogger.error("SumSung_GT_I9100",
                            "getAllEntityId Throwable " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
