/*
 * Stand-in for the phone's call log provider (authority "call_log", android.provider.CallLog.Calls):
 * content://call_log/calls and content://call_log/calls/<id>, query, insert, update and delete
 * over one SQLite table with the Calls columns the app reads (number, date, duration, type, new,
 * name, numbertype, numberlabel, is_read). Newest calls come first unless asked otherwise.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class CallLogProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://call_log/calls");
    private static final int CALLS = 1, CALL_ID = 2;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI("call_log", "calls", CALLS);
        matcher.addURI("call_log", "calls/#", CALL_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "calllog.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " presentation INTEGER NOT NULL DEFAULT 1, date INTEGER, duration INTEGER DEFAULT 0,"
                        + " type INTEGER, new INTEGER DEFAULT 1, name TEXT, numbertype INTEGER, numberlabel TEXT,"
                        + " countryiso TEXT, is_read INTEGER DEFAULT 0, geocoded_location TEXT,"
                        + " normalized_number TEXT, formatted_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        switch (matcher.match(uri)) {
        case CALLS:
            return selection;
        case CALL_ID:
            return MmsSmsDatabase.and(selection, "_id=" + ContentUris.parseId(uri));
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("calls");
        Cursor c = qb.query(helper.getReadableDatabase(), projection, where(uri, selection), selectionArgs, null, null,
                sortOrder == null ? "date DESC" : sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == CALL_ID ? "vnd.android.cursor.item/calls" : "vnd.android.cursor.dir/calls";
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (matcher.match(uri) != CALLS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values = new ContentValues(initialValues);
        if (values.get("date") == null) {
            values.put("date", System.currentTimeMillis());
        }
        long id = helper.getWritableDatabase().insertOrThrow("calls", null, values);
        notifyChange();
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("calls", values, where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("calls", where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://call_log"), null);
    }
}
