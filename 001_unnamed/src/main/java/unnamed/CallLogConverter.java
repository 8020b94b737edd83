package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps blocked calls to and from rows: the app's "pimcalllog" table, or the system call log
 * (columns number, name, date, duration, type, new) when system is true.
 */
public class CallLogConverter {

	/** Reads every row and closes the cursor. */
	public static List fromCursor(Cursor cursor, boolean system) {
		List list = new ArrayList();
		if (cursor == null) {
			return list;
		}
		try {
			int id = cursor.getColumnIndex(system ? "_id" : "id");
			int number = cursor.getColumnIndex("number");
			int name = cursor.getColumnIndex("name");
			int date = cursor.getColumnIndex("date");
			int duration = cursor.getColumnIndex("duration");
			int type = cursor.getColumnIndex("type");
			while (cursor.moveToNext()) {
				CallLogx log = new CallLogx();
				log.id = cursor.getInt(id);
				log.phonenum = cursor.getString(number);
				log.name = name >= 0 ? cursor.getString(name) : null;
				log.date = cursor.getLong(date);
				log.duration = duration >= 0 ? cursor.getLong(duration) : 0L;
				log.type = type >= 0 ? cursor.getInt(type) : 0;
				if (system) {
					int isNew = cursor.getColumnIndex("new");
					log.newFlag = isNew >= 0 ? cursor.getInt(isNew) : 0;
				} else {
					int slot = cursor.getColumnIndex("slot");
					log.slot = slot >= 0 ? cursor.getInt(slot) : 0;
				}
				list.add(log);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * flag is the private flag of a pimcalllog row, or the "new" flag of a system call-log row.
	 */
	public static ContentValues toContentValues(CallLogx log, int flag, boolean system) {
		ContentValues values = new ContentValues();
		values.put("number", log.phonenum);
		values.put("name", log.name);
		values.put("date", Long.valueOf(log.date));
		values.put("duration", Long.valueOf(log.duration));
		values.put("type", Integer.valueOf(log.type));
		if (system) {
			values.put("new", Integer.valueOf(flag));
		} else {
			values.put("privateflag", Integer.valueOf(flag));
			values.put("slot", Integer.valueOf(log.slot));
		}
		return values;
	}
}
