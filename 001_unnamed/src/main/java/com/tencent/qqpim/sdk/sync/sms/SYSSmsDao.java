package com.tencent.qqpim.sdk.sync.sms;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdaptiveCore;
import unnamed.ContactCursorReader;
import unnamed.ContactFields;
import unnamed.FilterType;

/**
 * The system SMS store as a sync data source, its entries named by the sms row id. getIDao hands
 * out the device's adaptive SMS DAO, or this plain one when there is none.
 */
public class SYSSmsDao implements IDao {

	protected static ContentResolver contentResolver = null;

	protected static final Uri uri = Uri.parse("content://sms");

	public static IDao getIDao(Context context) {
		IDao idao = AdaptiveCore.getInstance(context).getSmsDao();
		if (null == idao) {
			idao = new SYSSmsDao(context);
			AdaptiveCore.getInstance(context).setSmsDao(idao);
		}
		return idao;
	}

	protected SYSSmsDao(Context context) {
		if (context != null) {
			contentResolver = context.getContentResolver();
		}
	}

	/** Columns an added message keeps; the row id and thread are the store's. */
	private static final String[] COLUMNS = { "address", "date", "read", "status", "type", "subject", "body", "service_center", "locked" };

	/** Inserts the message whose field lines name its columns (slot 0) and values (slot 2); its row id. */
	public String add(ContactCursorReader entity) {
		ContentValues values = new ContentValues();
		for (; !entity.isAtEnd(); entity.advance()) {
			ContactFields row = entity.readRow();
			for (int i = 0; i < COLUMNS.length; i++) {
				if (COLUMNS[i].equals(row.getValue(0)) && row.getValue(2) != null) {
					values.put(COLUMNS[i], row.getValue(2));
				}
			}
		}
		if (!values.containsKey("address") && !values.containsKey("body")) {
			return null;
		}
		Uri row = contentResolver.insert(uri, values);
		return row == null ? null : row.getLastPathSegment();
	}

	public ENUM_IDaoReturnValue delete(String id) {
		int n = contentResolver.delete(uri, "_id=?", new String[] { id });
		return n > 0 ? ENUM_IDaoReturnValue.ACTION_SUCCEED : ENUM_IDaoReturnValue.ENTITY_NOT_FOUND;
	}

	public List getAllEntityId(String[] conditions, boolean isPhonebookMode) {
		List ids = new ArrayList();
		// conditions: the threads to take (null for all), as the sync's SMS thread picker chose them
		String where = null;
		if (conditions != null) {
			StringBuilder in = new StringBuilder("thread_id IN (");
			for (int i = 0; i < conditions.length; i++) {
				in.append(i == 0 ? "?" : ",?");
			}
			where = in.append(")").toString();
		}
		Cursor c = contentResolver.query(uri, new String[] { "_id" }, where, conditions, "_id");
		if (c != null) {
			try {
				while (c.moveToNext()) {
					ids.add(c.getString(0));
				}
			} finally {
				c.close();
			}
		}
		return ids;
	}

	public boolean isExisted(String id) {
		Cursor c = contentResolver.query(uri, new String[] { "_id" }, "_id=?", new String[] { id }, null);
		if (c == null) {
			return false;
		}
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/**
	 * The message as field lines, one per column of its own (not the store's row and thread ids):
	 * its name in slot 0 and its value in slot 2.
	 */
	public ContactCursorReader query(String id, FilterType filter) {
		Cursor c = contentResolver.query(uri, COLUMNS, "_id=?", new String[] { id }, null);
		if (c == null) {
			return null;
		}
		final List rows = new ArrayList();
		try {
			if (c.moveToFirst()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					ContactFields row = new ContactFields();
					row.set(0, c.getColumnName(i));
					row.set(2, c.getString(i));
					rows.add(row);
				}
			}
		} finally {
			c.close();
		}
		if (rows.isEmpty()) {
			return null;
		}
		return new ContactCursorReader() {
			int pos;

			public boolean isAtEnd() {
				return pos >= rows.size();
			}

			public ContactFields readRow() {
				return (ContactFields) rows.get(pos);
			}

			public boolean advance() {
				pos++;
				return pos < rows.size();
			}
		};
	}

	public int queryNumber() {
		return getAllEntityId(null, false).size();
	}

	/** After an SMS sync: tells the SMS observers the store changed, so the message lists reload. */
	public void notifySmsChanged() {
		contentResolver.notifyChange(uri, null);
	}
}
