/*
 * Creates the software_use_info table and upgrades older schemas for SoftUseInfoDao, which opens
 * it at version 2. Errors from schema statements are logged and swallowed rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SoftUseInfoHelper extends SQLiteOpenHelper {


    public SoftUseInfoHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        try {
            // IF NOT EXISTS lets onUpgrade call this again after altering the table without
            // failing on the existing table.
            database.execSQL("CREATE TABLE IF NOT EXISTS software_use_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,feature_id INTEGER,net_type INTEGER,succ INTEGER,lc VARCHAR(50),time INTEGER,current_time LONG,fail_reason INTEGER,process INTEGER)");
            FileLogger.info("SoftwareUseInfoHelper", "onCreate");
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoHelper", "onCreate(), " + e.toString());
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldversion, final int newversion) {
        try {
            FileLogger.info("SoftwareUseInfoHelper", "onUpgrade oldversopm = " + oldversion);
            // A version 1 table lacks the process column. Adding it and then running onCreate,
            // which does nothing once the table exists, brings it to version 2. Any other old
            // version only runs onCreate.
            if (oldversion == 1) {
                database.execSQL("ALTER TABLE software_use_info ADD process INTEGER");
            }
            onCreate(database);
        } catch (Exception e) {
            FileLogger.error("SoftwareUseInfoHelper", "onUpgrade(), " + e.toString());
        }
    }
}
