/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** Where the engine stores the calls it intercepted. */
public interface ICallLogDao {
    long insert(CallLogEntity entity, FilterResult result);
}
