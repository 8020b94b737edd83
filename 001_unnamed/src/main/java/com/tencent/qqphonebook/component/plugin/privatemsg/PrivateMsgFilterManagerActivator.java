/*
 * Sets up the private message manager when the component attaches. It picks a helper based on the
 * host config mode, then initialises the manager and registers it as a service. On detach it
 * releases the manager and then unregisters it.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg;

import unnamed.MessageIdAssigner;
import unnamed.PrivateMsgManager;
import unnamed.PrivateMsgRemoteBridge;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

/**
 * activator of the private msg filter plugin
 * 
 * 
 */
public class PrivateMsgFilterManagerActivator implements TrackerListener {

    private PrivateMsgManager manager;

    @Override
    public void onAttached(ComponentContext context) {
        manager = new PrivateMsgManager();
        // the handler attached depends on the host's mode
        if (context.getHost().getConfig().getMode() == 0)
        {
            // In mode 0 the manager gets a remote bridge; in any mode other than 0 or 1 it gets
            // neither a bridge nor a handler.
            PrivateMsgRemoteBridge bridge = new PrivateMsgRemoteBridge();
            manager.setRemoteBridge(bridge);
        } else if (context.getHost().getConfig().getMode() == 1) {
            MessageIdAssigner assigner = new MessageIdAssigner();
            manager.setMsgHandler(assigner);
        }
        // init runs only after the mode-specific bridge or handler is attached, so it sees
        // whichever one was chosen.
        manager.init();
        context.registerService("com.tencent.qqphonebook.plugin.privatemsg", manager);
    }

    @Override
    public void onDetached(ComponentContext context) {
        // This relies on onAttached having run first, because manager is only assigned there.
        manager.release();
        context.unregisterService("com.tencent.qqphonebook.plugin.privatemsg");
    }
}
