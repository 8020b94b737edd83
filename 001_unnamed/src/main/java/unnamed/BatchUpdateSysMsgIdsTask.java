/*
 * Passes a list of message unique ids to the message store's dao in one batch call and returns the
 * dao's int result boxed as an Integer, or -1 from the fallback path.
 */
package unnamed;

import java.util.List;

class BatchUpdateSysMsgIdsTask extends BlockingStorageTask {
    final MessageStorage store;
    final List msgUniIds;

    BatchUpdateSysMsgIdsTask(MessageStorage store, List msgUniIds) {
        this.store = store;
        this.msgUniIds = msgUniIds;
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
     * Boxing lets computeResult hand the int back as an Object.
     */
    public Integer execute() {
        int ret = this.store.dao.batchUpdateSysIds(this.msgUniIds);
        return Integer.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "batchUpdateSysMsgUniIdAndSysThreadIdByMsgUniId";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
