/*
 * Updates a message's status and an extra status code in one dao call, updateStatusAndError, and
 * returns its boolean; false is the fallback.
 */
package unnamed;

class UpdateMsgStatusTask extends BlockingStorageTask {

    final MessageStorage store;
    final long msgUniId;
    final int status;
    /**
     * Sent as the dao's third argument, after status.
     */
    final int extraStatus;

    UpdateMsgStatusTask(MessageStorage store, long msgUniId, int status, int extraStatus) {
        this.store = store;
        this.msgUniId = msgUniId;
        this.status = status;
        this.extraStatus = extraStatus;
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
        boolean ret = this.store.dao.updateStatusAndError(this.msgUniId, this.status, this.extraStatus);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        // UpdateStatusByIdsTask returns the same title, though it calls a different dao method.
        return "updateStatus";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }
}
