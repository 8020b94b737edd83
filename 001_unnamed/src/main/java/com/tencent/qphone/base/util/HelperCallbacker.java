/*
 * Base callback for connection and network-type events. Subclasses must implement onInvaildSign.
 * Connection open and close, and each switch between none, Wi-Fi and mobile, default to a debug
 * log line under the "HelperCallbacker" tag, so a subclass overrides only the events it needs to
 * act on.
 */
package com.tencent.qphone.base.util;

import unnamed.Logger;

public abstract class HelperCallbacker {
    static final String tag = "HelperCallbacker";

    public HelperCallbacker() {
        super();
    }

    public abstract void onInvaildSign();

    public void onConnClose() {
        Logger.d("HelperCallbacker", "onConnClose");
        return;
    }

    public void onConnOpened(String serverAdd, String localAddr) {
        Logger.d("HelperCallbacker", "onConnOpened:" + serverAdd + " at " + localAddr);
        return;
    }

    public void onNetNone2Mobile() {
        Logger.d("HelperCallbacker", "onNetNone2Mobile");
        return;
    }

    public void onNetWifi2Mobile() {
        Logger.d("HelperCallbacker", "onNetWifi2Mobile");
        return;
    }

    public void onNetNone2Wifi() {
        Logger.d("HelperCallbacker", "onNetNone2Wifi");
        return;
    }

    public void onNetMobile2Wifi() {
        Logger.d("HelperCallbacker", "onNetMobile2Wifi");
        return;
    }

    public void onNetMobile2None() {
        Logger.d("HelperCallbacker", "onNetMobile2None");
        return;
    }

    public void onNetWifi2None() {
        Logger.d("HelperCallbacker", "onNetWifi2None");
        return;
    }
}
