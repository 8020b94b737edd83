/*
 * Sends a message unique id and two int codes to the dao's updateSeenAndRead and returns its
 * boolean boxed; false is the fallback value.
 */
package unnamed;

/**
 * Runs one seen-status update through the BlockingStorageTask wrapper, which returns computeResult or
 * computeFallback.
 */
class UpdateSeenTask extends BlockingStorageTask {

    final MessageStorage store;
    final long msgUniId;
    final int seenStatus;
    final int seenFlag;

    /**
     * The status and flag arguments are stored as seenStatus and seenFlag and passed to the dao in
     * that order.
     */
    UpdateSeenTask(MessageStorage store, long msgUniId, int status, int flag) {
        this.store = store;
        this.msgUniId = msgUniId;
        this.seenStatus = status;
        this.seenFlag = flag;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Boolean execute() {
        boolean ret = this.store.dao.updateSeenAndRead(this.msgUniId, this.seenStatus, this.seenFlag);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateSeen";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
