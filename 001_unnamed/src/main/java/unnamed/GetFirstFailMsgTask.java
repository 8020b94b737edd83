/*
 * Blocking task that asks storage for the first failed message for a time point and a count,
 * returning the MessageItem, or null from the fallback.
 */
package unnamed;

/*
 * SyncTask for getFirstFailMsg()
 */
class GetFirstFailMsgTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long timePoint;
    final long count;
    
    /**
     * Without an explicit super() call, Java still runs BlockingStorageTask's no-argument
     * constructor.
     */
    GetFirstFailMsgTask(MessageStorageFacade storage, long timePoint, long count){
        
        this.storage = storage;
        this.timePoint = timePoint;
        this.count = count;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public MessageItem queryResult(){
        return storage.storage.getFirstFailMsg(timePoint, count);
    }

    @Override
    public String getTitle() {
        return "getFirstFailMsg";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public MessageItem fallbackResult(){
        return null;
    }

}
