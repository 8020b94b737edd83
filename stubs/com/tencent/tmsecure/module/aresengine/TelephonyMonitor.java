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
import android.telephony.TelephonyManager;

/**
 * The engine's own watch on the phone, started once the app hands in its AresEngineFactor: a
 * ringing call goes through the "incoming_call" intercepter, each new entry of the phone's call log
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
