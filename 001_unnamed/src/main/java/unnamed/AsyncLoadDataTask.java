/*
 * Runs one conversation load through its ConversationDataLoadHelper and then schedules a follow-up
 * on the helper's uiHandler after 50 ms. It posts message 1 when loadConvs returns zero and
 * message 32 otherwise.
 */
package unnamed;

class AsyncLoadDataTask extends BaseItem {
    final ConversationDataLoadHelper loader;
    final boolean reload;

    AsyncLoadDataTask(ConversationDataLoadHelper helper, boolean reload) {
        this.loader = helper;
        this.reload = reload;
    }

    @Override
    public void run() {
        Logger.d("ConversationDataLoadHelper", "asyncLoadDataList");
        int count = loader.loadConvs(reload);
        // A task marked dirty while loadConvs ran is treated as cancelled, so stale results post
        // no message at all.
        if (isDirty()) {
            Logger.d("ConversationDataLoadHelper", "asyncLoadDataList cancelled !!");
            return;
        }
        if (loader.conversationList != null) {
            Logger.d("ConversationDataLoadHelper", "asyncLoadDataList cout = ", loader.conversationList.getCount(), " hashCode =", loader.conversationList.getClass().hashCode());
        }
        // Removing any pending message of the same kind first keeps at most one of each queued.
        // The second isDirty check drops the post if the task was dirtied in between.
        if (count == 0) {
            loader.uiHandler.removeMessages(1);
            if (!isDirty()) {
                loader.uiHandler.sendEmptyMessageDelayed(1, 50L);
            }
        } else {
            loader.uiHandler.removeMessages(32);
            if (!isDirty()) {
                loader.uiHandler.sendEmptyMessageDelayed(32, 50L);
            }
        }
    }

    @Override
    public int getMsgCount() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "asyncLoadConversationDataList";
    }
}
