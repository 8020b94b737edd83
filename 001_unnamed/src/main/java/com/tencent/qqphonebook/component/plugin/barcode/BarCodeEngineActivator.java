/*
 * Creates a BarCodeEngineImpl on attach and registers it as "BarCodeEngine". On detach it
 * unregisters the name first, then resets the engine and drops the reference.
 */
package com.tencent.qqphonebook.component.plugin.barcode;

import unnamed.BarCodeEngineImpl;
import unnamed.ComponentContext;
import unnamed.TrackerListener;

public class BarCodeEngineActivator implements TrackerListener 
{
    private BarCodeEngineImpl engine = null;

    @Override
    public void onAttached(ComponentContext cc) 
    {
    	this.engine = new BarCodeEngineImpl();
    	cc.registerService("BarCodeEngine", engine);
    }

    @Override
    public void onDetached(ComponentContext cc) 
    {
        cc.unregisterService("BarCodeEngine");
        // Relies on onAttached having run first.
        this.engine.reset();
        this.engine = null;
    }
}
