/*
 * Looks up the thread id for one long group id through the dao and boxes it as a Long; -1 is the
 * fallback.
 */
package unnamed;

class GetThreadIdByGrpIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final long grpId;

    GetThreadIdByGrpIdTask(MessageStorage store, long grpId) {
        this.store = store;
        this.grpId = grpId;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Long execute() {
        // GetThreadIdsByGrpIdBatchTask is the set-based counterpart and returns a Map instead.
        long ret = this.store.dao.getThreadIdByGroup(this.grpId);
        return Long.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "getThreadIdByGrpId";
    }

    public Long fallbackValue() {
        return Long.valueOf(-1L);
    }

}
