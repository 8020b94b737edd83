/*
 * Holds the int codes shared by the sync layer in three groups: operation types, data types and
 * error types. The groups reuse values, so 0 reads as SYNC_OP_TYPE_NONE, SYNC_DATA_UNKONW or
 * SYNC_ERR_TYPE_SUCCEED depending on the field it comes from. SyncLogMgrFactory translates each
 * group into the separate numbering of ISyncLogMgr.
 */
package com.tencent.qqpim.sdk.accesslayer.def;

/**
 * Operation codes are not contiguous: they run 200 to 205 and then jump to 213 and 215, so they
 * are matched by named constant, not by range. Data-type codes from 0x1 to 0x800 are each a
 * different single bit, twelve in all, so no two overlap and an AND against one of them tests only
 * for that type.
 */
public interface ISyncDef {
    
    /**************************************************************************************************
     *                                        同步操作类型之定义
     **************************************************************************************************/
    /**
     * 表示无任何操作。
     */
    public static final int SYNC_OP_TYPE_NONE = 0;
    /**
     * 表示双向同步。
     */
    public static final int SYNC_OP_TYPE_TWO_WAY = 200;   
    /**
     * 表示慢同步（以服务器为主的双向同步）。
     */
    public static final int SYNC_OP_TYPE_SLOW_SYNC = 201;
    /**
     * 表示手机备份到服务器，且只备份变动的项。
     */
    public static final int SYNC_OP_TYPE_BACKUP_CHANGED = 202;
    /**
     * 表示手机备份到服务器，且将服务器上的数据全部清空，然后上传手机中的全部数据。
     */
    public static final int SYNC_OP_TYPE_BACKUP_ALL = 203;
    /**
     * 表示从服务器恢复到手机，且仅恢复服务器变动的项。
     */
    public static final int SYNC_OP_TYPE_RESTORE_CHANGED = 204;
    /**
     * 表示从服务器刷新手机数据，用来比较备份前跟恢复后的差异。
     */
    public static final int SYNC_OP_TYPE_REFRESH_FROM_SERVER = 205;
    /**
     * 表示从服务器恢复到手机，且将手机上的数据全部清空，然后下载服务器中的全部数据。
     */
    public static final int SYNC_OP_TYPE_RESTORE_ALL = 213;
    /**
     * 迁移。同步策略是，清空服务器上的数据，上传手机上的所有数据到服务器。此时，忽略本地数据变更。
     */
    public static final int SYNC_OP_TYPE_BACKUP_COVER_SERVER = 215;

    /**************************************************************************************************
     *                                        同步数据类型之定义
     **************************************************************************************************/
    
    public static final int SYNC_DATA_UNKONW = 0;
    
    /**
     * The only negative data type and not a single bit: -1 has every bit set in two's complement,
     * so ANDing it with any data-type bit is non-zero. convertSyncDataTypeToLogDataType has no
     * case for it and returns -1.
     */
    public static final int SYNC_DATA_SOFT = -1;
    /**
     * 同步联系人。
     */
    public static final int SYNC_DATA_CONTACT = 0x00000001;
    /**
     * 同步日历。
     */
    public static final int SYNC_DATA_CALENDAR = 0x00000002;
    /**
     * 同步短信。
     */
    public static final int SYNC_DATA_SMS = 0x00000004;
    /**
     * 同步彩信。
     */
    public static final int SYNC_DATA_MMS = 0x00000008;
    /**
     * 同步通话记录。
     */
    public static final int SYNC_DATA_CALLLOG = 0x00000010;
    /**
     * 同步书签。
     */
    public static final int SYNC_DATA_BOOKMARK = 0x00000020;
    /**
     * 同步代办。
     */
    public static final int SYNC_DATA_TODO = 0x00000040;
    /**
     * 同步骚扰设置。
     */
    public static final int SYNC_DATA_BWLIST = 0x00000400;
    /**
     * 同步腾讯000浏览器的专用书签。
     */
    public static final int SYNC_DATA_QQBOOK = 0x00000800;
    /**
     * 同步加密短信。
     */
    public static final int SYNC_DATA_SECSMS = 0x00000200;
    /**
     * 同步腾讯云笔记数据。
     */
    public static final int SYNC_DATA_TCNOTE = 0x00000100;
    /**
     * 同步普通纯文字笔记。
     */
    public static final int SYNC_DATA_NOTE = 0x00000080;

    /**************************************************************************************************
     *                                        同步错误类型
     **************************************************************************************************/
    /**
     * 同步成功。
     */
    public static final int SYNC_ERR_TYPE_SUCCEED = 0;
    /**
     * 同步失败。
     * 需要重新登录。
     */
    public static final int SYNC_ERR_TYPE_RELOGIN = 1;
    /**
     * 同步失败。
     * 一般是客户端的某种解析错误，暂时 认为是无法修复的。
     */
    public static final int SYNC_ERR_TYPE_CLIENT_ERR = 2;
    /**
     * 同步失败。
     * 服务器端错误。
     */
    public static final int SYNC_ERR_TYPE_SERVER_ERR = 3;
    /**
     * 同步失败。
     * 用户主动取消。
     */
    public static final int SYNC_ERR_TYPE_USER_CANCEL = 4;
    /**
     * 同步失败。
     * 冲突失败。服务器冲突。
     */
    public static final int SYNC_ERR_TYPE_FAIL_CONFLICT = 5;
    /**
     * 同步失败。
     * 同步超时。网络问题
     */
    public static final int SYNC_ERR_TYPE_TIME_OUT = 6;
    
}
