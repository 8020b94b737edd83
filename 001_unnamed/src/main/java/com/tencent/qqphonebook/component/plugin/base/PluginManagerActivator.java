/*
 * Builds a PluginRegistry from the framework's app-component context on attach, starts it, and
 * only then registers it as "PluginManager". Detach stops the registry before unregistering the
 * name.
 */
package com.tencent.qqphonebook.component.plugin.base;

import unnamed.ComponentContext;
import unnamed.PluginRegistry;
import unnamed.TrackerListener;

public class PluginManagerActivator implements TrackerListener {
	private PluginRegistry pluginManager;
	
	
	public PluginManagerActivator() {
		
	}

	public void onAttached(ComponentContext componentcontext) {
		pluginManager = new PluginRegistry(componentcontext.getFramework()
				.getAppComponent().getContext());
		// Started before registration, so anyone who finds the service sees a running registry.
		pluginManager.start();
		componentcontext.registerService("PluginManager", pluginManager);
	}

	public void onDetached(ComponentContext componentcontext) {
		pluginManager.stop();
		componentcontext.unregisterService("PluginManager");
	}
}
