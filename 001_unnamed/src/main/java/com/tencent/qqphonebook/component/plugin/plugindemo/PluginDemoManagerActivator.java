/*
 * Registers a new DemoPlugin as a named service when the component is attached. On detach it
 * unregisters the service under the identical name, so both literals must match.
 */
package com.tencent.qqphonebook.component.plugin.plugindemo;

import unnamed.DemoPlugin;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * tracker to manage demo plugin
 * 
 * 
 */
public class PluginDemoManagerActivator implements TrackerListener {

    private DemoPlugin manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new DemoPlugin();
        context.registerService("com.tencent.qqphonebook.plugin.plugindemo", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        context.unregisterService("com.tencent.qqphonebook.plugin.plugindemo");
    }

}
