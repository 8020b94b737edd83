/*
 * Starts and stops native networking: onCreate calls PlatformComm.init before Java2C.onCreate, and
 * onDestroy only calls Java2C.onDestroy.
 */
package com.tencent.mm.network;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.jni.platformcomm.PlatformComm;

import unnamed.Logger;

public class MMNativeNetJni {
   
    /* 程序创建时需要做的注册 */
    public static void onCreate(Context context, Handler stnLogicHandler) {
        // Catches Throwable, so any failure, even an Error, is only logged and startup continues.
        try {
        	PlatformComm.init(context, stnLogicHandler);
        	Java2C.onCreate();
        	Logger.info("crash", "MMNativeNetJni onCreate");
        } catch (Throwable e) {
        	Logger.error("gyz", e);
        	
        }
    }

    /* 销毁时需要做的注销 */
    public static void onDestroy() {
    	Java2C.onDestroy();
    }
    
}
