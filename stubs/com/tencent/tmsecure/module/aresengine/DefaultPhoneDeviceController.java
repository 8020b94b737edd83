/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.telecom.TelecomManager;

/**
 * The engine's own device controller (AresEngineFactor.getPhoneDeviceController): stops an SMS
 * broadcast, hangs up and silences through the platform's TelecomManager. Calls the system
 * refuses for want of a permission are dropped.
 */
final class DefaultPhoneDeviceController implements IPhoneDeviceController {
    private final Context context;

    DefaultPhoneDeviceController(Context context) {
        this.context = context;
    }

    /** Aborts the ordered broadcast the message came in (args[1]), so no other app stores it. */
    @Override
    public void blockSms(Object... args) {
        if (args != null && args.length >= 2 && args[1] instanceof BroadcastReceiver) {
            BroadcastReceiver receiver = (BroadcastReceiver) args[1];
            if (receiver.isOrderedBroadcast()) {
                receiver.abortBroadcast();
            }
        }
    }

    /** A passed message needs nothing: its broadcast goes on and the system stores it. */
    @Override
    public void unBlockSms(SmsEntity sms, Object... args) {
    }

    @Override
    public void hangup() {
        try {
            telecom().endCall();
        } catch (SecurityException e) {
            android.util.Log.e("TMS", "hangup refused", e);
        }
    }

    @Override
    public void cancelMissCall() {
        try {
            telecom().cancelMissedCallsNotification();
        } catch (SecurityException e) {
            android.util.Log.e("TMS", "cancelMissCall refused", e);
        }
    }

    /** Silences the ringing call whatever the mode. */
    @Override
    public void disableRingVibration(int mode) {
        try {
            telecom().silenceRinger();
        } catch (SecurityException e) {
            android.util.Log.e("TMS", "disableRingVibration refused", e);
        }
    }

    private TelecomManager telecom() {
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }
}
