/*
 * Background task that asks the tank's sync processor to stop and keeps tank.stopping true while
 * it runs. Its finished flag lets SyncTank.stopSync start another stop task only after this one
 * completes.
 */
package unnamed;

import android.os.AsyncTask;

public class StopSyncTask extends AsyncTask
{
    final SyncTank tank;
    boolean finished = false;
    
    @Override
    protected Object doInBackground(Object... objs)
    {
        return stopInBackground((String[])objs);
    }
    
    public StopSyncTask(SyncTank tank)
    {
        super();
        this.tank = tank;
    }
       
    protected Object stopInBackground(String... params)
    {
        tank.stopping = true;
        finished = false;
        if (!tank.finished) {
            if (tank.syncProcessor != null) {
                tank.syncProcessor.stopSync();
            }
        }
        
        finished = true;
        tank.stopping = false;
        return null;
    }
}
