/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/**
 * The device actions the engine takes. blockSms/unBlockSms get the parameters the message was
 * filtered with: args[0] the event code, args[1] the BroadcastReceiver it arrived at.
 */
public interface IPhoneDeviceController {
    void blockSms(Object... args);

    void unBlockSms(SmsEntity sms, Object... args);

    void hangup();

    void cancelMissCall();

    void disableRingVibration(int mode);
}
