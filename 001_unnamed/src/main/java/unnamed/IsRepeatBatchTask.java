/*
 * Sends a list of items to the dao's findMsgsByMsgIds in one call and returns the List it gets;
 * the fallback is null.
 */
package unnamed;

import java.util.List;

class IsRepeatBatchTask extends BlockingStorageTask {

    final MessageStorage store;
    final List items;

    IsRepeatBatchTask(MessageStorage store, List items) {
        this.store = store;
        this.items = items;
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
        return this.store.dao.findMsgsByMsgIds(this.items);
    }

    @Override
    public String getTitle() {
        return "isRepeatBatch";
    }

    /**
     * Null, not an empty list, so a caller can tell the fallback from an empty result.
     */
    public List fallbackValue() {
        return null;
    }

}
