/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** The outcome of one filter run: the record, the flag that decided and its state. */
public class FilterResult {
    public TelephonyEntity mData;
    public int mFilterField;
    public int mState;
}
