/*
 * Implements ISyncLogMgr by delegating each call to the SyncLogDatabase obtained once from
 * getInstance(context) in the constructor. Null entities are rejected with -1 before any database
 * call. Other results pass straight through from the database. The long-parameter addSyncLog packs
 * its arguments into a new SyncLogEntity and inserts it the same way as the entity overload.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncLogMgr;

import java.util.List;

/**
 * 记录同步日志
 *
 */
public class SyncLogMgrImpl implements ISyncLogMgr {
    //同步记录数据库
    private SyncLogDatabase syncLogDb = null;
    
    public SyncLogMgrImpl(Context context){
        // This one instance is reused by every method, so the context is only needed here.
        syncLogDb = SyncLogDatabase.getInstance(context);
    }

    /**
     * 根据qqAccount删除历史同步记录
     */
    @Override
    public int delSyncLogData(String qqAccount) {
        return this.syncLogDb.deleteSyncLog(qqAccount);
    }
    
    /**
     * 根据qqAccount删除全部历史同步记录
     */
    @Override
    public int delAllSyncLogData(String qqAccount) {
        return this.syncLogDb.deleteAllSyncLogs(qqAccount);
    }
    
    /**
     * 删除全部同步记录
     */
    @Override
    public int delAllSyncLogData()
    {
        // Unlike the overloads above, this one takes no account filter.
        return this.syncLogDb.deleteAllSyncLogs();
    }
    
    /**
     * 增加同步记录
     */
    @Override
    public long addSyncLog(SyncLogEntity log) {
        if(log == null) {
            // Returns -1 for a null entity without touching the database.
            return -1;
        }
        return this.syncLogDb.insertSyncLog(log);
    }
    
    @Override
    public long addSyncLog(String qqAccount,
            int type,
            long start,
            long end,
            int add,
            int modify,
            int delete,
            int backup_or_restore,
            long net_flux_upload,
            long net_flux_download,
            int succeed,
            int clientAddNum,
            int clientModifyNum,
            int clientDeleteNum,
            int serverAddNum,
            int serverModifyNum,
            int serverDeleteNum)
    {
        // Each argument maps to the setter with the matching name, except net_flux_upload and
        // net_flux_download, which go to setUpload and setDownload.
        SyncLogEntity log = new SyncLogEntity();
        log.setQq_account(qqAccount);
        log.setType(type);
        log.setStart(start);
        log.setEnd(end);
        log.setAdd(add);
        log.setModify(modify);
        log.setDelete(delete);
        log.setBackup_or_restore(backup_or_restore);
        log.setUpload(net_flux_upload);
        log.setDownload(net_flux_download);
        log.setSucceed(succeed);
        log.setClient_add_num(clientAddNum);
        log.setClient_modify_num(clientModifyNum);
        log.setClient_delete_num(clientDeleteNum);
        log.setServer_add_num(serverAddNum);
        log.setServer_modify_num(serverModifyNum);
        log.setServer_delete_num(serverDeleteNum);
        // Every log built by this overload is stored with a SIM state of -1.
        int simState = -1;
        log.setSimState(simState);
        return this.syncLogDb.insertSyncLog(log);
    }
    
    /**
     * 更新同步记录
     */
    @Override
    public int updateSyncLog(SyncLogEntity log) {
        if(log == null) {
            // A null entity is rejected with -1, the same as in addSyncLog.
            return -1;
        }
        return this.syncLogDb.updateSyncLog(log);
    }

    @Override
    public SyncLogEntity getNewestLog(String qqAccount) {
        return this.syncLogDb.getNewestLog(qqAccount);
    }
    
    @Override
    public List getSyncLogs(String qqAccount) {
        return this.syncLogDb.getSyncLogs(qqAccount);
    }
    
}
