/*
 * Sets an int status on one record through the dao's updateStatus and reports its boolean, or
 * false on the fallback path.
 */
package unnamed;

class UpdateInboxStatusTask extends BlockingStorageTask {

    final MessageStorage store;
    final long inboxId;
    final int status;

    /**
     * The second argument is named msgUniId here but is stored as inboxId, and that value is what
     * updateStatus receives.
     */
    UpdateInboxStatusTask(MessageStorage store, long msgUniId, int status) {
        this.store = store;
        this.inboxId = msgUniId;
        this.status = status;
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
        boolean ret = this.store.dao.updateStatus(this.inboxId, this.status);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateInboxStatus";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
