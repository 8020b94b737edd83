/*
 * Publishes the shared instance from TmsManager.getInstance() as the tms plugin service on attach,
 * rather than a new object per attach, and unregisters that service name on detach.
 */
package com.tencent.qqphonebook.component.plugin.tms;

import unnamed.ComponentContext;
import unnamed.TmsManager;
import unnamed.TrackerListener;

public class TmsActivator implements TrackerListener
{
    private TmsManager manager;

    public TmsActivator()
    {
    }

    @Override
    public void onAttached(ComponentContext componentcontext)
    {
        manager = TmsManager.getInstance();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.tms", manager);
    }

    @Override
    public void onDetached(ComponentContext componentcontext)
    {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.tms");
    }
}
