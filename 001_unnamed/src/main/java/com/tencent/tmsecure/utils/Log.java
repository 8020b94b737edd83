package com.tencent.tmsecure.utils;

/**
 * Log calls of the security module, written to android.util.Log.
 */
public final class Log {

    /** msg may be a Throwable, logged with its stack trace. */
    public static void i(String tag, Object msg) {
        if (msg instanceof Throwable) {
            android.util.Log.i(tag, String.valueOf(msg), (Throwable) msg);
        } else {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            android.util.Log.e(tag, String.valueOf(msg), (Throwable) msg);
        } else {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
