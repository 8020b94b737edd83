/*
 * Creates sync log managers and translates the sync layer's ISyncDef codes into the separate
 * numbering ISyncLogMgr stores, covering result, operation type and data type. Every method is
 * static and keeps no state, so the three converters can be called in any order, and each maps one
 * input value independently.
 */
package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.def.ISyncDef;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncLogMgr;

import unnamed.SyncLogMgrImpl;

/**
 * 获得同步日志处理类的工厂。
 */
public class SyncLogMgrFactory {

    /**
     * 获得同步日志处理类。
     * 
     * @param context 上下文对象。
     * @return 同步日志处理类。
     */
    public static ISyncLogMgr getSyncLogMgr(Context context) {
        // No caching: each call builds a new SyncLogMgrImpl for the given context.
        return new SyncLogMgrImpl(context);
    }

    
    /**
     * 将同步结果类型转换成同步日志所用的结果类型进行转换。
     * 
     * @param synresult 同步结果类型。
     * @return 同步日志所用的结果类型。
     */
    public static int convertSyncResultToLogResult(int synresult){
        // Example: SYNC_ERR_TYPE_TIME_OUT (6) shares the branch with client and server errors and
        // returns SYNC_RES_FAIL (0).
        switch(synresult){
            case ISyncDef.SYNC_ERR_TYPE_SUCCEED:
                return ISyncLogMgr.SYNC_RES_SUCCEED;
            case ISyncDef.SYNC_ERR_TYPE_CLIENT_ERR:
            case ISyncDef.SYNC_ERR_TYPE_TIME_OUT:
            case ISyncDef.SYNC_ERR_TYPE_SERVER_ERR:
                return ISyncLogMgr.SYNC_RES_FAIL;
            // User cancel (4) is the only input that yields SYNC_RES_CANCEL (2).
            case ISyncDef.SYNC_ERR_TYPE_USER_CANCEL:
                return ISyncLogMgr.SYNC_RES_CANCEL;
            // A conflict (5) is logged the same as other failures, SYNC_RES_FAIL.
            case ISyncDef.SYNC_ERR_TYPE_FAIL_CONFLICT:
                return ISyncLogMgr.SYNC_RES_FAIL;
        }
        // Any value with no case, such as SYNC_ERR_TYPE_RELOGIN (1), falls through to here and is
        // logged as SYNC_RES_SUCCEED (1).
        return ISyncLogMgr.SYNC_RES_SUCCEED;
    }
    
    /**
     * 将同步操作类型转换成同步日志给用的操作类型。
     * 
     * @param syncoprType 同步操作类型。
     * @return 同步日志所用的操作类型。
     */
    public static int convertSyncOperationTypeToLogOperType(int syncoprType){
        // The starting value doubles as the default, so an operation code with no case, e.g. 999,
        // comes back as TYPE_BACKUP (0).
        int logOperType = ISyncLogMgr.TYPE_BACKUP;
        switch(syncoprType){
            case ISyncDef.SYNC_OP_TYPE_BACKUP_ALL:
                logOperType = ISyncLogMgr.TYPE_BACKUP;
                break;
            case ISyncDef.SYNC_OP_TYPE_BACKUP_CHANGED:
                logOperType = ISyncLogMgr.TYPE_BACKUP;
                break;
            case ISyncDef.SYNC_OP_TYPE_NONE:
                // -1 is the same value as ISyncLogMgr.TYPE_UNKNOW.
                logOperType = -1;
                break;
            // Refresh from server (205) counts as a recovery, TYPE_RECOVER (1), like both restore
            // variants.
            case ISyncDef.SYNC_OP_TYPE_REFRESH_FROM_SERVER:
                logOperType = ISyncLogMgr.TYPE_RECOVER;
                break;
            case ISyncDef.SYNC_OP_TYPE_RESTORE_ALL:
                logOperType = ISyncLogMgr.TYPE_RECOVER;
                break;
            case ISyncDef.SYNC_OP_TYPE_RESTORE_CHANGED:
                logOperType = ISyncLogMgr.TYPE_RECOVER;
                break;
            case ISyncDef.SYNC_OP_TYPE_TWO_WAY:
                logOperType = ISyncLogMgr.TYPE_TWOWAY;
                break;
            // Slow sync (201) is logged as a two-way sync, the same as SYNC_OP_TYPE_TWO_WAY (200).
            case ISyncDef.SYNC_OP_TYPE_SLOW_SYNC:
                logOperType = ISyncLogMgr.TYPE_TWOWAY;
                break;
            // Covering the server (215) uploads from the phone, so it is logged as TYPE_BACKUP.
            case ISyncDef.SYNC_OP_TYPE_BACKUP_COVER_SERVER:
                logOperType = ISyncLogMgr.TYPE_BACKUP;
                break;
        }
        return logOperType;       
    }
    
    /**
     * 将同步数据类型转换成同步日志所用的数据类型。
     * 
     * @param syncDataType 数据类型。
     * @return 同步日志所用的数据类型。
     */
    public static int convertSyncDataTypeToLogDataType(int syncDataType){
        // Starts at -1, equal to TYPE_UNKNOW, which is returned for SYNC_DATA_UNKONW (0),
        // SYNC_DATA_SOFT (-1) and any other unlisted value.
        int logDataType = -1;
        // Matching is by exact value: SYNC_DATA_CALENDAR (0x2) gives TYPE_SYNC_CALENDAR (8), but a
        // combined value such as contact plus SMS (0x5) matches no case and stays -1.
        switch(syncDataType){
            case ISyncDef.SYNC_DATA_CONTACT:
                logDataType = ISyncLogMgr.TYPE_SYNC_CONTACT;
                break;
            case ISyncDef.SYNC_DATA_SMS:
                logDataType = ISyncLogMgr.TYPE_SYNC_SMS;
                break;
            case ISyncDef.SYNC_DATA_CALLLOG:
                logDataType = ISyncLogMgr.TYPE_SYNC_CALLLOG;
                break;
            case ISyncDef.SYNC_DATA_BOOKMARK:
                logDataType = ISyncLogMgr.TYPE_SYNC_BOOKMARK;
                break;
            case ISyncDef.SYNC_DATA_BWLIST:
                // SYNC_DATA_BWLIST maps to the log constant spelled TYPE_SYNC_WBLIST (5).
                logDataType = ISyncLogMgr.TYPE_SYNC_WBLIST;
                break;
            case ISyncDef.SYNC_DATA_QQBOOK:
                logDataType = ISyncLogMgr.TYPE_SYNC_QQBROWSER_BOOKMAEK;
                break;
            case ISyncDef.SYNC_DATA_SECSMS:
                logDataType = ISyncLogMgr.TYPE_SYNC_SECSMS;
                break;
            case ISyncDef.SYNC_DATA_CALENDAR:
                logDataType = ISyncLogMgr.TYPE_SYNC_CALENDAR;
                break;
            case ISyncDef.SYNC_DATA_TODO:
                logDataType = ISyncLogMgr.TYPE_SYNC_TODO;
                break;
            case ISyncDef.SYNC_DATA_TCNOTE:
                logDataType = ISyncLogMgr.TYPE_SYNC_TCNOTE;
                break;
            case ISyncDef.SYNC_DATA_NOTE:
                logDataType = ISyncLogMgr.TYPE_SYNC_NOTE;
                break;
            case ISyncDef.SYNC_DATA_MMS:
                logDataType = ISyncLogMgr.TYPE_SYNC_MMS;
                break;            
        }
        return logDataType;
    }
    
}
