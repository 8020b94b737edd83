/*
 * Stand-in for the phone's telephony message store (mmssms.db of the system's telephony
 * provider), shared by SmsProvider, MmsProvider and MmsSmsProvider as on a device: tables sms,
 * pdu, part, addr, threads and canonical_addresses. Keeps each thread's message_count, snippet,
 * date, read, error and has_attachment in step with its messages and hands out thread ids for
 * recipient sets (Telephony.Threads.getOrCreateThreadId).
 */
package phoneproviders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MmsSmsDatabase extends SQLiteOpenHelper {
    private static MmsSmsDatabase instance;
    private static String instancePath;

    /** One helper for the database file, so the three providers share one connection. */
    static synchronized MmsSmsDatabase get(Context context) {
        String path = context.getDatabasePath("mmssms.db").getPath();
        if (!path.equals(instancePath)) {
            if (instance != null) {
                instance.close();
            }
            instance = new MmsSmsDatabase(context);
            instancePath = path;
        }
        return instance;
    }

    private MmsSmsDatabase(Context context) {
        super(context, "mmssms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                + " service_center TEXT, locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0,"
                + " sub_id INTEGER DEFAULT -1, creator TEXT)");
        db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                + " date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT,"
                + " sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER,"
                + " m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT,"
                + " retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
                + " resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, locked INTEGER DEFAULT 0, seen INTEGER DEFAULT 0,"
                + " sub_id INTEGER DEFAULT -1, creator TEXT, text_only INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER,"
                + " ctt_t TEXT, _data TEXT, text TEXT)");
        db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER,"
                + " address TEXT, type INTEGER, charset INTEGER)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                + " read INTEGER DEFAULT 1, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                + " has_attachment INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The thread of exactly these recipients, created when there is none yet. */
    long getOrCreateThreadId(List<String> recipients) {
        SQLiteDatabase db = getWritableDatabase();
        List<Long> ids = new ArrayList<>();
        for (String address : new LinkedHashSet<>(recipients)) {
            ids.add(addressId(db, address));
        }
        Collections.sort(ids);
        StringBuilder recipientIds = new StringBuilder();
        for (Long id : ids) {
            if (recipientIds.length() > 0) {
                recipientIds.append(' ');
            }
            recipientIds.append(id);
        }
        Cursor c = db.query("threads", new String[] {"_id"}, "recipient_ids=?", new String[] {recipientIds.toString()},
                null, null, null);
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("date", System.currentTimeMillis());
        values.put("recipient_ids", recipientIds.toString());
        values.put("type", ids.size() > 1 ? 1 : 0);
        return db.insert("threads", null, values);
    }

    private long addressId(SQLiteDatabase db, String address) {
        Cursor c = db.query("canonical_addresses", new String[] {"_id", "address"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                String known = c.getString(1);
                if (known.equals(address) || (!address.contains("@") && !known.contains("@")
                        && PhoneNumberUtils.compare(known, address))) {
                    return c.getLong(0);
                }
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("address", address);
        return db.insert("canonical_addresses", null, values);
    }

    /** Thread ids of the rows of table that the selection picks. */
    Set<Long> threadsOf(String table, String selection, String[] args) {
        Set<Long> threads = new LinkedHashSet<>();
        Cursor c = getReadableDatabase().query(true, table, new String[] {"thread_id"}, selection, args, null, null, null, null);
        try {
            while (c.moveToNext()) {
                if (!c.isNull(0)) {
                    threads.add(c.getLong(0));
                }
            }
        } finally {
            c.close();
        }
        return threads;
    }

    void updateThreads(Set<Long> threadIds) {
        for (Long threadId : threadIds) {
            updateThread(threadId);
        }
    }

    /** Recounts one thread from its messages; a thread left without messages is removed. */
    void updateThread(long threadId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] id = {String.valueOf(threadId)};
        String[] id2 = {id[0], id[0]};
        if (count(db, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id=?) + (SELECT COUNT(*) FROM pdu WHERE thread_id=?)", id2) == 0) {
            db.delete("threads", "_id=?", id);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("message_count", count(db, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id=? AND type<>3)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id=? AND msg_box<>3)", id2));
        Cursor c = db.rawQuery("SELECT body, 0, date FROM sms WHERE thread_id=? UNION ALL"
                + " SELECT sub, sub_cs, date * 1000 FROM pdu WHERE thread_id=? ORDER BY 3 DESC LIMIT 1", id2);
        try {
            if (c.moveToFirst()) {
                values.put("snippet", c.getString(0));
                values.put("snippet_cs", c.getInt(1));
                values.put("date", c.getLong(2));
            }
        } finally {
            c.close();
        }
        values.put("read", count(db, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id=? AND type=1 AND read=0)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id=? AND msg_box=1 AND read=0)", id2) == 0 ? 1 : 0);
        values.put("error", count(db, "SELECT COUNT(*) FROM sms WHERE thread_id=? AND type=5", id) > 0 ? 1 : 0);
        values.put("has_attachment", count(db, "SELECT COUNT(*) FROM part JOIN pdu ON part.mid=pdu._id WHERE"
                + " pdu.thread_id=? AND part.ct NOT IN ('text/plain', 'application/smil')", id) > 0 ? 1 : 0);
        db.update("threads", values, "_id=?", id);
    }

    private static long count(SQLiteDatabase db, String sql, String[] args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /** The selection with one more condition, both in parentheses. */
    static String and(String selection, String condition) {
        if (selection == null || selection.trim().length() == 0) {
            return condition;
        }
        return condition == null ? selection : "(" + condition + ") AND (" + selection + ")";
    }
}
