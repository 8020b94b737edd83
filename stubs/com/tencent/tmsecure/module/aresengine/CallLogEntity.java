/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** A call: type as in android.provider.CallLog.Calls, start date and duration. */
public class CallLogEntity extends TelephonyEntity {
    public int type;
    public long date;
    public long duration;
    public int newFlag;
    public int numberType;
    public String numberLabel;

    public CallLogEntity() {
    }

    public CallLogEntity(CallLogEntity log) {
        id = log.id;
        phonenum = log.phonenum;
        name = log.name;
        type = log.type;
        date = log.date;
        duration = log.duration;
        newFlag = log.newFlag;
        numberType = log.numberType;
        numberLabel = log.numberLabel;
    }
}
