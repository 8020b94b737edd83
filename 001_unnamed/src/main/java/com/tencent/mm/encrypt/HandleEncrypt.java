/*
 * Exposes native AES encrypt and decrypt over byte arrays, implemented in the encrypt library,
 * which loads when the class initializes.
 */
package com.tencent.mm.encrypt;

import unnamed.AppContext;
import unnamed.NativeLoader;

public class HandleEncrypt {

    static {
    	NativeLoader.loadLibrary("encrypt", AppContext.context);
    }

    public static native byte[] aesEncrypt(byte[] raw, byte[] secret);
    public static native byte[] aesDecrypt(byte[] raw, byte[] secret);
}
