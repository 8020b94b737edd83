/*
 * Shared coordinator for one sync at a time. init binds an account and a processor and must run
 * before startSync, because SyncTask uses that processor. startSync launches a task only when
 * finished is true, and stopSync launches a StopSyncTask unless one is still running. The finished
 * and stopping fields are shared with SyncTask, StopSyncTask and ContactAutoSync.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.SyncProcessorFactory;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;

import java.util.HashSet;
import java.util.Set;

public class SyncTank
{
    private SyncTask syncTask;
    private StopSyncTask stopTask;

    SyncLogEntity lastLog;

    private Context context;

    private SyncMode syncMode = SyncMode.MANUAL;

    ISyncProcessor syncProcessor = null;
    private IAccountInfo accountInfo;
    private ISyncProcessorObsv observer;
    
    public static SyncTank getInstance(Context context)
    {
        // The context is ignored; every caller gets the single instance from SyncTankHolder.
        return SyncTankHolder.instance;
    }
    
    public void init(Context context, ISyncProcessorObsv obv) 
    {
        this.context = context;
        observer = obv;
        
        accountInfo = AccountInfoFactory.getAccountInfo();
        syncProcessor = SyncProcessorFactory.getSyncProcessor(this.context, observer);
        syncProcessor.initSyncSettings(accountInfo.getAccountType(), accountInfo.getAccount(), accountInfo.getLoginKey());        
    }

    private Set itemSet;

    public SyncTank()
    {
    }
    
    boolean stopping = false;
    private int actionType = 0;
    
    public void setSyncMode(SyncMode mode)
    {
        syncMode = mode;
    }
    
    public boolean isStopping()
    {
        return stopping;
    }

    private Object lock = new Object();

    public boolean finished = true;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
    public boolean isFinished() {
        return finished;
    }
    public boolean isRunning() {
        return !finished;
    }

    public void addItem(String item) 
    {
        // Items are dropped until resetItems creates the set.
        if (itemSet != null)
            itemSet.add(item);
    }
    
    public void resetItems()
    {
        itemSet = new HashSet();
    }

    public Set getItems()
    {
        return itemSet;
    }
    
    public String getActionName()
    {
        String resName = "";
        // Codes 202, 203 and 215 give one label, and 204, 205 and 213 give another; any other code
        // gives the empty string.
        switch (actionType) {
            case 202:
            case 203:
            case 215:
                resName = "备份";
                break;

            case 204:
            case 205:
            case 213:
                resName = "恢复";
                break;
        }
        
        return resName;
    }
    
    public void startSync(Activity parent, SyncTaskConfig ws)
    {
        // Stored before the lock, so even a refused call changes the label that getActionName
        // reports.
        actionType = ws.getTaskStatus();
        synchronized (lock) {
            // The check and the set happen under the lock, so a second call while a sync is
            // running does nothing.
            if (finished) {
                AppContext.startSync(AppContext.context, true);
                finished = false;
                syncTask = new SyncTask(this, ws);
                syncTask.execute(parent, new String[0]);
            }
        }
    }
    
    public void stopSync()
    {
        if (stopTask == null || stopTask.finished) {
            // Marks the tank busy before the stop task runs.
            finished = false;
            stopTask = new StopSyncTask(this);
            stopTask.execute(new String[0]);
        }
    }
}
