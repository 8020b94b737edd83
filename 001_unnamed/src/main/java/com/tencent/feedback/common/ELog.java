package com.tencent.feedback.common;

import unnamed.Logger;

/**
 * Log of the feedback module: one message per call under the tag "feedback"; step formats its
 * message with String.format.
 */
public class ELog {
	private static final String TAG = "feedback";

	public static void debug(String msg) {
		Logger.debug(TAG, msg);
	}

	public static void info(String msg) {
		Logger.info(TAG, msg);
	}

	public static void warn(String msg) {
		Logger.warn(TAG, msg);
	}

	public static void error(String msg) {
		Logger.error(TAG, msg);
	}

	public static void step(String format, Object[] args) {
		Logger.debug(TAG, String.format(format, args));
	}
}
