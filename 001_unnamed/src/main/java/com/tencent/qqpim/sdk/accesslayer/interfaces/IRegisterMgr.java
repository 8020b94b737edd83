package com.tencent.qqpim.sdk.accesslayer.interfaces;

/**
 * 注册类
 */
public interface IRegisterMgr {
    /**
     * 注册账户
     * @param areaCode 区域码
     * @param userId 注册号码
     * @param type 注册类型
     */
    public void register(String areaCode,String userId,byte type);
    
    /**
     * 激活
     * @param areaCode 区域码
     * @param credentials 密码
     */
    public void activate(String areaCode,String credentials);
}
