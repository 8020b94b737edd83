package unnamed;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * What a sync engine run (TccSyncModel) reports to its engine (TccDataSyncEngine): each POST of
 * sync data, which the engine's observer sends, and its progress messages.
 */
public interface SyncCallback {

    /** POSTs the data to the URL; the reply body, the HTTP status in status. */
    byte[] postSyncData(String url, byte[] data, AtomicInteger status);

    void onSyncMessage(PMessage msg);
}
