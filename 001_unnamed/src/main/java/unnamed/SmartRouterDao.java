/*
 * Keeps DownloadInfo records in the smart_router table of the shared DatabaseHelper, writing each
 * field into a column whose name differs from it. insert maps url to address, cursize to
 * qxin_msg_msgid, totalSize to sys_msg_uniid, updateTime to send_date_millseconds, and status to
 * has_attachment. isEmpty and queryEarliest both sort by send_date_millseconds and take one row,
 * so queryEarliest returns the record with the oldest updateTime. Rows are removed by _id or by
 * the qxin_msg_msgid column.
 */
package unnamed;

import android.content.ContentValues;

public class SmartRouterDao {
    /**
     * Used only as the log tag; every query targets smart_router.
     */
    private final String tableName = "SMART_ROUTER_DAO";
    private DatabaseHelper database = DatabaseHelper.getInstance();

    public long insert(DownloadInfo info) {
        // A null info writes nothing and returns 0.
        if (info == null) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("address", info.getUrl());
        values.put("qxin_msg_msgid", info.getCursize());
        values.put("sys_msg_uniid", info.getTotalSize());
        values.put("send_date_millseconds", info.getUpdateTime());
        values.put("has_attachment", info.getStatus());
        return database.insert("smart_router", "_id", values);
    }

    public boolean isEmpty() {
        // The limit "0, 1" means offset 0 and at most one row, which is enough to test for
        // presence.
        SafeCursor cursor = database.query("smart_router", new String[]{"_id"}, null, null, null, null, "send_date_millseconds ASC", "0, 1");
        if (cursor == null) {
            return true;
        }
        try {
            if (cursor.moveToFirst()) {
                return false;
            }
        } catch (Throwable t) {
            Logger.log(this.tableName, t);
            // A read error reports the table as not empty.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return true;
    }

    public long deleteById(long id) {
        String where = "_id=" + id;
        return database.delete("smart_router", where, (String[]) null);
    }

    public long deleteByMsgId(long msgId) {
        // Because insert fills qxin_msg_msgid from getCursize, this matches rows by their stored
        // current size.
        String where = "qxin_msg_msgid=" + msgId;
        return database.delete("smart_router", where, (String[]) null);
    }

    public DownloadInfo queryEarliest() {
        DownloadInfo info;
        // With null columns, indices 0 to 5 assume _id followed by the five columns in the order
        // insert writes them.
        SafeCursor cursor = database.query("smart_router", null, null, null, null, null, "send_date_millseconds ASC", "0, 1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    info = new DownloadInfo();
                    info.setTaskId(cursor.getLong(0));
                    info.setUrl(cursor.getString(1));
                    info.setCursize(cursor.getLong(2));
                    info.setTotalSize(cursor.getLong(3));
                    info.setUpdateTime(cursor.getLong(4));
                    // The stored status is read as an int and narrowed to a byte.
                    info.setStatus((byte) cursor.getInt(5));
                    return info;
                }
            } catch (Throwable t) {
                Logger.log(this.tableName, t);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
