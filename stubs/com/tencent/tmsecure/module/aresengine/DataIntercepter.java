/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/** One named interception point: its filter and the handler that reports the filter's results. */
public final class DataIntercepter<T extends TelephonyEntity> {
    private final DataFilter<T> filter;
    private final DataHandler handler = new DataHandler();

    DataIntercepter(DataFilter<T> filter) {
        this.filter = filter;
        filter.handler = handler;
    }

    public DataFilter<T> dataFilter() {
        return filter;
    }

    public DataHandler dataHandler() {
        return handler;
    }
}
