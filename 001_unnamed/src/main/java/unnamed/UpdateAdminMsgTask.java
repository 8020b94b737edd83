/*
 * Makes one dao call, hideAddress, with a message unique id and a thread id, and returns its int
 * boxed as an Integer; -1 is the fallback.
 */
package unnamed;

class UpdateAdminMsgTask extends BlockingStorageTask {

    final MessageStorage store;
    final long msgUniId;
    final long threadId;

    UpdateAdminMsgTask(MessageStorage store, long msgUniId, long threadId) {
        this.store = store;
        this.msgUniId = msgUniId;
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

    public Integer execute() {
        // The message id goes first and the thread id second, the same order as the constructor.
        int ret = this.store.dao.hideAddress(this.msgUniId, this.threadId);
        return Integer.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateAdminMsg";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
