package com.tencent.mm.network;

/**
 * Calls into the native long-link network library; its answers come back through C2Java.
 */
public class Java2C {

    public static native void onCreate();

    public static native void onDestroy();

    /* 网络切换时通知底层 */
    public static native void onNetworkChange();

    /* 提交一个请求 */
    public static native void startTask(int taskId, MMNativeNetComm.NetCmd cmd, int channelSelect);

    public static native String getNetworkServerIp();
}
