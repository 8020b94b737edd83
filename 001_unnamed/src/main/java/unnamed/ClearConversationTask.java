/*
 * Runs SmsStore.clearConversations as a blocking storage task for MessageStorageProxy. It yields
 * the store's count as an Integer, or -1 from the fallback path.
 */
package unnamed;

class ClearConversationTask extends BlockingStorageTask {
  final MessageStorageProxy owner;

  ClearConversationTask(MessageStorageProxy owner) {
    this.owner = owner;
  }

  @Override
  public Object computeResult() {
    return doClearConversation();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Integer doClearConversation() {
    // The count is the number of thread rows deleted, not the number of messages.
    return Integer.valueOf(owner.smsStore.clearConversations());
  }

  @Override
  public String getTitle() {
    return "clearConversation";
  }

  public Integer failedValue() {
    return Integer.valueOf(-1);
  }
}
