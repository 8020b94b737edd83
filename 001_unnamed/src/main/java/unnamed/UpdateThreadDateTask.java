/*
 * Passes a thread id and another long id to the dao's updateThreadDate and reports its boolean;
 * false is the fallback.
 */
package unnamed;

class UpdateThreadDateTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;  // 会话线程ID
    final long otherId;  // 对方ID

    UpdateThreadDateTask(MessageStorage store, long threadId, long otherId) {
        this.store = store;
        this.threadId = threadId;
        this.otherId = otherId;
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
        boolean ret = this.store.dao.updateThreadDate(this.threadId, this.otherId);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        // UpdateThreadWithGroupTask returns this same title for a different dao call.
        return "updateThread";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }
}
