package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The system message store as the interception screens use it: its SMS and MMS URIs, SMS rows to
 * and from SmsLog, and opening the composer for a number.
 */
public class PhoneActions {
	public static final Uri smsQueryUri = Uri.parse("content://sms");
	public static final Uri smsInsertUri = Uri.parse("content://sms");
	public static final Uri mmsUri = Uri.parse("content://mms");

	/** Opens the composer addressed to the number. */
	public static void sendSms(Context context, String number) {
		MsgUtil.sendSmsToOne(context, number, null, false);
	}

	/** Opens the composer addressed to the number with the text filled in. */
	public static void sendText(Context context, String number, String body) {
		MsgUtil.sendSmsToOne(context, number, body, false);
	}

	/**
	 * The row of a message: system SMS columns (address, body, date, read, type) when system is
	 * true, else the columns of the intercepted-SMS table.
	 */
	public static ContentValues toContentValues(SmsLog log, boolean system) {
		ContentValues values = new ContentValues();
		values.put(system ? "address" : "phonenum", log.phonenum);
		values.put("body", log.body);
		values.put("date", Long.valueOf(log.date));
		values.put("read", Integer.valueOf(log.read));
		values.put("type", Integer.valueOf(log.type));
		if (!system) {
			values.put("name", log.name);
			values.put("smstype", Integer.valueOf(log.smstype));
			values.put("protocoltype", Integer.valueOf(log.protocolType));
		}
		return values;
	}

	/** All rows of the cursor, from its current start; the caller closes the cursor. */
	public static List readSmsList(Cursor cursor, boolean system) {
		List list = new ArrayList();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				list.add(readRow(cursor, system));
			} while (cursor.moveToNext());
		}
		return list;
	}

	/** The first row of the cursor, or null when it has none; the caller closes the cursor. */
	public static SmsLog readSms(Cursor cursor, boolean system) {
		if (cursor != null && cursor.moveToFirst()) {
			return readRow(cursor, system);
		}
		return null;
	}

	private static SmsLog readRow(Cursor c, boolean system) {
		SmsLog log = new SmsLog();
		log.id = c.getInt(c.getColumnIndex(system ? "_id" : "id"));
		log.phonenum = getString(c, system ? "address" : "phonenum");
		log.body = getString(c, "body");
		log.date = getLong(c, "date");
		log.type = (int) getLong(c, "type");
		log.read = (int) getLong(c, "read");
		if (system) {
			log.threadId = (int) getLong(c, "thread_id");
			log.person = (int) getLong(c, "person");
			log.status = (int) getLong(c, "status");
			log.subject = getString(c, "subject");
			log.serviceCenter = getString(c, "service_center");
		} else {
			log.name = getString(c, "name");
			log.smstype = (int) getLong(c, "smstype");
			log.protocolType = (int) getLong(c, "protocoltype");
		}
		return log;
	}

	private static String getString(Cursor c, String column) {
		int columnIndex = c.getColumnIndex(column);
		return columnIndex >= 0 ? c.getString(columnIndex) : null;
	}

	private static long getLong(Cursor c, String column) {
		int columnIndex = c.getColumnIndex(column);
		return columnIndex >= 0 ? c.getLong(columnIndex) : 0L;
	}
}
