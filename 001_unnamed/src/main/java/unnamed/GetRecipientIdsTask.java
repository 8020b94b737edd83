/*
 * Reads a thread's recipient ids as a Set through the dao and returns it unchanged; null is the
 * fallback.
 */
package unnamed;

import java.util.Set;

class GetRecipientIdsTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;

    GetRecipientIdsTask(MessageStorage store, long threadId) {
        this.store = store;
        this.threadId = threadId;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Set execute() {
        // Keyed by the long thread id given at construction.
        return this.store.dao.getRecipientIds(this.threadId);
    }

    @Override
    public String getTitle() {
        return "getRecipientIds";
    }

    public Set fallbackValue() {
        return null;
    }

}
