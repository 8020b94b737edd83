package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * The sms_background_new table: one BackgroundRecord per picture url (pic_url), with its name,
 * thumbnail url (pic_key), thumbnail path and local picture path (background).
 */
public class RecordDao {
    private static final String TABLE = "sms_background_new";
    private static final String[] COLUMNS = { "pic_url", "pic_name", "pic_key", "thumbnail", "background" };
    private static final RecordDao INSTANCE = new RecordDao();

    public static RecordDao getInstance() {
        return INSTANCE;
    }

    public boolean exists(String url) {
        return countByUrl(url) > 0;
    }

    public int insert(BackgroundRecord record) {
        return (int) CommonDbHelper.getInstance().insert(TABLE, null, toValues(record));
    }

    /** Updates the row of the record's url; only the values the record holds are written. */
    public int update(BackgroundRecord record) {
        return CommonDbHelper.getInstance().update(TABLE, toValues(record), "pic_url = ?", new String[] { record.getPicUrl() });
    }

    public BackgroundRecord query(String url) {
        List list = queryWhere("pic_url = ?", new String[] { url });
        return list.isEmpty() ? null : (BackgroundRecord) list.get(0);
    }

    public List queryAll() {
        return queryWhere(null, null);
    }

    public List queryUrls() {
        List urls = new ArrayList();
        for (Object o : queryAll()) {
            urls.add(((BackgroundRecord) o).getPicUrl());
        }
        return urls;
    }

    public int count() {
        return CommonDbHelper.getInstance().count(TABLE, null, null);
    }

    public int countByUrl(String url) {
        return CommonDbHelper.getInstance().count(TABLE, "pic_url = ?", new String[] { url });
    }

    private List queryWhere(String selection, String[] args) {
        List list = new ArrayList();
        SafeCursor cursor = CommonDbHelper.getInstance().query(TABLE, COLUMNS, selection, args, null, null, "_id ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    BackgroundRecord record = new BackgroundRecord();
                    record.setPicUrl(cursor.getString(0));
                    record.setName(cursor.getString(1));
                    record.setThumbUrl(cursor.getString(2));
                    record.setThumbPath(cursor.getString(3));
                    record.setLocalPath(cursor.getString(4));
                    record.setPosition(list.size());
                    list.add(record);
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    private static ContentValues toValues(BackgroundRecord record) {
        ContentValues values = new ContentValues(5);
        values.put("pic_url", record.getPicUrl());
        if (record.getName() != null) {
            values.put("pic_name", record.getName());
        }
        if (record.getThumbUrl() != null) {
            values.put("pic_key", record.getThumbUrl());
        }
        if (record.getThumbPath() != null) {
            values.put("thumbnail", record.getThumbPath());
        }
        if (record.getLocalPath() != null) {
            values.put("background", record.getLocalPath());
        }
        return values;
    }
}
