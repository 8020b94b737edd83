/*
 * Looks up a thread id via SmsStore.getThreadIdByAddress as a blocking storage task. A result of
 * -1 means no match, an empty or null list, or the fallback path.
 */
package unnamed;

import java.util.List;

class GetThreadIdByAddressTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  /**
   * Only the first entry is used, after PhoneFormatter normalizes it.
   */
  final List addresses;

  GetThreadIdByAddressTask(MessageStorageProxy owner, List addresses) {
    this.owner = owner;
    this.addresses = addresses;
  }

  @Override
  public Object computeResult() {
    return doGetThreadId();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Long doGetThreadId() {
    return Long.valueOf(owner.smsStore.getThreadIdByAddress(addresses));
  }

  @Override
  public String getTitle() {
    return "getThreadIDByAddress";
  }

  public Long failedValue() {
    return Long.valueOf(-1L);
  }
}
