/*
 * Blocking task that fetches the first message of the queue selected by queueType, returning the
 * MessageItem, or null as the fallback.
 */
package unnamed;

/*
 * SyncTask for getFirstQueueMsg()
 */
class GetFirstQueueMsgTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    /**
     * Passed unchanged to getFirstQueueMsg; the task neither checks nor maps its value.
     */
    final byte queueType;
    
    GetFirstQueueMsgTask(MessageStorageFacade storage, byte queueType){
        
        this.storage = storage;
        this.queueType = queueType;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public MessageItem queryResult(){
        return storage.storage.getFirstQueueMsg(queueType);
    }

    @Override
    public String getTitle() {
        return "getFirstQueueMsg";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public MessageItem fallbackResult(){
        return null;
    }

}
