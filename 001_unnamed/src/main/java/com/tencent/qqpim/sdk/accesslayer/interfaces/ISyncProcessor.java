package com.tencent.qqpim.sdk.accesslayer.interfaces;

import unnamed.SyncTaskConfig;

/**
 * 【功能】    同步处理的接口类 
 */
public interface ISyncProcessor {

    /**
     * 【功能】    初始化同步对象
     * 
     * @param netType
     *                   网络类型： <br>
     *                   0 - Default <br>
     *                   1 - Wap <br>
     *                   2 - Net
     * @param account
     *                   帐号：手机号码 或 e-mail。
     * @param registerLoginKey
     *                   用于注册同步帐号的唯一令牌。
     * @return true，表示成功。false，表示失败。
     */
    public boolean initSyncSettings(int netType, String account, String registerLoginKey);
    
    /**
     * 【功能】    初始化同步对象
     * 
     * @param netType
     *                   网络类型： <br>
     *                   0 - Default <br>
     *                   1 - Wap <br>
     *                   2 - Net
     * @param account
     *                   帐号：手机号码 或 e-mail。
     * @param registerLoginKey
     *                   用于注册同步帐号的唯一令牌。
     * @param phone_uuid
     *                   手机的uuid。
     * @param market_id
     *                   发行版本ID。
     * @param proxy
     *                   代理设置：conn["CMNET", "CMWAP", "UNINET", "UNIWAP"... )
     * @param guid
     *                   手机的guid值。
     * @param enableCompress
     *                   是否启用压缩
     * @param enableEncrypt
     *                   是否启用加密
     * @param enableMobileStat
     *                   是否允许网络统计
     * @return true，表示成功。false，表示失败。
     */
    public boolean initSyncSettings(int netType, String account, String registerLoginKey, String phone_uuid, String market_id
            , String proxy, String guid, boolean enableCompress, boolean enableEncrypt, boolean enableMobileStat);
    
    /**
     * 【功能】    使用（true）/不使用（false）外部网络引擎。
     * 
     * @param useExternal
     *                   false，表示内部网络引擎。反之，为外部网络引擎。
     */
    public void useExternalNetEngine(boolean useExternal);
    
    

    /**
     * 【功能】    添加同步任务配置项。
     * 
     * @param taskConfig
     *                   任务配置项。
     * @return true，表示成功。false，表示失败。
     */
    public boolean addSyncTask(SyncTaskConfig taskConfig);
    
    /**
     * 【功能】    进行数据同步。
     */
    public void syncData();
    
    /**
     * 【功能】    停止同步操作。
     */
    public void stopSync();
    
    
    
}
