/*
 * Stand-in for the phone's MMS provider (authority "mms", android.provider.Telephony.Mms), as
 * PduPersister and the app use it: content://mms and its boxes inbox, sent, drafts, outbox, one
 * message by id, its parts (content://mms/<id>/part, content://mms/part/<id>, binary parts kept
 * in files opened through openFile) and its addresses (content://mms/<id>/addr). Deleting a
 * message deletes its parts and addresses; every change recounts the threads it touches.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Set;

public class MmsProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://mms");
    private static final String[] BOXES = {null, "inbox", "sent", "drafts", "outbox"};
    private static final int ALL = 0, ID = 10, PART_OF = 20, PART = 21, ADDR_OF = 22;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI("mms", null, ALL);
        matcher.addURI("mms", "#", ID);
        matcher.addURI("mms", "#/part", PART_OF);
        matcher.addURI("mms", "part/#", PART);
        matcher.addURI("mms", "#/addr", ADDR_OF);
        for (int box = 1; box < BOXES.length; box++) {
            matcher.addURI("mms", BOXES[box], box);
            matcher.addURI("mms", BOXES[box] + "/#", ID + box);
        }
    }

    private MmsSmsDatabase db;

    @Override
    public boolean onCreate() {
        db = MmsSmsDatabase.get(getContext());
        return true;
    }

    /** Table and row condition a URI names. */
    private static String[] target(Uri uri) {
        int match = matcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        switch (match) {
        case PART_OF:
            return new String[] {"part", "mid=" + uri.getPathSegments().get(0)};
        case PART:
            return new String[] {"part", "_id=" + ContentUris.parseId(uri)};
        case ADDR_OF:
            return new String[] {"addr", "msg_id=" + uri.getPathSegments().get(0)};
        case ALL:
            return new String[] {"pdu", null};
        default:
            if (match >= ID) {
                String where = "_id=" + ContentUris.parseId(uri);
                return new String[] {"pdu", match > ID ? where + " AND msg_box=" + (match - ID) : where};
            }
            return new String[] {"pdu", "msg_box=" + match};
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] target = target(uri);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(target[0]);
        if (target[1] != null) {
            qb.appendWhere(target[1]);
        }
        if (sortOrder == null && "pdu".equals(target[0])) {
            sortOrder = "date DESC";
        }
        Cursor c = qb.query(db.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android-dir/mms";
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        int match = matcher.match(uri);
        ContentValues values = new ContentValues(initialValues);
        SQLiteDatabase w = db.getWritableDatabase();
        if (match == PART_OF) {
            values.put("mid", uri.getPathSegments().get(0));
            long id = w.insertOrThrow("part", null, values);
            if (values.get("text") == null && !"application/smil".equals(values.getAsString("ct"))) {
                ContentValues data = new ContentValues();
                data.put("_data", new File(getContext().getDir("parts", 0), "PART_" + id).getPath());
                w.update("part", data, "_id=" + id, null);
            }
            return Uri.parse("content://mms/part/" + id);
        }
        if (match == ADDR_OF) {
            values.put("msg_id", uri.getPathSegments().get(0));
            return ContentUris.withAppendedId(uri, w.insertOrThrow("addr", null, values));
        }
        if (match < 0 || match >= ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (match != ALL) {
            values.put("msg_box", match);
        }
        if (values.get("date") == null) {
            values.put("date", System.currentTimeMillis() / 1000);
        }
        if (match != 1 && !values.containsKey("read")) {
            values.put("read", 1);
        }
        long id = w.insertOrThrow("pdu", null, values);
        if (values.get("thread_id") != null) {
            db.updateThread(values.getAsLong("thread_id"));
        }
        MmsSmsProvider.notifyMessagesChanged(getContext(), CONTENT_URI);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        String where = MmsSmsDatabase.and(selection, target[1]);
        if (!"pdu".equals(target[0])) {
            return db.getWritableDatabase().update(target[0], values, where, selectionArgs);
        }
        Set<Long> threads = db.threadsOf("pdu", where, selectionArgs);
        int count = db.getWritableDatabase().update("pdu", values, where, selectionArgs);
        if (values.get("thread_id") != null) {
            threads.add(values.getAsLong("thread_id"));
        }
        db.updateThreads(threads);
        MmsSmsProvider.notifyMessagesChanged(getContext(), CONTENT_URI);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        String where = MmsSmsDatabase.and(selection, target[1]);
        if (!"pdu".equals(target[0])) {
            return db.getWritableDatabase().delete(target[0], where, selectionArgs);
        }
        Set<Long> threads = db.threadsOf("pdu", where, selectionArgs);
        int count = deletePdus(db, where, selectionArgs);
        db.updateThreads(threads);
        MmsSmsProvider.notifyMessagesChanged(getContext(), CONTENT_URI);
        return count;
    }

    /** Deletes the selected messages with their parts (and part files) and addresses. */
    static int deletePdus(MmsSmsDatabase db, String where, String[] args) {
        SQLiteDatabase w = db.getWritableDatabase();
        String ids = "SELECT _id FROM pdu" + (where == null ? "" : " WHERE " + where);
        Cursor files = w.rawQuery("SELECT _data FROM part WHERE _data IS NOT NULL AND mid IN (" + ids + ")", args);
        try {
            while (files.moveToNext()) {
                new File(files.getString(0)).delete();
            }
        } finally {
            files.close();
        }
        w.execSQL("DELETE FROM part WHERE mid IN (" + ids + ")", args == null ? new Object[0] : args);
        w.execSQL("DELETE FROM addr WHERE msg_id IN (" + ids + ")", args == null ? new Object[0] : args);
        return w.delete("pdu", where, args);
    }

    /** A part's data file, for PduPersister's openOutputStream/openInputStream. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != PART) {
            throw new FileNotFoundException(uri.toString());
        }
        Cursor c = db.getReadableDatabase().rawQuery("SELECT _data FROM part WHERE _id=" + ContentUris.parseId(uri), null);
        try {
            if (!c.moveToFirst() || c.isNull(0)) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        } finally {
            c.close();
        }
    }
}
