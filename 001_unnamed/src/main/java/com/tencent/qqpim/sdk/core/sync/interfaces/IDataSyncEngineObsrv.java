/*
 * Declares a callback that receives state change messages and handles posted JSON together with
 * remote bytes.
 */
package com.tencent.qqpim.sdk.core.sync.interfaces;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;

import java.util.concurrent.atomic.AtomicInteger;

public interface IDataSyncEngineObsrv {
    public void onSyncStateChanged(PMessage pmsg);

    /**
     * Takes an AtomicInteger length holder alongside the JSON and raw bytes.
     */
    byte[] onPostSyncData(String json, byte[] remoteJsonData, AtomicInteger jsonLength);
}
