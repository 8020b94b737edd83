/*
 * SQLiteOpenHelper that hands table creation and version upgrades to its owning TmsDatabase, so
 * the schema logic lives there. onDowngrade is overridden with an empty body, which replaces the
 * platform default that throws when the stored version is newer.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
    final TmsDatabase owner;

    DbHelper(TmsDatabase owner, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.owner.createTables(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldV, int newV) {
        this.owner.upgradeTables(database, oldV, newV);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
