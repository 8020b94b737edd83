/*
 * Stand-in for the phone's combined message provider (authority "mms-sms",
 * android.provider.Telephony.Threads/MmsSms): conversations (the threads with message_count,
 * snippet, date, read, error, has_attachment), conversations/<thread> (that thread's SMS and MMS
 * together, marked by transport_type), threadID?recipient=... (Threads.getOrCreateThreadId),
 * canonical-addresses and undelivered. Deleting a conversation deletes its messages.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.List;
import java.util.Set;

public class MmsSmsProvider extends ContentProvider {
    private static final Uri CONVERSATIONS_URI = Uri.parse("content://mms-sms/conversations");
    private static final int CONVERSATIONS = 1, CONVERSATION = 2, THREAD_ID = 3, CANONICAL_ADDRESSES = 4,
            CANONICAL_ADDRESS = 5, UNDELIVERED = 6;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI("mms-sms", "conversations", CONVERSATIONS);
        matcher.addURI("mms-sms", "conversations/#", CONVERSATION);
        matcher.addURI("mms-sms", "threadID", THREAD_ID);
        matcher.addURI("mms-sms", "canonical-addresses", CANONICAL_ADDRESSES);
        matcher.addURI("mms-sms", "canonical-address/#", CANONICAL_ADDRESS);
        matcher.addURI("mms-sms", "undelivered", UNDELIVERED);
    }

    /** One row per message of both kinds; MMS dates are in seconds, normalized_date in milliseconds. */
    private static final String MESSAGES = "(SELECT 'sms' AS transport_type, _id, thread_id, address, body, NULL AS sub,"
            + " 0 AS sub_cs, date, date AS normalized_date, date_sent, read, seen, type, NULL AS msg_box, status, locked,"
            + " error_code, service_center, NULL AS m_type, NULL AS m_id, NULL AS ct_t, NULL AS st FROM sms"
            + " UNION ALL SELECT 'mms', _id, thread_id, NULL, NULL, sub, sub_cs, date, date * 1000, date_sent, read,"
            + " seen, NULL, msg_box, NULL, locked, NULL, NULL, m_type, m_id, ct_t, st FROM pdu)";
    private static final String UNDELIVERED_MESSAGES = "(SELECT 'sms' AS transport_type, _id, thread_id, address,"
            + " date, read, type, NULL AS msg_box FROM sms WHERE type IN (4, 5, 6) UNION ALL SELECT 'mms', _id,"
            + " thread_id, NULL, date * 1000, read, NULL, msg_box FROM pdu WHERE msg_box=4)";

    private MmsSmsDatabase db;

    @Override
    public boolean onCreate() {
        db = MmsSmsDatabase.get(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (matcher.match(uri)) {
        case CONVERSATIONS:
            qb.setTables("threads");
            sortOrder = sortOrder == null ? "date DESC" : sortOrder;
            break;
        case CONVERSATION:
            qb.setTables(MESSAGES);
            qb.appendWhere("thread_id=" + ContentUris.parseId(uri));
            sortOrder = sortOrder == null ? "normalized_date ASC" : sortOrder;
            break;
        case THREAD_ID:
            List<String> recipients = uri.getQueryParameters("recipient");
            android.database.MatrixCursor ids = new android.database.MatrixCursor(new String[] {"_id"});
            ids.addRow(new Object[] {db.getOrCreateThreadId(recipients)});
            return ids;
        case CANONICAL_ADDRESSES:
            qb.setTables("canonical_addresses");
            break;
        case CANONICAL_ADDRESS:
            qb.setTables("canonical_addresses");
            qb.appendWhere("_id=" + ContentUris.parseId(uri));
            break;
        case UNDELIVERED:
            qb.setTables(UNDELIVERED_MESSAGES);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = qb.query(db.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CONVERSATIONS_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android-dir/mms-sms";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("MmsSmsProvider does not support inserts: " + uri);
    }

    /** conversations/<thread>: changes (e.g. read) go to all the thread's messages. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (matcher.match(uri) != CONVERSATION) {
            throw new UnsupportedOperationException("MmsSmsProvider does not support updates of " + uri);
        }
        long threadId = ContentUris.parseId(uri);
        String where = MmsSmsDatabase.and(selection, "thread_id=" + threadId);
        int count = db.getWritableDatabase().update("sms", values, where, selectionArgs)
                + db.getWritableDatabase().update("pdu", values, where, selectionArgs);
        db.updateThread(threadId);
        notifyMessagesChanged(getContext(), uri);
        return count;
    }

    /** conversations/<thread> or conversations: deletes the messages (and so the emptied threads). */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where;
        switch (matcher.match(uri)) {
        case CONVERSATION:
            where = MmsSmsDatabase.and(selection, "thread_id=" + ContentUris.parseId(uri));
            break;
        case CONVERSATIONS:
            where = selection;
            break;
        default:
            throw new UnsupportedOperationException("MmsSmsProvider does not support deletes of " + uri);
        }
        Set<Long> threads = db.threadsOf("sms", where, selectionArgs);
        threads.addAll(db.threadsOf("pdu", where, selectionArgs));
        int count = db.getWritableDatabase().delete("sms", where, selectionArgs)
                + MmsProvider.deletePdus(db, where, selectionArgs);
        db.updateThreads(threads);
        notifyMessagesChanged(getContext(), uri);
        return count;
    }

    /** Tells the observers of the changed messages, their conversations and the whole store. */
    static void notifyMessagesChanged(Context context, Uri uri) {
        context.getContentResolver().notifyChange(uri, null);
        context.getContentResolver().notifyChange(CONVERSATIONS_URI, null);
        context.getContentResolver().notifyChange(Uri.parse("content://mms-sms/"), null);
    }
}
