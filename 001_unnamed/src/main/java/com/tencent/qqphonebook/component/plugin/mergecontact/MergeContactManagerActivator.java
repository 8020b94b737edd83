/*
 * Creates a MergeContactPlugin when the component is attached and registers it in the
 * ComponentContext under a fixed service name. On detach it unregisters that name, which must
 * match the one used on attach.
 */
package com.tencent.qqphonebook.component.plugin.mergecontact;

import unnamed.MergeContactPlugin;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * tracker to manage merge contact plugin
 * 
 * 
 */
public class MergeContactManagerActivator implements TrackerListener {

    private MergeContactPlugin manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new MergeContactPlugin();
        context.registerService("com.tencent.qqphonebook.plugin.mergecontact", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        context.unregisterService("com.tencent.qqphonebook.plugin.mergecontact");
    }

}
