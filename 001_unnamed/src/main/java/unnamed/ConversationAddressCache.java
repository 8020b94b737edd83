package unnamed;

import android.content.ContentValues;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide id to address map for the addrs table. Readers see the map directly, even while a
 * reload is still filling it.
 */
public class ConversationAddressCache extends RecipientsCache {
	
	private static final Map addressCache = new ConcurrentHashMap();
	private static RecipientsCache instance = null;
	private Object lock = new Object();
	private DatabaseHelper dbHelper = DatabaseHelper.getInstance();
	
	private ConversationAddressCache() {}

	public static RecipientsCache getInstance() {
		if(instance == null)
			synchronized(ConversationAddressCache.class) {
				if(instance == null) instance = new ConversationAddressCache();
			}

		return instance;
	}

	@Override
	public void reload() {
		(new Thread(new CacheLoadTask(this))).start();
	}

	@Override
	protected void loadCache() {
		String columnNames[] = {"_id", "addr"};
		SafeCursor safeCursor = dbHelper.query("addrs", columnNames, null, null, null, null, null);
		if(safeCursor != null) {
			try {
				synchronized(lock) {
					// Clearing and refilling happen under the lock so two reloads cannot
					// interleave their entries. Readers outside the lock may still see a partly
					// filled map.
					addressCache.clear();
					if(safeCursor.moveToFirst()) {
						do {
							addressCache.put(Long.valueOf(safeCursor.getLong(0)), safeCursor.getString(1));
						} while(safeCursor.moveToNext());
					}
				}
			} finally {
				if(safeCursor != null) safeCursor.close();
			}
		}
		loaded = true;
	}

	@Override
	public long queryIdByAddress(String address) {
		long retId = -1L;
		if(address != null) {
			ContentValues addrValues = new ContentValues(1);
			addrValues.put("addr", address);
			retId = dbHelper.insert("addrs", "_id", addrValues);
		}

		if(retId > 0L) {
			addressCache.put(Long.valueOf(retId), address);
		}
		return retId;
	}

	public void markAsAdmin(String address) {
		long id = findIdByAddress(address);
		if(id > 0L) {
			Logger.info("updateAdmin", "newAddr="+address+",id="+id);
			ContentValues vals = new ContentValues(1);
			vals.put("addr", "-10000");
			// The cache changes only after the database update affects at least one row, so the
			// two stay consistent.
			if(dbHelper.update("addrs", vals, "_id="+id, null) > 0)
				addressCache.put(id, "-10000");
		}
	}

	@Override
	public Map getAddressMap() {
		return addressCache;
	}
}
