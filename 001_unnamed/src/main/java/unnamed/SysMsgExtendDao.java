/*
 * Reads and rewrites SMS rows by their type column under Constants.SMS_URI, building a fresh
 * ContentHelper for each call. The pending selection, type 6 or type 4, is shared by the count and
 * the pending-to-fail update, so both act on the same rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

public class SysMsgExtendDao {
    private final Context context = AppContext.context;
    
    /**
     * The count(*) projection puts the total in one row; a null cursor or a failed read returns 0,
     * the same value as no matching rows.
     */
    public int countPendingSms() {
        int countVal = 0;

        ContentHelper resolver = new ContentHelper(context);
        SafeCursor cursor = resolver.query(Constants.SMS_URI,
                new String[]{"count(*)"}, pendingSelection(), null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    countVal = cursor.getInt(0);
                }
            } catch (Throwable exp) {
                Logger.error("SysMsgExtendDao", exp);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return countVal;
    }

    /**
     * Rewrites every type 4 row to type 6 and returns the provider's updated-row count.
     */
    public int moveAllOutBoxToQueue() {
        ContentValues values = new ContentValues();
        values.put("type", 6);
        StringBuilder where = new StringBuilder();
        where.append("type = 4");

        ContentHelper resolver = new ContentHelper(context);
        int updatedCount = resolver.update(Constants.SMS_URI, values, where.toString(), null);

        return updatedCount;
    }

    /**
     * Sets read to 1 as well; rows moved to type 6 by moveAllOutBoxToQueue still match here and
     * become type 5.
     */
    public int moveAllPendingToFail() {
        ContentValues values = new ContentValues();
        values.put("type", 5);
        values.put("read", 1);

        ContentHelper resolver = new ContentHelper(context);
        int updatedCount = resolver.update(Constants.SMS_URI, values, pendingSelection(), null);

        return updatedCount;
    }

    private String pendingSelection() {
        StringBuilder where = new StringBuilder();
        where.append("type = 6")
                .append(" OR ")
                .append("type = 4");
        return where.toString();
    }

}
