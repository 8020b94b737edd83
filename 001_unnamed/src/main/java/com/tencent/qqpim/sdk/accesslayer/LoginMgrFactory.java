package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ILoginMgr;

import unnamed.LoginManager;

/**
 * Factory that creates an ILoginMgr bound to a Context and an operator type.
 */
public class LoginMgrFactory {
    public static ILoginMgr getLoginMgr(Context inContext, int operatorType){
        // Each call returns a new LoginManager, so two calls give independent managers.
        return new LoginManager(inContext,operatorType);
    }
}
