/*
 * Stand-in for the phone's SIM phonebook provider (authority "icc"): content://icc/adn and the
 * other SIM book paths the dual-SIM code names (adn1, adn2, adn_sub2, sim/phonebook, ...), each
 * its own list of entries. As on a device, a query returns every entry of the book with columns
 * name, number, emails and _id (selection and order are ignored); an insert takes "tag" and
 * "number"; an update finds the entry by "tag"/"number" and writes "newTag"/"newNumber"; a delete
 * finds it by a where of the form tag='...' AND number='...'.
 */
package phoneproviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class IccProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "icc.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE adn (_id INTEGER PRIMARY KEY AUTOINCREMENT, book TEXT NOT NULL,"
                        + " name TEXT, number TEXT, emails TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {"name", "number", "emails", "_id"};
        return helper.getReadableDatabase().query("adn", columns, "book=?", new String[] {uri.getPath()}, null, null, "_id");
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/sim-contact";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues();
        row.put("book", uri.getPath());
        row.put("name", values.getAsString("tag"));
        row.put("number", values.getAsString("number"));
        row.put("emails", values.getAsString("emails"));
        long id = helper.getWritableDatabase().insertOrThrow("adn", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues();
        row.put("name", values.getAsString("newTag"));
        row.put("number", values.getAsString("newNumber"));
        int count = helper.getWritableDatabase().update("adn", row, entry(),
                new String[] {uri.getPath(), nullToEmpty(values.getAsString("tag")), nullToEmpty(values.getAsString("number"))});
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        String tag = "", number = "";
        if (where != null) {
            for (String term : where.split("(?i) AND ")) {
                int eq = term.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = term.substring(0, eq).trim();
                String value = term.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1);
                }
                if ("tag".equals(key)) {
                    tag = value;
                } else if ("number".equals(key)) {
                    number = value;
                }
            }
        }
        int count = helper.getWritableDatabase().delete("adn", entry(), new String[] {uri.getPath(), tag, number});
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** At most one entry: the first of the book with this name and number. */
    private static String entry() {
        return "_id = (SELECT _id FROM adn WHERE book=? AND IFNULL(name, '')=? AND IFNULL(number, '')=? ORDER BY _id LIMIT 1)";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
