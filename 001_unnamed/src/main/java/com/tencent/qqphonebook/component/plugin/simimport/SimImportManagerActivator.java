/*
 * On attach, builds a new SimImportManager and registers it under the SIM-import plugin's service
 * name; on detach, unregisters that name, while the field still holds the last manager built.
 */
package com.tencent.qqphonebook.component.plugin.simimport;

import unnamed.ComponentContext;
import unnamed.SimImportManager;
import unnamed.TrackerListener;

public class SimImportManagerActivator implements TrackerListener
{

    private SimImportManager manager;

    public SimImportManagerActivator()
    {
    }

    @Override
    public void onAttached(ComponentContext componentcontext)
    {
        manager = new SimImportManager();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.simimport", manager);
    }

    @Override
    public void onDetached(ComponentContext componentcontext)
    {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.simimport");
    }
}
