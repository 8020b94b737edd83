/*
 * Creates a MsgConvManagerImpl with argument 0x10 on attach and registers it as
 * "PrivateMsgConvManager". On detach it unregisters the name, then releases and drops the manager.
 */
package com.tencent.qqphonebook.component.msg.cache;

import unnamed.AppContext;
import unnamed.ComponentContext;
import unnamed.MsgConvManagerImpl;
import unnamed.TrackerListener;

public class MsgConvPrivatesActivator implements TrackerListener {
    
    private MsgConvManagerImpl privateConversationManager = null;
    
    public void onAttached(ComponentContext componentContext) 
    {
    	privateConversationManager = new MsgConvManagerImpl(AppContext.context, 0x10);
        componentContext.registerService("PrivateMsgConvManager", privateConversationManager); 
    }

    public void onDetached(ComponentContext componentContext)
    {
        componentContext.unregisterService("PrivateMsgConvManager"); 
        
        // Relies on onAttached having run first; otherwise the field is still null and this call
        // fails.
        privateConversationManager.release(); 
        privateConversationManager = null;
    }

}
