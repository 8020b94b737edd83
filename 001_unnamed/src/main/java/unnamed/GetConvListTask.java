/*
 * Loads a page of conversations in the background through getConvList. It delivers the page to the
 * facade callback's onResultList, together with the requested startPos and count.
 */
package unnamed;

import java.util.LinkedList;

class GetConvListTask extends BaseItem{
    final MessageStorageFacade storage;
    final int startPos;
    final int count;
    final boolean keepBaseThread;
    final boolean isSecure;

    GetConvListTask(MessageStorageFacade storage, int startPos, int count,
            boolean keepBaseThread, boolean isSecure) {
        super();
        this.storage = storage;
        this.startPos = startPos;
        this.count = count;
        this.keepBaseThread = keepBaseThread;
        this.isSecure = isSecure;
    }

    @Override
    public void run() {
        /*
         * 核心逻辑由 getConvList 实现
         */
        LinkedList convList = storage.storage.getConvList(startPos, count,
                keepBaseThread, isSecure);
        // Nothing is delivered if there is no callback or if the task was marked dirty by the time
        // the query returns. Unlike AsyncGetMsgListTask, the query itself is given no checker.
        if (storage.callback != null && !isDirty()) {
            /*
             * 回调
             */
            storage.callback.onResultList(getHelper(), convList, startPos, count);
        }
    }

    @Override
    public int getMsgCount() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "GetConvList";
    }
}
