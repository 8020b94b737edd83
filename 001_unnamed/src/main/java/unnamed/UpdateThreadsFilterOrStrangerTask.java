/*
 * Sets the filter-or-stranger flag on one thread through the dao and returns the dao's int boxed
 * as an Integer, with -1 as the fallback.
 */
package unnamed;

class UpdateThreadsFilterOrStrangerTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;
    final boolean isFilterOrStranger;  // 是否是 过滤箱/陌生人

    UpdateThreadsFilterOrStrangerTask(MessageStorage store, long threadId, boolean isFilterOrStranger) {
        this.store = store;
        this.threadId = threadId;
        this.isFilterOrStranger = isFilterOrStranger;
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
        // BatchUpdateThreadsFilterOrStrangerTask is the list-based counterpart and calls
        // setThreadFilterOrStranger instead.
        int ret = this.store.dao.updateThreadFilterOrStranger(this.threadId, this.isFilterOrStranger);
        return Integer.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateThreadsColumnIsFilterOrStrangerByThreadId";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
