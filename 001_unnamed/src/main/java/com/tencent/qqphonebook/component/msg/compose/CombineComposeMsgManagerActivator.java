/*
 * Creates a new ConvItem on each attach and registers it as the "CombineComposeMsgManager"
 * service. Detaching only unregisters that name and keeps the field.
 */
package com.tencent.qqphonebook.component.msg.compose;

import unnamed.ComponentContext;
import unnamed.ConvItem;
import unnamed.TrackerListener;

/***
 * 组合消息管理器启动
 */

public class CombineComposeMsgManagerActivator implements TrackerListener
{
	 /**
	  * Replaced with a fresh instance every time the component attaches.
	  */
	 private ConvItem composeManager;
	    
	 
	public CombineComposeMsgManagerActivator()
	{
		  
	}
	 public void onAttached(ComponentContext componentcontext)
	 {
	     composeManager = new ConvItem();
	     componentcontext.registerService("CombineComposeMsgManager", composeManager);
	 }

	 public void onDetached(ComponentContext componentcontext)
	 {
	    componentcontext.unregisterService("CombineComposeMsgManager");
	 }
}
