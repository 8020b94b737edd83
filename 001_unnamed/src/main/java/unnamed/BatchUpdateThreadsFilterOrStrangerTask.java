/*
 * Applies one filter-or-stranger flag to a whole list of thread ids in a single dao call and
 * reports the dao's int result, with -1 as the fallback value.
 */
package unnamed;

import java.util.ArrayList;

// 批量更新会话状态
class BatchUpdateThreadsFilterOrStrangerTask extends BlockingStorageTask {
    final MessageStorage store;
    final ArrayList threadIds;  // 批量更新的会话ID列表
    final boolean isFilterOrStranger;  // 是否是过滤箱或陌生人

    BatchUpdateThreadsFilterOrStrangerTask(MessageStorage store, ArrayList threadIds, boolean isFilterOrStranger) {
        this.store = store;
        this.threadIds = threadIds;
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

    /**
     * One boolean is passed for the whole list, so a single task cannot carry different flags for
     * different threads.
     */
    public Integer execute() {
        int ret = this.store.dao.setThreadFilterOrStranger(this.threadIds, this.isFilterOrStranger);
        return Integer.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "batchUpdateThreadsColumnIsFilterOrStrangerByThreadId";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
