/*
 * Adapts the version 1 SMS DAO so an empty address is stored as "" in the "address" column.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import android.content.ContentValues;

import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV1;

public class LG_P500_SMSV1 extends SYSSmsDaoV1 {

    protected LG_P500_SMSV1() {
        super(null);
    }
    
    @Override
    protected ContentValues putEmptyAddressValues(ContentValues value) {
        value.put("address", "");
        return value;
    }

}
