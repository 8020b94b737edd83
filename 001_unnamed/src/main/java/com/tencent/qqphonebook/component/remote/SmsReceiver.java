/*
 * Logs, then applies PrivilegedSmsReceiver's suppression and dispatch rules unchanged.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class SmsReceiver extends PrivilegedSmsReceiver {

	public SmsReceiver() {
		return;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("msgNotify", "StaticSmsReceiver");
		super.onReceive(context, intent);
		return;
	}
}
