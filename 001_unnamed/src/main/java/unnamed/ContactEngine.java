/*
 * Keeps an in-memory cache of contact records keyed by integer id, together with an index from
 * phone numbers to the records that carry them and a map of contact groups with member counts.
 * reloadContactCache rebuilds all three from the provider's account map, optionally merged with
 * SIM entries. When nothing is loaded yet it first seeds from a persisted snapshot. It then tells
 * listeners through the EventCenter under "contact_event" and hands sort and follow-up tasks to
 * the core executor. asyncLoadCache, checkCache and scheduleCacheReload funnel later reload
 * requests; a request made while a reload runs only sets reloadPending, which the running reload
 * acts on when it ends. Batch delete, star and group edits set batchRunning so that reloads return
 * at once while those edits change the cache in place, then clear cacheInvalid and notify.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;
import com.tencent.tccsync.PinYinMatch;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One shared instance is obtained through getInstance. Reload state changes under reloadLock, the
 * queued photo ids under pendingLock and the group rebuild under instanceLock, while the batch and
 * cancel flags are plain fields read and written without a lock.
 */
public class ContactEngine implements ContactSource {

	protected static ContactEngine instance = null;
	protected static final Object instanceLock = new Object();

	/**
	 * Keyed by group id and kept in insertion order. loadGroups replaces the whole map, sortGroups
	 * reorders it, and the counts are rebuilt after every reload and adjusted by the group add and
	 * remove methods.
	 */
	protected Map groups = new LinkedHashMap(); // Integer,GroupInfo
	/**
	 * Number of cached entries with positive rank and no related group ids. It is recounted from
	 * zero on every reload and then moved up or down by the single and batch group edits.
	 */
	protected int ungroupedCount;

	protected static final Object reloadLock = new Object();
	protected static final Object stateLock = new Object();

	/**
	 * central cache of all records
	 */
	protected Map contacts; // Integer,RecordEntry
	/**
	 * index maps phone numbers to contacts
	 */
	protected Map nameIndex; // PhoneNumber,List
	/**
	 * Set once either the persisted snapshot or a full reload has produced a map. getAll and
	 * updateContact act only while it is set, and checkCache reports false until it is.
	 */
	protected boolean cacheReady = false;
	/**
	 * Cleared at the start of each reload and set again after a successful persisted load or after
	 * the new map was handed to contactProvider.putRecords.
	 */
	protected boolean synced = false;
	/**
	 * Starts true. invalidateCache sets it; reloads and batch edits clear it. While the cache is
	 * ready, checkCache starts a reload only when it is set, and findContactsByNumber falls back
	 * to a direct provider lookup only when it is set.
	 */
	private boolean cacheInvalid = true;
	/**
	 * Also set in the reload's finally block, so it reads true even when the reload threw.
	 */
	protected boolean cacheLoaded;

	/**
	 * Set by asyncLoadCache when a reload is already running, and cleared when a reload starts.
	 * reloadIfPending starts another reload at the end if it was set again in the meantime.
	 */
	private boolean reloadPending = false;
	/**
	 * Written only inside reloadLock, but also read outside it as a quick early exit.
	 */
	private boolean reloading = false;
	private boolean initialLoad = true;
	/**
	 * True only from a successful loadPersistedCache until the end of the reload that called it.
	 * During that reload it suppresses both the photo-cache flush and the pending-reload check.
	 */
	public boolean persistedLoad = false;
	/**
	 * Wall-clock milliseconds of the last reloadIfStale call, whether or not that call submitted a
	 * task.
	 */
	private long lastReloadTime = 0;
	/**
	 * While true, reloadContactCache returns without doing anything, so a reload cannot swap out
	 * contacts while a batch is editing it in place.
	 */
	public boolean batchRunning = false;

	// delete canceled flag
	protected boolean deleteCanceled = false;
	/**
	 * Checked before each item of batchUpdateStarred; cancelStarUpdate sets it and the next batch
	 * run resets it.
	 */
	protected boolean starCanceled = false;
	/**
	 * Checked before each item of batchRemoveFromGroup.
	 */
	protected boolean groupCanceled = false;
	/**
	 * Checked before each item of batchAddToGroup.
	 */
	protected boolean groupAddCanceled = false;
	protected boolean pendingFlag = false;

	/**
	 * Reset at the start of importSimContacts and checked before each SIM row, so a cancel stops
	 * the run after the current row.
	 */
	protected boolean importCanceled = false;

	/**
	 * Bound to the application's main looper. scheduleCacheReload posts what=1 messages to it.
	 */
	private final Handler handler;
	private FriendEngine contactProvider;
	private SearchIndex searchIndex;

	/**
	 * Contact ids whose photo-cache entries must be dropped after the next full reload. Null or
	 * empty means nothing was queued, and then the whole photo cache is cleared instead.
	 */
	private ArrayList pendingIds = null;

	/**
	 * The list is created lazily with capacity 1. Duplicate ids are kept, which only makes
	 * removeCache run more than once for that id.
	 */
	public void queueContactId(int id) {
		synchronized (pendingLock) {
			if (pendingIds == null)
				pendingIds = new ArrayList(1);
			pendingIds.add(Integer.valueOf(id));
		}

	}

	/**
	 * Runs after a reload that was not seeded from the persisted snapshot. It drops either the
	 * whole ContactPhotoLoader cache or only the queued ids, and in both cases resets the list to
	 * null so the next queueContactId starts a new one.
	 */
	private void flushPendingIds() {
		synchronized (pendingLock) {
			if ((pendingIds == null) || (pendingIds.isEmpty())) {
				ContactPhotoLoader.clearCache();
			} else {
				Iterator iterator = pendingIds.iterator();
				while (iterator.hasNext()) {
					int id = ((Integer) iterator.next()).intValue();
					ContactPhotoLoader.removeCache(id);
				}
				pendingIds.clear();
			}
			pendingIds = null;
		}
	}

	/**
	 * Static, so it guards pendingIds regardless of which instance touches it.
	 */
	protected static final Object pendingLock = new Object();

	/**
	 * Private so that getInstance is the only way to build the engine. The FriendEngine and
	 * SearchIndex singletons are captured once here and reused by every reload.
	 */
	private ContactEngine() {
		handler = new MainHandler(this, AppRuntime.getApplication().getMainLooper());
		contactProvider = FriendEngine.getInstance();
		searchIndex = SearchIndex.getInstance();
	}

	public Map getGroups() {
		return groups;
	}

	public int getUngroupedCount() {
		return ungroupedCount;
	}

	/**
	 * The first null check avoids taking the lock once the instance exists. The second, inside the
	 * lock, stops two threads that both saw null from each building an engine.
	 */
	public static ContactEngine getInstance() {

		if (null == instance) {
			synchronized (instanceLock) {
				if (null == instance) {
					instance = new ContactEngine();
				}
			}
		}
		return instance;
	}

	/**
	 * Uses arg 0, the same value sent after a full reload, so listeners treat an in-place edit
	 * like a finished reload.
	 */
	public void notifyCacheChanged() {
		notifyCacheReloaded(0);
	}

	/**
	 * Posts "contact_event" with what 1 and arg1 set to arg through the EventCenter's dispatchNow.
	 * The callers shown pass 0 after reloads and in-place edits, and 3 once the persisted snapshot
	 * has been loaded.
	 */
	public void notifyCacheReloaded(int arg) {
		Logger.d("contactEngine", "notifyContactCacheReloadedObservers",
				"arg1", arg);
		EventCenter eventCenter = (EventCenter) ServiceLocator
				.getService("EventCenter");
		eventCenter.dispatchNow("contact_event", 1, arg, 0, null);
	}

	/**
	 * Rebuilds contacts, nameIndex, the search index and the group counts from the provider. Only
	 * one reload runs at a time. A reload skipped because another is running or a batch is active
	 * returns before the pending and stale checks at the end.
	 */
	final void reloadContactCache() {

		// The unlocked checks let a caller leave at once instead of waiting on reloadLock. Both
		// checks are repeated inside the lock because the flags can change while the caller waits.
		if (reloading)
			return;
		if (batchRunning) {
			return;
		}
		synchronized (reloadLock) {
			if (reloading) {
				return;
			}
			if (batchRunning) {
				return;
			}
			Logger.d("contactEngine", "reloadContactCache real start");
			reloading = true;
			// Any request from here on sets reloadPending again and gets a follow-up reload once
			// this one finishes.
			reloadPending = false;

			// With no map at all, the persisted snapshot is loaded first so readers have data
			// during the slow provider query. This also sets persistedLoad for the rest of this
			// reload.
			if (contacts == null) {
				loadPersistedCache();
			}
			try {
				long startTime = System.nanoTime();

				Logger.d("contactEngine", "reloadContactCache");
				synced = false;

				// The provider returns RecordEntry values keyed by contact id, with accounts
				// listed by HiddenAccountUtil filtered out.
				Map contactsMap = ContactsProvider.getInstance().getAccountMap(
						HiddenAccountUtil.buildAccountFilter());
				Logger.d("contactEngine", "reloadcache|query|time=",
						System.nanoTime() - startTime);

				// get data done, move to new cache
				Map newNameIndex = new ConcurrentHashMap();

				// The new index is filled off to the side and installed only at the end. If the
				// provider returned null, an empty index is installed and contacts becomes null.
				if (contactsMap != null) {

					ConfigStore prerPreferences = ConfigManager.getInstance().getConfigStore();
					boolean hideWithoutNumber = prerPreferences
							.getBoolean("only_show_contact_with_number");
					boolean isAddSimContact = prerPreferences
							.getBoolean("show_sim_contact");

					// SIM rows are merged into the same map before the loop, so they pass through
					// the number filter, the pinyin keys and the index like provider rows.
					if (isAddSimContact) {
						loadSimContacts(contactsMap);
					}
					Iterator iterator = contactsMap.values().iterator();

					// The search index is cleared and refilled only when the engine reports it
					// enabled; otherwise it is left as it was.
					boolean indexEnable = MicroMsgEngine.getInstance().isSearchIndexEnabled();
					if (indexEnable) {
						this.searchIndex.clear();
					}
					while (iterator.hasNext()) {
						RecordEntry recordEntry = (RecordEntry) iterator
								.next();
						// Null values are skipped rather than removed, so they stay in the map
						// that becomes contacts.
						if (recordEntry == null) {
							continue;
						} else if (hideWithoutNumber
								&& (recordEntry.tags == null || recordEntry.tags
										.size() == 0)) {
							// Removing through the iterator deletes the record from contactsMap
							// itself. With only_show_contact_with_number set, a record whose tags
							// are null or empty never reaches contacts, nameIndex or the search
							// index.
							iterator.remove();
						} else {
							// Fills the record's data and extra sort keys. The boolean result is
							// ignored here, so a failed pinyin lookup leaves whatever keys the
							// record already had.
							computePinyinKeys(recordEntry, null);
							// add contact name index
							if (recordEntry.tags != null) {
								// Each number maps to a list of records, and indexOf keeps one
								// record from appearing twice when it carries the same number
								// twice. Example: records 5 and 9 both listing the same number end
								// up in one two-element list under that number.
								Iterator itor = recordEntry.tags.iterator();
								while (itor.hasNext()) {
									TagItem tagItem = (TagItem) itor.next();
									String phoneNumber = tagItem.text;

									PhoneNumber number = new PhoneNumber(
											phoneNumber);
									List entries = (List) newNameIndex
											.get(number);
									if (entries == null) {
										entries = new ArrayList();
										entries.add(recordEntry);
										newNameIndex.put(number, entries);
									} else {
										int idx = entries.indexOf(recordEntry);
										if (idx < 0)
											entries.add(recordEntry);
									}
									if (indexEnable)
										searchIndex.add(recordEntry, phoneNumber);
								}
							}

						}
					}
				}

				// switch to use the new cache
				contacts = contactsMap;
				// contacts and nameIndex are swapped in one after the other, each already fully
				// built, so readers see either the old or the new structure but never a
				// half-filled one.
				nameIndex = newNameIndex;
				cacheReady = true;
				cacheLoaded = true;
				Logger.d("contactEngine", "reloadcache|ready !!!!!!!!!!!");
				// Cleared so that checkCache does not start yet another reload right away.
				cacheInvalid = false;
				// A reload seeded from the persisted snapshot leaves the queued photo ids alone;
				// they are flushed by a later full reload.
				if (!persistedLoad) {
					flushPendingIds();
				}
				Logger.d("contactEngine", "reloadcache|CONTACT_LIST_CACHE|time=",
						System.nanoTime() - startTime);
				// Records the elapsed-time metric under its fixed label.
				MessageServiceProvider.getInstance().putLongRange("联系人列表加载速度",
						startTime, 0L);

				// store new cache in the cache store
				if (contactProvider != null) {
					// synced becomes true only after the new map has been handed to
					// contactProvider.
					if (contacts != null) {
						contactProvider.putRecords(contacts, false);
						synced = true;
					}
				}
				// Groups are reloaded before counting, so the counts below are added to the
				// GroupInfo objects loadGroups has just created.
				loadGroups();
				// Only entries with positive rank are counted. An entry with no group ids adds to
				// ungroupedCount. Otherwise each id present in groups bumps that group's count,
				// and ids of groups that no longer exist are removed through the iterator of the
				// entry's set. Example: ids {3, 7} where only group 3 exists gives group 3 one
				// more member and leaves the entry with {3}.
				ungroupedCount = 0;
				if (contacts != null) {
					Iterator iterator = contacts.values().iterator();

					while (iterator.hasNext()) {
						RecordEntry entry = (RecordEntry) iterator.next();
						if (entry.rank > 0) {
							Set groupIds = entry.getRelatedIds();
							if ((groupIds == null)
									|| (groupIds.size() == 0)) {
								ungroupedCount++;
								continue;
							}
							Iterator groupIdIterator = groupIds.iterator();
							while (groupIdIterator.hasNext()) {
								Integer groupId = (Integer) groupIdIterator
										.next();
								if (groupId == null)
									continue;
								GroupInfo groupInfo = (GroupInfo) groups
										.get(groupId);
								if (groupInfo == null) {
									groupIdIterator.remove();
									continue;
								}
								groupInfo.incrementCount();
							}
						}
					}
					// Listeners are told only when a map exists. A reload whose provider query
					// returned null sends neither event.
					notifyCacheReloaded(0);
					EventCenter eventCenter = (EventCenter) ServiceLocator
							.getService("EventCenter");
					eventCenter.post("contact_event", 3, 0, 0, null);
				}
				// The sort task is submitted after every completed reload, even one that produced
				// no map.
				runPostReload();
				Logger.d("contactEngine", "reloadcache time=",
						System.nanoTime() - startTime);
				MessageServiceProvider.getInstance().putLongRange("联系人缓存", startTime, 0L);

			} finally {

				// Runs even when the reload threw, so reloading never stays true and later reloads
				// are not locked out.
				cacheLoaded = true;
				reloading = false;
			}
		}// synchronized

		// A reload seeded from the persisted snapshot skips the pending check. persistedLoad is
		// then cleared so the next reload behaves normally.
		initialLoad = false;
		if (!persistedLoad) {
			reloadIfPending();
		}
		persistedLoad = false;

		// Runs after every reload that got past the early exits.
		reloadIfStale();

		Logger.d("contactEngine", "reloadContactCache real end");

	}

	/**
	 * reload if necessary
	 */
	private void reloadIfPending() {
		// Consumes a request that arrived while the reload ran. asyncLoadCache sees reloading as
		// false by now, so it submits the task instead of setting the flag again.
		if (reloadPending)
			asyncLoadCache();
	}

	/**
	 * Called under reloadLock when contacts is null. A null result leaves every flag untouched and
	 * the reload goes on as normal. On success, readers get the snapshot and a notification with
	 * arg 3 before the provider query starts.
	 */
	private void loadPersistedCache() {
		// read the immediately available contacts from the persisted cache

		ContactCachePersister persister = new ContactCachePersister(
				AppContext.context);
		contacts = persister.load();
		if (contacts != null) {
			Logger.d("PERSISIT", "load succ");
			synced = true;
			cacheReady = true;
			cacheInvalid = false;
			initialLoad = false;
			persistedLoad = true;
			notifyCacheReloaded(3);
		}
	}

	/**
	 * runs the stale-cache task if the cache is empty or the last reload is
	 * at least 15 seconds ago
	 */
	private void reloadIfStale() {

		// The check l < lastReloadTime catches a clock that moved backwards. lastReloadTime is
		// updated on every call, not only when the task is submitted. Example: a previous call at
		// 100000 and one now at 110000 with a non-empty cache skips the task, yet the stamp moves
		// to 110000, so the next call must come at 125000 or later.
		long l = System.currentTimeMillis();
		if (l - lastReloadTime >= 15000 || l < lastReloadTime
				|| contacts == null || (contacts != null && contacts.size() == 0)) {
			AppRuntime.getCoreConfig().execute(new CachePersistTask(this));
		}
		// set reload time
		lastReloadTime = l;

	}

	/**
	 * Sorting is handed to the core executor so the reload thread does not wait for it.
	 */
	private void runPostReload() {
		AppRuntime.getCoreConfig().execute(new SortEntriesTask(this));
	}

	public boolean isSynced() {
		return this.synced;
	}

	/**
	 * On a two-SIM device that reports isSimSupported, the per-slot preferences decide which slots
	 * are read. On other two-SIM devices a slot is read whenever a SIM is present in it. Any other
	 * SIM count reads index -1, whatever URI getSimUriAt gives for that.
	 */
	private void loadSimContacts(Map map) {
		int workMode = DualSimManager.getInstance().getSimCount();
		if (workMode == 2) {
			if (DualSimManager.getInstance().isSimSupported()) {
				ConfigStore preferences = ConfigManager.getInstance().getConfigStore();
				if (preferences.getBoolean("show_first_sim_contact")) {
					readSimContacts(0, map);
				}
				if (preferences.getBoolean("show_second_sim_contact")) {
					readSimContacts(1, map);
				}
			} else {
				if (DualSimManager.getInstance().hasSimAt(0)) {
					readSimContacts(0, map);
				}
				if (DualSimManager.getInstance().hasSimAt(1)) {
					readSimContacts(1, map);
				}
			}
		} else {
			readSimContacts(-1, map);
		}
	}

	/**
	 * Appends one RecordEntry per SIM row to map, marked as a SIM contact, with the slot index
	 * stored as its level. The map is created only when null and cursor data exists; the caller in
	 * this class ignores the returned map.
	 */
	private Map readSimContacts(int dualSimIndex, Map map) {

		SafeCursor cursor = null;
		cursor = querySimContacts(dualSimIndex);
		// The counter passed to setRawRank starts at 10000 for slot 1 and at 1 otherwise, and
		// grows by one per row. Example: three rows on slot 0 get 1, 2 and 3, and two rows on slot
		// 1 get 10000 and 10001.
		int rank = (dualSimIndex == 1) ? 10000 : 1;

		try {
			if (cursor != null && cursor.getCount() > 0) {
				// The number column is looked up as "phone" first and as "number" when the
				// provider has no "phone" column.
				int nameIndex = cursor.getColumnIndex("name");
				int numberIndex = cursor.getColumnIndex("phone");
				if (numberIndex == -1) {
					numberIndex = cursor.getColumnIndex("number");
				}

				if (map == null) {
					map = new ConcurrentHashMap();
				}
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {

						RecordEntry recordEntry = new RecordEntry();
						recordEntry.setRawRank(rank);
						rank++;
						recordEntry.setName(cursor.getString(nameIndex));

						TagItem tagItem = new TagItem();
						tagItem.text = cursor.getString(numberIndex);
						recordEntry.addTag(tagItem);
						recordEntry.setSimContact(true);

						// set simIndex
						recordEntry.setLevel((byte) dualSimIndex);

						// With hideBlankSimNumbers set, blank-number rows are skipped after the
						// counter has already advanced, so the counter values of the kept rows
						// have gaps.
						if (AppConfig.hideBlankSimNumbers) {
							String phoneNumber = cursor.getString(numberIndex);
							if (StringUtils.isBlank(phoneNumber)) {

								cursor.moveToNext();
								continue;
							}

						}

						// add to map
						map.put(recordEntry.rank, recordEntry);
						cursor.moveToNext();

					}

				}

			}
		} catch (Exception e) {
			// keep what was read so far
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return map;
	}

	/**
	 * Type 2 adds the row counts of slots 0 and 1. Any other value is passed straight to
	 * querySimContacts as a slot index. A null cursor counts as 0.
	 */
	public int getContactCount(int contactType) {
		int count = 0;
		if (contactType == 2) {
			SafeCursor slot0Cursor = querySimContacts(0);
			SafeCursor slot1Cursor = querySimContacts(1);
			if (slot0Cursor != null) {
				count = slot0Cursor.getCount();
				slot0Cursor.close();
			}
			if (slot1Cursor != null) {
				count += slot1Cursor.getCount();
				slot1Cursor.close();
			}
		} else {
			SafeCursor safeCursor = querySimContacts(contactType);
			if (safeCursor != null) {
				count = safeCursor.getCount();
				safeCursor.close();
			}
		}
		return count;
	}

	/**
	 * Imports from slot index 1.
	 */
	public void importSimContactsToDefault(ProgressCallback listener) {
		importSimContacts(listener, 1);

	}

	/**
	 * 把sim卡联系人存入机器
	 * 
	 * @param name
	 * @param number
	 */
	private boolean saveContactToSystem(String name, String number) {

		ContactQuery wrapper = new ContactQuery();

		if (DeviceBuildInfo.isSimpleNameFormat()) {
			wrapper.setId("");
		} else {
			wrapper.setId("0");
		}

		ContactFields field = new ContactFields();
		field.set(0, "TEL");
		field.set(2, number);
		wrapper.addField(field);
		if (DeviceBuildInfo.isSimpleNameFormat()) {
			ContactFields nameField = new ContactFields();
			nameField.set(0, "N");
			nameField.set(2, name);

			wrapper.addField(nameField);
		} else {
			ContactFields fullNameField = new ContactFields();
			fullNameField.set(0, "FN");
			fullNameField.set(2, name);
			wrapper.addField(fullNameField);

			ContactFields structuredNameField = new ContactFields();
			structuredNameField.set(0, "N");
			// The structured-name value puts the whole name in the second semicolon-separated slot
			// and leaves the other slots empty.
			structuredNameField.set(2, ";" + name + ";;;");
			wrapper.addField(structuredNameField);
		}
		ContactData info = new ContactData();
		ContactValueItem valueItem = new ContactValueItem();
		valueItem.setValue(name);
		info.setName(valueItem);

		ContactValueItem phoneItem = new ContactValueItem();
		phoneItem.setValue(number);
		phoneItem.setType(1);
		info.addPhone(phoneItem);

		return CallRecordDao.getInstance().insertRecord(info) > 0;
	}

	/**
	 * importSimContacts 目前功能是导本地的sim卡联系人到机器
	 * 
	 * @param listener
	 * @param simIndex
	 */
	public void importSimContacts(ProgressCallback listener, int simIndex) {
		SafeCursor cursor = null;

		int successCount = 0;
		int existCount = 0;
		int blankCount = 0;
		int progressCount = 0;

		// Reset here so that a cancel from an earlier run does not stop this one.
		importCanceled = false;
		try {
			// import current sim contact
			if (simIndex < 2) {

				cursor = querySimContacts(simIndex);

				if (cursor != null && cursor.moveToFirst()) {
					int nameIndex = cursor.getColumnIndex("name");
					int phoneNumberIndex = cursor.getColumnIndex("phone");
					if (phoneNumberIndex == -1) {
						phoneNumberIndex = cursor.getColumnIndex("number");
					}
					listener.onStep(cursor.getCount());

					// The percentage uses integer division on the current cursor's count. Example:
					// the third of eight rows reports 3 * 100 / 8 = 37.
					while ((!cursor.isAfterLast()) && (!importCanceled)) {
						progressCount++;
						listener.onProgress(progressCount, progressCount * 100
								/ cursor.getCount());

						String name = cursor.getString(nameIndex);
						String number = cursor.getString(phoneNumberIndex);

						// Blank numbers are always counted. When skipBlankImportNumbers is off
						// they still go through the lookup and the insert.
						if (StringUtils.isBlank(number)) {

							blankCount++;
							if (AppConfig.skipBlankImportNumbers) {

								cursor.moveToNext();
								continue;
							}

						}
						// The cursor moves on before the lookup, so the continue for an existing
						// contact does not read the same row again.
						cursor.moveToNext();
						// 查询是否已经存在
						List contactList = search(number);
						// A number counts as existing only when some cached match has
						// getTimesContacted() above 0. The lookup reads only the cached index,
						// never the provider.
						if (contactList != null && contactList.size() > 0) {
							boolean exists = false;
							for (int i = 0; i < contactList.size(); i++) {
								ContactItem item = (ContactItem) contactList
										.get(i);
								if (item.getTimesContacted().intValue() > 0) {
									exists = true;

									break;
								}

							}
							if (exists) {
								existCount++;
								continue;
							}
						}
						boolean isSuccess = saveContactToSystem(name, number);
						if (isSuccess) {
							successCount++;
						}
					}

				}
			}
			// import dual sim
			else if (simIndex == 2) {

				// get total count
				int totalCount = 0;
				// The first pass only counts rows across both slots for onStep. The second pass
				// queries each slot again for the import itself.
				for (int j = 0; j < 2; j++) {
					cursor = querySimContacts(j);
					if (cursor != null) {
						totalCount += cursor.getCount();
						cursor.close();
					}
				}
				listener.onStep(totalCount);

				for (int j = 0; j < 2; j++) {

					cursor = querySimContacts(j);
					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {

								int nameIndex = cursor.getColumnIndex("name");
								int phoneNumberIndex = cursor.getColumnIndex("phone");
								if (phoneNumberIndex == -1) {
									phoneNumberIndex = cursor.getColumnIndex("number");
								}
								while ((!cursor.isAfterLast()) && (!importCanceled)) {
									progressCount++;
									listener.onProgress(progressCount, progressCount * 100
											/ cursor.getCount());

									String name = cursor.getString(nameIndex);
									String number = cursor.getString(phoneNumberIndex);

									// 如果号码为空
									if (StringUtils.isBlank(number)) {

										blankCount++;
										if (AppConfig.skipBlankImportNumbers) {

											cursor.moveToNext();
											continue;
										}

									}
									cursor.moveToNext();
									// 查询是否已经存在
									List contactList = search(number);
									if (contactList != null && contactList.size() > 0) {
										boolean exists = false;
										for (int i = 0; i < contactList.size(); i++) {
											ContactItem item = (ContactItem) contactList
													.get(i);
											if (item.getTimesContacted().intValue() > 0) {
												exists = true;

												break;
											}

										}
										if (exists) {
											Logger.e("SIM",
													"importSimContact = phone=" + number
															+ " contact exit!");
											existCount++;
											continue;
										}
									}

									boolean isSuccess = saveContactToSystem(name,
											number);
									if (isSuccess) {
										successCount++;
									}

									Logger.d("SIM", "importSimContact = phone="
											+ number + " name=" + name);

								}

							}
						} catch (Throwable e) {
							// A failure in one slot is logged and the loop moves on, so slot 1 is
							// still imported after slot 0 fails.
							Logger.log("SIM", new Object[] { e });
						}
						// clear stmt
						if (!cursor.isClosed()) {
							cursor.close();
						}
					}
				}

			}

		} catch (Throwable e) {
			e.printStackTrace();

		} finally {
			// The finally block closes the last cursor, and onResult fires even after a cancel or
			// a failure, carrying the counts reached so far.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			// callback
			if (listener != null) {
				listener.onResult(successCount, existCount, blankCount, progressCount);
			}
		}
		// A reload is requested after every run, cancelled or not, so inserted contacts show up in
		// the cache.
		asyncLoadCache();

	}

	public void cancelImport() {
		// The import loops read this flag before each row.
		importCanceled = true;
	}

	/** Number of contacts on the SIM at simIndex; 0 when they cannot be read. */
	public int loadSimContacts(int simIndex) {
		SafeCursor cursor = querySimContacts(simIndex);
		if (cursor == null) {
			return 0;
		}
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Rows are sorted by name with localized collation. The result is null when the query throws,
	 * and the caller must close a non-null cursor.
	 */
	public SafeCursor querySimContacts(int simIndex) {

		ContentHelper contentHelper = new ContentHelper(AppContext.context);
		Uri uri = DualSimManager.getInstance().getSimUriAt(simIndex);

		String sortOrder = "name COLLATE LOCALIZED ASC";
		String[] selectionArgs = null;
		String selection = null;
		SafeCursor cursor = null;

		try {
			cursor = contentHelper.query(uri, null, selection, selectionArgs,
					sortOrder);

		} catch (Throwable throwable) {

			throwable.printStackTrace();

		}
		return cursor;

	}

	@SuppressWarnings("rawtypes")
	private void rebuildNameIndex() {
		if (contacts != null) {
			Object[] allContacts = contacts.values().toArray();
			Arrays.sort(allContacts, Collections.reverseOrder());
			int count = allContacts.length;
			Map newNameIndex = new ConcurrentHashMap();
			for (int i = 0;; i++) {
				if (i >= count)
					break;
				Iterator iterator = ((ContactItem) allContacts[i]).getNumbers()
						.iterator();

				while (iterator.hasNext()) {
					TagItem tagItem = (TagItem) iterator.next();

					String contactNumber = tagItem.text;
					PhoneNumber number = new PhoneNumber(contactNumber);

					List entries = (List) newNameIndex.get(number);
					if (entries == null) {
						entries = new ArrayList();
						newNameIndex.put(number, entries);
					}

					boolean exist = false;
					for (int k = 0; k < entries.size(); k++) {
						if (entries.get(k) != allContacts[i])
							continue;
						exist = true;
						break;

					}

					if (!exist) {
						entries.add((ContactItem) allContacts[i]);
					}

					// Every record in a list of two or more is marked as sharing its number. The
					// flag is only ever set to true here, never cleared.
					if (entries.size() > 1) {
						for (int k = 0; k < entries.size(); k++) {
							((ContactItem) entries.get(k)).setSharedNumber(true);
						}
					}
				}
			}
			nameIndex = newNameIndex;
		}
	}

	/**
	 * Returns null for a null input. UTF-8 is a charset every Java platform must support, so the
	 * catch branch is not expected to run.
	 */
	private static byte[] toUtf8Bytes(String str) {

		byte[] bytes = null;
		if (str != null) {
			try {
				bytes = str.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return bytes;
	}

	/**
	 * Stores the pinyin of the name's first character in data (UTF-8) and the pinyin of the rest
	 * in extra. charOut carries each PinYinMatch result, and a fresh one is made when the caller
	 * passes null. The method returns false when either lookup reports a nonzero status: data
	 * stays unset if the first lookup fails, and extra stays unchanged if the second fails.
	 */
	public static boolean computePinyinKeys(RecordEntry recordEntry,
			AtomicReference charOut) {

		if (charOut == null) {
			charOut = new AtomicReference();
		}

		String name = recordEntry.getDisplayName();
		if (name != null) {
			name = name.trim();
		}
		if (name == null || name.length() == 0) {
			// A null or blank name gets "{" as its key, which in byte order comes right after 'z',
			// so unnamed records sort after every letter.
			recordEntry.data = toUtf8Bytes("{");
			return true;
		}
		char firstChar = name.charAt(0);
		String firstStr = String.valueOf(firstChar);
		String restOfName = name.substring(1);
		if (PinYinMatch.getPinyin(firstStr, charOut) != 0) {
			return false;
		}

		if (charOut.get() == null) {
			recordEntry.data = toUtf8Bytes("{");
			return true;
		}
		String pinyin = ((String) charOut.get()).toLowerCase().trim();
		if (pinyin.length() > 0) {
			char initial = pinyin.charAt(0);
			// A first pinyin that does not start with a to z gets a "`" prefix, which sorts just
			// before 'a'. Example: "9abc" becomes "`9abc", and an empty pinyin becomes "`" alone.
			if ((initial < 'a') || (initial > 'z')) {
				pinyin = "`" + pinyin;
			}
		} else {
			pinyin = "`";
		}

		recordEntry.data = toUtf8Bytes(pinyin);
		if (PinYinMatch.getPinyin(restOfName, charOut) != 0) {
			return false;
		}

		if (charOut.get() == null) {
			recordEntry.extra = null;
			return true;
		}
		// extra is encoded with the platform default charset, unlike data, which is always UTF-8.
		recordEntry.extra = ((String) charOut.get()).toLowerCase().trim()
				.getBytes();
		return true;

	}

	/**
	 * Scans the cached values in a linear pass for the entry whose sequence matches and returns
	 * its rank. When the cache is empty or has no match, the provider's getRawIdOf answers
	 * instead.
	 */
	public long toContactId(long sequence) {

		RecordEntry entry;
		int i;
		Object[] contactArray;
		int contactCount;

		if (contacts != null) {
			contactArray = contacts.values().toArray();
			contactCount = contactArray.length;
			for (i = 0; i < contactCount; i++) {
				entry = (RecordEntry) contactArray[i];
				if (entry.sequence == sequence)
					return entry.rank;
			}
		}
		return ContactsProvider.getInstance().getRawIdOf(sequence);
	}

	/**
	 * The reverse of toContactId: finds the cached entry whose rank equals contactId and returns
	 * its sequence, and otherwise asks the provider's getLastModified.
	 */
	public long toRawContactId(long contactId) {

		RecordEntry entry;
		int i;
		Object[] contactArray;
		int contactCount;

		if (contacts != null) {
			contactArray = contacts.values().toArray();
			contactCount = contactArray.length;
			for (i = 0; i < contactCount; i++) {
				entry = (RecordEntry) contactArray[i];
				if (entry.rank == contactId)
					return entry.sequence;
			}
		}
		return ContactsProvider.getInstance().getLastModified(contactId);
	}

	public Map getContacts() {

		return contacts;
	}

	/**
	 * Returns null when nothing is cached. Otherwise it groups visible entries by trimmed display
	 * name, keeping an entry when getTimesContacted() is at least 0 or when it is not a SIM
	 * contact. Entries without a display name are left out.
	 */
	public Map getContactsByDisplayName() {
		ConcurrentHashMap contactsByName = null;
		if (contacts != null) {
			Iterator iterator = contacts.values().iterator();
			contactsByName = new ConcurrentHashMap();
			while (iterator.hasNext()) {
				RecordEntry record = (RecordEntry) iterator.next();
				if (record != null && record.isVisible()
						&& (record.getTimesContacted().intValue() >= 0 || !record.isSimContact())) {
					String displayName = record.getDisplayName();
					if (displayName != null) {
						displayName = displayName.trim();
						List nameEntries = (List) contactsByName
								.get(displayName);
						if (nameEntries == null) {
							nameEntries = new ArrayList();
						}
						nameEntries.add(record);
						contactsByName.put(displayName, nameEntries);
					}
				}
			}
		}
		return contactsByName;
	}

	public boolean isCacheReady() {

		return cacheReady;
	}

	public boolean isCacheLoaded() {
		return cacheLoaded;
	}

	protected StringPairStore groupTable;

	/**
	 * The table is created and saved on first use and then reused.
	 */
	public StringPairStore getGroupTable() {
		if (groupTable == null) {
			groupTable = new StringPairStore();
			groupTable.save();
		}
		return groupTable;
	}

	/**
	 * The table's ids, values and keys are parallel lists read at the same index. Each row becomes
	 * a String[2] of value then key under its id. Example: ids [4, 4] with values [a, b] and keys
	 * [k, m] give {4: [[a, k], [b, m]]}.
	 */
	public Map getGroupMemberMap() {
		StringPairStore group = getGroupTable();

		Map map = new HashMap();
		for (int i = 0; i < group.getIds().size(); i++) {
			Integer rank = (Integer) group.getIds().get(i);

			ArrayList nameList = (ArrayList) map.get(rank);
			if (nameList == null) {
				nameList = new ArrayList();
				map.put(rank, nameList);
			}
			Object[] memberName = new String[2];
			memberName[0] = (String) group.getValues().get(i);
			memberName[1] = (String) group.getKeys().get(i);
			nameList.add(memberName);
		}
		return map;
	}


	/**
	 * Positive ids are deleted in provider batches and non-positive ones through deleteContact one
	 * at a time. batchRunning stays true throughout so no reload replaces the map being edited. An
	 * empty or null list returns 0 at once. Progress goes to the listener only while not
	 * cancelled, and the per-batch removals from contacts are followed by one nameIndex rebuild at
	 * the end.
	 */
	public int batchDelete(List list, BatchOperationProgressListener listener) {

		Logger.d("gyz", "batchDelete ing...");

		deleteCanceled = false;
		batchRunning = true;

		int count = list == null ? 0 : list.size();
		if (count == 0) {
			batchRunning = false;
			return 0;
		}
		int deleteCount = 0;
		List vcardList = new ArrayList();
		List disVcardIds = new ArrayList();
		int failCount = 0;
		int processedCount = 0;

		Iterator it = list.iterator();
		while (it.hasNext()) {
			Id contactId = (Id) it.next();
			int id = (int) contactId.getId();
			if (id > 0) {
				vcardList.add(Integer.valueOf(id));
			} else {
				disVcardIds.add(Integer.valueOf(id));
			}
		}

		// callback
		if (listener != null && !deleteCanceled) {
			listener.onProgress(0, 0 * 100 / count);
		}

		// batch delete vcard
		int batchSize = getBatchSize(vcardList.size());
		int loopCount = (vcardList.size() / batchSize);
		if (vcardList.size() % batchSize != 0) {
			loopCount++;
		}
		int start;
		int end;
		List subList;
		// Cancellation is checked between batches; a batch already sent to the provider always
		// completes.
		for (int i = 0; i < loopCount && !deleteCanceled; i++) {
			start = (i * batchSize);
			end = Math.min((i + 1) * batchSize, vcardList.size());
			subList = vcardList.subList(start, end);

			int[] ids = new int[subList.size()];
			for (int j = 0; j < ids.length; j++) {
				ids[j] = ((Integer) subList.get(j)).intValue();
			}

			AppDataObserver dataObserver = AppBootstrap.getDataObserver();
			if (dataObserver != null) {
				dataObserver.refreshContacts();
			}
			// The returned value is taken as the number deleted. When it is positive, every id of
			// the batch is removed from contacts and that value is added to deleteCount.
			int dCount = ContactsProvider.getInstance().queryIds(ids);
			processedCount += (end - start);

			// remove deleted contacts from the cache
			if (dCount > 0) {
				for (int id : ids) {
					contacts.remove(Integer.valueOf(id));
				}
				deleteCount += dCount;

				if (listener != null && !deleteCanceled) {
					listener.onProgress(processedCount, processedCount * 100
							/ count);
				}
			}

			// failed
			else {
				failCount += dCount;
			}
		}

		// delete disVcard one by one
		for (Iterator iterator = disVcardIds.iterator(); iterator.hasNext();) {
			Integer disVcardId = (Integer) iterator.next();

			int id = disVcardId.intValue();

			AppDataObserver dataObserver = AppBootstrap.getDataObserver();
			if (dataObserver != null) {
				dataObserver.refreshContacts();
			}

			int dCount = deleteContact(id);
			processedCount++;
			if (dCount > 0) {
				contacts.remove(Integer.valueOf(id));
				deleteCount++;
				if (listener != null && !deleteCanceled) {
					listener.onProgress(processedCount, processedCount * 100
							/ count);
				}
			} else {
				failCount++;
			}
		}
		if (listener != null) {
			listener.onProgressDetail(deleteCount, failCount, count);
		}
		// Required because the batched removals above took records out of contacts but left them
		// in nameIndex.
		rebuildNameIndex();
		batchRunning = false;
		cacheInvalid = false;
		notifyCacheChanged();

		if (deleteCount >= 0) {
			// The running change and delete counters in ConfigStore are both raised by the number
			// deleted.
			ConfigStore bridge = ConfigManager.getInstance().getConfigStore();
			// count the deletions
			int changeCounter = bridge
					.getInt("contacts_change_count");
			int deleteCounter = bridge
					.getInt("contacts_delete_count");
			bridge.putInt(
					"contacts_change_count", changeCounter + deleteCount);
			bridge.putInt(
					"contacts_delete_count", deleteCounter + deleteCount);
		}

		return deleteCount;

	}

	/**
	 * Picks the batch size from the number of positive ids: up to 10 gives 1, up to 50 gives 5, up
	 * to 250 gives 20, and above that 30. Example: 100 ids give batches of 20, so 5 provider
	 * calls.
	 */
	private int getBatchSize(int size) {
		if (size <= 10) {
			return 1;
		}
		if (size <= 50) {
			return 5;
		}
		if (size <= 250) {
			return 20;
		}
		return 30;
	}

	public ContactItem getContact(int contactId) {

		// Returns null while no map is loaded, as well as for unknown ids.
		return ((contacts == null) ? null : (ContactItem) contacts
				.get(Integer.valueOf(contactId)));
	}

	/**
	 * A positive id is read from the system contact DAO and parsed. Each event field then takes
	 * the count of the provider entry whose label equals its title; when several labels match, the
	 * last one wins. A negative id comes from the cached record when it is a SIM contact, and from
	 * contactProvider.getRecord(-id) otherwise. Zero returns null.
	 */
	public ContactDetail getContactDetail(int contactId) {
		ContactDetail contactData = null;

		if (contactId > 0) {

			ContactQuery wrapper = (ContactQuery) SYSContactDao.getIDao(
					AppContext.context).query(String.valueOf(contactId),
					FilterType.FILTER_CONTACT_ALL_ITEMS);
			contactData = VCardParser
					.parseVCard(wrapper);

			if (contactData != null) {
				contactData.rank = contactId;

				ArrayList labeledcounts = ContactsProvider
						.getInstance().getIdsByType(contactId);
				if (labeledcounts != null) {
					List contactFields = contactData.getEvents();

					if (contactFields != null) {
						Iterator it = contactFields.iterator();
						while (it.hasNext()) {
							CountField field = (CountField) it.next();

							if (field == null)
								continue;

							Iterator labeledCountIt = labeledcounts.iterator();
							while (labeledCountIt.hasNext()) {
								LabeledValue labeledcount = (LabeledValue) labeledCountIt
										.next();
								if (labeledcount == null)
									continue;

								if (labeledcount.label.equals(field.getTitle()))
									field.setCount(labeledcount.count);

							}
						}
					}
				}
			}

		}
		else if (contactId < 0) {
			ContactItem contactOld = getContact(contactId);

			if (contactOld != null && contactOld.isSimContact()) {
				contactData = VCardParser.fromContactRecord(contactOld);
				contactData.rank = contactId;
			} else if (contactProvider != null) {
				contactData = contactProvider.getRecord(-contactId);
				if (contactData != null) {
					contactData.rank = contactId;
				}
			}
		}

		return contactData;
	}

	public synchronized byte[] getContactPhoto(int rank) {
		byte[] photoBytes = null;

		// Negative ranks are never looked up and give null. Zero and positive ranks go to the
		// provider.
		if (rank < 0) {
			return photoBytes;
		}
		String contactId = String.valueOf(rank);
		photoBytes = ContactsProvider.getInstance().readPhotoBytes(contactId);
		return photoBytes;
	}

	/**
	 * Returns false only when no cache is ready, and starts a reload in that case. A ready but
	 * invalid cache also starts a reload, yet still returns true so the caller goes on with the
	 * current data.
	 */
	public boolean checkCache() {
		Logger.d("contactEngine", "checkCache");

		boolean ready = true;
		if (cacheReady) {
			if (cacheInvalid) {
				Logger.d("contactEngine", "mInvalid");
				asyncLoadCache();
			}

		} else {

			asyncLoadCache();
			ready = false;
		}
		return ready;
	}

	public void scheduleCacheReload() {
		// Dropping the queued what=1 message first means a burst of calls produces only one
		// message, 400 ms after the last call. Example: calls at 0, 100 and 300 ms lead to one
		// message at 700 ms.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 400L);
	}

	public void invalidateCache() {
		cacheInvalid = true;
	}

	/**
	 * While a reload runs, the request is only recorded in reloadPending; otherwise a ShutdownTask
	 * goes to the core executor, with true as the second argument.
	 */
	final void asyncLoadCache() {

		Logger.d("contactEngine", "asyncLoadContacCache");
		if (reloading) {
			reloadPending = true;
		} else {

			AppRuntime.getCoreConfig().execute(new ShutdownTask(this), true);
		}

	}

	public ContactSearchList getGeneralSearchList() {
		Logger.d("contactEngine", "getGeneralContactSearchList");

		// Null tells the caller that the cache is not ready yet; a reload has already been started
		// by checkCache.
		if (!checkCache())
			return null;

		return new ContactSearchList();
	}

	/**
	 * A negative id deletes the SIM row when the record is a SIM contact, and gives -1 when
	 * simDeleteDisabled is set. A positive id gives 1 when the provider's isEnabled returns true.
	 * Only a positive result with a loaded cache updates the counters, nameIndex, the group counts
	 * and contacts, notifies listeners and asks FriendEngine to remove the ids parsed from the
	 * numbers. Exceptions are logged and the result reached so far is returned.
	 */
	public int deleteContact(int contactId) {
		int result = 0;
		try {
			if (contactId < 0) {

				ContactItem contactRecord = getContact(contactId);
				if ((contactRecord != null) && (contactRecord.isSimContact())) {
					result = AppConfig.simDeleteDisabled ? -1 : deleteSimContact(contactRecord);

				} else {
					result = 0;
				}
			} else if (ContactsProvider.getInstance().isEnabled(contactId)) {
				result = 1;
			} else {
				result = 0;
			}

			ArrayList uidList = new ArrayList();
			if (result > 0) {
				if (contacts != null) {

					ConfigStore preferenceBridge = ConfigManager.getInstance()
							.getConfigStore();
					int changeCount = preferenceBridge
							.getInt("contacts_change_count");
					int deleteCount = preferenceBridge
							.getInt("contacts_delete_count");
					preferenceBridge.putInt(
							"contacts_change_count", changeCount + result);
					preferenceBridge.putInt(
							"contacts_delete_count", deleteCount + result);

					RecordEntry oldContact = (RecordEntry) contacts
							.get(Integer.valueOf(contactId));
					if (oldContact != null) {
						List tagItems = oldContact.getNumbers();
						if (tagItems != null) {
							for (Iterator it = tagItems.iterator(); it
									.hasNext();) {
								TagItem tagItem = (TagItem) it.next();
								if (tagItem != null) {

									uidList.add(Long.valueOf(PhoneFormatter.parseContactId(tagItem.text)));
									List entries = (List) nameIndex
											.get(new PhoneNumber(tagItem.text));
									if (entries != null) {
										entries.remove(oldContact);
										// A list left empty is removed, so lookups for that number
										// return null rather than an empty list.
										if (entries.isEmpty())
											nameIndex.remove(new PhoneNumber(tagItem.text));
									}
								}
							}
						}
						Set groupIds = oldContact.getRelatedIds();
						// 看是否有这个组
						if (groupIds != null && groupIds.size() > 0) {
							Iterator it = groupIds.iterator();
							while (it.hasNext()) {
								Integer groupId = (Integer) it.next();
								GroupInfo group = (GroupInfo) this.groups
										.get(groupId);
								if (group != null) {
									group.decrementCount();
								}
							}
						}
					}
					contacts.remove(Integer.valueOf(contactId));
					notifyCacheChanged();

					FriendEngine.getInstance().deleteRemoteFriends(uidList);
				}

			}
		} catch (Exception ex) {
			Logger.e("gyz", ex);
		}

		return result;
	}

	private int deleteSimContact(ContactItem record) {

		String contactName = StringUtils.nullToEmpty(record.getDisplayName());
		String contactNumber = record.getNumbers() == null
				|| record.getNumbers().size() <= 0 ? "" : StringUtils
				.nullToEmpty(((TagItem) record.getNumbers().get(0)).text);

		int result = 0;
		ContentHelper contentHelper = new ContentHelper(
				AppContext.context);
		Uri uri = Uri.parse("content://icc/adn");
		String where = "tag='" + contactName + "'";
		where += " AND number='" + contactNumber + "'";

		result = contentHelper.delete(uri, where, null);

		return result;
	}

	public void cancelBatchDelete() {
		deleteCanceled = true;
	}

	@Override
	public List search(String pattern) {

		// Reads only the cached index, never the provider directly.
		return findContacts(pattern, false);

	}

	/**
	 * A null number gives null. With forceQuery set or no index yet, a direct reload request made
	 * while the cache is invalid asks the provider for one contact and wraps it in a new list;
	 * otherwise the call returns null when there is no index. Every other path returns the index's
	 * own list object, shared with the cache.
	 */
	public List findContactsByNumber(String phoneNumber,
			boolean isDirectReload, boolean forceQuery) {

		List result = null;
		if (phoneNumber != null) {
			if (forceQuery || this.nameIndex == null) {
				if (isDirectReload && this.cacheInvalid) {
					ContactItem contactItem = ContactsProvider.getInstance().findContact(
							phoneNumber);
					if (contactItem != null) {
						result = new ArrayList();
						result.add(contactItem);
						return result;
					}
				}
				if (this.nameIndex == null) {
					return result;
				}
			}
			PhoneNumber convertedNumber = new PhoneNumber(phoneNumber);
			result = (List) this.nameIndex.get(convertedNumber);

		}

		return result;
	}

	public List findContacts(String phoneNumber, boolean isDirectReload) {
		List contacts = findContactsByNumber(phoneNumber, isDirectReload, false);
		if (contacts != null)
			return contacts;
		return null;
	}

	/**
	 * A positive entry stars that contact. A zero or negative entry unstars the contact at its
	 * negated id. Example: [5, -7] stars 5 and unstars 7. The cached entry is updated only when
	 * the provider reports success. An empty list skips the loop, so no division by a zero count
	 * happens.
	 */
	public int batchUpdateStarred(List list, BatchOperationProgressListener listener) {
		Logger.d("gyz", "batchUpdateStarredMark ing...");

		starCanceled = false;
		int updatedCount = 0;
		batchRunning = true;
		int count = list == null ? 0 : list.size();
		int failCount = 0;
		int succeedCount = 0;
		int loopCount = 0;
		while ((loopCount < count) && (!starCanceled)) {
			if (listener != null)
				listener.onProgress(loopCount, loopCount * 100 / count);

			int rank = ((Integer) list.get(loopCount)).intValue();
			if (rank > 0) {
				boolean isSucceed = ContactsProvider.getInstance().setFlag(rank, true);
				if (isSucceed) {
					RecordEntry item = (RecordEntry) contacts
							.get(Integer.valueOf(rank));
					if (item != null) {
						item.setStarred(true);
					}
					succeedCount++;
				} else {
					failCount++;
				}
			} else {
				boolean isSucceed = ContactsProvider.getInstance().setFlag(-rank, false);

				if (isSucceed) {
					RecordEntry item = (RecordEntry) contacts
							.get(Integer.valueOf(-rank));
					if (item != null) {
						item.setStarred(false);
					}
					succeedCount++;
				} else {
					failCount++;
				}
			}
			// The last item also sends 100%, because the progress at the top of each pass reports
			// the state before that item.
			if ((listener != null) && (loopCount == count - 1)) {
				listener.onProgress(count, 100);
			}
			loopCount++;
		}
		if (listener != null) {
			listener.onProgressDetail(succeedCount, failCount, count);
		}
		batchRunning = false;
		cacheInvalid = false;
		notifyCacheChanged();

		updatedCount = succeedCount;

		return updatedCount;

	}

	public void cancelStarUpdate() {
		starCanceled = true;
	}

	public void cancelGroupRemoval() {
		groupCanceled = true;
	}

	public void cancelGroupAddition() {
		groupAddCanceled = true;
	}

	/**
	 * Flattens the detail into one list, grouped into sections. Within a section the first item
	 * added gets flagA and the last gets flagB. The short version keeps phones, emails and only IM
	 * entries whose order is 704; the long version adds every IM entry, websites, events,
	 * organizations, nicknames, addresses, notes, the ringtone and the account. Returns null for a
	 * null detail.
	 */
	public List collectContactDetails(ContactDetail contactData,
			boolean longVersion) {
		List allDetails = null;

		if (contactData == null) {
			return allDetails;
		}
		allDetails = new ArrayList();

		List phoneList = contactData.getPhones();

		if (phoneList != null) {
			int phoneCount = phoneList.size();
			for (int i = 0; i < phoneCount; i++) {
				// Phone entries are added even when null; only non-null ones get the first and
				// last flags.
				FlagField phoneEntry = (FlagField) phoneList.get(i);
				allDetails.add(phoneEntry);
				if (i == 0 && phoneEntry != null)
					phoneEntry.setFlagA(true);
				if (i == phoneCount - 1 && phoneEntry != null)
					phoneEntry.setFlagB(true);
			}
		}

		List emailList = contactData.getEmails();
		SortableItem contactField;
		// Despite its name, the flag reused below means "nothing added to the current section
		// yet". It is reset before each titled section.
		boolean hasEmail = true;

		if (emailList != null) {
			hasEmail = true;
			for (int j = 0; j < emailList.size(); j++) {

				contactField = (SortableItem) emailList.get(j);
				// Entries with a null or empty title are skipped. Example: emails [a, "", b] add a
				// with flagA and b with flagB.
				if (contactField != null && contactField.getTitle() != null
						&& contactField.getTitle().length() > 0) {
					if (hasEmail) {
						contactField.setFlagA(true);
						hasEmail = false;
					}
					allDetails.add(contactField);
				}
			}
			// The list's last element is flagged. The flag being false proves this section added
			// at least one item, so that last element belongs to this section.
			if (!hasEmail) {
				SortableItem lastField = (SortableItem) allDetails
						.get(allDetails.size() - 1);
				lastField.setFlagB(true);
			}
		}

		// address
		List imAddressList = contactData.getImProfiles();
		SortableItem imAddressField;
		hasEmail = true;
		if (imAddressList != null) {
			hasEmail = true;
			for (int k = 0; k < imAddressList.size(); k++) {
				// In the short version only entries whose order is 704 pass. The entry is cast and
				// read before its null check below.
				if (!(longVersion ||( (SortableItem) imAddressList.get(k)).getOrder() == 704))
					continue;
				imAddressField = (SortableItem) imAddressList.get(k);
				if (imAddressField != null && imAddressField.getTitle() != null
						&& imAddressField.getTitle().length() > 0) {
					if (hasEmail) {
						imAddressField.setFlagA(true);
						hasEmail = false;
					}
					allDetails.add(imAddressField);
				}
			}
			if (!hasEmail) {
				SortableItem lastField = (SortableItem) allDetails
						.get(allDetails.size() - 1);
				lastField.setFlagB(true);
			}
		}

		if (longVersion) {

			List websiteList = contactData.getWebsites();
			SortableItem websiteItem;
			hasEmail = true;
			if (websiteList != null) {
				hasEmail = true;
				int websiteCount = websiteList.size();
				for (int m = 0; m < websiteCount; m++) {
					websiteItem = (SortableItem) websiteList.get(m);
					if (websiteItem != null && websiteItem.getTitle() != null
							&& websiteItem.getTitle().length() > 0) {
						if (hasEmail) {
							websiteItem.setFlagA(true);
							hasEmail = false;
						}
						allDetails.add(websiteItem);
					}
				}
				if (!hasEmail) {
					SortableItem lastField = (SortableItem) allDetails
							.get(allDetails.size() - 1);
					lastField.setFlagB(true);
				}
			}

			List phoneExtList = contactData.getEvents();
			SortableItem phoneExtItem;
			hasEmail = true;
			if (phoneExtList != null) {
				hasEmail = true;
				int phoneExtCount = phoneExtList.size();
				for (int w = 0; w < phoneExtCount; w++) {
					phoneExtItem = (SortableItem) phoneExtList.get(w);
					if (phoneExtItem != null && phoneExtItem.getTitle() != null
							&& phoneExtItem.getTitle().length() > 0) {
						if (hasEmail) {
							phoneExtItem.setFlagA(true);
							hasEmail = false;
						}
						allDetails.add(phoneExtItem);
					}
				}
				if (!hasEmail) {
					SortableItem lastField = (SortableItem) allDetails
							.get(allDetails.size() - 1);
					lastField.setFlagB(true);
				}
			}

			List orgFieldList = contactData.getOrganizations();
			PairField orgItem;
			if (orgFieldList != null) {
				int orgCount = orgFieldList.size();
				// Organizations and addresses are added without title or null filtering, and the
				// first and last flags go by position in the source list.
				for (int s = 0; s < orgCount; s++) {
					orgItem = (PairField) orgFieldList.get(s);
					if (s == 0) {
						orgItem.setFlagA(true);
					}
					if ((orgCount - 1) == s) {
						orgItem.setFlagB(true);
					}
					allDetails.add(orgItem);
				}
			}

			List otherFields = contactData.getNicknames();
			SortableItem otherField;
			hasEmail = true;
			if (otherFields != null) {
				hasEmail = true;
				int ohterFieldCount = otherFields.size();
				for (int t = 0; t < ohterFieldCount; t++) {
					otherField = (SortableItem) otherFields.get(t);
					if (otherField != null && otherField.getTitle() != null
							&& otherField.getTitle().length() > 0) {
						if (hasEmail) {
							otherField.setFlagA(true);
							hasEmail = false;
						}
						allDetails.add(otherField);
					}
				}
				if (!hasEmail) {
					SortableItem lastField = (SortableItem) allDetails
							.get(allDetails.size() - 1);
					lastField.setFlagB(true);
				}
			}

			List addressList = contactData.getAddresses();
			ContactAddressFields addressEntry;
			if (addressList != null) {
				int addressCount = addressList.size();

				for (int t = 0; t < addressList.size(); t++) {
					addressEntry = (ContactAddressFields) addressList.get(t);
					if (t == 0) {
						addressEntry.setFlagA(true);
					}
					if ((addressCount - 1) == t) {
						addressEntry.setFlagB(true);
					}

					allDetails.add(addressEntry);
				}
			}

			List urlList = contactData.getNotes();
			SortableItem urlField;
			if (urlList != null) {
				int urlCount = urlList.size();
				// Each non-empty note gets both flags, so it forms a section of its own.
				for (int t = 0; t < urlCount; t++) {
					urlField = (SortableItem) urlList.get(t);
					if (urlField != null && urlField.getTitle() != null
							&& urlField.getTitle().length() > 0) {

						urlField.setFlagA(true);
						urlField.setFlagB(true);
						allDetails.add(urlField);
					}
				}
			}

			LabelField ringtoneEntry = contactData.getRingtone();
			if (ringtoneEntry != null && ringtoneEntry.getLabel() != null) {
				ringtoneEntry.setFlagA(true);
				ringtoneEntry.setFlagB(true);
				allDetails.add(ringtoneEntry);
			}

			GroupField nickNameEntry = contactData.getAccount();
			if (nickNameEntry != null && nickNameEntry.getValue() != null) {
				nickNameEntry.setFlagA(true);
				nickNameEntry.setFlagB(true);
				allDetails.add(nickNameEntry);
			}
		}

		return allDetails;
	}




	/**
	 * Returns null while no cache is ready. Otherwise it returns every number text of every cached
	 * record, duplicates and nulls included, and an empty list when the map is null.
	 */
	@Override
	public ArrayList getAll() {
		ArrayList arrayList = null;

		if (cacheReady)
		{
			ArrayList numbers = new ArrayList();
			if (contacts != null) {
				Collection collection = contacts.values();
				if (collection == null) {
					return arrayList;
				}
				for (Iterator recordIterator = collection.iterator(); recordIterator
						.hasNext();) {
					RecordEntry record = (RecordEntry) recordIterator
							.next();
					if (record != null) {
						List tagItems = record.getNumbers();
						if (tagItems != null) {
							for (Iterator tagItemIterator = tagItems
									.iterator(); tagItemIterator
									.hasNext();) {
								TagItem tagItem = (TagItem) tagItemIterator
										.next();

								numbers.add(tagItem.text);
							}
						}
					}
				}
			}
			arrayList = numbers;
		}

		return arrayList;
	}


	/**
	 * Drops the group from groups and notifies only when the accessor reports the removal. An
	 * exception is logged and gives false.
	 */
	public boolean deleteGroup(int groupId) {
		boolean removed = false;
		try {
			removed = ContactGroupAccessor.create().removeContact(groupId);

			if (removed) {
				groups.remove(Integer.valueOf(groupId));
				notifyCacheChanged();
			}


		} catch (Exception exception) {
			Logger.log("gyz", new Object[] {
					"deleteGroup exception groupId=", Integer.valueOf(groupId) });
		}
		return removed;
	}


	/**
	 * Fails when no group map exists. The limit is 128 groups, and names are compared exactly
	 * against existing ones. The new group is cached only when lookupId returns a positive id,
	 * which becomes both its key and its last id, with a count of 0.
	 */
	public ContactHolder createGroup(String groupName) {
		ContactHolder holder = new ContactHolder(this);
		if (groups == null) {
			holder.status = ResultCode.FAIL;
			return holder;
		}

		if (groups.size() >= 128) {
			holder.status = ResultCode.GREATERTHAN128;
			return holder;
		}

		for (Iterator iterator = groups.values().iterator(); iterator.hasNext();) {
			GroupInfo groupInfo = (GroupInfo) iterator.next();
			if (groupInfo.getName().equals(groupName)) {
				holder.status = ResultCode.NAMEDUPLICATE;
				return holder;
			}
		}

		long groupId = ContactGroupAccessor.create().lookupId(groupName);

		if (groupId > 0) {
			GroupInfo group = new GroupInfo();
			group.setName(groupName);
			group.setCount(0);
			group.setLastId((int) groupId);
			groups.put(group.getLastId(), group);
			holder.status = ResultCode.SUCCESS;
			holder.group = group;
		} else {
			holder.status = ResultCode.FAIL;
		}
		return holder;
	}

	/**
	 * Every id must be cached and groupId must be present in groups, because both are used without
	 * null checks after a successful removal. A contact whose related count falls to 0 adds one to
	 * ungroupedCount.
	 */
	public int batchRemoveFromGroup(List contactIds, Integer groupId,
			BatchOperationProgressListener listener) {

		batchRunning = true;
		groupCanceled = false;

		int count = contactIds.size();
		int failCount = 0;
		int succeedCount = 0;
		int currentIdx = 0;

		GroupInfo groupInfo = (GroupInfo) groups.get(groupId);

		while ((currentIdx < count) && (!groupCanceled)) {

			if (listener != null)
				listener.onProgress(currentIdx, currentIdx * 100 / count);

			AppDataObserver dataObserver = AppBootstrap.getDataObserver();
			if (dataObserver != null) {
				dataObserver.refreshContacts();
			}

			int contactId = ((Integer) contactIds.get(currentIdx)).intValue();
			boolean isSuccess = removeContactFromGroup(contactId, groupId.intValue());

			if (isSuccess) {
				RecordEntry contact = (RecordEntry) contacts.get(contactIds
						.get(currentIdx));
				contact.removeRelatedId(groupId);
				groupInfo.decrementCount();
				if (contact.getRelatedCount() == 0)
					ungroupedCount += 1;
				succeedCount += 1;
			} else {
				failCount += 1;
			}

			Logger.log("batchGroupDelete", new Object[] {
					new StringBuilder().append("delete ")
							.append(contactIds.get(currentIdx))
							.append(" groupid=").append(groupId)
							.append(" succeed=").append(succeedCount)
							.append(" fail").append(failCount).toString() });
			if ((listener != null) && (currentIdx == count - 1))
				listener.onProgress(count, 100);
			currentIdx++;
		}
		if (listener != null)
			listener.onProgressDetail(succeedCount, failCount, count);
		batchRunning = false;
		cacheInvalid = false;
		notifyCacheChanged();
		return succeedCount;

	}

	/**
	 * The single-contact form of batchRemoveFromGroup: it tolerates a missing contact or group and
	 * still raises ungroupedCount when the contact is left with no groups.
	 */
	public boolean removeFromGroup(int contactId, int groupId) {
		boolean removed = false;
		batchRunning = true;
		boolean isSuccess = removeContactFromGroup(contactId, groupId);
		GroupInfo info = (GroupInfo) groups.get(groupId);
		if (isSuccess) {
			RecordEntry entry = (RecordEntry) contacts.get(contactId);
			if (entry != null) {
				entry.removeRelatedId(Integer.valueOf(groupId));
				if (entry.getRelatedCount() == 0) {
					ungroupedCount += 1;
				}
			}
			if (info != null)
				info.decrementCount();
			removed = true;
		}
		batchRunning = false;
		cacheInvalid = false;
		notifyCacheChanged();
		return removed;
	}

	/**
	 * A contact whose related count becomes exactly 1 was ungrouped before this add, so
	 * ungroupedCount drops by one, but never below 0. A missing cached contact or group is
	 * skipped, yet the add still counts as a success.
	 */
	public int batchAddToGroup(List contactIdList, Integer groupId,
			BatchOperationProgressListener listener) {
		batchRunning = true;

		groupAddCanceled = false;
		int count = contactIdList.size();
		int failCount = 0;
		int succeedCount = 0;

		GroupInfo groupInfo = (GroupInfo) groups.get(groupId);
		int loopCount = 0;
		while ((loopCount < count) && (!groupAddCanceled)) {
			if (listener != null) {
				listener.onProgress(loopCount, loopCount * 100 / count);
			}
			AppDataObserver dataObserver = AppBootstrap.getDataObserver();
			if (dataObserver != null) {
				dataObserver.refreshContacts();
			}
			int contactId = ((Integer) contactIdList.get(loopCount)).intValue();
			boolean isSuccess = addContactToGroup(contactId,
					groupId.intValue());
			if (isSuccess) {

				RecordEntry contact = (RecordEntry) contacts.get(contactIdList
						.get(loopCount));
				if (contact != null) {
					contact.addRelatedId(groupId.intValue());
					if ((contact.getRelatedCount() == 1)
							&& (ungroupedCount > 0)) {
						ungroupedCount -= 1;
					}
				}
				if (groupInfo != null) {
					groupInfo.incrementCount();
				}
				succeedCount++;
			} else {

				failCount++;
			}

			Logger.log("batchGroupAdd", new Object[] {
					"add "
							+ contactIdList.get(loopCount) + " succeed="
							+ succeedCount + " fail" + failCount });

			if ((listener != null) && (loopCount == count - 1)) {
				listener.onProgress(count, 100);
			}

			loopCount++;
		}

		if (listener != null)
			listener.onProgressDetail(succeedCount, failCount, count);
		batchRunning = false;
		cacheInvalid = false;
		notifyCacheChanged();

		return succeedCount;
	}

	/**
	 * After a successful link, a group with a non-empty ring path passes that path to
	 * CallRecordDao.updateName for the contact. getRing must not return null here.
	 */
	private boolean addContactToGroup(int contactId, int groupId) {
		boolean isSucceed = false;

		isSucceed = ContactGroupAccessor.create().linkContactToGroup(contactId, groupId);
		if (isSucceed) {
			String groupRingPath = GroupRingPrefs.getInstance().getRing(Integer.valueOf(groupId));
			if (!groupRingPath.equals("")) {
				CallRecordDao.getInstance().updateName(contactId,
						groupRingPath);
			}
		}

		return isSucceed;

	}

	/**
	 * Builds a fresh map under instanceLock and replaces groups only when listAll returns a list;
	 * a null list keeps the current groups. Groups are skipped when they have no name, when they
	 * are the phone's "My Contacts" system group, when they are "Contacts" while the default group
	 * is hidden, or when their "number,nickname" key is a hidden account. Example: number n1 and
	 * nickname t give the key "n1,t".
	 */
	private void loadGroups() {
		synchronized (instanceLock) {
			if (groups == null)
				groups = new LinkedHashMap();
			Map localGroups = new LinkedHashMap();

			List list = ContactGroupAccessor.create().listAll();
			// 现有的分组都在这里

			if (list != null) {
				// 得到隐藏账号的信息
				String[] tmp = HiddenAccountUtil.getHiddenAccounts();
				Set hiddenSet = null;
				if ((tmp != null) && (tmp.length > 0)) {
					// 得到一个集合
					hiddenSet = new HashSet();
					for (String account : tmp) {
						if (account == null)
							continue;
						hiddenSet.add(account);
					}

				}

				Iterator iterator = list.iterator();
				// 所有的分组
				while (iterator.hasNext()) {
					ContactGroupRecord contactInfo = (ContactGroupRecord) iterator.next();
					if (contactInfo.getName() == null) {
						continue;
					}
					// 跳过手机分组
					if ("System Group: My Contacts".equals(contactInfo
							.getName())) {
						continue;
					}

					if ((AppContext.isDefaultGroupHidden())
							&& ("Contacts".equals(contactInfo.getName()))) {
						continue;
					}

					String accountName = (contactInfo.getNumber() == null ? ""
							: contactInfo.getNumber())
							+ ","
							+ (contactInfo.getNickname() == null ? ""
									: contactInfo.getNickname());
					if ((hiddenSet != null)
							&& (hiddenSet.contains(accountName))) {
						continue;
					}

					GroupInfo group = new GroupInfo();
					group.setName(GroupSort
							.translateGroupName(contactInfo.getName()));
					group.setLastId(contactInfo.getId());
					localGroups.put(contactInfo.getId(), group);
				}

				groups = localGroups;
				sortGroups();
			}

		}
	}

	public void sortGroups() {
		// The map is replaced by whatever GroupSort.sortByGroupOrder returns.
		groups = GroupSort.sortByGroupOrder(groups);
	}

	/**
	 * When the group has a ring set, the contact's ring is reset to
	 * AppServerConfig.defaultRingtoneUri after a successful unlink.
	 */
	private boolean removeContactFromGroup(int contactId, int groupId) {
		boolean isSucceed = false;

		isSucceed = ContactGroupAccessor.create().unlinkContactFromGroup(contactId, groupId);
		if (isSucceed) {
			if (!GroupRingPrefs.getInstance().getRing(Integer.valueOf(groupId)).equals("")) {
				CallRecordDao.getInstance().updateName(contactId, AppServerConfig.defaultRingtoneUri);
			}
		}

		return isSucceed;
	}

	/**
	 * The duplicate check ignores the group being renamed, so keeping the same name passes. The id
	 * must be in groups, because the cached GroupInfo is renamed without a null check.
	 */
	public ResultCode renameGroup(int groupId, String groupName) {
		if ((groupName == null) || (groupName.length() == 0)) {
			return ResultCode.FAIL;
		}
		for (Iterator iterator = groups.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if ((groupName.equals(((GroupInfo) entry.getValue()).getName()))
					&& (((Integer) entry.getKey()).intValue() != groupId))
				return ResultCode.NAMEDUPLICATE;
		}

		boolean renamed = ContactGroupAccessor.create().updateDisplayName(groupId, groupName);
		if (renamed) {
			((GroupInfo) groups.get(Integer.valueOf(groupId))).setName(groupName);
			notifyCacheChanged();
			return ResultCode.SUCCESS;
		}
		return ResultCode.FAIL;
	}

	public void updateContact(RecordEntry entry) {
		// Acts only once a cache is ready. The entry is stored under the key getTimesContacted()
		// returns. Its numbers are added to nameIndex, but numbers it no longer has are not
		// removed.
		if (cacheReady && entry != null) {
			contacts.put(entry.getTimesContacted(), entry);

			// update nameIndex to reflect the change in the contact
			if (nameIndex != null) {
				List tagItems = entry.getNumbers();
				if (tagItems != null)
					for (Iterator it = tagItems.iterator(); it.hasNext();) {
						TagItem tagItem = (TagItem) it.next();
						String tagNumber = tagItem.text;
						if (tagNumber != null) {
							PhoneNumber phoneNumber = new PhoneNumber(tagNumber);

							List relatedContacts = (List) nameIndex.get(phoneNumber);
							if (relatedContacts == null) {
								relatedContacts = new ArrayList();
								relatedContacts.add(entry);
								nameIndex.put(phoneNumber, relatedContacts);
							} else {
								int idx = relatedContacts.indexOf(entry);
								if (idx < 0)
									relatedContacts.add(entry);
							}
						}
					}
			}

		}
	}

	/**
	 * Returns visible, selectable cached entries sorted with DescendingRankComparator, or null
	 * when nothing is cached. Each call sets ADD_MAX_CONNECTED_CONTACT_TO_STAR to true. So only a
	 * call that finds no entries while that preference was still false falls back to
	 * getTopContacts and sets isTimeout; later empty results are null.
	 */
	public RecordEntry[] getStarredContacts(AtomicBoolean isTimeout) {

		RecordEntry[] starredContacts = null;

		if (contacts == null) {
			return starredContacts;
		}

		Collection collection = contacts.values();

		List starredContactList = new ArrayList();
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			RecordEntry record = (RecordEntry) iterator.next();
			if (record != null) {
				if (record.isVisible() && record.isSelectable()) {
					starredContactList.add(record);
				}
			}
		}

		ConfigStore preferenceBridge = ConfigManager.getInstance().getConfigStore();
		boolean addFirst5 = preferenceBridge
				.getBoolean("ADD_MAX_CONNECTED_CONTACT_TO_STAR");
		preferenceBridge.putBoolean(
				"ADD_MAX_CONNECTED_CONTACT_TO_STAR", true);

		int starListCount = starredContactList.size();
		if (starListCount > 0) {
			starredContacts = new RecordEntry[starListCount];
			starredContactList.toArray(starredContacts);

			Arrays.sort(starredContacts, 0, starredContacts.length,
					new DescendingRankComparator());

		} else if (starListCount == 0 && !addFirst5) {

			starredContactList.addAll(getTopContacts());

			starredContacts = new RecordEntry[starredContactList.size()];
			starredContactList.toArray(starredContacts);

			if (isTimeout != null) {
				isTimeout.set(true);
			}

		}

		return starredContacts;
	}

	/**
	 * Sorts every cached entry with DescendingRankComparator, takes the first five, and keeps only
	 * those with positive priority, so fewer than five may come back.
	 */
	public List getTopContacts() {

		List topList = new ArrayList();
		if (contacts != null) {

			Collection collection = contacts.values();

			List allList = new ArrayList();
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				RecordEntry entry = (RecordEntry) iterator.next();
				allList.add(entry);
			}

			Collections.sort(allList, new DescendingRankComparator());

			int max = Math.min(5, allList.size());
			for (int i = 0; i < max; i++) {
				RecordEntry item = (RecordEntry) allList.get(i);
				if (item.getPriority() > 0) {
					topList.add(item);
				}
			}

		}
		return topList;
	}

	public ArrayList getDistinctNumbers() {

		// get star contact numbers
		ArrayList starPhoneNumbers = new StarContactLoader()
				.loadStarContacts();
		// Returns null when the star loader does.
		if (starPhoneNumbers == null) {
			return null;
		}

		// Duplicates are removed by a round trip through a HashSet, so the list's original order
		// is not kept.
		HashSet hs = new HashSet(starPhoneNumbers.size() * 2);

		try {
			hs.addAll(starPhoneNumbers);
			starPhoneNumbers.clear();
			starPhoneNumbers.addAll(hs);

		} catch (Exception e) {
			Logger.log("ContactEngine", new Object[] {
					"stl addAll error: " + e.getMessage() });
		}

		return starPhoneNumbers;
	}

	/**
	 * Keeps the first entry seen for each contactId and merges later entries for that id into it
	 * with mergeBirthday against today's date, removing them from the list. When asyncLoadFlag is
	 * set, entries that loadBirthdays builds from the merged map are appended. The final list is
	 * arranged by BirthdayCalculator.
	 */
	public ArrayList getBirthdayContacts(boolean asyncLoadFlag) {

		ArrayList birthdayList = ContactsProvider
				.getInstance().getAllIds();

		BirthdayCalculator.prepare(birthdayList);

		HashMap addressMap = null;
		if (birthdayList != null) {
			addressMap = new HashMap(birthdayList.size());
			// join same contact
			Iterator it = birthdayList.iterator();

			// get current calendar
			Calendar cal = BirthdayCalculator.getToday();

			while (it.hasNext()) {

				BirthdayContact birthdayInfo = (BirthdayContact) it.next();

				BirthdayContact preferInfo = (BirthdayContact) addressMap
						.get(birthdayInfo.contactId);
				if (preferInfo == null) {
					addressMap.put(birthdayInfo.contactId, birthdayInfo);
					continue;
				}

				// merge the same contact
				BirthdayContactLoader.mergeBirthday(preferInfo, birthdayInfo,
						cal);

				it.remove();

			}

		}

		if (asyncLoadFlag) {

			ArrayList addressList = null;
			addressList = BirthdayContactLoader
					.loadBirthdays(addressMap);
			if (addressList != null) {
				if (birthdayList != null) {
					birthdayList.addAll(addressList);
					addressList = birthdayList;
				}
			} else {
				addressList = birthdayList;
			}

			birthdayList = addressList;

		}

		BirthdayCalculator.arrange(birthdayList);
		return birthdayList;
	}

	/**
	 * Collects the rank of every cached entry marked favorite; the set is empty when nothing is
	 * cached.
	 */
	public Set getFavoriteIds() {
		Set set = new HashSet();
		if (contacts != null) {
			Collection collection = contacts.values();

			RecordEntry entry;
			for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
				entry = (RecordEntry) iterator.next();
				if (entry.isFavorite()) {
					set.add(entry.rank);
				}
			}

		}
		return set;
	}


	/** Listeners of the engine's contact events ("contact_event" on the EventCenter). */
	public void addContactListener(EventListener listener) {
		((EventCenter) ServiceLocator.getService("EventCenter")).addListener(listener, new String[] { "contact_event" });
	}

	/**
	 * Another name for addContactListener.
	 */
	public void addEngineListener(EventListener listener) {
		addContactListener(listener);
	}

	public void removeContactListener(EventListener listener) {
		((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(new String[] { "contact_event" }, listener);
	}

	/**
	 * Another name for removeContactListener.
	 */
	public void removeEngineListener(EventListener listener) {
		removeContactListener(listener);
	}

	/** Disabling cancels the import, batch delete and star update under way. */
	public void setEnabled(boolean enabled) {
		// Enabling does nothing, and the group batch operations keep running either way.
		if (!enabled) {
			cancelImport();
			cancelBatchDelete();
			cancelStarUpdate();
		}
	}
}
