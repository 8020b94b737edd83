/*
 * Adapts the version 2 SMS DAO so an empty address is written as "" to batch operation builders
 * and to ContentValues.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV2;

public class LG_P500_SMSV2 extends SYSSmsDaoV2 {

    protected LG_P500_SMSV2() {
        super(null);
    }

    /**
     * The keyAddress argument is ignored; the column written is always "address".
     */
    @Override
    protected void putEmptyAddress(ContentProviderOperation.Builder builder, String keyAddress) {
        builder.withValue("address", "");
    }

    @Override
    protected ContentValues putEmptyAddressValues(ContentValues value) {
        value.put("address", "");
        return value;
    }
    
}
