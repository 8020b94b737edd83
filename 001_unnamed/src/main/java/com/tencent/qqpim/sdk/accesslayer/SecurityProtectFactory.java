package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ISecurityProtectProcessor;

import unnamed.SecurityProtectProcessor;

/**
 * Creates the account security processor that ISecurityProtectProcessor exposes, one new instance
 * per call.
 */
public class SecurityProtectFactory {
    
    public static ISecurityProtectProcessor getSecurityProtectProcessor(Context inContext){
        // The Context is handed to the new processor as given.
        return new SecurityProtectProcessor(inContext);
    }

}
