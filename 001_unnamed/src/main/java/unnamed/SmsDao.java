package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.module.aresengine.FilterResult;
import com.tencent.tmsecure.module.aresengine.ISmsDao;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Store of the intercepted SMS ("smslog" of TmsContentProvider): the engine inserts each blocked
 * message, the interception centre lists, reads, deletes and recovers them to the inbox.
 */
public class SmsDao implements ISmsDao {
    private final String tag = "SmsDao";
    protected final String table;
    private TmsDbProxy db;

    public SmsDao(String table, TmsDbProxy db) {
        this.table = table;
        this.db = db;
    }

    private TmsDbProxy db() {
        if (db == null)
            db = new TmsDbProxy(AppContext.context);
        return db;
    }

    @Override
    public long insert(SmsEntity entity, FilterResult filterResult) {
        return insertLog(entity instanceof SmsLog ? (SmsLog) entity : new SmsLog(entity), filterResult);
    }

    public boolean insert(List list) {
        boolean ok = true;
        for (Iterator it = list.iterator(); it.hasNext();)
            ok &= insertLog((SmsLog) it.next(), null) > 0;
        return ok;
    }

    /** Stores a blocked message as unread; returns its row id. */
    public long insertLog(SmsLog smslog, FilterResult filterResult) {
        ContentValues values = new ContentValues();
        values.put("phonenum", smslog.phonenum);
        values.put("name", smslog.name);
        values.put("date", Long.valueOf(smslog.date));
        values.put("body", smslog.body);
        values.put("type", Integer.valueOf(smslog.type));
        values.put("smstype", Integer.valueOf(smslog.smstype));
        values.put("protocoltype", Integer.valueOf(smslog.protocolType));
        values.put("read", Integer.valueOf(0));
        values.put("filter", Integer.valueOf(filterResult != null ? filterResult.mFilterField : 0));
        long id = db().insert(table, values);
        Logger.info(tag, "insertLog|id = " + id);
        if (id > 0)
            smslog.id = (int) id;
        return id;
    }

    /** Puts the message back into the system inbox and removes it here. */
    public boolean recoverLog(SmsLog smslog) {
        ContentValues values = new ContentValues();
        values.put("address", smslog.phonenum);
        values.put("body", smslog.body);
        values.put("date", Long.valueOf(smslog.date));
        values.put("read", Integer.valueOf(1));
        values.put("type", Integer.valueOf(1));
        Uri uri = AppContext.context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
        return uri != null && delete(smslog);
    }

    public boolean recoverAll(List list) {
        boolean ok = true;
        for (Iterator it = list.iterator(); it.hasNext();)
            ok &= recoverLog((SmsLog) it.next());
        return ok;
    }

    public boolean deleteAll(List list) {
        boolean ok = true;
        for (Iterator it = list.iterator(); it.hasNext();)
            ok &= delete((SmsLog) it.next());
        return ok;
    }

    public boolean delete(SmsLog log) {
        return db().delete(table, "id = ?", new String[] { String.valueOf(log.id) }) > 0;
    }

    public boolean clearAll() {
        return db().delete(table, null, null) > 0;
    }

    /** Newest first. */
    public List getAll() {
        return query(null, null);
    }

    public List getByAddress(String address) {
        return query("phonenum = ?", new String[] { address });
    }

    public int getSmsNum() {
        return count(null, null);
    }

    public synchronized int getUnReadCount() {
        return count("read = ?", new String[] { "0" });
    }

    public void setToBeRead(int id) {
        ContentValues values = new ContentValues();
        values.put("read", Integer.valueOf(1));
        db().update(table, values, "id = ?", new String[] { String.valueOf(id) });
    }

    public boolean setAllToBeRead() {
        ContentValues values = new ContentValues();
        values.put("read", Integer.valueOf(1));
        return db().update(table, values, "read = ?", new String[] { "0" }) > 0;
    }

    private int count(String selection, String[] args) {
        Cursor cursor = db().query(table, new String[] { "id" }, selection, args, null, null, null);
        if (cursor == null)
            return 0;
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private List query(String selection, String[] args) {
        ArrayList list = new ArrayList();
        Cursor cursor = db().query(table, null, selection, args, null, null, "date DESC");
        if (cursor == null)
            return list;
        try {
            while (cursor.moveToNext()) {
                SmsLog log = new SmsLog();
                log.id = cursor.getInt(cursor.getColumnIndex("id"));
                log.phonenum = cursor.getString(cursor.getColumnIndex("phonenum"));
                log.name = cursor.getString(cursor.getColumnIndex("name"));
                log.date = cursor.getLong(cursor.getColumnIndex("date"));
                log.body = cursor.getString(cursor.getColumnIndex("body"));
                log.type = cursor.getInt(cursor.getColumnIndex("type"));
                log.smstype = cursor.getInt(cursor.getColumnIndex("smstype"));
                log.protocolType = cursor.getInt(cursor.getColumnIndex("protocoltype"));
                log.read = cursor.getInt(cursor.getColumnIndex("read"));
                list.add(log);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
