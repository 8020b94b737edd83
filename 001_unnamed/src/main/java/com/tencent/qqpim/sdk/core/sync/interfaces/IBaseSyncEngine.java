/*
 * Declares a sync engine that is set up with product, credentials, account number and timeout,
 * given one task config, run with syncData and stopped with stopSync.
 */
package com.tencent.qqpim.sdk.core.sync.interfaces;

import android.content.Context;

import unnamed.SyncTaskConfig;

public interface IBaseSyncEngine {
    public boolean setTask(final SyncTaskConfig syncTaskConifg);

    public boolean syncData();

    /**
     * Takes the OAuth token and secret together with the uin and a timeout.
     */
    public void init(Context context, String productId, int softId, String product, String version, String guid, 
            String oauth_token, String oauth_token_secret, int uin, int timeout);
    
    public void stopSync();
}
