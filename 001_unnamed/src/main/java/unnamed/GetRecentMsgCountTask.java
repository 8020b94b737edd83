/*
 * Blocking task that asks storage for a recent-message count from a since time and a time point.
 * It returns an Integer, with 0 as the fallback.
 */
package unnamed;

/*
 * SyncTask for getRecentMsgCount()
 */
class GetRecentMsgCountTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long sinceTime;
    final long timePoint;
    
    GetRecentMsgCountTask(MessageStorageFacade storage, long sinceTime,
            long timePoint)
    {  
        super();
        this.storage = storage;
        this.sinceTime = sinceTime;
        this.timePoint = timePoint;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Integer queryResult(){
        return storage.storage.getRecentMsgCount(sinceTime, timePoint);
    }

    @Override
    public String getTitle() {
        return "getRecentMsgCount";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    /**
     * As in GetMsgCountByAddressTask, a fallback 0 cannot be told apart from a real count of zero.
     */
    public Integer fallbackResult(){
        return 0;
    }
    

}
