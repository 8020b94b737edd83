/*
 * Blocking task that fetches one message by unique id through getMsgByUniIdApi and returns the
 * MessageItem, with null as the fallback.
 */
package unnamed;

/*
 * SyncTask for getMsgByUniId()
 */
class GetMsgByUniIdTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long msgId;
    
    /**
     * The id is stored without validation, so a zero or negative id reaches storage as is.
     */
    GetMsgByUniIdTask(MessageStorageFacade storage, long msgId){
        
        this.storage = storage;
        this.msgId = msgId;
    }
    

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public MessageItem queryResult(){
        return storage.storage.getMsgByUniIdApi(msgId);
    }

    @Override
    public String getTitle() {
        return "getMsgByUniId";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public MessageItem fallbackResult(){
        return null;
    }

}
