/*
 * Adapts the version 2 SMS DAO for one device: an empty address is written as an empty string,
 * both into batch operation builders and into plain ContentValues.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV2;

public class HTC_Desire_SMSV2 extends SYSSmsDaoV2 {

  
    protected HTC_Desire_SMSV2() {
        super(null);
    }
    
    /**
     * The keyAddress argument is ignored and the column name "address" is always used.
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

    /**
     * Returns true unconditionally for this device.
     */
    @Override
    protected boolean isAddressFixed() {
        return true;
    }
    
}
