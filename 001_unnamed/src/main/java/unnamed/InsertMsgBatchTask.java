/*
 * Passes a list of messages to one dao call, fillGroupNames, and returns the List that call gives
 * back; null is the fallback.
 */
package unnamed;

import java.util.List;

// 批量插入消息
class InsertMsgBatchTask extends BlockingStorageTask {

    final MessageStorage store;
    final List msgs;

    InsertMsgBatchTask(MessageStorage store, List msgs) {
        this.store = store;
        this.msgs = msgs;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public List execute() {
        // The input list is handed over as is, and no copy is taken first.
        return this.store.dao.fillGroupNames(this.msgs);
    }

    @Override
    public String getTitle() {
        return "insertMsgBatch";
    }

    public List fallbackValue() {
        return null;
    }

}
