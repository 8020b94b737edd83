/*
 * Keeps SIM entries out of the sync and places written contacts in the vnd.sec.contact.phone
 * account. The id query filters on is_sim = 0. withAccount, used for new contacts, and
 * buildUpdateOperation, used for existing ones, both set the same account name and type. As a
 * result, inserted and updated contacts end up in one account.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContactCursorReader;
import unnamed.ContactInfo3;

/**
 * 三星 T959：过滤sim卡联系人，帐号设为 vnd.sec.contact.phone.
 *
 */
public class SumSung_GT_T959_ContactV2 extends SIM_Acount_Name_ContactDaoV2 {
    /**
     * 通过is_sim=0过滤sim卡联系人.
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

    /**
     * 设置帐号 account_name="vnd.sec.contact.phone"
     * account_type="vnd.sec.contact.phone".
     * 
     * @param builder
     * @return builder
     */
    @Override
    protected Builder withAccount(Builder builder) {
        // Both the account name and the account type are set to the same string.
        return builder.withValue("account_name", "vnd.sec.contact.phone")
                        .withValue("account_type",
                                        "vnd.sec.contact.phone");
    }

    @Override
    protected ContentProviderOperation buildUpdateOperation(
            ContactCursorReader reader, ArrayList arrayList, ContactInfo3 contactInfo, AtomicBoolean flag) {
        // The selection is built from reader.getId() as a literal _ID match. STARRED is "1" or "0"
        // from flag, and contactInfo.ringtone goes to CUSTOM_RINGTONE. The arrayList argument is
        // not read here.
        return ContentProviderOperation
                        .newUpdate(RawContacts.CONTENT_URI)
                        .withSelection(RawContacts._ID + "=" + reader.getId(),
                                        null)
                        .withValue(RawContacts.STARRED,
                                        flag.get() ? "1" : "0")
                        .withValue("account_name", "vnd.sec.contact.phone")
                        .withValue(RawContacts.ACCOUNT_TYPE,
                                        "vnd.sec.contact.phone")
                        .withValue(RawContacts.CUSTOM_RINGTONE, contactInfo.ringtone).build();
    }

}
