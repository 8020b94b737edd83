package com.tencent.tmsecure.module.networkload;

import android.content.Context;

import com.tencent.tmsecure.common.TMSApplication;

/**
 * Stand-in for the security SDK's download bookkeeping (outside code): the bytes this app has
 * downloaded over mobile data, kept in the app's preferences.
 */
public final class NetworkloadProperties {
    private static final String PREFS = "tms_networkload";
    private static final String KEY = "self_mobile_download_bytes";

    public static long getSelfMobileDownloadBytes() {
        return prefs().getLong(KEY, 0L);
    }

    public static void updateSelfMobileDownloadBytes(long bytes) {
        prefs().edit().putLong(KEY, bytes).commit();
    }

    private static android.content.SharedPreferences prefs() {
        return TMSApplication.getApplicaionContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
