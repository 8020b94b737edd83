/*
 * Single-id form of UpdateSmsServiceCenterBatchTask: passes one id and a service-center string to
 * updateServiceCenter and returns its Integer, with -1 as the fallback.
 */
package unnamed;

class UpdateSmsServiceCenterTask extends BlockingStorageTask {
    final MessageStorageFacade storage;
    final long id;
    final String serviceCenter;

    UpdateSmsServiceCenterTask(MessageStorageFacade storage, long id, String serviceCenter) {
        super();
        this.storage = storage;
        this.id = id;
        // A null serviceCenter is stored and forwarded without a check.
        this.serviceCenter = serviceCenter;
    }
    
    @Override
    public Object computeResult() {
        return queryResult();
    }

    public Integer queryResult() {
        return storage.storage.updateServiceCenter(id, serviceCenter); 
    }

    @Override
    public String getTitle() {
        return "updateSmsServiceCenter";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Integer fallbackResult(){
        return -1;
    }
}
