/*
 * Ties a RootPluginManager to the component lifecycle: onAttached creates one and registers it as
 * the root plugin service, while onDetached unregisters that service name and then clears the
 * field, so injector is null whenever the component is not attached.
 */
package com.tencent.qqphonebook.component.plugin.root;

import unnamed.ComponentContext;
import unnamed.RootPluginManager;
import unnamed.TrackerListener;

public class RootInjectorActivator implements TrackerListener {
    private RootPluginManager injector;

    public RootInjectorActivator() {
        injector = null;
    }

    @Override
    public void onAttached(ComponentContext componentcontext) {
        injector = new RootPluginManager();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.root", injector);
    }

    @Override
    public void onDetached(ComponentContext componentcontext) {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.root");
        injector = null;
    }
}
