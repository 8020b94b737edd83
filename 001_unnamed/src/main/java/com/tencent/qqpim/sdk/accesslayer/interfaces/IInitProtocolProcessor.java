package com.tencent.qqpim.sdk.accesslayer.interfaces;

import NORVANO.PRODUCT_TYPE;

import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

import unnamed.InitConfig;

/**
 * 【功能】    初始化命令处理类
 */
public interface IInitProtocolProcessor {
    
    /**
     * 初始化操作
     * @param authType 
     * @param  accInfoObject
     * @param flag 
     * @param initConfig 
     * @param productType 
     * @return retcode
     */
    public int initProtocol(byte                 authType, 
                             AccInfoObject       accInfoObject,
                             byte                flag,
                             InitConfig          initConfig,
                             PRODUCT_TYPE        productType);
    
    /**
     * Stops an initProtocol call made on this instance.
     */
    public void cancel();

}
