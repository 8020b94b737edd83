/*
 * Loads the group threads through one dao call that takes no arguments and returns the List
 * unchanged; the fallback is null.
 */
package unnamed;

import java.util.List;

// 读取群会话列表数据
class GetGroupConversationListTask extends BlockingStorageTask {
    final MessageStorage store;

    GetGroupConversationListTask(MessageStorage store) {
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

    /**
     * No filter is passed, so the list is whatever getGroupThreads returns at run time.
     */
    public List execute() {
        return this.store.dao.getGroupThreads();
    }

    @Override
    public String getTitle() {
        return "getGrpConversionList";
    }

    public List fallbackValue() {
        return null;
    }

}
