package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/*
* SyncTask for deleteConversation
*
* Result type = Integer
*/
public class DeleteConversationTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final Set threadIds;
  final boolean deleteAll;
  final AtomicReference classRef;

  public DeleteConversationTask(MessageStorageFacade storage, Set threadIds, boolean deleteAll, AtomicReference classRef) {
      super();
      this.storage = storage;
      this.threadIds = threadIds;
      this.deleteAll = deleteAll;
      this.classRef = classRef;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.deleteConversations(threadIds, deleteAll, classRef);
  }

  /**
   * Fallback 0: no conversation counted as deleted.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Integer fallbackResult() {
      return 0;
  }

  @Override
  public String getTitle() {
      return "deleteConversation";
  }
}
