/*
 * Stand-in for the phone's SMS provider (authority "sms", android.provider.Telephony.Sms):
 * content://sms and its folders inbox, sent, draft, outbox, failed and queued, single messages by
 * id (also under a folder) and content://sms/status/<id> for delivery reports. An insert files the
 * message under its folder's type, stamps the date and takes the thread of its address; every
 * change recounts the threads it touches.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Collections;
import java.util.Set;

public class SmsProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://sms");
    private static final String[] FOLDERS = {null, "inbox", "sent", "draft", "outbox", "failed", "queued"};
    private static final int ALL = 0, ID = 10, STATUS_ID = 20;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI("sms", null, ALL);
        matcher.addURI("sms", "#", ID);
        matcher.addURI("sms", "status/#", STATUS_ID);
        for (int type = 1; type < FOLDERS.length; type++) {
            matcher.addURI("sms", FOLDERS[type], type);
            matcher.addURI("sms", FOLDERS[type] + "/#", ID + type);
        }
    }

    private MmsSmsDatabase db;

    @Override
    public boolean onCreate() {
        db = MmsSmsDatabase.get(getContext());
        return true;
    }

    /** The rows a URI names: a folder's type, one id, or all. */
    private static String where(Uri uri) {
        int match = matcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (match >= ID) {
            String where = "_id=" + ContentUris.parseId(uri);
            return match > ID && match < STATUS_ID ? where + " AND type=" + (match - ID) : where;
        }
        return match == ALL ? null : "type=" + match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("sms");
        String where = where(uri);
        if (where != null) {
            qb.appendWhere(where);
        }
        Cursor c = qb.query(db.getReadableDatabase(), projection, selection, selectionArgs, null, null,
                sortOrder == null ? "date DESC" : sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) >= ID ? "vnd.android.cursor.item/sms" : "vnd.android.cursor.dir/sms";
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        int match = matcher.match(uri);
        if (match < 0 || match >= ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values = new ContentValues(initialValues);
        if (match != ALL) {
            values.put("type", match);
        } else if (!values.containsKey("type")) {
            values.put("type", 1);
        }
        int type = values.getAsInteger("type");
        if (values.get("date") == null) {
            values.put("date", System.currentTimeMillis());
        }
        if (type != 1 && !values.containsKey("read")) {
            values.put("read", 1);
        }
        String address = values.getAsString("address");
        if (values.get("thread_id") == null && address != null) {
            values.put("thread_id", db.getOrCreateThreadId(Collections.singletonList(address)));
        }
        long id = db.getWritableDatabase().insertOrThrow("sms", null, values);
        if (values.get("thread_id") != null) {
            db.updateThread(values.getAsLong("thread_id"));
        }
        // as the phone's provider does: the new row is the changed uri
        Uri row = ContentUris.withAppendedId(CONTENT_URI, id);
        MmsSmsProvider.notifyMessagesChanged(getContext(), row);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String where = MmsSmsDatabase.and(selection, where(uri));
        Set<Long> threads = db.threadsOf("sms", where, selectionArgs);
        int count = db.getWritableDatabase().update("sms", values, where, selectionArgs);
        if (values.get("thread_id") != null) {
            threads.add(values.getAsLong("thread_id"));
        }
        db.updateThreads(threads);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = MmsSmsDatabase.and(selection, where(uri));
        Set<Long> threads = db.threadsOf("sms", where, selectionArgs);
        int count = db.getWritableDatabase().delete("sms", where, selectionArgs);
        db.updateThreads(threads);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private void notifyChange() {
        MmsSmsProvider.notifyMessagesChanged(getContext(), CONTENT_URI);
    }
}
