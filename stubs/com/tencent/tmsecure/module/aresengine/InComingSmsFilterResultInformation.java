/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** One verdict on an incoming SMS: from which package, by which flag, its state and whether it blocked. */
public class InComingSmsFilterResultInformation {
    public String mPkg;
    public int mField;
    public int mState;
    public boolean mBlocked;
}
