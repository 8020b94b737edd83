/*
 * Runs SmsStore.buildIdList as a blocking storage task, turning its duplicate-message deletion
 * into a Boolean result, with false from the fallback path.
 */
package unnamed;

import java.util.List;

class DeleteDuplicateMsgTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  /**
   * buildIdList reads these entries as MessageItem values, each a message whose stored duplicates
   * get deleted.
   */
  final List addresses;

  DeleteDuplicateMsgTask(MessageStorageProxy owner, List addresses) {
    this.owner = owner;
    this.addresses = addresses;
  }

  @Override
  public Object computeResult() {
    return doDeleteDuplicateMsg();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Boolean doDeleteDuplicateMsg() {
    return Boolean.valueOf(owner.smsStore.buildIdList(addresses));
  }

  @Override
  public String getTitle() {
    return "deleteDupulicateMsg";
  }

  public Boolean failedValue() {
    return Boolean.valueOf(false);
  }
}
