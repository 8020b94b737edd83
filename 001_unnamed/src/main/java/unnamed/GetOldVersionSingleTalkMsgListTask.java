/*
 * Runs one dao query that takes no arguments, getNoGroupNoSysMsgs, and returns the List it gives;
 * the fallback is null.
 */
package unnamed;

import java.util.List;

class GetOldVersionSingleTalkMsgListTask extends BlockingStorageTask {

    final MessageStorage store;

    GetOldVersionSingleTalkMsgListTask(MessageStorage store) {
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
        return this.store.dao.getNoGroupNoSysMsgs();
    }

    @Override
    public String getTitle() {
        return "getOldVersionSingleTalkMsgList";
    }

    /**
     * Null rather than an empty list, so callers must test for it.
     */
    public List fallbackValue() {
        return null;
    }

}
