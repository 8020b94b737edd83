/*
 * Persists SmileyCmd records in the smiley_cmd table of CommonDbHelper, keyed by resourceid.
 * saveAll runs many saveOne calls inside one transaction, and each saveOne tries an update first
 * and falls back to an insert when no row changed. The needAtDl flag means different things by
 * direction. On writes it narrows the update to the atDl column alone. On reads it selects
 * fullColumns, which adds the thumbData blob and shifts the positions readRow uses for atDl and
 * smileyType. The two flag setters change existing rows only and never insert.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public class SmileyCmdDao {

    /**
     * Reading this set puts atDl at index 10 and smileyType at 11.
     */
    private final String[] columns = {
            "resourceid",
            "oldVersion",
            "version",
            "name",
            "count",
            "thumburl",
            "pkgsize",
            "url",
            "shouldDownload",
            "hasDownload",
            "atDl",
            "smileyType"
    };

    /**
     * thumbData sits at index 10 here, pushing atDl to 11 and smileyType to 12.
     */
    private final String[] fullColumns = {
            "resourceid",
            "oldVersion",
            "version",
            "name",
            "count",
            "thumburl",
            "pkgsize",
            "url",
            "shouldDownload",
            "hasDownload",
            "thumbData",
            "atDl",
            "smileyType"
    };

    private final String[] resIdColumns = {"resourceid"};

    private CommonDbHelper database = CommonDbHelper.getInstance();

    public long insert(SmileyCmd cmd) {
        ContentValues values = toValues(cmd);
        return database.insert("smiley_cmd", "resourceid", values);
    }

    /**
     * With needAtDl true only atDl is written; the return value is the number of rows changed, and
     * saveOne relies on it.
     */
    public long update(SmileyCmd cmd, boolean needAtDl) {
        ContentValues values;
        if (needAtDl) {
            values = toAtDlValues(cmd);
        } else {
            values = toValues(cmd);
        }
        // A null resourceId is quoted as 'null' and matches only a row with that literal text.
        return database.update("smiley_cmd", values, "resourceid = " + quote(cmd.resourceId), null);
    }

    public boolean updateShouldDownload(String resourceId, boolean shouldDownload) {

        // A missing row returns false and nothing is inserted.
        if (exists(resourceId)) {
            ContentValues values = new ContentValues();
            values.put("resourceid", resourceId);
            values.put("shouldDownload", shouldDownload ? 1 : 0);
            return database.update("smiley_cmd", values, "resourceid = " + quote(resourceId), null) > 0;
        }
        return false;
    }

    public boolean updateHasDownload(String resourceId, boolean hasDownload) {

        if (exists(resourceId)) {
            ContentValues values = new ContentValues();
            values.put("resourceid", resourceId);
            values.put("hasDownload", hasDownload ? 1 : 0);
            return database.update("smiley_cmd", values, "resourceid = " + quote(resourceId), null) > 0;
        }
        return false;
    }

    public SmileyCmd queryByResourceId(String resourceId, boolean needAtDataDl) {
        // needAtDataDl also loads the thumbData blob.
        ArrayList results = queryList("resourceid = " + quote(resourceId), needAtDataDl);
        if (results != null && results.size() > 0) {
            return (SmileyCmd) results.get(0);
        }
        return null;
    }

    /**
     * Returns -1 for a null or empty list, or else the number of entries saved. All writes run in
     * one transaction, which is always ended, even when an exception is thrown.
     */
    public long saveAll(ArrayList list, boolean needAtDl) {
        long result = -1;
        if (list != null && list.size() > 0) {
            result = 0;
            SQLiteDatabase db = database.getWritableDatabase();
            // If no writable database is available, the result stays 0 rather than -1.
            if (db != null) {
                db.beginTransaction();
                try {
                    Iterator i = list.iterator();
                    while (i.hasNext()) {
                        SmileyCmd cmd = (SmileyCmd) i.next();
                        // Only entries that saveOne accepts are counted; for example, a list of
                        // three with one empty resourceId returns 2.
                        if (saveOne(cmd, needAtDl)) {
                            result++;
                        }
                    }
                    // Reached only when no exception escapes the loop, so a throw leaves the
                    // transaction unmarked and endTransaction rolls back every write from this
                    // call.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
        return result;
    }

    private boolean saveOne(SmileyCmd cmd, boolean needAtDl) {
        // Entries without a usable key are skipped, never written.
        if (cmd == null || cmd.resourceId == null || "".equals(cmd.resourceId)) {
            return false;
        }
        boolean result;
        // When no row changes, the fallback insert writes the full toValues set even if needAtDl
        // was true, so a new row gets every field rather than just atDl.
        result = update(cmd, needAtDl) > 0;
        if (!result) {
            result = insert(cmd) > 0;
        }
        return result;
    }

    public ArrayList queryAll(boolean needAtDl) {
        // A null selection reads every row in the table.
        return queryList(null, needAtDl);
    }

    public boolean exists(String resourceId) {
        SafeCursor cursor = database.query("smiley_cmd", resIdColumns, "resourceid = " + quote(resourceId),
                null, null, null, null);
        // A null cursor or a read error both report the row as absent.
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

    private ArrayList queryList(String selection, boolean needAtDl) {
        return queryColumns(selection, needAtDl ? fullColumns : columns, needAtDl);
    }

    private ArrayList queryColumns(String selection, String[] columns, boolean needAtDl) {
        SafeCursor cursor = database.query("smiley_cmd", columns, selection,
                null, null, null, null);
        // Returns null, not an empty list, when no cursor is available.
        if (cursor == null) {
            return null;
        }
        try {
            ArrayList res = new ArrayList();
            while (cursor.moveToNext()) {
                SmileyCmd cmd = readRow(cursor, needAtDl);
                res.add(cmd);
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

    private SmileyCmd readRow(SafeCursor cursor, boolean needAtDl) {
        SmileyCmd cmd = new SmileyCmd();
        cmd.resourceId = cursor.getString(0);
        cmd.oldVersion = cursor.getInt(1);
        cmd.version = cursor.getInt(2);
        cmd.name = cursor.getString(3);
        cmd.count = cursor.getInt(4);
        cmd.thumbUrl = cursor.getString(5);
        cmd.pkgSize = cursor.getInt(6);
        cmd.url = cursor.getString(7);
        // Flags are stored as 1 or 0; any other stored value reads back as false.
        cmd.shouldDownload = (cursor.getInt(8) == 1);
        cmd.hasDownload = (cursor.getInt(9) == 1);
        // needAtDl must match the column set chosen in queryList, or the indices read the wrong
        // columns.
        if (needAtDl) {
            cmd.thumbData = cursor.getBlob(10);
            cmd.atDl = cursor.getInt(11);
            cmd.smileyType = cursor.getInt(12);
        } else {
            cmd.atDl = cursor.getInt(10);
            cmd.smileyType = cursor.getInt(11);
        }
        return cmd;
    }


    /**
     * resourceid is left out, so this update changes only atDl and keeps the key.
     */
    private ContentValues toAtDlValues(SmileyCmd cmd) {
        ContentValues values = new ContentValues();
        values.put("atDl", cmd.atDl);
        return values;
    }

    private ContentValues toValues(SmileyCmd cmd) {
        ContentValues values = new ContentValues();
        values.put("resourceid", cmd.resourceId);
        values.put("oldVersion", cmd.oldVersion);
        values.put("version", cmd.version);
        values.put("name", cmd.name);
        values.put("count", cmd.count);
        values.put("thumburl", cmd.thumbUrl);
        // Leaving out a null thumbData means an update keeps the blob already stored.
        if (cmd.thumbData != null) {
            values.put("thumbData", cmd.thumbData);
        }
        values.put("pkgsize", cmd.pkgSize);
        values.put("url", cmd.url);
        values.put("shouldDownload", cmd.shouldDownload ? 1 : 0);
        values.put("hasDownload", cmd.hasDownload ? 1 : 0);
        values.put("atDl", cmd.atDl);
        values.put("smileyType", cmd.smileyType);
        return values;
    }

    // Writes a value as an SQL string literal, doubling embedded quotes
    private static String quote(String value) {
        // String.valueOf turns null into "null", so a null id is quoted as 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
