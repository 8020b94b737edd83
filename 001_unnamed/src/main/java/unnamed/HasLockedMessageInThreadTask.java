/*
 * Blocking task that asks storage whether a thread holds any locked message and returns that
 * Boolean, or false from the fallback.
 */
package unnamed;

/*
* SyncTask for hasLockedMessageInThread
*/
class HasLockedMessageInThreadTask extends BlockingStorageTask {
   final MessageStorageFacade storage;
   final long threadId;

   HasLockedMessageInThreadTask(MessageStorageFacade storage, long threadId) {
       super();
       this.storage = storage;
       this.threadId = threadId;
   }

   @Override
   public Object computeResult() {
       return queryResult();
   }
   
   @Override
   public Object computeFallback() {
       return fallbackResult();
   }
   
   public Boolean queryResult() {
      return storage.storage.hasLockedMsgInThread(threadId); 
   }

   @Override
   public String getTitle() {
       return "hasLockedMessageInThread"; 
   }

   // 降级方法返回默认值
   public Boolean fallbackResult() {
       // The fallback false is the same value as a real "no locked message" answer.
       return false;
   }
}
