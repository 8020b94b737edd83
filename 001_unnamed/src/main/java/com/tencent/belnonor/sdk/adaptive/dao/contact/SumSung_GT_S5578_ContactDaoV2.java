/*
 * Excludes SIM entries by querying only raw contacts that are not deleted and have is_sim = 0. SIM
 * account-name checks and all other behaviour come from the parent class.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

/**
 * 添加三星is_sim标志位sumsung_gt_s5578联系人适配.
 *
 */
public class SumSung_GT_S5578_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2 {
    /**
     * 查询非sim卡联系人ID where is_sim=0.
     * 
     * @return cursor
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Cursor queryEntityIdCursor() {
        return contentResolver.query(
                RawContacts.CONTENT_URI,
                new String[] { RawContacts._ID },
                RawContacts.DELETED + " = 0 AND " + "is_sim = 0",
                null,
                null);
    }

}
