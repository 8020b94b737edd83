package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;
import com.tencent.tccsync.RemoteSync.SyncType;

/**
 * One sync engine run as TccDataSyncEngine drives it (TccSyncModel): login, the data sources to
 * sync, the run, and its counts. execute returns ISyncDef's SYNC_ERR_TYPE_* status.
 */
public interface SyncEngineAdapter {

    void setLoginInfo(int iFlowID, CharSequence telNum, CharSequence userPasswd, int encryptFlags, boolean completedSet);

    void addAdapter(Context context, DbAdapterType dbAdapterType, SyncType syncType, IDao idao);

    void addAdapter(Context context, DbAdapterType dbAdapterType, SyncType syncType, IDao idao,
            String[] contactGroupArray, boolean filterChangedSlowSync);

    int execute();

    void cancel();

    int getLastError();

    int getClientAddedNum();

    int getClientModifiedNum();

    int getClientDeletedNum();

    int getServerAddedNum();

    int getServerModifiedNum();

    int getServerDeletedNum();
}
