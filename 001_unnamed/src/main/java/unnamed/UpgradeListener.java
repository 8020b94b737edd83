package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Called from CommonDbHelper.onUpgrade after the tables were updated.
 */
public interface UpgradeListener {
    /**
     * Gets the database inside onUpgrade, after the schema changes for oldVersion to newVersion.
     */
    void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
