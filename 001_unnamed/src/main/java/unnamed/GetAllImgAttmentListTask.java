/*
 * Fetches a list of attachment messages for one thread, keyed by an IdModel.Id rather than a raw
 * long, and returns the dao's List unchanged; the fallback is null.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.List;

class GetAllImgAttmentListTask extends BlockingStorageTask {
    final MessageStorage store;
    // 会话标识
    final IdModel.Id threadKey;

    GetAllImgAttmentListTask(MessageStorage store, IdModel.Id threadKey) {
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

    public List execute() {
        return this.store.dao.getAttachmentMsgsOfThread(this.threadKey);
    }

    @Override
    public String getTitle() {
        return "getAllImgAttmentList";
    }

    /**
     * Null, not an empty list, so a caller must check for null before iterating.
     */
    public List fallbackValue() {
        return null;
    }

}
