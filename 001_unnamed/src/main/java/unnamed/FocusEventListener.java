/*
 * Dispatches the two topics FocusContactCache subscribes to. A reload event rebuilds the cache,
 * asks ContactEngine to reload its own cache and then starts a sync. The timer event only checks
 * for a pending or failed sync.
 */
package unnamed;

public class FocusEventListener
  implements EventListener
{
  final FocusContactCache owner;

  public FocusEventListener(FocusContactCache owner)
  {
    this.owner = owner;
  }

  public void onEvent(String topic, int arg1, int arg2, int arg3, Object extra) {
    if ("focusevent_contact_cache_reload".equals(topic)) {
      this.owner.reloadCache();
      ContactEngine.getInstance().scheduleCacheReload();
      this.owner.startSyncIfNeeded();
    } else if ("TOPIC_FOCUS_CONTACT_SYNC_TIMER".equals(topic)) {
      this.owner.checkSyncPending();
    }
  }
}
