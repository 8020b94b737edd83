/*
 * Sends phone-number merging straight to mergeFieldsDirectly, and drops SIM entries from the id
 * query by requiring is_sim = 0.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import java.util.List;

/**
 * 添加gt-i5508适配点.
 *
 */
public class Sumsung_GT_I5508_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2 {
    /**
     * 合并号码，直接使用 mergeFieldsDirectly.
     * 
     * @return 合并结果
     */
    @Override
    protected boolean mergeFields(List remotePhones, List localPhones, int[] indexes) {
        // The result and any changes to the lists come from mergeFieldsDirectly called with the
        // same three arguments. No check happens first.
        return mergeFieldsDirectly(remotePhones, localPhones, indexes);
    }

    /**
     * 过滤sim卡联系人 条件 is_sim=0.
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
