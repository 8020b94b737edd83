/*
 * Blocking task that deletes one message matched by unique id and date through
 * deleteMsgByUniIdAndDate, with false as the fallback.
 */
package unnamed;

/*
 * SyncTask for deleteMsgByMsgUniIdAndDate()
 */
class DeleteMsgByMsgUniIdAndDateTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long msgId;
    final long timeStamp;
    
    DeleteMsgByMsgUniIdAndDateTask(MessageStorageFacade storage, long timeStamp,
            long count)
    {  
        super();
        this.storage = storage;
        // The first long argument, named timeStamp, is stored as msgId and the second, named
        // count, as timeStamp. queryResult passes them on in that same order.
        this.msgId = timeStamp;
        this.timeStamp = count;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Boolean queryResult(){
        return storage.storage.deleteMsgByUniIdAndDate(msgId, timeStamp);
    }

    @Override
    public String getTitle() {
        return "deleteMsgByMsgUniIdAndDate";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Boolean fallbackResult(){
        return false;
    }
    

}
