package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

import unnamed.SyncSdkAccountInfo;

public class AccountInfoFactory {

    /**
     * Every caller gets whatever SyncSdkAccountInfo.getInstance() returns, so account, area code and
     * login key set through one reference are what all other callers read.
     */
    public static IAccountInfo getAccountInfo(){
        return SyncSdkAccountInfo.getInstance();
    }
    
}
