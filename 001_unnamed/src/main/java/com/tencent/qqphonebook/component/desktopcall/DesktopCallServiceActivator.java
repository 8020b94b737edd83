package com.tencent.qqphonebook.component.desktopcall;

import unnamed.ComponentContext;
import unnamed.DesktopCallEntry;
import unnamed.TrackerListener;

/**
 * Registers a DesktopCallEntry under the name "DesktopCallService" when attached and removes it by
 * that name when detached.
 */
public class DesktopCallServiceActivator implements TrackerListener
{
    private DesktopCallEntry desktopCallEntry;

    @Override
    public void onAttached(ComponentContext container)
    {
        desktopCallEntry = new DesktopCallEntry();
        container.register("DesktopCallService", desktopCallEntry);
    }

    @Override
    public void onDetached(ComponentContext container)
    {
        // The key must match the one registered in onAttached.
        container.unregister("DesktopCallService");
    }
}
