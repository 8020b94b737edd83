package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The interception database behind TmsContentProvider: black/white/private lists (contactlist),
 * blocked SMS (smslog) and calls (pimcalllog), the reports waiting for upload (smsreport_v2,
 * callreport) and the user's number marks (numbermark). Opened through DbHelper; every access runs
 * under one lock.
 */
public class TmsDatabase {
	static final Object lock = new Object();
	private static final String NAME = "tms.db";
	private static final int VERSION = 1;
	private static TmsDatabase instance;

	private final DbHelper helper;
	private final Context context;
	SQLiteDatabase database;
	boolean closed;

	private TmsDatabase(Context context) {
		this.context = context;
		helper = new DbHelper(this, context, NAME, null, VERSION);
	}

	public static synchronized TmsDatabase getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// one database a running application
		if (instance == null || instance.context != app) {
			instance = new TmsDatabase(app);
		}
		return instance;
	}

	void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS contactlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, type INTEGER DEFAULT 0, kind INTEGER DEFAULT 0, marked INTEGER DEFAULT 0, locked INTEGER DEFAULT 0, hidden INTEGER DEFAULT 0, date INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS smslog (id INTEGER PRIMARY KEY AUTOINCREMENT, phonenum TEXT, name TEXT, date INTEGER, body TEXT, type INTEGER DEFAULT 0, smstype INTEGER DEFAULT 0, protocoltype INTEGER DEFAULT 0, read INTEGER DEFAULT 0, filter INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS pimcalllog (id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, type INTEGER DEFAULT 0, date INTEGER, duration INTEGER DEFAULT 0, privateflag INTEGER DEFAULT 0, slot INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS smsreport_v2 (id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT, text TEXT, action INTEGER, action_reason INTEGER, minus_mark INTEGER, content_type INTEGER, protocol_type INTEGER, timestamp INTEGER, receive_time INTEGER, send_time INTEGER, user_actions TEXT, rule_type_ids TEXT, reported INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS callreport (id INTEGER PRIMARY KEY AUTOINCREMENT, phone_number TEXT, call_time INTEGER, talk_time INTEGER, tel_type INTEGER, tag_type INTEGER, user_action INTEGER, client_logic INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS numbermark (id INTEGER PRIMARY KEY AUTOINCREMENT, phone_number TEXT, tag_type INTEGER, date INTEGER)");
	}

	void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
		createTables(db);
	}

	private SQLiteDatabase db() {
		if (database == null || !database.isOpen()) {
			database = helper.getWritableDatabase();
			closed = false;
		}
		return database;
	}

	public Cursor query(String table, String[] projection, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		synchronized (lock) {
			return db().query(table, projection, selection, selectionArgs, groupBy, having, orderBy);
		}
	}

	public long insert(String table, ContentValues values) {
		synchronized (lock) {
			return db().insert(table, null, values);
		}
	}

	public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
		synchronized (lock) {
			return db().update(table, values, selection, selectionArgs);
		}
	}

	public int delete(String table, String selection, String[] selectionArgs) {
		synchronized (lock) {
			return db().delete(table, selection, selectionArgs);
		}
	}
}
