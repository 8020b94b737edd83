/*
 * Loads one page of a thread's messages in the background and hands it to the facade's callback.
 * It passes itself through AsyncGetMsgListChecker, so the storage query can see the task's dirty
 * flag while it runs.
 */
package unnamed;

import java.util.LinkedList;

class AsyncGetMsgListTask extends BaseItem{
    
    final MessageStorageFacade storage;
    final long threadId;
    final int startPos;
    final int count;
    final boolean isSecure;

    AsyncGetMsgListTask(MessageStorageFacade storage, long threadId,
            int startPos, int count, boolean isSecure) {
        super();
        this.storage = storage;
        this.threadId = threadId;
        this.startPos = startPos;
        this.count = count;
        this.isSecure = isSecure;
    }

    @Override
    public void run() {
        /*
         * 核心逻辑由 getMsgListWithChecker 实现
         * 传入 AsyncGetMsgListChecker 实现任务取消
         */
        LinkedList msgList = storage.storage.getMsgListByThread(threadId, startPos, count,
                0L, isSecure,
                new AsyncGetMsgListChecker(this));
        
        // The dirty flag is checked again after the query, so a task marked dirty mid-query
        // delivers nothing. A null callback also takes the cancelled branch and its log line.
        if (storage.callback != null && !isDirty()) {
            /*
             * 回调
             */
            Logger.debug("MessageStorage", storage.storeName,
                    "asyncGetMsgList|threadId=", threadId,
                    "msgList.size() = ", msgList != null ? msgList.size() : 0);
            storage.callback.onResultListSecond(getHelper(), msgList, startPos, count);
        } else {
            Logger.debug("MessageStorage", storage.storeName,
                    "|asyncGetMsgList|cancelled !! threadId = ", threadId);
        }
    }

    @Override
    public int getMsgCount() {
        return -1;
    }

    @Override
    public String getTitle() {
        return "asyncGetMsgList";
    }
}
