/*
 * Handles incoming SMS broadcasts ahead of the base receiver, but only while BackStageManager says
 * no notification should be shown and notifications are not disabled. In that case it may abort
 * the ordered broadcast, marks notifications as suppressed, and dispatches through the inherited
 * dispatchSms with privileged set to true.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.Context;
import android.content.Intent;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.BackStageManager;
import unnamed.Logger;

public class PrivilegedSmsReceiver extends SmsNotifyReceiver {

	private final String logTag;

	public PrivilegedSmsReceiver() {
		this.logTag = "PrivilegedSmsReceiver";
		return;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info("PrivilegedSmsReceiver", "onReceive...");
		if(!BackStageManager.shouldShowNotification()) {
			Logger.d("msgNotify", "SmsRecieverWoking");
			if(BackStageManager.isNotifyDisabled()) {
				return;
			}
			else {
				Logger.info("PrivilegedSmsReceiver", "abortBroadcast() due to our receiver working !");
				// The broadcast is aborted only when AppConfig.skipAbortBroadcast is false and the
				// app is not the default SMS app.
				if(!AppConfig.skipAbortBroadcast) {
					if(!AppContext.isDefaultSmsApp()) {
						this.abortBroadcast();
					}
				}
				// Suppression is set before dispatching, so the service that receives the intent
				// sees it.
				BackStageManager.setSuppressNotify(true);
				this.dispatchSms(context, intent, true);
			}
		}
	}
}
