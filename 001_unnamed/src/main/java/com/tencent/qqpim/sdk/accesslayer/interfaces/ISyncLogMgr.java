package com.tencent.qqpim.sdk.accesslayer.interfaces;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.util.List;

/**
 * 同步日志处理接口。
 */
public interface ISyncLogMgr {

    /**
     * 类型-备份。
     */
    public final static int TYPE_BACKUP = 0;
    /**
     * 类型-恢复。
     */
    public final static int TYPE_RECOVER = 1;
    /**
     * 类型-双向同步。
     */
    public final static int TYPE_TWOWAY = 2;
    
    /**
     * 类型-未同步。
     */
    public static final int TYPE_UNKNOW = -1;
    /**
     * 同步时括联系人。
     */
    public static final int TYPE_SYNC_CONTACT = 0;
    /**
     * 同步时括短信。
     */
    public static final int TYPE_SYNC_SMS = 1;
    /**
     * 同步时括通话记录。
     */
    public static final int TYPE_SYNC_CALLLOG = 2;
    /**
     * 同步时括书签。
     */
    public static final int TYPE_SYNC_BOOKMARK = 3;
    /**
     * 同步时括应用。
     */
    public static final int TYPE_SYNC_SOFT = 4;
    /**
     * 同步时括短信拦截白名单。
     */
    public static final int TYPE_SYNC_WBLIST = 5;
    /**
     * 同步时括QQ浏览器书签。
     */
    public static final int TYPE_SYNC_QQBROWSER_BOOKMAEK = 6;
    /**
     * 同步时括加密短信。
     */
    public static final int TYPE_SYNC_SECSMS = 7;
    /**
     * 同步时括日历。
     */
    public static final int TYPE_SYNC_CALENDAR = 8;
    /**
     * 同步时括代办事项。
     */
    public static final int TYPE_SYNC_TODO = 9;
    /**
     * 同步时括云笔记。
     */
    public static final int TYPE_SYNC_TCNOTE = 10;
    /**
     * 同步时括纯文字笔记。
     */
    public static final int TYPE_SYNC_NOTE = 11;
    /**
     * 同步时括彩信。
     */
    public static final int TYPE_SYNC_MMS = 12;
    
    /**
     * 同步结果-成功。
     */
    public static final int SYNC_RES_SUCCEED = 1;
    
    /**
     * 同步结果-失败。
     */
    public static final int SYNC_RES_FAIL = 0;
    
    /**
     * 同步结果-取消。
     */
    public static final int SYNC_RES_CANCEL = 2;
    
    /**
     * 添加同步日志记录。
     * 
     * @param logEntity 同步日志实体记录。
     * @return 如果返回值大于0，表示添加成功，否则，表示失败。
     */
    public long addSyncLog(SyncLogEntity logEntity);
    
    /**
     * @param account   帐号
     * @param loginId   帐号ID
     * @param startTime 同步开始时间（绝对时间，毫秒）
     * @param endTime   同步结束时间（绝对时间，毫秒）
     * @param syncResult  同步结果（{@link #SYNC_RES_SUCCEED} 成功， {@link #SYNC_RES_FAIL} 失败， {@link #SYNC_RES_CANCEL} 取消）
     * @param operType 操作类型（{@link #TYPE_BACKUP} 备份，{@link #TYPE_RECOVER} 恢复， {@link #TYPE_TWOWAY} 双向同步）
     * @param syncType  同步类型（{@link #TYPE_SYNC_CONTACT} 联系人同步，  {@link #TYPE_SYNC_SMS} 短信同步 
     *  {@link #TYPE_SYNC_CALLLOG} 通话记录同步， {@link #TYPE_SYNC_BOOKMARK} 书签同步， {@link #TYPE_SYNC_SOFT} 应用同步
     *  {@link #TYPE_SYNC_WBLIST} 短信拦截白名单同步， {@link #TYPE_SYNC_QQBROWSER_BOOKMAEK}  QQ浏览器书签同步
     *  {@link #TYPE_SYNC_SECSMS} 加密短信同步）
     * @param source 标记是 客户端  phone)  还是Web  web)
     * @param upFlow 标记上传流量（单位byte）
     * @param downFlow 标记下载流量（单位byte）
     * @param addcount 同步的新增数量
     * @param updatecount 同步的更新数量
     * @param delcount 同步的删除数量
     * @param conflictcnt 同步的冲突数量
     * @param failcount 同步的失败数量
     * @param servercnt 同步的服务器总数
     * @param localcnt 同步的本地端总数
     * 
     * @return 如果返回值大于0，表示添加成功，否则，表示失败。
     */
    public long addSyncLog(String account, int loginId, long startTime, long endTime, int syncResult,
            int operType, int syncType, int source, long upFlow, long downFlow, int addcount, int updatecount,
            int delcount, int conflictcnt, int failcount, int servercnt, int localcnt);

    /**
     * 更新同步日志记录。
     * 
     * @param logEntity 日志实体。
     * @return 受影响的行数。
     */
    public int updateSyncLog(SyncLogEntity logEntity);
    
    /**
     * 按帐号删除同步日志。
     * 
     * @param account 帐号。
     * @return 受影响的行数。
     */
    public int delSyncLogData(String account);
    
    /**
     * 删除所有同步日志。
     * 
     * @return 受影响的行数。
     */
    public int delAllSyncLogData();
    
    /**
     * 删除帐号的所有同步日志。
     * @param account 帐号。
     * @return 受影响的行数。
     */
    public int delAllSyncLogData(String account);
    
    /**
     * 按帐号，查询日志里的最新纪录。
     * 
     * @param uin 帐号。
     * @return 返回最新纪录，不存在，则返回null。
     */
    public SyncLogEntity getNewestLog(String uin);
    
    /**
     * 按帐号，查询同步日志。
     * 
     * @param uin 帐号。
     * @return 返回日志，异常则返回null。
     */
    public List getSyncLogs(String uin);
    
}
