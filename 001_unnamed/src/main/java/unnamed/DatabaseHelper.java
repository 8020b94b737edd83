package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The app's tables in common.db (CommonDbHelper): one shared instance whose calls go to the open
 * database, with cursors wrapped in SafeCursor.
 */
public final class DatabaseHelper {

    private static final DatabaseHelper instance = new DatabaseHelper();

    private DatabaseHelper() {
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return CommonDbHelper.getInstance().getWritableDatabase();
    }

    public SafeCursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public SafeCursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return new SafeCursor(getDatabase().query(table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit));
    }

    public SafeCursor rawQuery(String sql) {
        return new SafeCursor(getDatabase().rawQuery(sql, null));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getDatabase().insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }

    /**
     * Applies values.get(i) to the rows matching wheres.get(i), all in one transaction; true when
     * every update ran.
     */
    public boolean batchUpdate(String table, List<String> wheres, List<ContentValues> values) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < wheres.size(); i++) {
                db.update(table, values.get(i), wheres.get(i), null);
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }
}
