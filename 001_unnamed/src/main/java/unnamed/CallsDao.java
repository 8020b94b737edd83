/*
 * Binds the base DAO's delete, query and update hooks to the "calls" table through the shared
 * DatabaseHelper, and answers true to the base class's groupByNumber hook.
 */
package unnamed;

import android.content.ContentValues;

public class CallsDao extends BaseDao {

    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();

    @Override
    protected int deleteRows(String where, String[] params) {
        return dbHelper.delete("calls", where, params);
    }

    /**
     * 不支持 DISTINCT group by limit 语句
     */
    @Override
    protected SafeCursor queryRows(String[] projection, String w,
            String[] p, String order) {
        // Group-by and having are always passed as null here, so only the selection and the
        // ordering reach the query.
        return dbHelper.query("calls", projection, w, p, null, null, order);
    }

    @Override
    protected int updateRows(ContentValues values, String where,
            String[] params) {
        return dbHelper.update("calls", values, where, params);
    }

    @Override
    protected boolean groupByNumber() {
        return true;
    }

}
