package com.tencent.tmsecure.utils;

import android.os.Build;

/**
 * Stand-in for the security SDK's platform helper (outside code).
 */
public final class SDKUtil {

    /** The API level of the running system. */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
