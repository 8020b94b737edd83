/*
 * Blocking task that passes a list of message ids and one service-center string to
 * updateServiceCenterBatch. It returns that Integer, or -1 as the fallback.
 */
package unnamed;

import java.util.List;

class UpdateSmsServiceCenterBatchTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    /**
     * The list is kept by reference, so changes made to it before the task runs reach storage.
     */
    final List idList;
    final String serviceCenter;

    UpdateSmsServiceCenterBatchTask(MessageStorageFacade storage, List idList, String serviceCenter) {
        super();
        this.storage = storage;
        this.idList = idList;
        this.serviceCenter = serviceCenter;
    }
    
    @Override
    public Object computeResult() {
        return queryResult();
    }

    public Integer queryResult() {
        return storage.storage.updateServiceCenterBatch(idList, serviceCenter); 
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Integer fallbackResult(){
        return -1;
    }

    @Override
    public String getTitle() {
        return "updateSmsServiceCenterBatch";
    }
}
