/*
 * Runs a dao query that takes no arguments and returns its List unchanged, with null as the
 * fallback.
 */
package unnamed;

import java.util.List;

class GetNotSendReadMsgTask extends BlockingStorageTask {
    final MessageStorage store;

    GetNotSendReadMsgTask(MessageStorage store) {
        this.store = store;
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
        // Takes no arguments, so the result depends only on what the dao holds when execute runs.
        return this.store.dao.getNotSendReadMsg();
    }

    @Override
    public String getTitle() {
        return "getNotSendReadMsg";
    }

    public List fallbackValue() {
        return null;
    }
}
