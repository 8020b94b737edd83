/*
 * Creates a MsgConvManagerImpl with argument 0x7 when the component attaches and registers it as
 * the "MsgConvManager" service. On detach it unregisters the name before releasing the manager, so
 * lookups stop reaching the instance before it is released.
 */
package com.tencent.qqphonebook.component.msg.cache;

import unnamed.AppContext;
import unnamed.ComponentContext;
import unnamed.MsgConvManagerImpl;
import unnamed.TrackerListener;

public class MsgConvCombinedActivator implements TrackerListener {
   
    private MsgConvManagerImpl conversationManager = null;
    
    public void onAttached(ComponentContext componentContext)
    {
    	conversationManager = new MsgConvManagerImpl(AppContext.context, 0x7);
        componentContext.registerService("MsgConvManager", conversationManager);
    }

    public void onDetached(ComponentContext componentContext)
    {
        componentContext.unregisterService("MsgConvManager"); 
        
        // Relies on onAttached having run first, since the field is null until then.
        conversationManager.release();
        conversationManager = null;
    }

}
