package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步日志数据库: the sync log (synclog.db), one row a sync run, oldest first.
 */
public class SyncLogDatabase extends BaseDbHelper {

	private static final String TABLE = "sync_log";

	private static final String[] COLUMNS = { "_id", "qq_account", "type", "start", "end_time", "add_num",
			"modify_num", "delete_num", "backup_or_restore", "upload", "download", "succeed", "client_add_num",
			"client_modify_num", "client_delete_num", "server_add_num", "server_modify_num", "server_delete_num",
			"sim_state" };

	private static SyncLogDatabase instance;

	private SyncLogDatabase(Context context) {
		super(context, "synclog.db", null, 1);
	}

	public static synchronized SyncLogDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new SyncLogDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	protected void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, qq_account TEXT,"
				+ " type INTEGER, start INTEGER, end_time INTEGER, add_num INTEGER, modify_num INTEGER,"
				+ " delete_num INTEGER, backup_or_restore INTEGER, upload INTEGER, download INTEGER, succeed INTEGER,"
				+ " client_add_num INTEGER, client_modify_num INTEGER, client_delete_num INTEGER,"
				+ " server_add_num INTEGER, server_modify_num INTEGER, server_delete_num INTEGER, sim_state INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		createTables(db);
	}

	private ContentValues toValues(SyncLogEntity log) {
		ContentValues v = new ContentValues();
		v.put("qq_account", log.getQq_account());
		v.put("type", log.getType());
		v.put("start", log.getStart());
		v.put("end_time", log.getEnd());
		v.put("add_num", log.getAdd());
		v.put("modify_num", log.getModify());
		v.put("delete_num", log.getDelete());
		v.put("backup_or_restore", log.getOperationType());
		v.put("upload", log.getUpload());
		v.put("download", log.getDownload());
		v.put("succeed", log.getSucceed());
		v.put("client_add_num", log.getClient_add_num());
		v.put("client_modify_num", log.getClient_modify_num());
		v.put("client_delete_num", log.getClient_delete_num());
		v.put("server_add_num", log.getServer_add_num());
		v.put("server_modify_num", log.getServer_modify_num());
		v.put("server_delete_num", log.getServer_delete_num());
		v.put("sim_state", log.getSimState());
		return v;
	}

	private SyncLogEntity readRow(Cursor c) {
		SyncLogEntity log = new SyncLogEntity();
		log.set_id(c.getLong(0));
		log.setQq_account(c.getString(1));
		log.setType(c.getInt(2));
		log.setStart(c.getLong(3));
		log.setEnd(c.getLong(4));
		log.setAdd(c.getInt(5));
		log.setModify(c.getInt(6));
		log.setDelete(c.getInt(7));
		log.setBackup_or_restore(c.getInt(8));
		log.setUpload(c.getLong(9));
		log.setDownload(c.getLong(10));
		log.setSucceed(c.getInt(11));
		log.setClient_add_num(c.getInt(12));
		log.setClient_modify_num(c.getInt(13));
		log.setClient_delete_num(c.getInt(14));
		log.setServer_add_num(c.getInt(15));
		log.setServer_modify_num(c.getInt(16));
		log.setServer_delete_num(c.getInt(17));
		log.setSimState(c.getInt(18));
		return log;
	}

	/** Row id of the new entry, -1 on failure. */
	public synchronized long insertSyncLog(SyncLogEntity log) {
		long id = getWritableDatabase().insert(TABLE, null, toValues(log));
		log.set_id(id);
		return id;
	}

	public synchronized int updateSyncLog(SyncLogEntity log) {
		return getWritableDatabase().update(TABLE, toValues(log), "_id = ?",
				new String[] { String.valueOf(log.get_id()) });
	}

	/** The account's entries, oldest first; every entry for a null account. */
	public synchronized List<SyncLogEntity> getSyncLogs(String account) {
		List<SyncLogEntity> list = new ArrayList<SyncLogEntity>();
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, account == null ? null : "qq_account = ?",
				account == null ? null : new String[] { account }, null, null, "_id ASC");
		try {
			while (c.moveToNext()) {
				list.add(readRow(c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** The account's last entry, or null. */
	public synchronized SyncLogEntity getNewestLog(String account) {
		List<SyncLogEntity> list = getSyncLogs(account);
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	/** Deletes the account's history: every entry but its newest. */
	public synchronized int deleteSyncLog(String account) {
		SyncLogEntity newest = getNewestLog(account);
		if (newest == null) {
			return 0;
		}
		return getWritableDatabase().delete(TABLE, "qq_account = ? AND _id <> ?",
				new String[] { account, String.valueOf(newest.get_id()) });
	}

	public synchronized int deleteAllSyncLogs(String account) {
		return getWritableDatabase().delete(TABLE, "qq_account = ?", new String[] { account });
	}

	public synchronized int deleteAllSyncLogs() {
		return getWritableDatabase().delete(TABLE, null, null);
	}

	/** Deletes the entry of the given row id. */
	public synchronized int deleteItem(String id) {
		return getWritableDatabase().delete(TABLE, "_id = ?", new String[] { id });
	}
}
