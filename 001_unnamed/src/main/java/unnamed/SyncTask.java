/*
 * Background job that runs one queued sync on the tank's processor. The constructor queues the
 * config and notes whether Wi-Fi is on. doSync pauses the data observer, runs the sync, records
 * traffic from the newest sync log and resumes the observer. onPostExecute clears the tank's
 * stopping flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.util.List;

public class SyncTask extends ActivityBackgroundTask
{
    final SyncTank tank;
    
    private boolean wifiOnly = false;
    private final TrafficStatistics syncer = TrafficStatistics.getInstance();
    
    @Override
    protected Object doInBackground(Object... objs)
    {
        return doSync((String[])objs);
    }
    
    public SyncTask(SyncTank tank, SyncTaskConfig cfg)
    {
        super();
        this.tank = tank;
        
        // Sampled when the task is built, not when the sync runs.
        wifiOnly = NetworkStateUtil.isWifiOn();
        
        tank.syncProcessor.addSyncTask(cfg);
    }
    
    protected Object doSync(String... params)
    {
        AppDataObserver observer = AppBootstrap.getDataObserver();
        if (observer != null)
            observer.suspendMsgObserver();
        
        // Finished goes back to true after syncData and the log step, even if one of them
        // throws.
        tank.finished = false;
        try {
            tank.syncProcessor.syncData();
            applySyncLog();
        } finally {
            tank.finished = true;
            
            if (observer != null)
                observer.resumeMsgObserver();
        }
        
        return null;
    }
    
    private void applySyncLog()
    {
        final Context context = AppContext.context;
        final String accountId = AccountInfo.getInstance().getDisplayAlias();
        // The last entry of the log list is treated as the newest; an empty list leaves lastLog
        // unchanged.
        List logs = SyncLogDatabase.getInstance(context).getSyncLogs(accountId);
        if (logs.size() > 0) {
            tank.lastLog = (SyncLogEntity) logs.get(logs.size() - 1);
            SyncLogEntity log = tank.lastLog;
            // The upload value goes to markReachable and the download value to markUnreachable,
            // both with the Wi-Fi flag captured at construction.
            syncer.markReachable(log.getUpload(), wifiOnly);
            syncer.markUnreachable(log.getDownload(), wifiOnly);
        }
    }
    
    @Override
    protected void onPostExecute(Activity activity, Object pluginReturn)
    {
        tank.stopping = false;
    }
}
