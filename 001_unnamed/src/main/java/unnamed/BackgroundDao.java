package unnamed;

import android.content.ContentValues;

import java.util.HashMap;

/**
 * The conversation_background_new table: one background path per key.
 */
public class BackgroundDao {
    private static final String TABLE = "conversation_background_new";
    private static final BackgroundDao INSTANCE = new BackgroundDao();

    public static BackgroundDao getInstance() {
        return INSTANCE;
    }

    /** Every key with its path. */
    public HashMap getAll() {
        HashMap map = new HashMap();
        SafeCursor cursor = CommonDbHelper.getInstance().query(TABLE, new String[] { "key", "path" }, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    map.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return map;
    }

    public String getPath(String key) {
        String path = null;
        SafeCursor cursor = CommonDbHelper.getInstance().query(TABLE, new String[] { "path" }, "key = ?", new String[] { key }, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /** Replaces the key's row; returns the new row id, or -1 when the insert fails. */
    public int save(BackgroundTaskRequest request) {
        delete(request.getUrl());
        ContentValues values = new ContentValues(3);
        values.put("key", request.getUrl());
        values.put("url", request.getThumbnailUrl());
        values.put("path", request.getPath());
        return (int) CommonDbHelper.getInstance().insert(TABLE, null, values);
    }

    public int delete(String key) {
        return CommonDbHelper.getInstance().delete(TABLE, "key = ?", new String[] { key });
    }

    public int deleteAll() {
        return CommonDbHelper.getInstance().delete(TABLE, "1", null);
    }
}
