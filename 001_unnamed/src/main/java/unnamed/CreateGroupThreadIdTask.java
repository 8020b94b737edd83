/*
 * Inserts a thread for a group through the dao and returns the long the dao gives back as a Long,
 * with -1 as the fallback.
 */
package unnamed;

class CreateGroupThreadIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final String grpId;
    final ServerInfo groupInfo;

    CreateGroupThreadIdTask(MessageStorage store, String grpId, ServerInfo groupInfo) {
        this.store = store;
        this.grpId = grpId;
        this.groupInfo = groupInfo;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    /**
     * The dao's long is boxed unchanged, with no check of its value.
     */
    public Long execute() {
        long ret = this.store.dao.insertThread(this.grpId, this.groupInfo);
        return Long.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "createGrpThreadId";
    }

    public Long fallbackValue() {
        return Long.valueOf(-1L);
    }

}
