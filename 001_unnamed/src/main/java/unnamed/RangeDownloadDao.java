/*
 * Stores per-resource download progress in the range_download_info table of the shared
 * CommonDbHelper, with one row per resId. Each updateX method is an upsert. It calls exists()
 * first, then either inserts a new row that carries only that one field or updates just that
 * column of the existing row. Reads flow from queryList to queryColumns to readRow, and readRow
 * reads cursor columns by position, so it depends on the order of allColumns. Every selection is
 * built by string concatenation, with quote() turning the resId into an SQL literal.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;

public class RangeDownloadDao {
    /**
     * The order here must match the indices 0 to 4 in readRow, because reordering these names
     * would load values into the wrong fields.
     */
    private final String[] allColumns = {"resId", "url", "curSize", "totalSize", "dir"};
    /**
     * exists() only needs to know whether a row is present, so it fetches just the key column.
     */
    private final String[] resIdColumns = {"resId"};

    private CommonDbHelper database = CommonDbHelper.getInstance();

    public long insert(RangeDownloadInfo info) {
        ContentValues values = toValues(info);
        return database.insert("range_download_info", "resId", values);
    }

    public int deleteByResId(String resId) {
        // A null resId returns -1 without touching the database; otherwise the result is the count
        // of deleted rows.
        if (resId != null)
            return database.delete("range_download_info", "resId = " + quote(resId), null);
        return -1;
    }

    public RangeDownloadInfo queryByResId(String resId) {
        // queryList returns null when the cursor is null or reading fails, so both cases and "no
        // match" all yield null here; with several matches the first row wins.
        ArrayList results = queryList("resId = " + quote(resId));
        if (results != null && results.size() > 0) {
            return (RangeDownloadInfo) results.get(0);
        }
        return null;
    }

    public boolean updateCurSize(String resId, long curSize) {
        // For a missing row, the inserted row gets only resId and curSize: toValues leaves url and
        // dir out because they are null, and writes totalSize as 0. That branch falls through to
        // return true; the update branch returns whether any row changed.
        if (!exists(resId)) {
            RangeDownloadInfo info = new RangeDownloadInfo();
            info.resId = resId;
            info.curSize = curSize;
            insert(info);
        } else {
            ContentValues values = new ContentValues();
            // Writing resId again sets the key to the value it already has, so the row keeps its
            // identity.
            values.put("resId", resId);
            values.put("curSize", curSize);
            return database.update("range_download_info", values, "resId = " + quote(resId), null) > 0;
        }
        return true;
    }

    public boolean updateTotalSize(String resId, long totalSize) {
        // Same upsert as updateCurSize; a new row gets totalSize with curSize 0.
        if (!exists(resId)) {
            RangeDownloadInfo info = new RangeDownloadInfo();
            info.resId = resId;
            info.totalSize = totalSize;
            insert(info);
        } else {
            ContentValues values = new ContentValues();
            values.put("resId", resId);
            values.put("totalSize", totalSize);
            return database.update("range_download_info", values, "resId = " + quote(resId), null) > 0;
        }
        return true;
    }

    public boolean updateUrl(String resId, String url) {
        // Same upsert; a new row gets the url with both sizes 0.
        if (!exists(resId)) {
            RangeDownloadInfo info = new RangeDownloadInfo();
            info.resId = resId;
            info.url = url;
            insert(info);
        } else {
            ContentValues values = new ContentValues();
            values.put("resId", resId);
            values.put("url", url);
            return database.update("range_download_info", values, "resId = " + quote(resId), null) > 0;
        }
        return true;
    }

    public boolean updateDir(String resId, String dir) {
        // Same upsert; a new row gets dir with both sizes 0.
        if (!exists(resId)) {
            RangeDownloadInfo info = new RangeDownloadInfo();
            info.resId = resId;
            info.dir = dir;
            insert(info);
        } else {
            ContentValues values = new ContentValues();
            values.put("resId", resId);
            values.put("dir", dir);
            return database.update("range_download_info", values, "resId = " + quote(resId), null) > 0;
        }
        return true;
    }

    public boolean exists(String resId) {
        SafeCursor cursor = database.query("range_download_info", resIdColumns, "resId = " + quote(resId),
                null, null, null, null);
        // A null cursor or an error while reading both report "absent", which sends the update
        // methods down the insert path.
        if (cursor == null) {
            return false;
        }
        try {
            if (cursor.moveToNext()) {
                return true;
            }
        } catch (Throwable t) {
            Logger.log("gyz", t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    private ArrayList queryList(String selection) {
        return queryColumns(selection, allColumns);
    }

    private ArrayList queryColumns(String selection, String[] columns) {
        SafeCursor cursor = database.query("range_download_info", columns, selection,
                null, null, null, null);
        // Callers get null, not an empty list, when no cursor is available; an empty table gives
        // an empty list.
        if (cursor == null) {
            return null;
        }
        try {
            ArrayList res = new ArrayList();
            while (cursor.moveToNext()) {
                RangeDownloadInfo info = readRow(cursor);
                res.add(info);
            }
            return res;
        } catch (Throwable t) {
            Logger.log("gyz", t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Positions 0 to 4 follow allColumns: resId, url, curSize, totalSize, dir.
     */
    private RangeDownloadInfo readRow(SafeCursor cursor) {
        RangeDownloadInfo info = new RangeDownloadInfo();
        info.resId = cursor.getString(0);
        info.url = cursor.getString(1);
        info.curSize = cursor.getLong(2);
        info.totalSize = cursor.getLong(3);
        info.dir = cursor.getString(4);
        return info;
    }


    /**
     * Leaving out null url or dir means the insert does not write those columns; curSize and
     * totalSize are always written, as 0 when unset.
     */
    private ContentValues toValues(RangeDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("resId", info.resId);
        if (info.url != null)
            values.put("url", info.url);
        values.put("curSize", info.curSize);
        values.put("totalSize", info.totalSize);
        if (info.dir != null)
            values.put("dir", info.dir);
        return values;
    }

    // Writes a value as an SQL string literal, doubling embedded quotes
    private static String quote(String value) {
        // String.valueOf turns null into "null", so a null resId becomes the literal 'null'; for
        // example, a'b becomes 'a''b'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

}
