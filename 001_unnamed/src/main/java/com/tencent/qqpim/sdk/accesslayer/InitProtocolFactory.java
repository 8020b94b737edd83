/*
 * Builds an IInitProtocolProcessor for a given Context; each call creates a new
 * InitProtocolProcessor, so callers never share one.
 */
package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IInitProtocolProcessor;

import unnamed.InitProtocolProcessor;

/**
 * 【功能】    初始化命令工厂
 */
public class InitProtocolFactory {

    public static IInitProtocolProcessor getInitProtocolProcessor(Context  inContext){
        return new InitProtocolProcessor(inContext);
    }
}
