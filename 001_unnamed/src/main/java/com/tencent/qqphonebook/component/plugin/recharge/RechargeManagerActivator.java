/*
 * Registers a fresh RechargePluginInfo under the recharge plugin's service name when the component
 * context attaches, and removes that registration by the same name on detach; the field keeps the
 * last instance built.
 */
package com.tencent.qqphonebook.component.plugin.recharge;

import unnamed.ComponentContext;
import unnamed.RechargePluginInfo;
import unnamed.TrackerListener;

public class RechargeManagerActivator implements TrackerListener {
    private RechargePluginInfo manager;

    public RechargeManagerActivator() {

    }

    @Override
    public void onAttached(ComponentContext componentcontext)
    {
        manager = new RechargePluginInfo();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.recharge", manager);
    }

    @Override
    public void onDetached(ComponentContext componentcontext) {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.recharge");
    }
}
