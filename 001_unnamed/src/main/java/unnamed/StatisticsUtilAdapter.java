package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.qqpim.sdk.accesslayer.interfaces.statistics.IStatisticsUtil;
import com.tencent.tccsync.ITccSyncDbAdapter;

import java.util.List;

import NORVANO.DBStatus;

/**
 * The sync statistics: local totals counted by the sync DAOs, server totals and changes from the
 * data status of the last init (InitConfig), local changes from the change counters.
 */
public class StatisticsUtilAdapter implements IStatisticsUtil {

    private static int localCount(int dataType, Context context) {
        IDao dao = DataDaoFactory.getDataDaoByType(dataType, context);
        return dao == null ? 0 : dao.queryNumber();
    }

    private static DBStatus serverStatus(int dataType) {
        List list = InitConfig.getInstance().getContactList();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof DBStatus && ((DBStatus) o).dataType == dataType) {
                    return (DBStatus) o;
                }
            }
        }
        return null;
    }

    private static int serverCount(int dataType) {
        DBStatus status = serverStatus(dataType);
        return status == null ? 0 : status.totalCount;
    }

    public int getRemoteContactTotal() {
        return serverCount(1);
    }

    public int getTotalLocalContactNum(Context context) {
        return localCount(1, context);
    }

    public int getRemoteCalllogTotal() {
        return serverCount(16);
    }

    public int getTotalLocalCalllogNum(Context context) {
        return localCount(16, context);
    }

    public int getRemoteSmsTotal() {
        return serverCount(4);
    }

    public int getTotalLocalSmsNum(Context context) {
        return localCount(4, context);
    }

    public int getRemoteBookmarkTotal() {
        return serverCount(32);
    }

    public int getLocalTotalLocalBookmarkNum(Context context) {
        return localCount(32, context);
    }

    public int getRemoteSoftTotal() {
        return serverCount(-1);
    }

    /** Installed applications, the local side of the software backup. */
    public int getTotalLocalSoftNum(Context context) {
        return context.getPackageManager().getInstalledPackages(0).size();
    }

    /** Whether the server holds contact changes this device has not synced. */
    public boolean collectRemoteSyncCheck() {
        SyncChangeSet changes = collectRemoteSyncDataChange();
        return changes.addCount + changes.modifyCount + changes.deleteCount > 0;
    }

    public LocalChangeInfo syncCollectLocalDataChange(ITccSyncDbAdapter.DbAdapterType dbAdapterType) {
        return SyncStatistics.collectLocalChange(dbAdapterType);
    }

    public SyncChangeSet collectRemoteSyncDataChange() {
        SyncChangeSet changes = new SyncChangeSet();
        DBStatus status = serverStatus(1);
        if (status != null) {
            changes.addCount = status.addCount;
            changes.modifyCount = status.mdfCount;
            changes.deleteCount = status.delCount;
        }
        return changes;
    }
}
