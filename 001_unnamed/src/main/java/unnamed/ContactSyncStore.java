/*
 * Keeps a set of contact addresses in the "sync_sms_contact" table and mirrors it in a map whose
 * keys are the addresses and whose values are empty strings. loadContactIds adds each stored
 * address to that map, and saveContactIds replaces the map and rewrites the table from its keys.
 */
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
		String[] columns = new String[2];
		columns[0] = "_id";
		// Index 1 in this projection is the column loadContactIds reads as the address.
		columns[1] = "phone_repientid";
		this.columns = columns;
	}

	public static ContactSyncStore getInstance() {
		return instance;
	}

	public Map loadContactIds() {
		Map result = null;
		if (this.cache == null)
			this.cache = new HashMap();
		CommonDbHelper dbHelper = CommonDbHelper.getInstance();
		SafeCursor cursor = dbHelper.query("sync_sms_contact", this.columns, null,
				null, null, null, null);

		if (cursor == null) {
			dbHelper.close();
		} else {
			try {
				boolean hasRow = cursor.moveToFirst();
				// An empty table returns null rather than an empty map, and the finally block
				// still closes the cursor and the helper.
				if (!hasRow)
					return null;
				do {
					String address = cursor.getString(1);
					// Keys are only ever added, so addresses from an earlier load or save stay in
					// the map.
					cache.put(address, "");
					hasRow = cursor.moveToNext();
				} while (hasRow);

				result = cache;
			} catch (Throwable t) {
				Logger.error("gyz", new Object[] { t });
			} finally {
				cursor.close();
				dbHelper.close();
			}

		}
		return result;
	}

	public void saveContactIds(Map contactIds) {
		this.cache = contactIds;
		if (contactIds != null) {
			CommonDbHelper dbHelper = CommonDbHelper.getInstance();
			// Deleting every row first makes the table hold exactly the keys of the new map.
			dbHelper.delete("sync_sms_contact", (String) null, (String[]) null);
			ArrayList valuesList = new ArrayList();
			Iterator iterator = contactIds.keySet().iterator();
			while (iterator.hasNext()) {
				ContentValues values = new ContentValues();
				String address = (String) iterator.next();
				values.put("phone_repientid", address);
				valuesList.add(values);
			}
			dbHelper.insertAll("sync_sms_contact",
					"_id", "_id", valuesList);
			dbHelper.close();
		}
	}
}
