package com.tencent.tmsecure.utils;

/**
 * Log calls of the security module, written to android.util.Log.
 */
public final class Log {
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, Throwable t) {
		android.util.Log.e(tag, android.util.Log.getStackTraceString(t));
	}
}
