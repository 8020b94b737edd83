package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContactSyncStore {
	private static ContactSyncStore instance = new ContactSyncStore();
	private Map cache;
	private String[] columns;

	private ContactSyncStore() {
		String[] arrayOfString = new String[2];
		arrayOfString[0] = "_id";
		arrayOfString[1] = "phone_repientid";
		this.columns = arrayOfString;
	}

	public static ContactSyncStore getInstance() {
		return instance;
	}

	/**
	 * Fills the shared cache with every stored address mapped to "". Returns null when the cursor
	 * is null or has no rows; the cache is kept across calls, so addresses from earlier loads stay
	 * in it.
	 */
	public Map loadContactIds() {
		Map localMap = null;
		if (this.cache == null)
			this.cache = new HashMap();
		CommonDbHelper localCommonDbHelper = CommonDbHelper.getInstance();
		SafeCursor cursor = localCommonDbHelper.query("sync_sms_contact", this.columns, null,
				null, null, null, null);

		if (cursor == null) {
			localCommonDbHelper.close();
		} else {
			try {
				boolean bool = cursor.moveToFirst();
				// This return still runs the finally block, so the cursor and helper are closed.
				if (!bool)
					return null;
				do {
					String address = cursor.getString(1);
					cache.put(address, "");
					bool = cursor.moveToNext();
				} while (bool);

				localMap = cache;
			} catch (Throwable t) {
				Logger.error("gyz", new Object[] { t });
			} finally {
				cursor.close();
				localCommonDbHelper.close();
			}

		}
		return localMap;
	}

	/**
	 * Replaces the whole table with the keys of the map and makes that map the cache; a null map
	 * only clears the cache and leaves the table as it is.
	 */
	public void saveContactIds(Map paramMap) {
		this.cache = paramMap;
		if (paramMap != null) {
			CommonDbHelper localCommonDbHelper = CommonDbHelper.getInstance();
			localCommonDbHelper.delete("sync_sms_contact", (String) null, (String[]) null);
			ArrayList localArrayList = new ArrayList();
			Iterator localIterator = paramMap.keySet().iterator();
			while (localIterator.hasNext()) {
				ContentValues localContentValues = new ContentValues();
				String str3 = (String) localIterator.next();
				localContentValues.put("phone_repientid", str3);
				localArrayList.add(localContentValues);
			}
			localCommonDbHelper.insertAll("sync_sms_contact",
					"_id", "_id", localArrayList);
			localCommonDbHelper.close();
		}
	}
}
