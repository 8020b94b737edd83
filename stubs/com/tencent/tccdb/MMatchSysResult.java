package com.tencent.tccdb;

/**
 * Stand-in for the result record of the SMS content checker (outside native code that cannot be
 * had): what the check decided and why, as the app's SMS report reads it.
 */
public class MMatchSysResult {
    public int finalAction;
    public int minusMark;
    public int contentType;
    public int actionReason;
    public Integer[] ruleTypeID;
}
