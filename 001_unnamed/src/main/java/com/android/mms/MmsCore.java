/*
 * Keeps one application Context in a static field, set through init.
 */
package com.android.mms;

import android.content.Context;

public class MmsCore {
	public static Context APPLICATION_CONTEXT;

	public static void init(Context context) {
		APPLICATION_CONTEXT = context;
	}
}
