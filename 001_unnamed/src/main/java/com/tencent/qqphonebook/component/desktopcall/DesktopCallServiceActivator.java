package com.tencent.qqphonebook.component.desktopcall;

import unnamed.ComponentContext;
import unnamed.DesktopCallService;
import unnamed.TrackerListener;

/**
 * Registers the desktop-call controller (unnamed.DesktopCallService) under the name
 * "DesktopCallService" when attached and removes it by that name when detached.
 */
public class DesktopCallServiceActivator implements TrackerListener
{
    private DesktopCallService desktopCallEntry;

    @Override
    public void onAttached(ComponentContext container)
    {
        desktopCallEntry = new DesktopCallService();
        container.register("DesktopCallService", desktopCallEntry);
    }

    @Override
    public void onDetached(ComponentContext container)
    {
        // The key must match the one registered in onAttached.
        container.unregister("DesktopCallService");
    }
}
