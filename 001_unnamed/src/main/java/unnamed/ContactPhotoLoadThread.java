/*
 * Runs a background HandlerThread that batches photo lookups for its ContactPhotoLoader. Each
 * request message makes the thread take the pending ids from the owner, then query two sources
 * with one IN(...) clause each. Every returned blob goes to owner.decodeAndCache, and then message
 * 2 is posted to the owner's handler. Ids that no row matched still get a decodeAndCache call with
 * a null blob, so every requested id is answered.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

class ContactPhotoLoadThread extends HandlerThread implements Handler.Callback {
    private Handler handler;
    final ContactPhotoLoader owner;
    /**
     * Reused for both selections and cleared with setLength(0) before each one.
     */
    private final StringBuilder sqlBuilder = new StringBuilder();
    /**
     * Filled by owner.collectPending with Integer ids; each id a query returns is removed, so what
     * remains afterwards are the ids that had no row.
     */
    private final ArrayList pendingIds = new ArrayList();
    private final ArrayList pendingUserIds = new ArrayList();
    /**
     * The same ids as strings, bound in order to the '?' placeholders; the placeholders are
     * counted from pendingIds, so the two lists must be the same size.
     */
    private final ArrayList idArgs = new ArrayList();
    private final ArrayList userIdArgs = new ArrayList();
    private final ContentHelper database;
    private DatabaseHelper dbHelper;

    public ContactPhotoLoadThread(ContactPhotoLoader contactPhotoLoader, ContentHelper contentHelper) {
        super("ContactPhotoLoader");
        this.owner = contactPhotoLoader;
        this.database = contentHelper;
        this.dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * start() must have been called first, because getLooper() only returns a looper for a started
     * thread. Every request sends the same empty message 0, and handleMessage ignores its
     * contents.
     */
    public void requestLoad() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper(), this);
        }
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message message) {
        loadPhotosFromDatabase();
        // Posted after every pass, even when nothing was pending, to tell the owner's handler that
        // the batch is done.
        this.owner.handler.sendEmptyMessage(2);
        return true;
    }

    private void loadPhotosFromDatabase() {
        Logger.debug("ContactPhotoLoader", "loadPhotosFromDatabase");
        this.owner.collectPending(this.pendingIds, this.idArgs, this.pendingUserIds, this.userIdArgs);
        int size = this.pendingIds.size();
        if (size > 0) {
            this.sqlBuilder.setLength(0);
            // With three pending ids this builds projection[0] + " IN(?,?,?)". owner.selection is
            // then appended verbatim, so it must carry its own leading connector.
            this.sqlBuilder.append(this.owner.projection[0] + " IN(");
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    this.sqlBuilder.append(',');
                }
                this.sqlBuilder.append('?');
            }
            this.sqlBuilder.append(')');
            this.sqlBuilder.append(this.owner.selection);
            SafeCursor cursor = null;
            try {
                cursor = this.database.query(this.owner.contentUri, this.owner.projection, this.sqlBuilder.toString(), (String[]) this.idArgs.toArray(ContactPhotoLoader.EMPTY_STRINGS), null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        Integer photoId = Integer.valueOf(cursor.getInt(0));
                        this.owner.decodeAndCache(photoId, cursor.getBlob(1));
                        // A boxed Integer makes remove(Object) match by value; passing an int
                        // would remove by index instead.
                        this.pendingIds.remove(new Integer(photoId.intValue()));
                    }
                }
            } catch (Exception e) {
                // ids left after a failed query are cached without a photo below
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Recounted after the removals; each id still left is cached with a null blob.
            size = this.pendingIds.size();
            for (int i = 0; i < size; i++) {
                this.owner.decodeAndCache((Integer) this.pendingIds.get(i), null);
            }
        }
        size = this.pendingUserIds.size();
        if (size > 0) {
            this.sqlBuilder.setLength(0);
            this.sqlBuilder.append(this.owner.altProjection[0] + " IN(");
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    this.sqlBuilder.append(',');
                }
                this.sqlBuilder.append('?');
            }
            this.sqlBuilder.append(')');
            this.sqlBuilder.append(" AND info_type=1");
            SafeCursor userCursor = null;
            try {
                // Unlike the first query, this one has no catch. An exception here still closes
                // the cursor, then leaves handleMessage, so the leftover user ids are not cached
                // and message 2 is not sent.
                userCursor = this.dbHelper.query("user_data", this.owner.altProjection, this.sqlBuilder.toString(), (String[]) this.userIdArgs.toArray(ContactPhotoLoader.EMPTY_STRINGS), null, null, null, null);
                if (userCursor != null) {
                    while (userCursor.moveToNext()) {
                        int userId = userCursor.getInt(0);
                        // Stored under the negated user id, while the removal below uses the
                        // positive value, which is how the ids sit in pendingUserIds.
                        this.owner.decodeAndCache(Integer.valueOf(-userId), userCursor.getBlob(1));
                        this.pendingUserIds.remove(new Integer(userId));
                    }
                }
            } finally {
                if (userCursor != null) {
                    userCursor.close();
                }
            }
            size = this.pendingUserIds.size();
            for (int i = 0; i < size; i++) {
                // Leftover user ids get a null blob under their negated key, the same key the
                // found rows above use.
                this.owner.decodeAndCache(new Integer(-((Integer) this.pendingUserIds.get(i)).intValue()), null);
            }
        }
    }
}
