/*
 * Keeps an in-memory map from numeric contact id to FocusContact, backed by FocusContactDao, and
 * answers whether a phone number belongs to a focused contact. The singleton fills the map from
 * the store on first use. Writes go to the store first, and then either the whole map is rebuilt
 * or single entries are removed. It also starts the background ContactLoadTask and
 * FocusContactSyncTask, coordinating through the static loading and syncing flags and the
 * FOCUS_CONTACT_* config booleans. It reacts to the reload and sync-timer events through
 * FocusEventListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FocusContactCache
{
  protected static FocusContactCache instance = null;
  protected static final Object instanceLock = new Object();
  protected static final Object cacheLock = new Object();
  /**
   * Set by FocusContactSyncTask while it runs; startSyncIfNeeded then records
   * FOCUS_CONTACT_NEED_SYNC instead of starting another run.
   */
  public static boolean syncing = false;
  public static boolean loading = false;
  private FocusContactSyncTask syncTask;
  /**
   * Re-entry guard for reloadCache, read before cacheLock is taken.
   */
  private boolean updating = false;
  /**
   * Keys are the values PhoneFormatter.parseContactId derives from numbers. reloadCache swaps in a
   * whole new map; only removeContacts edits it in place.
   */
  private HashMap<Long, FocusContact> contactMap = new HashMap();
  private boolean initialized = false;
  private final String[] eventTopics = { "focusevent_contact_cache_reload", "TOPIC_FOCUS_CONTACT_SYNC_TIMER" };
  FocusContactDao dataStore = new FocusContactDao();
  FocusEventListener eventListener = new FocusEventListener(this);

  /**
   * The constructor runs only through getInstance, so the listener is registered for both topics
   * once per instance.
   */
  private FocusContactCache()
  {
    ((EventCenter)ServiceLocator.getService("EventCenter")).addListener(this.eventListener, this.eventTopics);
  }

  /**
   * initialized is set before reloadCache, so a nested call during loading does not trigger a
   * second load.
   */
  private void ensureInitialized() { if (!this.initialized) {
      this.initialized = true;
      reloadCache();
    }
  }

  public int count() {
    ensureInitialized();
    return this.contactMap.size();
  }

  public void markFocused(RecordEntry contact, String rawNumber) {
    ensureInitialized();
    // Favorite or hidden entries are never marked, even when their number is focused.
    if ((contact.isFavorite()) || (contact.isHidden()))
    {
      return;
    }
    long number = PhoneFormatter.parseContactId(rawNumber);
    if ((number == 0L) || 
      (!this.contactMap.containsKey(Long.valueOf(number)))) {
      return;
    }
    contact.setChecked(true);
  }

  /**
   * Returns false for an empty list. Each number goes through isFocused, so the first call also
   * loads the cache.
   */
  public boolean containsAny(List<String> numbers)
  {
    for (String number : numbers)
    {
      if (isFocused(number)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Every number gets the same name, and repeated numbers collapse into one map entry. Passing
   * false to saveContacts means the in-memory map is not rebuilt here.
   */
  public boolean addContactsToShortcut(List<String> numbers, String name, int contactId) {
    Map map = new HashMap();

    for (String number : numbers) {
      map.put(number, name);
    }

    boolean success = saveContacts(map, false);

    // The contact is flagged and the contact cache notified only when the save succeeded.
    if ((success) && (contactId > 0)) {
      ContactItem contact = ContactEngine.getInstance().getContact(contactId);

      if (contact != null) {
        contact.setChecked(true);
        ContactEngine.getInstance().notifyCacheChanged();
      }
    }

    return success;
  }

  public void setCacheEnabled(boolean enable)
  {
    this.dataStore.clearAll(enable);
  }

  public boolean removeContacts(List<String> numbers, int contactId)
  {
    // Entries leave the in-memory map before the store delete, and the method returns true
    // whatever the store does.
    long[] n = new long[numbers.size()];

    for (int i = 0; i < numbers.size(); i++) {
      n[i] = PhoneFormatter.parseContactId(numbers.get(i));
      this.contactMap.remove(Long.valueOf(n[i]));
    }

    this.dataStore.deleteByNumbers(n);

    if (contactId > 0) {
      ContactItem contact = ContactEngine.getInstance().getContact(contactId);

      if (contact != null) {
        contact.setChecked(false);
        ContactEngine.getInstance().notifyCacheChanged();
      }
    }

    return true;
  }

  public boolean isFocused(String rawNumber) {
    ensureInitialized();
    long number = PhoneFormatter.parseContactId(rawNumber);

    if (number == 0L) {
      return false;
    }

    return this.contactMap.containsKey(Long.valueOf(number));
  }

  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * creating two instances.
   */
  public static FocusContactCache getInstance() { if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new FocusContactCache();
        }
      }
    }

    return instance;
  }

  public void reloadCache()
  {
    // A call arriving while another reload is running returns at once instead of waiting for the
    // lock.
    if (this.updating)
      return;
    synchronized (cacheLock) {
      this.updating = true;
      // The new map is built separately and assigned at the end, so the previous map stays in use
      // until the new one is complete. If the store holds the same number twice, the later row
      // wins.
      HashMap newCache = new HashMap();
      List contactList = this.dataStore.queryAll();
      newCache.clear();

      if ((contactList != null) && (contactList.size() > 0)) {
        FocusContact model = null;
        Iterator it = contactList.iterator();

        while (it.hasNext()) {
          model = (FocusContact)it.next();
          newCache.put(Long.valueOf(model.getNumber()), model);
        }
      }

      this.contactMap = newCache;
      this.updating = false;
    }
  }

  /**
   * Numbers already focused are skipped and do not count toward the limit of 50. Example: 48
   * cached plus 3 new numbers gives 51, so the method returns false and nothing is written. 48
   * cached plus 2 new numbers and 5 already focused gives 50, which passes.
   */
  private boolean saveContacts(Map<String, String> numberToName, boolean updateCache)
  {
    ensureInitialized();
    Map filtered = new HashMap();

    for (Map.Entry entry : numberToName.entrySet())
    {
      if (!isFocused((String)entry.getKey())) {
        filtered.put(Long.valueOf(PhoneFormatter.parseContactId((String)entry.getKey())), entry.getValue());
      }
    }
    int count = this.contactMap.size();

    if (count + filtered.size() > 50) {
      return false;
    }

    List models = new ArrayList();
    FocusContact model = null;

    for (Map.Entry entry : (Set<Map.Entry>)filtered.entrySet()) {
      model = new FocusContact();
      model.setNumber(((Long)entry.getKey()).longValue());
      model.setName((String)entry.getValue());
      models.add(model);
    }

    // With nothing new to add, the method reports success without touching the store.
    if (models.size() == 0) {
      return true;
    }

    boolean success = this.dataStore.saveContactsAndReload(models, updateCache);

    if ((updateCache) && (success)) {
      reloadCache();
    }

    return success;
  }

  /**
   * Skips numbers that parse to 0 and repeated ids. It writes straight to the store without
   * checking the limit of 50 or updating the in-memory map.
   */
  public boolean insertContacts(Map<String, String> numberToName) {
    Set exists = new HashSet();
    List models = new ArrayList();
    FocusContact model = null;

    for (Map.Entry entry : numberToName.entrySet()) {
      long number = PhoneFormatter.parseContactId((String)entry.getKey());

      if ((number == 0L) || (exists.contains(Long.valueOf(number)))) {
        continue;
      }

      model = new FocusContact();
      model.setNumber(number);
      model.setName((String)entry.getValue());
      models.add(model);
      exists.add(Long.valueOf(number));
    }

    return this.dataStore.saveContacts(models, true, false);
  }

  /**
   * Synchronized so two callers cannot both pass the syncing check. Nothing is synced until a
   * contact load has succeeded. The same FocusContactSyncTask instance is reused for every run.
   */
  public synchronized void startSyncIfNeeded() {
    ConfigStore configStore = ConfigManager.getInstance().getConfigStore();

    if (!configStore.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS")) {
      return;
    }
    if (syncing) {
      configStore.putBoolean("FOCUS_CONTACT_NEED_SYNC", true);
      return;
    }

    configStore.putBoolean("FOCUS_CONTACT_NEED_SYNC", false);

    if (this.syncTask == null) {
      this.syncTask = new FocusContactSyncTask(this);
    }

    AppRuntime.getCoreConfig().execute(this.syncTask, true);
  }

  public void checkSyncPending() {
    ConfigStore configStore = ConfigManager.getInstance().getConfigStore();

    // Retries when a sync was requested during a previous run or the last run ended with the
    // failure flag set.
    if ((configStore.getBoolean("FOCUS_CONTACT_NEED_SYNC")) || (configStore.getBoolean("FOCUS_CONTACT_SYNC_FAIL")))
    {
      startSyncIfNeeded();
    }
  }

  public void loadContactsIfNeeded() {
    ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
    boolean loadSuccess = configStore.getBoolean("FOCUS_CONTACT_LOADING_SUCCESS");

    // Starts a download only when none is running and no earlier load has succeeded.
    if ((!loading) && (!loadSuccess)) {
      AppRuntime.getCoreConfig().execute(new ContactLoadTask(this), true);
    }
  }

  /**
   * Writes the downloaded contacts to the store and then reloads, so the in-memory map matches
   * what was stored.
   */
  final void replaceContacts(Map<Long, String> numberToName) {
    List models = new ArrayList();
    FocusContact model = null;

    for (Map.Entry entry : numberToName.entrySet()) {
      model = new FocusContact();
      model.setNumber(((Long)entry.getKey()).longValue());
      model.setName((String)entry.getValue());
      models.add(model);
    }

    this.dataStore.saveContacts(models, false, true);
    reloadCache();
  }
}
