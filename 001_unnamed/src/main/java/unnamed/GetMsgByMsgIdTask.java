/*
 * Fetches one MessageItem through the dao by a long message id and returns it unchanged, or null
 * on the fallback path.
 */
package unnamed;

class GetMsgByMsgIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final long msgId;

    GetMsgByMsgIdTask(MessageStorage store, long msgId) {
        this.store = store;
        this.msgId = msgId;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public MessageItem execute() {
        // Keyed by msgId, not the msgUniId key that many other tasks here take.
        return this.store.dao.getMsgByMsgId(this.msgId);
    }

    @Override
    public String getTitle() {
        return "getMsgByMsgId";
    }

    public MessageItem fallbackValue() {
        return null;
    }

}
