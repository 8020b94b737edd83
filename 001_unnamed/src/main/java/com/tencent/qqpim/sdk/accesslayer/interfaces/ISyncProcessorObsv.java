package com.tencent.qqpim.sdk.accesslayer.interfaces;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 【功能】    同步处理类的监听器
 */
public interface ISyncProcessorObsv {
    
    /**
     * 空任务
     */   
    public final static int TASK_EMPTY = 0;
    /**
     * 任务号-联系人全量备份。
     */
    public final static int TASK_CONTACT_BACKUP_ALL = 1;
    
    /**
     * 任务号-联系人增量备份。
     */
    public final static int TASK_CONTACT_BACKUP_ONLY_CHANGED = 2;
    
    /**
     * 任务号-联系人全量恢复。
     */
    public final static int TASK_CONTACT_RESTORE_ALL = 3;
    
    /**
     * 任务号-联系人增量恢复。
     */
    public final static int TASK_CONTACT_RESTORE_ONLY_CHANGED = 4;
    
    /**
     * 任务号-短信备份。
     */
    public final static int TASK_SMS_BACKUP = 5;
    
    /**
     * 任务号-短信恢复。
     */
    public final static int TASK_SMS_RESTORE = 6;
    
    /**
     * 任务号-通话记录备份。
     */
    public final static int TASK_CALLLOG_BACKUP = 7;
    
    /**
     * 任务号-通话记录恢复。
     */
    public final static int TASK_CALLLOG_RESTORE = 8;
    
    /**
     * 任务号-书签备份。
     */
    public final static int TASK_BOOKMARK_BACKUP = 9;
    
    /**
     * 任务号-书签恢复。
     */
    public final static int TASK_BOOKMARK_RESTORE = 10;
    
    /**
     * 任务号-应用备份。
     */
    public final static int TASK_SOFT_BACKUP = 11;
    
    /**
     * 任务号-应用恢复。
     */
    public final static int TASK_SOFT_RESTORE = 12;
    
    /**
     * 状态更新
     * @param message
     */
    public void onSyncStateChanged(PMessage message);
    
    /**
     * 处理网络发送
     * @param type
     *                   网络类型：0-未知， 1-WAP， 2-NET
     * @param inData
     *                   等待发送的字节流。
     * @param result
     *                   内部网络引擎所使用的参数对象。用于返回结果，当前必须设为0
     *
     * @return 应答数据包，
     *          若未空，则检查 result 中的错误代码。
     */
    public byte[] onPostSyncData(String type, byte[] inData, AtomicInteger result);
}
