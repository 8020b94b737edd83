/*
 * Blocking task that calls markMsgLocked with a flag, a thread id and isLocked, returning the
 * Integer it yields; the fallback is -1.
 */
package unnamed;

/*
 * SyncTask for markLocked()
 */
class MarkLockedTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    /**
     * Forwarded first to markMsgLocked unchanged; this task gives it no meaning of its own.
     */
    final boolean flag;
    final long threadId;
    final boolean isLocked;
    
    
    MarkLockedTask(MessageStorageFacade storage, boolean flag, long threadId,
            boolean isLocked)
    {    
       
        this.storage = storage;
        this.flag = flag;
        this.threadId = threadId;
        this.isLocked = isLocked;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Integer queryResult(){
        return storage.storage.markMsgLocked(flag,
                threadId, isLocked);
    }

    @Override
    public String getTitle() {
        return "markLocked";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Integer fallbackResult(){
        return -1;
    }


}
