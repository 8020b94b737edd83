/*
 * Plugs the quick-dial plugin into the component framework: on attach it builds a new
 * QuickDialPluginInfo and registers it under the plugin's service name, and on detach it
 * unregisters that name.
 */
package com.tencent.qqphonebook.component.plugin.quickdial;

import unnamed.ComponentContext;
import unnamed.QuickDialPluginInfo;
import unnamed.TrackerListener;

public class QuickDialManagerActivator implements TrackerListener {
    private QuickDialPluginInfo manager;

    public QuickDialManagerActivator() {
    }

    @Override
    public void onAttached(ComponentContext componentcontext)
    {
        manager = new QuickDialPluginInfo();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.quickdial", manager);
    }

    @Override
    public void onDetached(ComponentContext componentcontext)
    {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.quickdial");
    }
}
