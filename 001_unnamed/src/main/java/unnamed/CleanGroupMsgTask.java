/*
 * Runs one dao reset of a group thread's messages, given a cutoff time and a keep-recent flag, and
 * reports the dao's boolean result, or false on the fallback path.
 */
package unnamed;

class CleanGroupMsgTask extends BlockingStorageTask {

    final MessageStorage store;
    final long grpThreadId;
    final long cutoffTime;
    /**
     * Passed through unchanged; the task itself does not interpret cutoffTime or this flag.
     */
    final boolean keepRecent;

    CleanGroupMsgTask(MessageStorage store, long grpThreadId, long cutoffTime, boolean keepRecent) {
        this.store = store;
        this.grpThreadId = grpThreadId;
        this.cutoffTime = cutoffTime;
        this.keepRecent = keepRecent;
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
        boolean ret = this.store.dao.resetThreadMsgs(this.grpThreadId, this.cutoffTime, this.keepRecent);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "cleanGroupMsg";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
