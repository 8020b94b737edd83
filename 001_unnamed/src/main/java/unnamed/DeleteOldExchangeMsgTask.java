/*
 * Calls the dao once with a thread id and a cutoff time and returns the dao's int, named delNum,
 * as an Integer; the fallback value is -1.
 */
package unnamed;

class DeleteOldExchangeMsgTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;
    /**
     * Forwarded as is; this task applies no unit or range rule to the time.
     */
    final long cutoffTime;

    DeleteOldExchangeMsgTask(MessageStorage store, long threadId, long cutoffTime) {
        this.store = store;
        this.threadId = threadId;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Integer execute() {
        int delNum = this.store.dao.deleteOtherMsgsInThread(this.threadId, this.cutoffTime);
        return Integer.valueOf(delNum);
    }

    @Override
    public String getTitle() {
        return "deleteOldExchangeMsg";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
