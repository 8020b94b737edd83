/*
 * Maps a set of group ids to thread ids in one dao call and returns the dao's Map; the fallback is
 * null.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

class GetThreadIdsByGrpIdBatchTask extends BlockingStorageTask {
    final MessageStorage store;
    final Set grpIds;

    GetThreadIdsByGrpIdBatchTask(MessageStorage store, Set grpIds) {
        this.store = store;
        this.grpIds = grpIds;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Map execute() {
        // Makes one call for the whole set, rather than one GetThreadIdByGrpIdTask per group id.
        return this.store.dao.getGroupIdToThreadIdMap(this.grpIds);
    }

    @Override
    public String getTitle() {
        return "getThreadIdByGrpIdBatch";
    }

    public Map fallbackValue() {
        return null;
    }

}
