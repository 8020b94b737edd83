/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** A number list (black, white or private); method 0 asks for calls, 1 for SMS. */
public interface IContactDao {
    boolean contains(String number, int method);
}
