/*
 * Makes one dao call, updateStatusByMsgId, with a mode, a thread id, two status codes and an int
 * array, and returns its boolean; false is the fallback.
 */
package unnamed;

class UpdateStatusByIdsTask extends BlockingStorageTask {
    final MessageStorage store;
    /**
     * Forwarded unchanged; this task does not branch on it.
     */
    final int mode;
    final long threadId;
    final int status;
    final int extraStatus;
    /**
     * The array reference is stored as passed, so changes the caller makes before the task runs
     * are seen by the dao.
     */
    final int[] statusIds;

    UpdateStatusByIdsTask(MessageStorage store, int mode, long threadId, int status, int extraStatus, int[] statusIds) {
        this.store = store;
        this.mode = mode;
        this.threadId = threadId;
        this.status = status;
        this.extraStatus = extraStatus;
        this.statusIds = statusIds;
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
        boolean updated = this.store.dao.updateStatusByMsgId(this.mode, this.threadId, this.status, this.extraStatus, this.statusIds);
        return Boolean.valueOf(updated);
    }

    @Override
    public String getTitle() {
        return "updateStatus";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
