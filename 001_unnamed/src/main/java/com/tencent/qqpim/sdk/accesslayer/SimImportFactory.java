/*
 * Creates a SIM import processor and binds it to the observer passed in.
 */
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.sim.ISimImportObserver;
import com.tencent.qqpim.sdk.accesslayer.interfaces.sim.ISimImportProcessor;

import unnamed.SimImportOperator;

/**
 * SIM卡导入工厂
 */
public class SimImportFactory {
    
    public static ISimImportProcessor getSimImportProcessor(ISimImportObserver observer){
        // The observer is fixed at construction, so a different observer needs a new processor
        // from this method.
        return new SimImportOperator(observer);
    }

}
