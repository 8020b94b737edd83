package com.tencent.qqpim.sdk.accesslayer.interfaces;

/**
 * 【功能】    同步时间机器相关处理
 */
public interface ITimeMachineProcessor {
}
