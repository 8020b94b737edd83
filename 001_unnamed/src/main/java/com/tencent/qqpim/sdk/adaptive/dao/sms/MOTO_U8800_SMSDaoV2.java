/*
 * Adapts the version 2 SMS DAO by only returning true from isAddressFixed; everything else is
 * inherited.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV2;

public class MOTO_U8800_SMSDaoV2 extends SYSSmsDaoV2 {
    
    protected MOTO_U8800_SMSDaoV2() {
        super(null);
    }

    @Override
    protected boolean isAddressFixed() {
        return true;
    }
    
    
}
