/*
 * Hands out the statistics utility, a new StatisticsUtilAdapter on every call.
 */
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.statistics.IStatisticsUtil;

import unnamed.StatisticsUtilAdapter;

/**
 * 统计工厂类
 */
public class StatisticsFactory {
    
    public static IStatisticsUtil getStatisticsUtil(){
        return new StatisticsUtilAdapter();
    }

}
