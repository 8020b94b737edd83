/*
 * Blocking task that inserts a list of messages in one storage call and returns the Long[] it
 * yields. The fallback returns null, so callers must handle a missing array.
 */
package unnamed;

import java.util.List;

/*
* SyncTask for batchInsert
*/
class BatchInsertTask extends BlockingStorageTask {
   final MessageStorageFacade storage;
   /**
    * Stored by reference, not copied.
    */
   final List messages;

   BatchInsertTask(MessageStorageFacade storage, List messages) {
       super();
       this.storage = storage;
       this.messages = messages;
   }

   @Override
   public Object computeResult() {
       return queryResult();
   }
   
   @Override
   public Object computeFallback() {
       return fallbackResult();
   }
   
   public Long[] queryResult() {
       return storage.storage.batchInsert(messages); 
   }

   @Override
   public String getTitle() {
       return "batchInsert"; 
   }

   // 降级方法返回默认值
   public Long[] fallbackResult() {
       return null;
   }
}
