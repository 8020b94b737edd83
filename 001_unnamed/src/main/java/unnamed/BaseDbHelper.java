package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Base of the app's database helpers: a new database gets createTables, then createTriggers,
 * then afterCreate; every opening runs onOpenDb. Subclasses write their own onUpgrade.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {

    public BaseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    protected abstract void createTables(SQLiteDatabase db);

    protected void createTriggers(SQLiteDatabase db) {
    }

    protected void afterCreate(SQLiteDatabase db) {
    }

    protected void dropTables(SQLiteDatabase db) {
    }

    protected void onOpenDb(SQLiteDatabase db) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
        createTriggers(db);
        afterCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        onOpenDb(db);
    }

    /**
     * Queries this helper's database; null when the query fails.
     */
    public SafeCursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        try {
            Cursor c = getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            return c == null ? null : new SafeCursor(c);
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return null;
        }
    }

    /**
     * Runs a raw SELECT on this helper's database; null when it fails.
     */
    public SafeCursor query(String sql) {
        try {
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            return c == null ? null : new SafeCursor(c);
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return null;
        }
    }

    /**
     * Deletes the matching rows (all with a null clause); the number removed, 0 when it fails.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return 0;
        }
    }

    /**
     * Inserts one row; its row id, -1 when it fails.
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            return getWritableDatabase().insert(table, nullColumnHack, values);
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return -1;
        }
    }

    /**
     * Updates the matching rows; the number changed, 0 when it fails.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return 0;
        }
    }

    /**
     * Inserts the rows in one transaction, a row whose idColumn value is already stored replacing
     * that row; false, with nothing written, when any insert fails.
     */
    public boolean insertAll(String table, String nullColumnHack, String idColumn, List<ContentValues> rows) {
        SQLiteDatabase db;
        try {
            db = getWritableDatabase();
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return false;
        }
        db.beginTransaction();
        try {
            for (ContentValues row : rows) {
                if (db.insertWithOnConflict(table, nullColumnHack, row, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Logger.e("BaseDbHelper", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Number of rows matching selection; 0 when the query fails.
     */
    public int count(String table, String selection, String[] selectionArgs) {
        SafeCursor c = query(table, new String[]{"count(*)"}, selection, selectionArgs, null, null, null);
        if (c == null) {
            return 0;
        }
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
