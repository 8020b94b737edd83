/*
 * Blocking task that takes a start and end time and makes the same getMsgsByTimeInterval call as
 * GetMsgByTimeIntervalTask. It returns the list, or null as the fallback.
 */
package unnamed;

import java.util.List;

/*
 * SyncTask for getSendMsgByTimnInterval()
 */
class GetSendMsgByTimeIntervalTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long startTime;
    final long endTime;
    
    GetSendMsgByTimeIntervalTask(MessageStorageFacade storage, long startTime, long endTime){
        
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
        // This title differs from GetMsgByTimeIntervalTask's, so getTitle tells the two tasks
        // apart even though they run the same query.
        return "getSendMsgByTimnInterval";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public List fallbackResult(){
        return null;
    }

}
