/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import com.tencent.tmsecure.common.TMSApplication;

import java.util.HashMap;

/**
 * The engine: holds the app's AresEngineFactor and the intercepters "incoming_sms",
 * "incoming_call" and "system_call". Obtained through ManagerCreator.getManager.
 */
public final class AresEngineManager {
    private volatile AresEngineFactor factor;
    private android.content.Context monitorContext;
    private final HashMap<String, DataIntercepter<?>> intercepters = new HashMap<String, DataIntercepter<?>>();

    public AresEngineManager() {
        intercepters.put("incoming_sms", new DataIntercepter<SmsEntity>(new IncomingSmsFilter(this)));
        intercepters.put("incoming_call", new DataIntercepter<CallLogEntity>(new IncomingCallFilter(this)));
        intercepters.put("system_call", new DataIntercepter<CallLogEntity>(new SystemCalllogFilter(this)));
    }

    public void setAresEngineFactor(AresEngineFactor factor) {
        this.factor = factor;
        android.content.Context context = TMSApplication.getApplicaionContext();
        if (context != null && context != monitorContext) {
            TelephonyMonitor.start(this, context);
            monitorContext = context;
        }
    }

    public AresEngineFactor getAresEngineFactor() {
        return factor;
    }

    /** The intercepter of that name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends TelephonyEntity> DataIntercepter<T> findIntercepter(String name) {
        return (DataIntercepter<T>) intercepters.get(name);
    }
}
