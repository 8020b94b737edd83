/*
 * Abstract Android service base. Its static registerListener records each listener in a
 * process-wide list and starts the configured service class. The start intent carries the
 * listener's class name and type 0. Instances keep their own separate listener list.
 */
package com.tencent.tmsecure.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import unnamed.SdkContext;
import unnamed.ServiceListener;

public abstract class TMSService extends Service
{
    
    private static List registeredListeners;
    private static byte[] lock;
    private List pendingListeners;
    
    /**
     * Registers the listener once and starts the service with its class name.
     */
    public static void registerListener(ServiceListener listener)
    {
        Intent intent;
        Context context;
        context = SdkContext.getApplicationContext();
        intent = new Intent(context, SdkContext.getConfig().getServiceClass());
        intent.putExtra("name", listener.getClass().getName());
        intent.putExtra("type", 0);
        // The contains check and the add happen under one lock, so a listener already present,
        // judged by equals, is neither added again nor triggers a second startService.
        synchronized (lock)
        {
            if (!registeredListeners.contains(listener))
            {
                registeredListeners.add(listener);
                context.startService(intent);
            }
        }
    }

    static
    {
        registeredListeners = new ArrayList();
        // A zero-length array that is used only as the monitor for registerListener.
        lock = new byte[0];
    }

    public TMSService()
    {
        pendingListeners = new ArrayList();
    }
}
