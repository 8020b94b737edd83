/*
 * Sends a set of system thread ids and a flag to the dao in one call and returns the dao's int as
 * an Integer, or -1 from the fallback path.
 */
package unnamed;

import java.util.Set;

class DeleteMsgBySysThreadIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final Set sysThreadIds;  // 系统线程ID
    /**
     * Set from the constructor's deleteThread argument and forwarded to the dao as its second
     * argument.
     */
    final boolean deleteFlag;

    DeleteMsgBySysThreadIdTask(MessageStorage store, Set sysThreadIds, boolean deleteThread) {
        this.store = store;
        this.sysThreadIds = sysThreadIds;
        this.deleteFlag = deleteThread;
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
        int delNum = this.store.dao.getMsgIdsByThreadUniIds(this.sysThreadIds, this.deleteFlag);
        return Integer.valueOf(delNum);
    }

    @Override
    public String getTitle() {
        return "deleteMsgBySysThreadId";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
