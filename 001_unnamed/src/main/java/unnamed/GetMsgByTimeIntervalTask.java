/*
 * Blocking task that fetches messages for a start time and an end time through
 * getMsgsByTimeInterval, returning the list, or null as the fallback.
 */
package unnamed;

import java.util.List;

/*
 * SyncTask for getMsgByTimnInterval()
 */
class GetMsgByTimeIntervalTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long startTime;
    final long endTime;
    
    /**
     * Both bounds are stored as given and their order is not checked, so a start after the end
     * reaches storage unchanged.
     */
    GetMsgByTimeIntervalTask(MessageStorageFacade storage, long startTime, long endTime){
        
        this.storage = storage;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public List queryResult(){
        return storage.storage.getMsgsByTimeInterval(startTime, endTime);
    }

    @Override
    public String getTitle() {
        return "getMsgByTimnInterval";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public List fallbackResult(){
        return null;
    }

}
