/*
 * Forwards broadcasts to MicroSmsReceiverService while a partial wake lock keeps the CPU awake.
 * The service must call releaseWakeLock with its startId when it finishes, so the lock is dropped
 * only after the last queued start.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.Logger;

public class MicroSmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		onReceiveWithPrivilege(context, intent, false);
	}
	
	/**
	 * Guards the lazy creation of the wake lock and every acquire and release of it.
	 */
	static final Object lock = new Object();
	static PowerManager.WakeLock wakeLock;

	protected void onReceiveWithPrivilege(Context context, Intent intent,
			boolean privileged) {
		Logger.debug("sendMsg", "MicroSmsReceiver|onReceiveWithPrivilege");
		// Privileged calls and any action other than SMS_RECEIVED are forwarded. A plain
		// SMS_RECEIVED arriving through onReceive is only logged.
		if (privileged
				|| (!intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))) {
			intent.setClass(context, MicroSmsReceiverService.class);
			// Passes the ordered broadcast's current result code to the service as the "result"
			// extra.
			intent.putExtra("result", getResultCode());
			startServiceWithWakeLock(context, intent);
		} else {
			Logger.debug("Log", "onReceiveWithPrivilege privileged........");
		}
	}

	public static void startServiceWithWakeLock(Context context, Intent intent) {
		synchronized (lock) {
			if (wakeLock == null) {
				PowerManager pm = (PowerManager) context
						.getSystemService(Context.POWER_SERVICE);
				wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
						"StartingAlertService");
				// Not reference-counted, so a single release ends any number of acquires.
				wakeLock.setReferenceCounted(false);
			}
			wakeLock.acquire();
			Logger.info("Log", "beginStartingService");
			context.startService(intent);
		}
	}

	public static void releaseWakeLock(Service service, int startId) {
		synchronized (lock) {
			if (wakeLock != null) {
				// stopSelfResult succeeds only when startId is the service's most recent start, so
				// later queued intents keep the lock held.
				if (service.stopSelfResult(startId)) {
					wakeLock.release();
				}
			}
		}
	}

}
