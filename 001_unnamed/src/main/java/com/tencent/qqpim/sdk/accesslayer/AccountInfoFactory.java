package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

import unnamed.AccountInfo2;

public class AccountInfoFactory {

    /**
     * Every caller gets whatever AccountInfo2.getInstance() returns, so account, area code and
     * login key set through one reference are what all other callers read.
     */
    public static IAccountInfo getAccountInfo(){
        return AccountInfo2.getInstance();
    }
    
}
