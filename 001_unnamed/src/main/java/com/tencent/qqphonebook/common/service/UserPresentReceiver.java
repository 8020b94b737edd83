/*
 * Receives whatever broadcast it is registered for and only writes a debug log line, with no other
 * effect.
 */
package com.tencent.qqphonebook.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class UserPresentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intet) {
		Logger.d("UserPresentReceiver", "onReceive");
	}
}
