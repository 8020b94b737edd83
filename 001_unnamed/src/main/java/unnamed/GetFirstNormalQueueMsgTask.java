/*
 * Blocking task that fetches the first message of the normal queue from storage, taking no
 * arguments beyond the facade; null is the fallback result.
 */
package unnamed;

/*
 * SyncTask for getFirstNormalQueueMsg()
 */
class GetFirstNormalQueueMsgTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    
    GetFirstNormalQueueMsgTask(MessageStorageFacade storage){
        
        this.storage = storage;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    /**
     * Each run queries storage afresh; nothing is cached in the task.
     */
    public MessageItem queryResult(){
        return storage.storage.getFirstNormalQueueMsg();
    }

    @Override
    public String getTitle() {
        return "getFirstNormalQueueMsg";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public MessageItem fallbackResult(){
        return null;
    }

}
