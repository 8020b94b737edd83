/*
 * Creates a ContactAutoSync from the shared AppContext.appContext when attached and publishes it
 * as a service. Detach removes the registration by the same name, so both string literals must
 * match.
 */
package com.tencent.qqphonebook.component.plugin.pim;

import unnamed.ContactAutoSync;
import unnamed.AppContext;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * tracker to manage pim sync plugin
 * 
 * 
 */
public class PimSyncManagerActivator implements TrackerListener {

    private ContactAutoSync manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new ContactAutoSync(AppContext.appContext);
        context.registerService("com.tencent.qqphonebook.plugin.pim", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        context.unregisterService("com.tencent.qqphonebook.plugin.pim");
    }
}
