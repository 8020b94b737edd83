package unnamed;

/*
* SyncTask for getLastSmsFromInbox
*
* Result type = MessageItem
*/
class GetLastInboxSmsTask extends BlockingStorageTask {
  final MessageStorageFacade storage;


  GetLastInboxSmsTask(MessageStorageFacade storage) {
      super();
      this.storage = storage;

  }

  @Override
  public Object computeResult() {
      return storage.storage.getLastSmsFromInbox();
  }

  /**
   * Fallback null: no message.
   */
  @Override
  public Object computeFallback() {
      return null;
  }

  @Override
  public String getTitle() {
      return "getLastSmsFromInbox";
  }
}
