/*
 * Stores usage log rows in the SQLite table software_use_info, in softuseinfo_log.db at schema
 * version 2, and reads them back as SoftUseInfoEntity objects. Each public method opens the
 * database, runs one delete, insert, update or query, and closes it again, so no connection
 * outlives a call. The methods are synchronized on the Dao instance only. Callers create a new Dao
 * for each operation and rely on the model's class lock to order threads. Query, insert and update
 * errors are logged and replaced by a default return value instead of being thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SoftUseInfoDao {


    /**
     * This is non-null only between openDatabase and closeDatabase, and its null state is how
     * openDatabase knows it must open.
     */
    private SQLiteDatabase database;

    private SoftUseInfoHelper helper;

    private Context context = null;

    /**
     * The constructor only keeps the context; no database work happens until a method is called.
     */
    public SoftUseInfoDao(Context context) {
        this.context = context;
    }

    /**
     * An open handle is reused. Otherwise a helper is created at version 2, and
     * getWritableDatabase runs onCreate or onUpgrade as needed before it returns.
     */
    private void openDatabase() {
        if (this.database == null) {
            this.helper = new SoftUseInfoHelper(this.context, "softuseinfo_log.db", null, 2);
            this.database = this.helper.getWritableDatabase();
        }
    }

    /**
     * A null where clause deletes every row, and the return value is how many rows were removed.
     */
    public synchronized int deleteAll() {
        openDatabase();
        int result = database.delete("software_use_info", null, null);
        closeDatabase();
        return result;
    }

    /**
     * Returns every row in table order, built by parseCursor, or null if the query throws.
     */
    public synchronized List getAllLogs() {
        openDatabase();
        List entityList = null;
        try {
            Cursor cursor = this.database.query("software_use_info",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            entityList = parseCursor(cursor);
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoDao",
                             "getAllLog e = " + e.toString());
        } finally {
            closeDatabase();
        }
        return entityList;
    }

    /**
     * Builds one entity per cursor row. The _id column is not read, so entities from here keep
     * rowId 0. Returns null for a null cursor and an empty list when the cursor has no rows.
     */
    public List parseCursor(Cursor cursor) {
        List entityList = new ArrayList();
        if (cursor == null) {
            entityList = null;
            return entityList;
        }
        // When moveToFirst is false there are no rows, and that branch closes the database as well
        // as the cursor.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                SoftUseInfoEntity entity = new SoftUseInfoEntity();
                entity.setFeatureId(cursor.getInt(cursor.getColumnIndex("feature_id")));
                entity.setNetType(cursor.getInt(cursor.getColumnIndex("net_type")));
                entity.setSucc(cursor.getInt(cursor.getColumnIndex("succ")));
                entity.setLogContent(cursor.getString(cursor.getColumnIndex("lc")));
                entity.setCurrentTime(cursor.getLong(cursor.getColumnIndex("current_time")));
                entity.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                entity.setFailReason(cursor.getInt(cursor.getColumnIndex("fail_reason")));
                entity.setProcess(cursor.getInt(cursor.getColumnIndex("process")));
                entityList.add(entity);
                cursor.moveToNext();
            }// while
            if (cursor != null) {
                cursor.close();
            }
        } else {
            cursor.close();
            closeDatabase();
        }
        return entityList;
    }

    /**
     * Copies every column except _id, which SQLite assigns. Returns the new row id, or -1 if
     * insert reports failure or throws.
     */
    public synchronized long addLog(final SoftUseInfoEntity softUseInfoEntity) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("feature_id", Integer.valueOf(softUseInfoEntity.getFeatureId()));
        values.put("lc", softUseInfoEntity.getLogContent());
        values.put("net_type", Integer.valueOf(softUseInfoEntity.getNetType()));
        values.put("succ", Integer.valueOf(softUseInfoEntity.getSucc()));
        values.put("time", Integer.valueOf(softUseInfoEntity.getTime()));
        values.put("current_time", Long.valueOf(softUseInfoEntity.getCurrentTime()));
        values.put("fail_reason", Integer.valueOf(softUseInfoEntity.getFailReason()));
        values.put("process", softUseInfoEntity.getProcess());
        long rowId = -1L;
        try {
            rowId = this.database.insert("software_use_info", "_id", values);
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoDao",
                             "addLog(final SoftUseInfoEntity softUseInfoEntity) e = " + e.toString());
        } finally {
            closeDatabase();
        }
        return rowId;
    }

    /**
     * Walks all rows newest first by _id and returns the first whose feature_id is in featureId,
     * including its _id so updateLog can target it. Returns null for a null array, a null cursor
     * or an empty table. If rows exist but none match, it returns a fresh entity whose featureId
     * is 0.
     */
    public synchronized SoftUseInfoEntity getLatestLog(int[] featureId) {
        if (featureId == null) {
            return null;
        }
        openDatabase();
        SoftUseInfoEntity entity = new SoftUseInfoEntity();
        try {
            String orderBy = "_id desc";
            Cursor cursor = this.database.query("software_use_info",
                    null,
                    null,
                    null,
                    null,
                    null,
                    orderBy,
                    null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                boolean ishint = false;
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndex("feature_id"));
                    // Each row's id is compared with every array entry. With FEATURE_IDS, for
                    // example, a row for 30040 is skipped and the walk stops at the first row for
                    // 30032.
                    for (int i = 0; i < featureId.length; i++) {
                        // 判断是否是需要查询的记录
                        if (id == featureId[i]) {
                            ishint = true;
                        }
                    }
                    if (!ishint) {
                        cursor.moveToNext();
                        continue;
                    }
                    entity.setRowId(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setFeatureId(id);
                    entity.setNetType(cursor.getInt(cursor.getColumnIndex("net_type")));
                    entity.setSucc(cursor.getInt(cursor.getColumnIndex("succ")));
                    entity.setLogContent(cursor.getString(cursor.getColumnIndex("lc")));
                    entity.setCurrentTime(cursor.getLong(cursor.getColumnIndex("current_time")));
                    entity.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                    entity.setFailReason(cursor.getInt(cursor.getColumnIndex("fail_reason")));
                    entity.setProcess(cursor.getInt(cursor.getColumnIndex("process")));
                    // 拿到第一个就停止了
                    break;
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                cursor.close();
                closeDatabase();
                return null;
            }
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoDao",
                             "getLog(int featureId) e = " + e.toString());
        } finally {
            closeDatabase();
        }
        return entity;
    }

    /**
     * Returns all rows for one feature newest first, each with its rowId, so findMatchingLog tries
     * recent entries before older ones. Returns null only when the query yields no cursor, and a
     * possibly partial list if reading throws.
     */
    public synchronized List getLogsByFeatureId(int featureId) {
        openDatabase();
        String where = "feature_id=?";
        String order = "_id desc";
        List entityList = new ArrayList();
        try {
            Cursor cursor = this.database.query("software_use_info",
                    null,
                    where,
                    new String[]{String.valueOf(featureId)},
                    null,
                    null,
                    order,
                    null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    SoftUseInfoEntity entity = new SoftUseInfoEntity();
                    entity.setRowId(cursor.getInt(cursor.getColumnIndex("_id")));
                    entity.setFeatureId(cursor.getInt(cursor.getColumnIndex("feature_id")));
                    entity.setNetType(cursor.getInt(cursor.getColumnIndex("net_type")));
                    entity.setSucc(cursor.getInt(cursor.getColumnIndex("succ")));
                    entity.setLogContent(cursor.getString(cursor.getColumnIndex("lc")));
                    entity.setCurrentTime(cursor.getLong(cursor.getColumnIndex("current_time")));
                    entity.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                    entity.setFailReason(cursor.getInt(cursor.getColumnIndex("fail_reason")));
                    entity.setProcess(cursor.getInt(cursor.getColumnIndex("process")));
                    entityList.add(entity);
                    cursor.moveToNext();
                }// while
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                cursor.close();
                closeDatabase();
            }
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoDao",
                             "getLog(int featureId) e = " + e.toString());
        } finally {
            closeDatabase();
        }
        return entityList;
    }

    /**
     * Overwrites every column of the row whose _id equals the entity's rowId and returns how many
     * rows changed, which is 0 on error. A rowId of 0 matches no row, because AUTOINCREMENT ids
     * start at 1.
     */
    public synchronized long updateLog(final SoftUseInfoEntity softUseInfoEntity) {
        openDatabase();
        int count = 0;
        ContentValues values = new ContentValues();
        values.put("feature_id", Integer.valueOf(softUseInfoEntity.getFeatureId()));
        values.put("lc", softUseInfoEntity.getLogContent());
        values.put("net_type", Integer.valueOf(softUseInfoEntity.getNetType()));
        values.put("succ", Integer.valueOf(softUseInfoEntity.getSucc()));
        values.put("time", Integer.valueOf(softUseInfoEntity.getTime()));
        values.put("current_time", Long.valueOf(softUseInfoEntity.getCurrentTime()));
        values.put("fail_reason", Integer.valueOf(softUseInfoEntity.getFailReason()));
        values.put("process", softUseInfoEntity.getProcess());
        String where = "_id=?";
        try {
            count = this.database.update("software_use_info",
                    values,
                    where,
                    new String[]{String.valueOf(softUseInfoEntity.getRowId())});
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoDao",
                             "updateSyncLog e = " + e.toString());
        } finally {
            closeDatabase();
        }
        return count;
    }

    /**
     * Clearing both fields makes the next openDatabase create a new helper and reopen the file.
     */
    private void closeDatabase() {
        if (this.database != null) {
            this.database.close();
            this.database = null;
            this.helper = null;
        }
    }
}
