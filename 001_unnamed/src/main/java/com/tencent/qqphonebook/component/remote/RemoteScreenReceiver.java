/*
 * Turns screen-on and screen-off broadcasts into "globalevent_screen_on" and
 * "globalevent_screen_off" events on the EventCenter from ServiceLocator, with zero arguments and
 * a null payload. A null action, any other action, or a missing EventCenter posts nothing.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventCenter;
import unnamed.ServiceLocator;

public class RemoteScreenReceiver extends BroadcastReceiver {

	public RemoteScreenReceiver() {
		return;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action == null) {
			return;
		}
		if("android.intent.action.SCREEN_ON".equals(action)) {
			EventCenter eventCenter = ((EventCenter) ServiceLocator.getService("EventCenter"));
			if(eventCenter != null) {
				eventCenter.postEvent("globalevent_screen_on", 0, 0, 0, null);
			}
		}
		else if("android.intent.action.SCREEN_OFF".equals(action)) {
			EventCenter eventCenter = ((EventCenter) ServiceLocator.getService("EventCenter"));
			if(eventCenter != null) {
				eventCenter.postEvent("globalevent_screen_off", 0, 0, 0, null);
			}
		}
		return;
	}
}
