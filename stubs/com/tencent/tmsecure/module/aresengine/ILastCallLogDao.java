/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** The numbers the user called lately; the engine feeds it each outgoing call. */
public interface ILastCallLogDao {
    boolean contains(String number);

    void update(CallLogEntity callLog);
}
