/*
 * Produces an IRegisterMgr through an instance method, unlike the static factories beside it.
 */
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IRegisterMgr;

public class RegisterMgrFactory {
    public RegisterMgrFactory(){

    }
    public IRegisterMgr getRegisterMgr(){
        //TODO:把真实的注册类替换进去
        return null;
    }
}
