/*
 * Waits 10 seconds after a successful contact load, then rebuilds the head-contact notification.
 * An interrupt is logged and the refresh runs immediately.
 */
package unnamed;

class ShortcutRefreshThread extends Thread
{
  final ContactLoadTask owner;

  ShortcutRefreshThread(ContactLoadTask owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    try {
      Thread.sleep(10000L);
    }
    catch (InterruptedException e) {
      Logger.error("DownloadThread", new Object[] { e });
    }

    new FocusShortcutHelper().updateShortcutNotification();
  }
}
