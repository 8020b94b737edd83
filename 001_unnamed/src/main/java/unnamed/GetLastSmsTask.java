/*
 * Blocking task that fetches the last SMS of a thread as a MessageItem, with null as its fallback
 * result.
 */
package unnamed;

/*
 * SyncTask for getLastSms()
 */
class GetLastSmsTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    /**
     * Held as an int, unlike the long thread ids of the other thread-based tasks, and passed to
     * getLastSms as is.
     */
    final int threadId;
    
    GetLastSmsTask(MessageStorageFacade storage, int threadId){
        super();
        this.storage = storage;
        this.threadId = threadId;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public MessageItem queryResult(){
        return storage.storage.getLastSms(threadId);
    }

    @Override
    public String getTitle() {
        return "getLastSms";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public MessageItem fallbackResult(){
        return null;
    }

}
