/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** A listed or address-book number (SIM ones marked), and whether a list entry applies to calls and to SMS. */
public class ContactEntity extends TelephonyEntity {
    public boolean enableForCalling;
    public boolean enableForSMS;
    public boolean isSimContact;
}
