/*
 * Plain mutable holder for a status update passed to ISyncProcessorObsv.onSyncStateChanged; each
 * int field starts at -1 and each object field at null.
 */
package com.tencent.qqpim.sdk.accesslayer.def;

public class PMessage {
    
    public int msgId = -1;
    /**
     * 整型参数值1
     */
    public int arg1 = -1;
    /**
     * 整型参数值2
     */
    public int arg2 = -1;
    /**
     * 整型参数值3
     */
    public int arg3 = -1;
    /**
     * 参数值1
     */
    public Object obj1 = null;
    /**
     * 参数值2
     */
    public Object obj2 = null;
    
}
