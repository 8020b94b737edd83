/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** Where the engine stores the messages it intercepted. */
public interface ISmsDao {
    long insert(SmsEntity entity, FilterResult result);
}
