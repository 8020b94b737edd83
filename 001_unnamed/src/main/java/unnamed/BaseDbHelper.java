package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
}
