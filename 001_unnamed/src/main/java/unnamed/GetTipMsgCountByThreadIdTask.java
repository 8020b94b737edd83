/*
 * Counts a thread's special messages through the dao, keyed by an IdModel.Id, and boxes the int as
 * an Integer; -1 is the fallback.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class GetTipMsgCountByThreadIdTask extends BlockingStorageTask {

    final MessageStorage store;
    final IdModel.Id threadKey;

    GetTipMsgCountByThreadIdTask(MessageStorage store, IdModel.Id threadKey) {
        this.store = store;
        this.threadKey = threadKey;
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
        int tipNum = this.store.dao.countSpecialMsgs(this.threadKey);
        return Integer.valueOf(tipNum);
    }

    @Override
    public String getTitle() {
        return "getTipMsgCountByThreadId";
    }

    /**
     * A count of zero or more from the dao cannot be confused with this -1.
     */
    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}
