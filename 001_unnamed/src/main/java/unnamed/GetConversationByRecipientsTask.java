package unnamed;

/*
* SyncTask for getConversationByRecipients
*
* Result type = BackgroundQuery
*/
public class GetConversationByRecipientsTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final String recipients;

  public GetConversationByRecipientsTask(MessageStorageFacade storage, String recipients) {
      super();
      this.storage = storage;
      this.recipients = recipients;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public BackgroundQuery queryResult() {
      return storage.storage.getConversationByRecipients(recipients);
  }

  /**
   * Fallback null: no conversation found.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public BackgroundQuery fallbackResult() {
      return null;
  }

  @Override
  public String getTitle() {
      return "getConversationByRecipients";
  }
}
