package com.tencent.tmsecure.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.tmsecure.common.TMSApplication;

/**
 * Stand-in for the security SDK's Wi-Fi helper (outside code).
 */
public final class WifiUtil {

    /** Signal level of the current Wi-Fi connection in 0..numLevels-1; -1 when none is known. */
    public static int calculateSignalLevel(int numLevels) {
        Context context = TMSApplication.getApplicaionContext();
        WifiManager wifi = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null) {
            return -1;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), numLevels);
    }
}
