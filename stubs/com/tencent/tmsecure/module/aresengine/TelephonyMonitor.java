/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

/**
 * The engine's own watch on the phone, started once the app hands in its AresEngineFactor: an
 * arriving SMS (SMS_RECEIVED, ahead of the apps' receivers) goes through the "incoming_sms"
 * intercepter, a ringing call through "incoming_call", each new entry of the phone's call log
 * through "system_call".
 */
final class TelephonyMonitor extends BroadcastReceiver {
    private final AresEngineManager manager;
    private int lastCallLogId = -1;

    private TelephonyMonitor(AresEngineManager manager) {
        this.manager = manager;
    }

    static TelephonyMonitor start(AresEngineManager manager, Context context) {
        final TelephonyMonitor monitor = new TelephonyMonitor(manager);
        context.registerReceiver(monitor, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        IntentFilter sms = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(monitor, sms);
        context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        monitor.onCallLogChanged();
                    }
                });
        return monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            onSmsReceived(intent);
            return;
        }
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || number == null || manager.getAresEngineFactor() == null) {
            return;
        }
        CallLogEntity call = new CallLogEntity();
        call.phonenum = number;
        call.type = CallLog.Calls.INCOMING_TYPE;
        call.date = System.currentTimeMillis();
        manager.<CallLogEntity>findIntercepter("incoming_call").dataFilter().filter(call);
    }

    /**
     * Filters the arriving message with event 0 and this receiver: a blocked or private one has its
     * ordered broadcast aborted, so the apps after this receiver never store it.
     */
    private void onSmsReceived(Intent intent) {
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (parts == null || parts.length == 0 || parts[0] == null || manager.getAresEngineFactor() == null) {
            return;
        }
        SmsEntity sms = new SmsEntity();
        sms.phonenum = parts[0].getDisplayOriginatingAddress();
        StringBuilder body = new StringBuilder();
        for (SmsMessage part : parts) {
            body.append(part.getDisplayMessageBody());
        }
        sms.body = body.toString();
        sms.date = System.currentTimeMillis();
        sms.type = SmsEntity.SMS_TYPE_IN;
        sms.raw = intent;
        manager.<SmsEntity>findIntercepter("incoming_sms").dataFilter().filter(sms, 0, this);
    }

    /** Filters the newest entry once; the entry moved away by the filter changes the log again. */
    void onCallLogChanged() {
        AresEngineFactor factor = manager.getAresEngineFactor();
        CallLogEntity log = factor != null ? factor.getSysDao().getLastCallLog() : null;
        if (log == null || log.id <= lastCallLogId) {
            return;
        }
        lastCallLogId = log.id;
        manager.<CallLogEntity>findIntercepter("system_call").dataFilter().filter(log);
    }
}
