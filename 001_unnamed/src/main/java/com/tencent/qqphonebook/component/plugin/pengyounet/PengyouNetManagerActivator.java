/*
 * Builds a PengyouNetPlugin on attach and registers it as a service in the component context.
 * Detach unregisters the same name string, so the two literals must stay identical.
 */
package com.tencent.qqphonebook.component.plugin.pengyounet;

import unnamed.PengyouNetPlugin;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

public class PengyouNetManagerActivator implements TrackerListener {

    private PengyouNetPlugin manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new PengyouNetPlugin();
        context.registerService("com.tencent.qqphonebook.plugin.pengyounet", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        context.unregisterService("com.tencent.qqphonebook.plugin.pengyounet");
    }

}
