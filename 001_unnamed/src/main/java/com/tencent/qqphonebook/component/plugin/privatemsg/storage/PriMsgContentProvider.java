/*
 * Exposes the private message store as a ContentProvider over three tables: messages
 * (private_sms), conversation threads (private_sms_thread) and contacts (private_contact). All
 * three are held by a PrivateMsgDBHelper created in onCreate. A static UriMatcher turns each URI
 * into a code, and delete, insert, query and update each map that code to a table name and forward
 * the call to the helper. Changes are announced to content observers. Update also accepts two
 * refresh URIs: one refreshes every thread summary and drops threads with no messages, the other
 * does this for a single thread id.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import unnamed.PrivateMsgDBHelper;
import unnamed.DbUtils;
import unnamed.Logger;
import unnamed.SafeCursor;
import unnamed.ConvertUtil;

public class PriMsgContentProvider extends ContentProvider {
    /**
     * Base URI of the private_sms table.
     */
    public static final Uri SMS_URI = Uri
            .parse("content://com.tencent.qqphonebook.privatemsg/private_sms");
    /**
     * URI of the thread table, matched to PRIVATE_SMS_THREAD.
     */
    public static final Uri SMS_THREAD_URI = Uri
            .parse("content://com.tencent.qqphonebook.privatemsg/private_sms_thread");
    /**
     * URI of the contact table, matched to PRIVATE_CONTACT.
     */
    public static final Uri CONTACT_URI = Uri
            .parse("content://com.tencent.qqphonebook.privatemsg/private_contact");

    /**
     * Maps an incoming URI to one of the codes below; a URI that was never added yields NO_MATCH,
     * which reaches each operation's default branch and throws.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Codes 0 to 2 select a table and are accepted by all four operations.
     */
    private static final int PRIVATE_SMS = 0;
    private static final int PRIVATE_SMS_THREAD = 1;
    private static final int PRIVATE_CONTACT = 2;
    // thread refresh requests
    private static final int PRIVATE_THREAD_UPDATE = 3;
    /**
     * Both refresh codes are handled only in update; delete, insert and query reject them with
     * IllegalArgumentException.
     */
    private static final int PRIVATE_THREAD_UPDATE_ID = 4;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("com.tencent.qqphonebook.privatemsg", "private_sms",
                PRIVATE_SMS);
        uriMatcher.addURI("com.tencent.qqphonebook.privatemsg",
                "private_sms_thread", PRIVATE_SMS_THREAD);
        uriMatcher.addURI("com.tencent.qqphonebook.privatemsg",
                "private_contact", PRIVATE_CONTACT);

        uriMatcher.addURI("com.tencent.qqphonebook.privatemsg",
                "updatethread", PRIVATE_THREAD_UPDATE);
        // The # wildcard matches only a numeric segment, so updatethread/42 matches but
        // updatethread/abc does not.
        uriMatcher.addURI("com.tencent.qqphonebook.privatemsg",
                "updatethread/#", PRIVATE_THREAD_UPDATE_ID);
    }

    /**
     * Assigned in onCreate; every operation reads and writes through it.
     */
    private PrivateMsgDBHelper storage;

    @Override
    public boolean onCreate() {
        storage = new PrivateMsgDBHelper(this.getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    private void notifyChange(Uri uri) {
        // Passing a null observer means every observer registered on this URI is told, including
        // cursors returned by query.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName;
        switch (uriMatcher.match(uri)) {
            case PRIVATE_SMS:
                tableName = "private_sms";
                break;
            case PRIVATE_SMS_THREAD:
                tableName = "private_sms_thread";
                break;
            case PRIVATE_CONTACT:
                tableName = "private_contact";
                break;
            default:
                throw new IllegalArgumentException("unknown uri\uff1a" + uri);
        }

        // The caller's selection and args are passed through unchanged; a null selection deletes
        // every row in the table.
        int count = storage.delete(tableName, selection, selectionArgs);
        // Observers are notified only when rows were actually removed, so a delete that matches
        // nothing triggers no re-query.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName;
        switch (uriMatcher.match(uri)) {
            case PRIVATE_SMS:
                tableName = "private_sms";
                break;
            case PRIVATE_SMS_THREAD:
                tableName = "private_sms_thread";
                break;
            case PRIVATE_CONTACT:
                tableName = "private_contact";
                break;
            default:
                throw new IllegalArgumentException("unknown uri\uff1a" + uri);
        }

        long rowId = storage.insert(tableName, "_id", values);
        Uri rowUri = null;
        // A row id of 0 or less is treated as a failed insert: null is returned and no observer is
        // notified.
        if (rowId > 0)
        {
            // The id is appended to the URI of the table the insert went to, so e.g. contact
            // row 7 becomes private_contact/7.
            rowUri = ContentUris.appendId(uri.buildUpon(), rowId).build();
            notifyChange(rowUri);
        }
        return rowUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case PRIVATE_SMS:
                tableName = "private_sms";
                break;
            case PRIVATE_SMS_THREAD:
                tableName = "private_sms_thread";
                break;
            case PRIVATE_CONTACT:
                tableName = "private_contact";
                break;
            default:
                throw new IllegalArgumentException("unknown uri\uff1a" + uri);
        }

        Cursor c = storage.query(tableName, projection, selection,
                selectionArgs, null, null, sortOrder);
        if (c != null)
        {
            // The cursor watches the request URI, so a later notifyChange on it from delete or
            // update tells the cursor's observers to reload.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {

        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case PRIVATE_SMS:
                tableName = "private_sms";
                break;
            case PRIVATE_SMS_THREAD:
                tableName = "private_sms_thread";
                break;
            case PRIVATE_CONTACT:
                tableName = "private_contact";
                break;
            case PRIVATE_THREAD_UPDATE:
                // The return value is the number of empty thread rows deleted, not the number of
                // threads refreshed.
                return cleanEmptyThreads();
            case PRIVATE_THREAD_UPDATE_ID:
                // Segment 0 is updatethread and segment 1 is the id, so updatethread/42 yields
                // "42".
                String threadIdString = uri.getPathSegments().get(1);
                if (threadIdString != null) {
                    long threadId = ConvertUtil
                            .parseLong(threadIdString);
                    refreshThread(threadId);
                }
                // The single-thread refresh always reports 0 rows and calls no notifyChange
                // itself.
                return 0;
            default:
                throw new IllegalArgumentException("unknown uri\uff1a" + uri);
        }

        int count = storage.update(tableName, values, selection,
                selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * A negative id triggers a full cleanup. Otherwise the thread row is deleted if no message
     * refers to it. If nothing was deleted, its message count, latest date, snippet and error
     * count are recomputed from private_sms. Any failure is logged and swallowed.
     */
    public void refreshThread(long threadId) {
        if (threadId < 0) {
            cleanEmptyThreads();
        } else {
            StringBuilder sb = new StringBuilder();
            // The selection is "_id = ? AND _id NOT IN (SELECT thread_id FROM private_sms) ". It
            // matches the thread row only when no message points at it.
            sb.append("_id").append(" = ? AND ")
                    .append("_id").append(" NOT IN (SELECT ")
                    .append("thread_id")
                    .append(" FROM ").append("private_sms")
                    .append(") ");
            try {
                // the thread is deleted if it has no messages left
                boolean cleanRet = (storage
                        .delete("private_sms_thread",
                                sb.toString(),
                                new String[] {
                                    String.valueOf(threadId)
                                }) > 0);
                // The delete also removes nothing when no thread with this id exists; in that case
                // the UPDATEs below match no row.
                if (!cleanRet) {
                    // The count skips messages of type 3. For example, thread 5 with four
                    // messages, one of them type 3, gets message_count 3.
                    storage.execSQL("UPDATE private_sms_thread SET message_count"
                            + "=(SELECT COUNT(private_sms._id) FROM private_sms"
                            + " LEFT JOIN private_sms_thread ON private_sms_thread._id"
                            + "=private_sms.thread_id"
                            + " WHERE private_sms.thread_id=" + threadId + " AND private_sms.type!="
                            + 3 + ") WHERE private_sms_thread._id=" + threadId);

                    // Date and snippet both come from the newest message of the thread by date. If
                    // the thread has no messages, both subqueries return NULL.
                    StringBuilder sql = new StringBuilder();
                    sql.append("UPDATE ");
                    sql.append("private_sms_thread");
                    sql.append(" SET ");
                    sql.append("date");
                    sql.append("=(SELECT ");
                    sql.append("date");
                    sql.append(" FROM ");
                    sql.append("private_sms");
                    sql.append(" WHERE ");
                    sql.append("thread_id");
                    sql.append("=");
                    sql.append(threadId);
                    sql.append(" ORDER BY date DESC LIMIT 1),");

                    sql.append("snippet");
                    sql.append("=(SELECT ");
                    sql.append("body");
                    sql.append(" FROM ");
                    sql.append("private_sms");
                    sql.append(" WHERE ");
                    sql.append("thread_id");
                    sql.append("=");
                    sql.append(threadId);
                    sql.append(" ORDER BY date DESC LIMIT 1) WHERE ");

                    sql.append("private_sms_thread");
                    sql.append(".");
                    sql.append("_id");
                    sql.append("=");
                    sql.append(threadId);

                    Logger.debug("privatemsgdao", "updat thread=" + sql.toString());
                    storage.execSQL(sql.toString());

                    // update the error count
                    StringBuilder query2 = new StringBuilder();
                    // The count covers messages that are either type 2 with the status from
                    // DbUtils.toStatusValue(true), or type 5. The parentheses make the thread_id
                    // filter apply to both branches.
                    query2.append(" UPDATE ");
                    query2.append("private_sms_thread");
                    query2.append(" SET ");
                    query2.append("error");
                    query2.append(" = (SELECT COUNT(*) FROM ");
                    query2.append("private_sms");
                    query2.append(" WHERE (");
                    query2.append("type");
                    query2.append(" = 2");
                    query2.append(" AND ");
                    query2.append("status");
                    query2.append(" = " + DbUtils.toStatusValue(true));
                    query2.append(" OR ");
                    query2.append("type");
                    query2.append(" = 5");
                    query2.append(") AND ");
                    query2.append("thread_id");
                    query2.append(" = ");
                    query2.append(threadId);
                    query2.append(") WHERE ");
                    query2.append("_id");
                    query2.append(" = ");
                    query2.append(threadId);
                    Logger.debug("privatemsgdao", "update2 thread=" + query2.toString());
                    storage.execSQL(query2.toString());

                }
            } catch (Throwable ex) {
                // Statements that already ran in this block are not undone, and the caller gets no
                // sign of the failure.
                Logger.error("jdoe", new Object[] {
                    ex
                });
            }
        }
    }

    /**
     * clean empty threads, and update other threads
     * 
     * @return number of deleted rows in the private_sms_thread table
     */
    private int cleanEmptyThreads() {
        // Only threads that still have at least one message are selected for refreshing here;
        // threads with none are removed by the final delete.
        SafeCursor c = storage.rawQuery("SELECT _id FROM private_sms_thread"
                + " WHERE _id IN (SELECT DISTINCT thread_id FROM private_sms)");
        try {
            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        long threadId = (long) (c.getInt(0));
                        // The positive check keeps a negative id from sending refreshThread back
                        // into cleanEmptyThreads; it also skips id 0.
                        if (threadId > 0) {
                            refreshThread(threadId);
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the loop, leaving later threads unrefreshed, but the
                    // cursor is still closed and the empty-thread delete still runs.
                    e.printStackTrace();
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // The loop only refreshed threads that have messages, so the rows deleted here are exactly
        // those with no messages at this point.
        return storage.delete("private_sms_thread",
                "_id NOT IN (SELECT DISTINCT thread_id FROM private_sms)", (String[]) null);
    }
}
