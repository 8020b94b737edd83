/*
 * Owns the schema of "common.db" at version 60. The SQL strings hold each table's current
 * definition, and createTables runs them. onUpgrade first patches older files step by step, then
 * calls createTables so that dropped or new tables appear, then notifies the UpgradeListener
 * entries. The version the file had before the upgrade goes into a static field, which
 * getDbVersion returns. Row reads and writes are passed to DatabaseHelper's shared instance, while
 * count queries this helper's own writable database.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public class CommonDbHelper extends BaseDbHelper {
	/**
	 * Holds the pre-upgrade version, or -1 until onUpgrade or getDbVersion sets it. It is static,
	 * so every instance shares it, and both writers assign it while holding the class lock.
	 */
	private static int oldVersion = -1;

	/**
	 * Raw list whose elements notifyUpgradeListeners casts to UpgradeListener. Any other element
	 * type would throw ClassCastException in the middle of an upgrade.
	 */
	private ArrayList upgradeListeners;

	CommonDbHelper() {
        // The highest step in onUpgrade is guarded by oldVersion < 60. A new step guarded by
        // oldVersion < N only runs on files older than N, so the version passed here must be
        // raised to N or more.
        super(AppContext.context, "common.db", null, 60);
        upgradeListeners = new ArrayList();
    }

	/**
	 * The holder class is initialized by the JVM on first use, so the constructor runs once even
	 * if several threads call this together.
	 */
	public static CommonDbHelper getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Holds the shared CommonDbHelper; it is created when this class is first used.
	 */
	private static class InstanceHolder {
		static CommonDbHelper instance = new CommonDbHelper();
	}

	/**
	 * Like queryWithLimit, insert, update and delete, this goes through DatabaseHelper's shared
	 * instance, not through this helper's own connection.
	 */
	public SafeCursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return DatabaseHelper.getInstance().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	/** As query, at most limit rows ("offset,count"). */
	public SafeCursor queryWithLimit(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		return DatabaseHelper.getInstance().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}

	/** Number of rows of the table that match the selection. */
	public int count(String table, String selection, String[] selectionArgs) {
		// Counts through this helper's writable database. The long from queryNumEntries is cast to
		// int, so a count above Integer.MAX_VALUE would wrap.
		return (int) android.database.DatabaseUtils.queryNumEntries(getWritableDatabase(), table, selection, selectionArgs);
	}

	public long insert(String table, String nullColumnHack, android.content.ContentValues values) {
		return DatabaseHelper.getInstance().insert(table, nullColumnHack, values);
	}

	public int update(String table, android.content.ContentValues values, String whereClause, String[] whereArgs) {
		return DatabaseHelper.getInstance().update(table, values, whereClause, whereArgs);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return DatabaseHelper.getInstance().delete(table, whereClause, whereArgs);
	}

	/**
	 * date is NOT NULL UNIQUE, so a row without a date, or with a date already stored, fails with
	 * a constraint error.
	 */
	private final String smsMapSql = "CREATE TABLE IF NOT EXISTS sms_map "
			+ "(_id INTEGER PRIMARY KEY," + "msg_id INTEGER,"
			+ "thread_id INTEGER DEFAULT(0)," + "read INTEGER DEFAULT(0),"
			+ "date INTEGER NOT NULL UNIQUE" + ")";

	/**
	 * Columns added by later upgrade steps (file_encypt_key below 41, tel_qq_uid below 42,
	 * sessionkey below 48, loginKey below 49, compId and compKey below 54, activeKey below 59)
	 * also appear here, so new and patched tables end up alike. A new column has to be added both
	 * here and in onUpgrade.
	 */
	private final String regInfoSql = "CREATE TABLE IF NOT EXISTS reg_info "
			+ "(_id INTEGER PRIMARY KEY," + "imsi TEXT, "
			+ "telno INTEGER, uid INTEGER, " + "key TEXT," + "qqno TEXT,"
			+ "qqpwd BLOB," + "islonginqq INTEGER,"
			+ "isregistered INTEGER,sid BLOB," + "file_encypt_key BLOB,"
			+ "tel_qq_uid TEXT," + "sessionkey INTEGER,"
			+ "loginKey BLOB," // 登录key
			+ "compId TEXT," // 终端ID
			+ "compKey BLOB," // 终端key
			+ "activeKey BLOB"
			+ ")";

	private final String syncSmsContactSql = "CREATE TABLE IF NOT EXISTS sync_sms_contact"
			+ "(_id INTEGER,phone_repientid TEXT)";

	private final String cloudsmsCategorySql = "CREATE TABLE IF NOT EXISTS cloudsms_category(classid INTEGER PRIMARY KEY,name TEXT,vername INTEGER,updatetime INTEGER,smscategory_seq INTEGER)";

	/**
	 * Files below version 53 lose this table in onUpgrade. createTables then recreates it empty in
	 * this form.
	 */
	private final String cloudsmsSql = "CREATE TABLE IF NOT EXISTS cloudsms(_id INTEGER PRIMARY KEY AUTOINCREMENT,smsid INTEGER,sms TEXT,classid INTEGER,sms_seq INTEGER,sendqxintime INTEGER,sendsmstime INTEGER,sendqxincount TEXT DEFAULT(''),sendsmscount TEXT DEFAULT(''))";

	// Qxin attachments (AttachmentDao); AttachmentDao.readAttachment reads the columns in this order.
	private final String attachmentSql = "CREATE TABLE IF NOT EXISTS attachment(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER,file_key TEXT,path TEXT,large_path TEXT,type INTEGER,status INTEGER,chksum INTEGER,ref_count INTEGER,file_size INTEGER,content_len INTEGER,break_seq INTEGER DEFAULT(0),large_att_download_url TEXT,width INTEGER,height INTEGER,version INTEGER)";

	private final String smsBackgroundSql = "CREATE TABLE IF NOT EXISTS sms_background_new "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "pic_url TEXT,"
			+ "pic_key TEXT," + "pic_name TEXT," + "thumbnail TEXT,"
			+ "background TEXT" + ")";

	private final String conversationBackgroundSql = "CREATE TABLE IF NOT EXISTS conversation_background_new "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "key TEXT," + "url TEXT," + "path TEXT" + ")";

	private final String smileyCmdSql = "CREATE TABLE IF NOT EXISTS smiley_cmd"
			+ " (_id INTEGER PRIMARY KEY," + "resourceid TEXT,"
			+ "oldVersion INTEGER," + "version INTEGER," + "name TEXT,"
			+ "count INTEGER," + "thumburl TEXT," + "pkgsize INTEGER,"
			+ "url TEXT," + "shouldDownload INTEGER," + "hasDownload INTEGER,"
			+ "thumbData BLOB," 
			+ "atDl INTEGER,"
			+ "smileyType INTEGER" // 表情包类型
			+ ")";

	private final String cityDataSql = "CREATE TABLE IF NOT EXISTS CityData ("
			+ "_id INTEGER PRIMARY KEY," + "city TEXT," + "area TEXT,"
			+ "country TEXT" + ")";

	private final String weatherInfoSql = "CREATE TABLE IF NOT EXISTS WeatherInfo ("
			+ "_id INTEGER PRIMARY KEY,"
			+ "city_id INTEGER,"
			+ "update_time LONG,"
			+ "date TEXT,"
			+ "tmin INTEGER,"
			+ "tmax INTEGER,"
			+ "bwea_type INTEGER,"
			+ "bwea_str TEXT,"
			+ "ewea_type INTEGER,"
			+ "ewea_str TEXT,"
			+ "bwd TEXT,"
			+ "ewd TEXT,"
			+ "bws TEXT,"
			+ "ews TEXT" + ")";

	private final String rangeDownloadInfoSql = "CREATE TABLE IF NOT EXISTS range_download_info"
			+ " (_id INTEGER PRIMARY KEY,"
			+ "resId TEXT,"
			+ "url INTEGER,"
			+ "curSize TEXT," + "totalSize INTEGER," + "dir TEXT" + ")";

	/**
	 * The steps add up: every block whose threshold is above oldVersion runs, in ascending order.
	 * From version 47, the blocks for 48, 49, 53, 54, 59 and 60 run. From 37, reg_info is dropped,
	 * the ALTERs on it fail and are swallowed, and createTables rebuilds it with all its columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 38) {
			execSqlSafely(db, "DROP TABLE IF EXISTS reg_info");
		}
		// ALTERs go through execSqlSafely, so a column that already exists or a table that is
		// missing only prints a stack trace, and the next step still runs.
		if (oldVersion < 41) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD file_encypt_key BLOB");
		}
		if (oldVersion < 42) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD tel_qq_uid TEXT");
		}
		if (oldVersion < 47) {
			execSqlSafely(db, "ALTER TABLE attachment ADD break_seq INTEGER DEFAULT(0)");
		}
		if (oldVersion < 48) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD sessionkey INTEGER");
		}
		if (oldVersion < 49) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD loginKey BLOB");
		}

		if (oldVersion < 53) {
			// This step calls execSQL directly, so an SQLException here leaves onUpgrade before
			// createTables runs, before the listeners are called and before the version is
			// recorded.
			db.execSQL("DROP TABLE IF EXISTS cloudsms");
		}

		if (oldVersion < 54) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD compId TEXT");
			execSqlSafely(db, "ALTER TABLE reg_info ADD compKey BLOB");
		}

		if (oldVersion < 59) {
			execSqlSafely(db, "ALTER TABLE reg_info ADD activeKey BLOB");
		}
		
		if (oldVersion < 60) {
			execSqlSafely(db, "ALTER TABLE smiley_cmd ADD atDl INTEGER");
			execSqlSafely(db, "ALTER TABLE smiley_cmd ADD smileyType INTEGER");
		}

		// createTables restores the tables dropped above and adds any table that is new to the
		// file. afterCreate then runs.
		if (newVersion > oldVersion) {
			createTables(db);
			afterCreate(db);
		}

		// Listeners run after the schema is final, so they see every new table and column.
		notifyUpgradeListeners(db, oldVersion, newVersion);

		// Stored under the class lock that getDbVersion also takes, so its locked re-check returns
		// this pre-upgrade value.
		synchronized (CommonDbHelper.class) {
			CommonDbHelper.oldVersion = oldVersion;
			Logger.d("GGG", "OLD_DB_VERSION", oldVersion);
		}
	}

	/**
	 * Calls the listeners in insertion order while holding the list's lock. An exception from one
	 * listener skips the rest and leaves onUpgrade before the version is recorded.
	 */
	private void notifyUpgradeListeners(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		if (null != upgradeListeners) {
			synchronized (upgradeListeners) {
				Iterator it = upgradeListeners.iterator();
				while (it.hasNext()) {
					UpgradeListener listener = (UpgradeListener)it.next();
					listener.onDatabaseUpgrade(db, oldVersion, newVersion);
				}
			}
		}
	}

	/**
	 * Catches only android.database.SQLException, which SQLiteException extends. Any other runtime
	 * exception still propagates.
	 */
	private void execSqlSafely(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing, so calling close leaves the database open for later users of the shared
	 * instance.
	 */
	@Override
	public synchronized void close() {
	}

	/**
	 * Every statement is CREATE TABLE IF NOT EXISTS, so on an existing file only missing tables
	 * are made, and existing tables keep their rows and columns. Changing an existing table
	 * therefore needs an ALTER step in onUpgrade. Failures here are not caught.
	 */
	@Override
	protected void createTables(SQLiteDatabase db) {
		db.execSQL(regInfoSql);

		db.execSQL(syncSmsContactSql);

		db.execSQL(smsMapSql);
		 db.execSQL(cloudsmsCategorySql);
		 db.execSQL(cloudsmsSql);
		db.execSQL(attachmentSql);

		db.execSQL(smsBackgroundSql);
		db.execSQL(conversationBackgroundSql);

		db.execSQL(cityDataSql);
		db.execSQL(weatherInfoSql);

		db.execSQL("CREATE TABLE IF NOT EXISTS ScheduleTask (_id INTEGER PRIMARY KEY autoincrement,date_time TEXT,day_in_week TEXT,frequence INTEGER,title TEXT,content TEXT,type INTEGER,receiver TEXT,sim_slot INTEGER,status INTEGER,date_time_type INTEGER)");

		db.execSQL(smileyCmdSql);

		db.execSQL(rangeDownloadInfoSql);

		// Friends (FriendDao) and their user data (UserInfoStore, ContactPhotoLoader): the columns they read and write.
		db.execSQL("CREATE TABLE IF NOT EXISTS friend_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,telno INTEGER,etelno TEXT,type INTEGER,is_delete INTEGER DEFAULT(0),snt_count INTEGER DEFAULT(0),rcv_count INTEGER DEFAULT(0),data_ver INTEGER,support_grp INTEGER,mfriend_in_network INTEGER,exchange_status INTEGER,exchange_date INTEGER,is_new INTEGER,idinfo_uuid INTEGER,idinfo_type INTEGER,idinfo_id TEXT,signature TEXT,support_voip INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS user_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,info_type INTEGER,friend_id INTEGER,text_value TEXT,long_value INTEGER,blog_value BLOB)");

		// IM messages (MessageDao, MicroThreadDao; MsgUtil.readMessage reads these columns).
		db.execSQL("CREATE TABLE IF NOT EXISTS micromsg (_id INTEGER PRIMARY KEY AUTOINCREMENT,thread_id INTEGER,msg_id INTEGER,grp_id INTEGER DEFAULT(0),address TEXT,person INTEGER,date INTEGER,protocol INTEGER,read INTEGER DEFAULT(0),seen INTEGER DEFAULT(0),status INTEGER DEFAULT(-1),type INTEGER,msg_type INTEGER,msg_box INTEGER,reply_path_present INTEGER,subject TEXT,body TEXT,service_center TEXT,locked INTEGER DEFAULT(0),error_code INTEGER DEFAULT(0),attachment_id INTEGER,attachment_pos TEXT,attachment_status INTEGER,exchange_type INTEGER,exchange_status INTEGER DEFAULT(0),sys_msg_uniid INTEGER DEFAULT(0),sys_thread_uniid INTEGER DEFAULT(0),need_resend_by_sysmsg_when_fail INTEGER DEFAULT(0),private_sim_slot INTEGER DEFAULT(0),transport_type INTEGER)");

		// System messages (SystemMsgDao reads the columns in this order; data is the time in seconds).
		db.execSQL("CREATE TABLE IF NOT EXISTS systemmsg (_id INTEGER PRIMARY KEY AUTOINCREMENT,address TEXT,msg_type INTEGER,status INTEGER,data INTEGER,msg_content TEXT)");

		// Colleagues last looked at in the enterprise search (CompanySearchLogDao: its columns, then the two pictures).
		db.execSQL("CREATE TABLE IF NOT EXISTS company_search_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_name TEXT,name TEXT,email TEXT,is_femal INTEGER,mobile TEXT,phone TEXT,dept TEXT,expostion TEXT,face_url TEXT,photo BLOB,thumbnail BLOB)");

		// The "qxin" message store's threads (MicroThreadDao): the columns it reads and writes; MessageDao's group threads (MsgUtil.buildConversation) read type too.
		db.execSQL("CREATE TABLE IF NOT EXISTS microthreads (_id INTEGER PRIMARY KEY AUTOINCREMENT,date INTEGER,message_count INTEGER DEFAULT(0),recipient_ids TEXT,snippet TEXT,snippet_cs INTEGER DEFAULT(0),read INTEGER DEFAULT(1),type INTEGER DEFAULT(0),error INTEGER DEFAULT(0),has_attachment INTEGER DEFAULT(0),attachment_info TEXT,grp_id INTEGER,grp_name TEXT,grp_level INTEGER,mem_count INTEGER,mem_nature TEXT,is_filter_or_stranger INTEGER DEFAULT(0),alert_type INTEGER,fetch_info_stamp INTEGER,visible INTEGER DEFAULT(1))");

		// Common signatures (SignatureDao reads _id, text by position).
		db.execSQL("CREATE TABLE IF NOT EXISTS signature_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,text TEXT)");

		// Queued downloads (SmartRouterDao reads by position: _id, then the columns in its insert order).
		db.execSQL("CREATE TABLE IF NOT EXISTS smart_router (_id INTEGER PRIMARY KEY AUTOINCREMENT,address TEXT,qxin_msg_msgid INTEGER,sys_msg_uniid INTEGER,send_date_millseconds INTEGER,has_attachment INTEGER)");

		// Thread recipient addresses (ConversationAddressCache).
		db.execSQL("CREATE TABLE IF NOT EXISTS addrs (_id INTEGER PRIMARY KEY AUTOINCREMENT,addr TEXT)");

		// IM call log (CallsDao; BaseDao reads BaseDao.PROJECTION by position and may write read).
		db.execSQL("CREATE TABLE IF NOT EXISTS calls (_id INTEGER PRIMARY KEY AUTOINCREMENT,number TEXT,date INTEGER,duration INTEGER,type INTEGER,new INTEGER,name TEXT,numbertype INTEGER,numberlabel TEXT,read INTEGER)");

		// Friends the user gave up on (DiscardedFriendDao).
		db.execSQL("CREATE TABLE IF NOT EXISTS discarded_friends (_id INTEGER PRIMARY KEY AUTOINCREMENT,tel INTEGER,idinfo_uuid INTEGER,type INTEGER)");

	}

	/**
	 * Run by onUpgrade right after createTables, and empty here.
	 */
	@Override
	protected void afterCreate(SQLiteDatabase db) {
	}

	/**
	 * The unlocked check is a fast path. The locked re-check keeps two threads from both opening
	 * the database.
	 */
	public int getDbVersion() {
		if (oldVersion >= 0) {
			return oldVersion;
		}

		synchronized (CommonDbHelper.class) {
			if (oldVersion >= 0) {
				return oldVersion;
			}
			SQLiteDatabase db = null;
			try {
				// If opening runs onUpgrade on this thread, that sets the field first (the class
				// lock is reentrant), and the check below then keeps the pre-upgrade value.
				db = getReadableDatabase();
			} catch (Exception e) {
				Logger.logInfo("common.db", e);
			}
			if (db != null) {
				if (oldVersion < 0) {
					oldVersion = db.getVersion();
				}
				return oldVersion;
			}
		}

		// Reached only when the open failed. The field stays -1, so the next call tries again.
		return 0;
	}
}
