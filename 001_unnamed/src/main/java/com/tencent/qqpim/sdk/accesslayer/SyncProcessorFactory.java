/*
 * Builds an ISyncProcessor from a Context and the observer that will receive its state updates and
 * network send requests; each call creates a new SyncProcessor.
 */
package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;

import unnamed.SyncProcessor;

/**
 * 【功能】    同步处理的工厂类 
 */
public class SyncProcessorFactory {

    public static ISyncProcessor getSyncProcessor(Context  inContext, ISyncProcessorObsv observer){
        return new SyncProcessor(inContext,observer);
    }
    
}
