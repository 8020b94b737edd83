/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import android.content.Intent;

/** A short message; raw is the broadcast it arrived in, when it came from one. */
public class SmsEntity extends TelephonyEntity {
    public static final int SMS_TYPE_IN = 1;
    public static final int SMS_TYPE_OUT = 2;

    public long date;
    public int protocolType;
    public String body;
    public int type;
    public int read;
    public int smstype;
    public Intent raw;

    public SmsEntity() {
    }

    public SmsEntity(SmsEntity sms) {
        id = sms.id;
        phonenum = sms.phonenum;
        name = sms.name;
        date = sms.date;
        protocolType = sms.protocolType;
        body = sms.body;
        type = sms.type;
        read = sms.read;
        smstype = sms.smstype;
        raw = sms.raw;
    }

    public String getBody() {
        return body;
    }
}
