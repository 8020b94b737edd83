/*
 * Blocking task that deletes the given messages in one batchDelete call on the facade's storage
 * and returns its Boolean; the fallback is false.
 */
package unnamed;

import java.util.List;

/*
* SyncTask for batchDelete
* 
* Result type = Boolean
*/
public class BatchDeleteTask extends BlockingStorageTask {

  final MessageStorageFacade storage; 
  /**
   * Holds the caller's list itself rather than a copy, so changes made to it before the task runs
   * reach batchDelete.
   */
  final List messages;

  public BatchDeleteTask(MessageStorageFacade storage, List msgIdList) {
      super();
      this.storage = storage;
      this.messages = msgIdList;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Boolean queryResult() {
      return storage.storage.batchDelete(messages); 
  }

  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Boolean fallbackResult() {
      return false;
  }
     
  @Override
  public String getTitle() {
      return "batchDelete";
  }
 
}
