/*
 * Blocking task that counts the messages for a list of addresses in one countMsgsByAddress call;
 * the fallback count is 0.
 */
package unnamed;

import java.util.List;

/*
 * SyncTask for getMsgCountByAddress()
 */
class GetMsgCountByAddressTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final List addresses;
    
    GetMsgCountByAddressTask(MessageStorageFacade storage, List addresses)
    {    
        this.storage = storage;
        this.addresses = addresses;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Integer queryResult(){
        return storage.storage.countMsgsByAddress(addresses);
    }

    @Override
    public String getTitle() {
        return "getMsgCountByAddress";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Integer fallbackResult(){
        // Zero on the fallback path looks the same as a real count of no messages.
        return 0;
    }


}
