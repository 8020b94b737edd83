/*
 * Defines and maintains the private message database schema: contacts, messages, and one thread
 * row per conversation, plus SQLite triggers that keep each thread's date, snippet, message count,
 * read flag and error flag in step with its messages. onUpgrade drops outdated triggers, then
 * calls createTables before createTriggers; that order matters because the triggers are defined on
 * private_sms. The remaining methods wrap the writable or readable database and turn any Throwable
 * into a log entry and a neutral result: a null cursor, 0 rows or an id of -1.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.tencent.tmsecure.utils.Log;

public class PrivateMsgDBHelper extends BaseDbHelper
{
	private final String triggerInsertThread = "trigger_privatemsg_update_thread_on_insert";
	private final String triggerReadOnUpdate = "trigger_privatemsg_update_thread_read_on_update";
	private final String triggerDateSubjectOnUpdate = "trigger_privatemsg_update_thread_date_subject_on_update2";
	private final String triggerErrorOnUpdate = "trigger_privatemsg_update_thread_error_on_update";
	/**
	 * The index on (thread_id, date) serves the per-thread, date-ordered lookups that the insert
	 * trigger performs.
	 */
	private final String indexMsgSql = "CREATE INDEX IF NOT EXISTS idx_msg ON private_sms(thread_id,date)";
	private final String contactTableSql = "CREATE TABLE IF NOT EXISTS private_contact (_id INTEGER PRIMARY KEY,name TEXT,number TEXT)";
	/**
	 * read defaults to 0, so a type-1 message inserted without it counts as unread when the insert
	 * trigger computes the thread's read flag.
	 */
	private final String smsTableSql = "CREATE TABLE IF NOT EXISTS private_sms (_id INTEGER PRIMARY KEY,thread_id INTEGER,address TEXT,msg_id INTEGER DEFAULT(0),person INTEGER DEFAULT(0),date INTEGER,protocol INTEGER,read INTEGER DEFAULT(0),status INTEGER DEFAULT(-1),type INTEGER,reply_path_present INTEGER,subject TEXT,body TEXT,service_center TEXT,locked INTEGER DEFAULT(0),error_code INTEGER DEFAULT(0),private_sim_slot INTEGER DEFAULT(0))";
	/**
	 * A thread row starts with read = 1 and error = 0. The triggers only update existing thread
	 * rows, so a thread row must exist before its messages are inserted, or its counts stay
	 * untouched.
	 */
	private final String threadTableSql = "CREATE TABLE IF NOT EXISTS private_sms_thread(_id INTEGER PRIMARY KEY,date INTEGER,number TEXT,message_count INTEGER DEFAULT(0),snippet TEXT,snippet_cs TEXT,read INTEGER DEFAULT(1),type INTEGER DEFAULT(0),error INTEGER DEFAULT(0),has_attachment INTEGER DEFAULT(0))";
	/**
	 * After each insert, the thread's date becomes the newest message date in that thread, and
	 * snippet and type come from the new row. message_count counts messages whose type is above 0
	 * and not 3, and read becomes 0 if any type-1 message in the thread is unread. The error
	 * update has no WHERE clause, so it recomputes error for every thread: 1 when any message has
	 * type 2 with the status from DbUtils.getFailedStatus(true), or has type 5.
	 */
	private final String insertTriggerSql = "CREATE TRIGGER IF NOT EXISTS trigger_privatemsg_update_thread_on_insert AFTER INSERT ON private_sms BEGIN UPDATE private_sms_thread SET date = (select date from private_sms where thread_id = new.thread_id order by date desc limit 1),snippet = new.body,snippet_cs = 0,type =new.type WHERE private_sms_thread._id = new.thread_id;UPDATE private_sms_thread SET message_count = (SELECT COUNT(private_sms._id) FROM private_sms LEFT JOIN private_sms_thread ON private_sms_thread._id = thread_id WHERE thread_id = new.thread_id AND private_sms.type > 0 AND private_sms.type != 3)  WHERE private_sms_thread._id = new.thread_id; UPDATE private_sms_thread SET error = CASE (SELECT COUNT(*) FROM private_sms WHERE (type = 2 AND status = " + DbUtils.getFailedStatus(true) + " OR type = 5) AND thread_id = private_sms_thread._id) WHEN 0 THEN 0 ELSE 1 END; UPDATE private_sms_thread SET read = CASE (SELECT COUNT(*) FROM private_sms WHERE read = 0 AND type = 1 AND thread_id = private_sms_thread._id) WHEN 0 THEN 1 ELSE 0 END WHERE private_sms_thread._id = new.thread_id; END;";
	/**
	 * Unlike the insert trigger, this sets the thread date to the current time in milliseconds
	 * (strftime seconds times 1000), excludes only type 3 from message_count, and counts unread
	 * messages of any type for the read flag.
	 */
	private final String dateSubjectTriggerSql = "CREATE TRIGGER IF NOT EXISTS trigger_privatemsg_update_thread_date_subject_on_update2 AFTER UPDATE OF date,body ON private_sms BEGIN UPDATE private_sms_thread SET date = (strftime('%s','now') * 1000),snippet = new.body,snippet_cs = 0 WHERE private_sms_thread._id = new.thread_id;UPDATE private_sms_thread SET message_count = (SELECT COUNT(private_sms._id) FROM private_sms LEFT JOIN private_sms_thread ON private_sms_thread._id = thread_id WHERE thread_id = new.thread_id AND private_sms.type != 3) WHERE private_sms_thread._id = new.thread_id;UPDATE private_sms_thread SET read = CASE (SELECT COUNT(*) FROM private_sms WHERE read = 0 AND thread_id = private_sms_thread._id) WHEN 0 THEN 1 ELSE 0 END  WHERE private_sms_thread._id = new.thread_id; END;";
	/**
	 * Fires on status or type changes and recomputes the error flag only for the changed message's
	 * thread, using the same rule as the insert trigger.
	 */
	private final String errorTriggerSql = "CREATE TRIGGER IF NOT EXISTS trigger_privatemsg_update_thread_error_on_update AFTER UPDATE OF status,type ON private_sms BEGIN UPDATE private_sms_thread SET error = CASE (SELECT COUNT(*) FROM private_sms WHERE (type = 2 AND status = " + DbUtils.getFailedStatus(true) + " OR type = 5) AND thread_id = private_sms_thread._id) WHEN 0 THEN 0 ELSE 1 END WHERE private_sms_thread._id = new.thread_id; END;";

	public PrivateMsgDBHelper(Context context)
	{
		// Version 7: onUpgrade compares against this number to decide which old triggers to drop.
		super(context, "privatemsg.db", null, 7);
	}

	@Override
	protected void createTables(SQLiteDatabase database)
	{
		database.execSQL("CREATE TABLE IF NOT EXISTS private_contact (_id INTEGER PRIMARY KEY,name TEXT,number TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS private_sms (_id INTEGER PRIMARY KEY,thread_id INTEGER,address TEXT,msg_id INTEGER DEFAULT(0),person INTEGER DEFAULT(0),date INTEGER,protocol INTEGER,read INTEGER DEFAULT(0),status INTEGER DEFAULT(-1),type INTEGER,reply_path_present INTEGER,subject TEXT,body TEXT,service_center TEXT,locked INTEGER DEFAULT(0),error_code INTEGER DEFAULT(0),private_sim_slot INTEGER DEFAULT(0))");
		database.execSQL("CREATE TABLE IF NOT EXISTS private_sms_thread(_id INTEGER PRIMARY KEY,date INTEGER,number TEXT,message_count INTEGER DEFAULT(0),snippet TEXT,snippet_cs TEXT,read INTEGER DEFAULT(1),type INTEGER DEFAULT(0),error INTEGER DEFAULT(0),has_attachment INTEGER DEFAULT(0))");
		try
		{
			database.execSQL("CREATE INDEX IF NOT EXISTS idx_msg ON private_sms(thread_id,date)");
		}
		catch (Throwable e)
		{
			// a failed index creation is ignored
		}
	}

	@Override
	protected void createTriggers(SQLiteDatabase database)
	{
		database.execSQL(this.insertTriggerSql);
		// This text matches dateSubjectTriggerSql; any change to one must be made to the other.
		database.execSQL("CREATE TRIGGER IF NOT EXISTS trigger_privatemsg_update_thread_date_subject_on_update2 AFTER UPDATE OF date,body ON private_sms BEGIN UPDATE private_sms_thread SET date = (strftime('%s','now') * 1000),snippet = new.body,snippet_cs = 0 WHERE private_sms_thread._id = new.thread_id;UPDATE private_sms_thread SET message_count = (SELECT COUNT(private_sms._id) FROM private_sms LEFT JOIN private_sms_thread ON private_sms_thread._id = thread_id WHERE thread_id = new.thread_id AND private_sms.type != 3) WHERE private_sms_thread._id = new.thread_id;UPDATE private_sms_thread SET read = CASE (SELECT COUNT(*) FROM private_sms WHERE read = 0 AND thread_id = private_sms_thread._id) WHEN 0 THEN 1 ELSE 0 END  WHERE private_sms_thread._id = new.thread_id; END;");
		database.execSQL(this.errorTriggerSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// The version blocks are independent, so an upgrade from version 3 runs both. A trigger
		// whose definition changed must be dropped here, because the IF NOT EXISTS in
		// createTriggers would otherwise keep the old one.
		if (oldVersion < 4)
		{
			try
			{
				database.execSQL("drop  trigger IF EXISTS  idx_msg");
			}
			catch (Throwable e)
			{
				Log.e("PrivateMsgDBHelper", e);
			}
		}
		if (oldVersion < 7)
		{
			try
			{
				database.execSQL("drop  trigger IF EXISTS  trigger_privatemsg_update_thread_read_on_update");
				database.execSQL("drop  trigger IF EXISTS  trigger_privatemsg_update_thread_date_subject_on_update");
			}
			catch (Throwable e)
			{
				Log.e("PrivateMsgDBHelper", e);
			}
		}
		// Every CREATE uses IF NOT EXISTS, so this leaves existing tables and data alone and adds
		// only missing tables, the index and triggers.
		if (newVersion > oldVersion)
		{
			createTables(database);
			createTriggers(database);
		}
	}

	/**
	 * Runs through the writable database; any failure, including failure to open it, yields null
	 * instead of an exception.
	 */
	public SafeCursor query(String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder)
	{
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		Cursor cursor;
		try
		{
			cursor = builder.query(getWritableDatabase(), projection, selection, selectionArgs, groupBy, having, sortOrder);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
			cursor = null;
		}
		return cursor == null ? null : new SafeCursor(cursor);
	}

	/**
	 * Returns the number of deleted rows, or 0 on any error, so a failure looks the same as no
	 * matching rows.
	 */
	public int delete(String table, String selection, String[] selectionArgs)
	{
		try
		{
			return getWritableDatabase().delete(table, selection, selectionArgs);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
			return 0;
		}
	}

	/** The new row's id; -1 when the insert fails. */
	public long insert(String table, String nullColumnHack, ContentValues values)
	{
		try
		{
			return getWritableDatabase().insert(table, nullColumnHack, values);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
			return -1;
		}
	}

	/**
	 * Returns the number of updated rows, or 0 on any error, the same as when no row matches.
	 */
	public int update(String table, ContentValues values, String selection, String[] selectionArgs)
	{
		try
		{
			return getWritableDatabase().update(table, values, selection, selectionArgs);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
			return 0;
		}
	}

	/**
	 * Errors are only logged, so the caller gets no signal that the statement failed.
	 */
	public void execSQL(String sql)
	{
		try
		{
			getWritableDatabase().execSQL(sql);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
		}
	}

	/** null when the query fails. */
	public SafeCursor rawQuery(String sql)
	{
		// No selection arguments are passed, so sql must be complete, with its values written
		// inline.
		try
		{
			Cursor cursor = getReadableDatabase().rawQuery(sql, null);
			return cursor == null ? null : new SafeCursor(cursor);
		}
		catch (Throwable e)
		{
			Log.e("PrivateMsgDBHelper", e);
			return null;
		}
	}
}
