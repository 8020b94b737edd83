/*
 * Opens the quick-dial database and defines its single quick_dial table. An upgrade just reruns
 * creation, and IF NOT EXISTS leaves an existing table and its rows in place.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class QuickDialDbHelper extends BaseDbHelper
{

    public QuickDialDbHelper
    (
            Context context, String name, SQLiteDatabase.CursorFactory factory, int version
    )
    {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        onCreate(db);
    }

    @Override
    protected void onOpenDb(SQLiteDatabase db)
    {

    }

    @Override
    protected void createTables(SQLiteDatabase db)
    {
        // _id is an INTEGER PRIMARY KEY, so each quick-dial id holds at most one row.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS quick_dial (" +
            "_id INTEGER PRIMARY KEY," +
            "contact_id INTEGER," +
            "phone_number TEXT" + ")");
    }
}
