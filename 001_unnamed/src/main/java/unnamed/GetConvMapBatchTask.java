package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * Async task that delivers the conversations of the given threads, keyed by id, to onResultMap.
 */
class GetConvMapBatchTask extends BaseItem {
    final MessageStorageFacade storage;
    final Set threadIds;
    final boolean fetchGrpData;
    final boolean fetchSingleData;

    GetConvMapBatchTask(MessageStorageFacade storage, Set threadIds, boolean fetchGrpData, boolean fetchSingleData) {
        super();
        this.storage = storage;
        this.threadIds = threadIds;
        this.fetchGrpData = fetchGrpData;
        this.fetchSingleData = fetchSingleData;
    }

    @Override
    public void run() {
        HashMap convMap = storage.storage.getConvMap(threadIds, fetchGrpData, fetchSingleData);
        if (storage.callback != null && !isDirty()) {
            storage.callback.onResultMap(getHelper(), convMap, 0, convMap != null ? convMap.size() : 0);
        }
    }

    @Override
    public String getTitle() {
        return "GetConvMapBatch";
    }
}
