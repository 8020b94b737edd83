/*
 * Blocking counterpart of AsyncGetMsgListTask: loads one page of a thread's messages and returns
 * the LinkedList directly instead of through a callback, with null as the fallback.
 */
package unnamed;

import java.util.LinkedList;

/*
 * SyncTask for getMsgListWithChecker()
 */
class SyncGetMsgListTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long threadId;
    final int startPos;
    final int count;
    final boolean isSecure;
    
    SyncGetMsgListTask(MessageStorageFacade storage, long threadId,
            int startPos, int count, boolean isSecure)
    {  
        super();
        this.storage = storage;
        this.threadId = threadId;
        this.startPos = startPos;
        this.count = count;
        this.isSecure = isSecure;
        
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public LinkedList queryResult(){
        // A SyncGetMsgListChecker bound to this task lets the query see the dirty flag, so marking
        // the task dirty can cut the load short; 0L is passed as in the async task.
        return storage.storage.getMsgListByThread(threadId,
                startPos, count, 0L, isSecure, new SyncGetMsgListChecker(this));
    }

    @Override
    public String getTitle() {
        return "syncGetMsgList";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    
    @Override
    public int getMsgCount(){
        return 1;
    }
    public LinkedList fallbackResult(){
        return null;
    }

}
