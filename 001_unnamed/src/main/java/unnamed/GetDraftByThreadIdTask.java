package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
* SyncTask for getDraftByThreadId: the drafts (type 3) among the store's unread and draft messages
* that belong to the thread.
*
* Result type = List
*/
class GetDraftByThreadIdTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;

  GetDraftByThreadIdTask(MessageStorageFacade storage, long threadId) {
      super();
      this.storage = storage;
      this.threadId = threadId;
  }

  @Override
  public Object computeResult() {
      List drafts = new ArrayList();
      LinkedList msgs = storage.storage.getUnreadAndDraftMsgs();
      if (msgs != null) {
          for (Object o : msgs) {
              MessageItem msg = (MessageItem) o;
              if (msg.getType() == 3 && msg.getThreadId() != null && msg.getThreadId().getId() == threadId) {
                  drafts.add(msg);
              }
          }
      }
      return drafts;
  }

  /**
   * Fallback: no drafts.
   */
  @Override
  public Object computeFallback() {
      return new ArrayList();
  }

  @Override
  public String getTitle() {
      return "getDraftByThreadId";
  }
}
