package unnamed;

import android.content.ContentValues;

/**
 * The user's marks on numbers ("numbermark" of TmsContentProvider): the interception centre stores
 * the mark type chosen for a blocked call's number, and the call report sends it as the tag type.
 */
public class BlockRecordStore {
	private static final String TABLE = "numbermark";
	private static BlockRecordStore instance;
	private TmsDbProxy db = new TmsDbProxy(AppContext.context);

	public static synchronized BlockRecordStore getInstance() {
		if (instance == null) {
			instance = new BlockRecordStore();
		}
		return instance;
	}

	/** Sets the number's mark, replacing an earlier one. */
	public void addRecord(String phonenum, int tagType) {
		if (phonenum == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("phone_number", phonenum);
		values.put("tag_type", Integer.valueOf(tagType));
		values.put("date", Long.valueOf(System.currentTimeMillis()));
		if (db.update(TABLE, values, "phone_number = ?", new String[] { phonenum }) <= 0) {
			db.insert(TABLE, values);
		}
	}

	/** The number's mark, or 0 when it has none. */
	public int getTagType(String phonenum) {
		if (phonenum == null) {
			return 0;
		}
		int tagType = 0;
		SafeCursor c = db.query(TABLE, new String[] { "tag_type" }, "phone_number = ?", new String[] { phonenum }, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				tagType = c.getInt(0);
			}
			c.close();
		}
		return tagType;
	}
}
