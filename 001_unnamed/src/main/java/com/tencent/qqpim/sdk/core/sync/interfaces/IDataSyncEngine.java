/*
 * Declares a sync engine that is set up with product, interval and an optimisation flag, collects
 * task configs singly or in bulk, returns all of them, runs them and can stop.
 */
package com.tencent.qqpim.sdk.core.sync.interfaces;

import java.util.List;

import unnamed.SyncTaskConfig;

public interface IDataSyncEngine {
    public boolean initSyncSettings(int productId, CharSequence softId, CharSequence product, final int interval,
            boolean isOptimized);

    public void stopSync();

    /**
     * Returns a raw List, so callers get no element type from this declaration.
     */
    public List syncData();

    public boolean addSyncTask(final SyncTaskConfig syncTaskConifg);
    
    public boolean addSyncTasks(final List<SyncTaskConfig> syncTaskConifgs);
    
    public List<SyncTaskConfig> getAllSyncTask();
}
