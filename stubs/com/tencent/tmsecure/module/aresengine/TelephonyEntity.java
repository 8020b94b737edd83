/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import com.tencent.tmsecure.common.BaseEntity;

/** A phone record the engine filters: its row id, number and display name. */
public class TelephonyEntity extends BaseEntity {
    public int id;
    public String phonenum;
    public String name;
}
