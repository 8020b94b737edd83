/*
 * Downloads the full user list from the messaging dispatcher and keeps each entry whose id parses
 * to a non-zero long. The resulting number-to-name map is handed to
 * FocusContactCache.replaceContacts. The static FocusContactCache.loading flag is held for the
 * whole run, so loadContactsIfNeeded will not queue a second load meanwhile. The outcome is stored
 * in FOCUS_CONTACT_LOADING_SUCCESS, and TOPIC_FOCUS_LOADING_END is posted at the end on both
 * paths.
 */
package unnamed;

import QXIN.UserItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ContactLoadTask
  implements Runnable
{
  final FocusContactCache owner;

  protected ContactLoadTask(FocusContactCache owner)
  {
    this.owner = owner;
  }

  public void run() {
    int result = 0;
    int size = 0;

    FocusContactCache.loading = true;
    Logger.d("DownloadThread", "begin");

    AtomicReference reference = new AtomicReference();
    // getTotal fills the reference with the user list; only a positive return value counts as
    // success.
    result = MicroMsgEngine.getDispatcher().getTotal(reference);

    if (result > 0)
    {
      Map numberToName = new HashMap();
      ArrayList users = (ArrayList)reference.get();

      if (users != null) {
        Iterator it = users.iterator();

        while (it.hasNext()) {
          UserItem user = (UserItem)it.next();
          String accountId = user.getUserid().getId();
          String name = user.getName();
          long number;

          try {
            // An id that is not a decimal long is logged and becomes 0, which the check below
            // drops. A repeated number keeps the name of its last occurrence.
            number = Long.parseLong(accountId);
          }
          catch (Exception e) {
            Logger.error("DownloadThread", new Object[] { e });
            number = 0L;
          }

          if (number != 0L)
          {
            numberToName.put(Long.valueOf(number), name);
          }
        }
      }

      size = numberToName.size();

      this.owner.replaceContacts(numberToName);
      ConfigManager.getInstance().getConfigStore().putBoolean("FOCUS_CONTACT_LOADING_SUCCESS", true);

      // Runs only after a successful load; the thread waits before rebuilding the head-contact
      // notification.
      new ShortcutRefreshThread(this).start();
    }
    else {
    	size = 0;
    	ConfigManager.getInstance().getConfigStore().putBoolean("FOCUS_CONTACT_LOADING_SUCCESS", false);
    }

    Logger.d("DownloadThread", new StringBuilder().append("end result:").append(result).append("  ").append(result > 0).append(" ").append(" size = ").append(size).toString());

    FocusContactCache.loading = false;

    ((EventCenter)ServiceLocator.getService("EventCenter")).post("TOPIC_FOCUS_LOADING_END", 0, 0, 0, null);
  }
}
