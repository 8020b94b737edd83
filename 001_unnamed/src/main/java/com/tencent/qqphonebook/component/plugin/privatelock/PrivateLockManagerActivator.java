/*
 * Creates a PrivateLockPlugin on attach and registers it under a fixed service name. Detach
 * removes that registration by the same string, so the two literals must stay in step.
 */
package com.tencent.qqphonebook.component.plugin.privatelock;

import unnamed.PrivateLockPlugin;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * tracker to manage private lock plugin
 * 
 * 
 */
public class PrivateLockManagerActivator implements TrackerListener {

    private PrivateLockPlugin manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new PrivateLockPlugin();
        context.registerService("com.tencent.qqphonebook.plugin.privatelock", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        context.unregisterService("com.tencent.qqphonebook.plugin.privatelock");
    }

}
