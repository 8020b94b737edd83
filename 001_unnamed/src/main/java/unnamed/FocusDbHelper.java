/*
 * Opens the focus.db SQLite database at schema version 1 with a single focus_contact table holding
 * an id, a number and a name. Both upgrade hooks are empty, so raising the version leaves the
 * existing table unchanged.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class FocusDbHelper extends BaseDbHelper
{
  private final String sql = "CREATE TABLE IF NOT EXISTS focus_contact (_id INTEGER PRIMARY KEY,number TEXT,name TEXT)";

  public FocusDbHelper(Context context)
  {
    super(context, "focus.db", null, 1);
  }

  protected void createTables(SQLiteDatabase database) {
    database.execSQL(sql);
  }

  protected void upgradeTables(SQLiteDatabase database)
  {
  }

  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
  }
}
