/*
 * Handles connectivity-change broadcasts. On each one it reopens MicroMsgEngine, arms or cancels a
 * 15-second "not connected" alarm through AlarmCenter, and tells NetTaskManager the network
 * changed. A single ConnectivityListener is attached to that alarm action.
 */
package com.tencent.qqphonebook.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.qqphonebook.common.AlarmCenter;

import unnamed.MicroMsgEngine;
import unnamed.ConnectivityListener;
import unnamed.AdEventListener;
import unnamed.Logger;
import unnamed.NetTaskManager;
import unnamed.NetworkStateUtil;
import java.util.Calendar;

public class ConnectReceiver extends BroadcastReceiver {
	/**
	 * Static, so one listener is shared by every receiver instance and added to AlarmCenter only
	 * once; refreshNetworkAlarm creates it with a double check under the class lock.
	 */
	static AdEventListener listener = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			Logger.d("ConnectReceiver", "CONNECTIVITY_ACTION");
			MicroMsgEngine.getInstance().open();
			refreshNetworkAlarm();
			NetTaskManager.getInstance().scheduleNetworkChange();
		}
	}

	void refreshNetworkAlarm() {
		if (listener == null)
			synchronized (ConnectReceiver.class) {
				if (listener == null) {
					listener = new ConnectivityListener(this);
					AlarmCenter.getInstance().addListener(
							"ACTION_NETWORK_NOT_CONNECTED_NOTIFY", listener);
				}
			}
		// When disconnected, it marks the state and schedules the alarm 15 s ahead. A later
		// disconnected broadcast replaces that alarm and pushes it back. When connected, it clears
		// the mark and cancels the alarm, so the listener is not called.
		if (!NetworkStateUtil.isNetworkConnected2()) {
			NetworkStateUtil.markDisconnected();
			AlarmCenter.getInstance().scheduleAlarm(
					"ACTION_NETWORK_NOT_CONNECTED_NOTIFY", Calendar.SECOND, 15);
		} else {
			NetworkStateUtil.clearDisconnected();
			AlarmCenter.getInstance().cancelAlarm(
					"ACTION_NETWORK_NOT_CONNECTED_NOTIFY");
		}
	}
}
