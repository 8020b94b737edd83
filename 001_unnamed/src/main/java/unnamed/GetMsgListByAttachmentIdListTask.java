/*
 * Fetches the messages for a list of attachment ids in one dao call and returns the dao's List;
 * the fallback is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class GetMsgListByAttachmentIdListTask extends BlockingStorageTask {
    final MessageStorage store;
    final ArrayList attachmentIds;  // 附件ID列表

    GetMsgListByAttachmentIdListTask(MessageStorage store, ArrayList attachmentIds) {
        this.store = store;
        this.attachmentIds = attachmentIds;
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
        return this.store.dao.getByAttachmentIds(this.attachmentIds);
    }

    @Override
    public String getTitle() {
        return "getMsgListByAttachementIdList";
    }

    /**
     * The only task in these files that overrides getMsgCount, and it reports -1.
     */
    @Override
    public int getMsgCount() {
        return -1;
    }

    public List fallbackValue() {
        return null;
    }

}
