/*
 * Makes one dao call keyed by a message unique id and returns its long result, stored as inboxId,
 * boxed as a Long; -1 is the fallback.
 */
package unnamed;

class GetInboxIdByMsgUIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final long msgUniId;

    GetInboxIdByMsgUIdTask(MessageStorage store, long msgUniId) {
        this.store = store;
        this.msgUniId = msgUniId;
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
        // Whatever long the dao returns is passed through without a range check.
        long inboxId = this.store.dao.deleteMessageAttachments(this.msgUniId);
        return Long.valueOf(inboxId);
    }

    @Override
    public String getTitle() {
        return "getInboxIdByMsgUId";
    }

    public Long fallbackValue() {
        return Long.valueOf(-1L);
    }

}
