/*
 * Uploads the stored focus contacts to the messaging dispatcher. Each FocusContact becomes a
 * UserItem whose id is built from its number and the matching friend's start offset, or 0 when no
 * friend is found. The upload runs only while the dispatcher is connected.
 * FocusContactCache.syncing is held for the run, and the outcome is recorded in
 * FOCUS_CONTACT_SYNC_FAIL, which checkSyncPending reads to decide on a retry.
 */
package unnamed;

import QXIN.UserItem;

import java.util.ArrayList;
import java.util.List;

public class FocusContactSyncTask
  implements Runnable
{
  final FocusContactCache owner;

  protected FocusContactSyncTask(FocusContactCache owner)
  {
    this.owner = owner;
  }

  public void run() {
    Logger.d("SyncThread", "begin");

    boolean connected = MicroMsgEngine.getDispatcher().isConnected();

    if (!connected) {
      // When disconnected, the method returns before touching syncing or the failure flag.
      return;
    }
    FocusContactCache.syncing = true;
    List contacts = null;
    boolean success = true;
    // The failure flag is set before any work, so a run that stops early leaves it true and the
    // next sync timer retries.
    ConfigManager.getInstance().getConfigStore().putBoolean("FOCUS_CONTACT_SYNC_FAIL", true);

    contacts = this.owner.dataStore.queryAll();

    List userItems = new ArrayList();
    int i = 0;
    for (i = 0; i < contacts.size(); i++) {
      FocusContact contact = (FocusContact)contacts.get(i);

      UserItem user = new UserItem();
      user.setName(contact.getName());
      DownloadTask friend = FriendEngine.getInstance().findFriend(Long.toString(contact.getNumber()));

      long accountId = 0L;
      if (friend != null) {
        accountId = friend.getStartOffset();
      }

      user.setUserid(QxinId.fromMbUuid(contact.getNumber(), accountId, true).toIdInfo());
      userItems.add(user);
    }

    int result = MicroMsgEngine.getDispatcher().countMatching(userItems);

    Logger.d("SyncThread", new StringBuilder().append("end result = ").append(result).append("  ").append(result > 0).append(" size ").append(userItems.size()).toString());

    // A result of 0 or more clears FOCUS_CONTACT_SYNC_FAIL; a negative result leaves it true.
    if (result >= 0) {
      success = false;
    }

    ConfigManager.getInstance().getConfigStore().putBoolean("FOCUS_CONTACT_SYNC_FAIL", success);

    FocusContactCache.syncing = false;
  }
}
