package unnamed;

import java.util.LinkedList;
import java.util.Set;

/**
 * Async task that delivers the conversations of the given threads to onResultList.
 */
class GetConvListBatchTask extends BaseItem {
    final MessageStorageFacade storage;
    final Set threadIds;
    final boolean fetchGroupData;
    final boolean fetchSingleData;

    GetConvListBatchTask(MessageStorageFacade storage, Set threadIds, boolean fetchGroupData, boolean fetchSingleData) {
        super();
        this.storage = storage;
        this.threadIds = threadIds;
        this.fetchGroupData = fetchGroupData;
        this.fetchSingleData = fetchSingleData;
    }

    @Override
    public void run() {
        LinkedList convList = storage.storage.getConversationsList(threadIds, fetchGroupData, fetchSingleData);
        if (storage.callback != null && !isDirty()) {
            storage.callback.onResultList(getHelper(), convList, 0, convList != null ? convList.size() : 0);
        }
    }

    @Override
    public String getTitle() {
        return "GetConvListBatch";
    }
}
