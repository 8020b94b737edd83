/*
 * Forwards SMS broadcasts to SmsReceiverService while holding a shared wake lock. dispatchSms
 * retargets the intent and calls startServiceWithWakeLock, which acquires the lock before starting
 * the service. The service is expected to call stopServiceAndRelease with its start id. Both
 * static methods synchronize on lock.
 */
package com.tencent.qqphonebook.component.remote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.Logger;
import unnamed.SendMsgTracer;

public class SmsNotifyReceiver extends BroadcastReceiver {

	/**
	 * Created once and shared by every instance. It is not reference counted, so one release
	 * undoes any number of acquires.
	 */
	static PowerManager.WakeLock wakeLock;
	static final Object lock;

	static {
		lock = new Object();
	}
	
	public SmsNotifyReceiver() {
		return;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.dispatchSms(context, intent, false);
		return;
	}
	
	protected void dispatchSms(Context context, Intent intent, boolean privileged) {
		Logger.d("sendMsg", "MicroSmsReceiver|onReceiveWithPrivilege");
		// A plain SMS_RECEIVED reaching the base onReceive is only logged. The privileged subclass
		// and any other action are dispatched.
		if((privileged) || !intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			SendMsgTracer.getInstance().trackSendIntent(intent, 103);
			intent.setClass(context, SmsReceiverService.class);
			// The broadcast's result code travels with the intent as the "result" extra.
			intent.putExtra("result", this.getResultCode());
			SmsNotifyReceiver.startServiceWithWakeLock(context, intent);
			return;
		}
		Logger.e("gyz", "onReceiveWithPrivilege privileged........");
		return;
	}
	
	public static void startServiceWithWakeLock(Context context, Intent intent) {
		synchronized(lock) {
			if(wakeLock == null) {
				PowerManager powerManager = ((PowerManager) context.getSystemService("power"));
				wakeLock = powerManager.newWakeLock(1, "StartingAlertService");
				wakeLock.setReferenceCounted(false);
			}
			wakeLock.acquire();
			Logger.d("gyz", "beginStartingService");
			context.startService(intent);
		}
	}
	
	public static void stopServiceAndRelease(Service service, int startId) {
		synchronized(lock) {
			// Releases only when stopSelfResult returns true, meaning startId was the latest
			// start. If a newer start is pending, the lock stays held for it.
			if((wakeLock != null) && (service.stopSelfResult(startId))) {
				wakeLock.release();
			}
		}
	}
}
