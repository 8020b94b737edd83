/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import java.util.ArrayList;

/** Hands each filter result to the registered callbacks, in the order they were added. */
public final class DataHandler {

    public interface DataHandlerCallback {
        /** filter is the deciding flag (0: none), state its FilterConfig state. */
        void onCallback(TelephonyEntity data, int filter, int state, Object[] extra);
    }

    private final ArrayList<DataHandlerCallback> callbacks = new ArrayList<DataHandlerCallback>();

    public synchronized void addCallback(DataHandlerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    void sendResult(FilterResult result, Object[] extra) {
        ArrayList<DataHandlerCallback> copy;
        synchronized (this) {
            copy = new ArrayList<DataHandlerCallback>(callbacks);
        }
        for (DataHandlerCallback callback : copy) {
            callback.onCallback(result.mData, result.mFilterField, result.mState, extra);
        }
    }
}
