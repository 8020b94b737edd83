/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** Turns the engine's records into the app's own record types before they are stored. */
public interface IEntityConverter {
    SmsEntity convert(SmsEntity sms);

    CallLogEntity convert(CallLogEntity callLog);
}
