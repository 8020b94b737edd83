package com.tencent.qqpim.sdk.adaptive.dao.sms;

import android.database.Cursor;

import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV1;

/**
 * Device-specific SMS DAO that narrows the base query to rows whose type is greater than zero.
 */
public class Dopod_A8188_SMSDaoV1 extends SYSSmsDaoV1 {

    protected Dopod_A8188_SMSDaoV1() {
        super(null);
    }

    // Only messages with a positive type are queried on this device
    @Override
    protected Cursor querySmsCursor() {
        // The type column is compared with the bound string "0"; messages with type zero or below
        // are never returned.
        return contentResolver.query(uri, null, "type>?", new String[] { "0" }, null);
    }

}
