package com.tencent.qqphonebook.component.plugin.ipdial;

import unnamed.AppConfig;
import unnamed.IpDialManager;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * tracker to manage ip dial plugin
 * 
 * 
 */
public class IpDialManagerActivator implements TrackerListener {

    private IpDialManager manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new IpDialManager();

        // The service name string is the key other components use to look this plugin up; onDetached()
        // must unregister the same string.
        context.registerService("com.tencent.qqphonebook.plugin.ipdial", manager);
        AppConfig.ipDialEnabled = true;
    }

    @Override
    public void onDetached(ComponentContext context) {
        // Only unregisters; the plugin instance is left in the field and is not released here.
        context.unregisterService("com.tencent.qqphonebook.plugin.ipdial");
        AppConfig.ipDialEnabled = false;
    }
}
