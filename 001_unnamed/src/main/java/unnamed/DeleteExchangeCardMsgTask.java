/*
 * Makes one dao call keyed by a message unique id and returns the int it gives back, named delNum
 * here, boxed as an Integer; -1 comes from the fallback.
 */
package unnamed;

// 删除交换名片消息
class DeleteExchangeCardMsgTask extends BlockingStorageTask {
    final MessageStorage store;
    final long msgUniId;

    DeleteExchangeCardMsgTask(MessageStorage store, long msgUniId) {
        this.store = store;
        this.msgUniId = msgUniId;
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
        // The int is returned as is, with no check of its sign.
        int delNum = this.store.dao.countExchangingMsgs(this.msgUniId);
        return Integer.valueOf(delNum);
    }

    @Override
    public String getTitle() {
        return "deleteExchangeCardMsg";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
