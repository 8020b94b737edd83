/*
 * Opens tpf_qxin.db at version 54 with the current context and holds the serv_list schema.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

final class ServerListDbHelper extends BaseDbHelper {
    private static int DB_VERSION = 54;
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS serv_list (_id INTEGER PRIMARY KEY,ip TEXT,port INTEGER,svr_type INTEGER DEFAULT(0), svr_oper INTEGER DEFAULT(0) )";

    ServerListDbHelper() {
        super(TpfManager.currentContext(), "tpf_qxin.db", null, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only creates serv_list if it is missing; dropTables does nothing, so existing
        // rows survive a version change.
        createTables(db);
        dropTables(db);
    }

    private void execSql(SQLiteDatabase db, String sql) {
        try {
            // SQLException is printed and swallowed, so a failed statement does not throw.
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createTables(SQLiteDatabase db) {

        execSql(db, createTableSql);
    }

    @Override
    protected void dropTables(SQLiteDatabase db) {

    }
}
