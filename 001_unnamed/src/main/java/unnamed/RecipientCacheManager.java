/*
 * Caches a process-wide map from recipient ids to address strings, read through the SMS provider.
 * reload starts a thread that clears and refills the static map under a lock. Readers get the live
 * ConcurrentHashMap from getAddressMap, so they can see it empty or partly filled while a reload
 * runs.
 */
package unnamed;

import android.content.Context;
import android.provider.Telephony;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecipientCacheManager extends RecipientsCache {

	private static RecipientsCache instance = null;

	/**
	 * The instance is created lazily, checking again inside the class lock so that two callers
	 * racing on first use build only one instance.
	 */
	public static RecipientsCache getInstance() {
		if (instance == null) {
			synchronized (RecipientCacheManager.class) {
				if (instance == null) {
					instance = new RecipientCacheManager();
				}
			}
		}
		return instance;
	}
 
	private static final Map recipients = new ConcurrentHashMap();
	private Object lock = new Object();

	@Override
	public Map getAddressMap() {
		return recipients;
	}

	@Override
	public void reload() {
		new Thread(new RecipientCacheLoader(this)).start();
	}

	@Override
	protected void loadCache() {
		Context cxt = AppContext.context;
		SafeCursor c = null;
		try {
			try {
				// 借用投影参数直接查询 canonical_addresses 表
				c = new ContentHelper(cxt).query(
						Telephony.Sms.CONTENT_URI, new String[] { "* from canonical_addresses --" }, null,
						null, null);
				// A null cursor returns here, and the finally block still runs, but loaded is not
				// set to true.
				if (c == null) {
					Logger.d("getRecipients", "c==null return");
					return;
				}
				synchronized (lock) {
					recipients.clear();
					while (c.moveToNext()) {
						long id = c
								.getLong(c.getColumnIndex("_id"));
						String number = c
								.getString(c
										.getColumnIndex("address"));
						// Rows whose address is null are skipped; a repeated id keeps the last
						// address read.
						if (number != null) {
							recipients.put(id, number);
						}
					}
				}
			} catch (Throwable e) {
				// Query or read errors are logged and swallowed, and loaded is still set to true
				// afterwards, even with an empty or partial map.
				Logger.logException("dev", e);
				Logger.d("getRecipients", "sql error");
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		loaded = true;
		Logger.d("getRecipients", "return finally");
	}

	@Override
	@Deprecated
	public long queryIdByAddress(String string) {
		// Always returns -1 without consulting the map.
		return -1;
	}
}
