/*
 * Blocking task that looks up the messages for one address through getMsgsByAddress and returns
 * the list, or null from the fallback.
 */
package unnamed;

import java.util.List;

/*
 * SyncTask for getMsgByAddress()
 */
class GetMsgByAddressTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    /**
     * Passed unchanged to storage; a null address is not checked here.
     */
    final String address;
    
    GetMsgByAddressTask(MessageStorageFacade storage, String address)
    {  
        super();
        this.storage = storage;
        this.address = address;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public List queryResult(){
        return storage.storage.getMsgsByAddress(address);
    }

    @Override
    public String getTitle() {
        return "getMsgByAddress";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public List fallbackResult(){
        return null;
    }
    

}
