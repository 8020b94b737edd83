package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * The ScheduleTask table of common.db (CommonDbHelper).
 */
public class ScheduleTaskDao {
    private static final String TABLE = "ScheduleTask";

    private final DatabaseHelper db = DatabaseHelper.getInstance();

    /** Adds the task and sets its id; the new row id, or -1. */
    public long insert(ScheduleTask task) {
        long id = db.insert(TABLE, null, toValues(task));
        if (id > 0) {
            task.taskId = id;
        }
        return id;
    }

    public boolean update(ScheduleTask task) {
        return db.update(TABLE, toValues(task), "_id=?", new String[] { String.valueOf(task.taskId) }) > 0;
    }

    public boolean delete(long id) {
        return db.delete(TABLE, "_id=?", new String[] { String.valueOf(id) }) > 0;
    }

    public int deleteAll() {
        return db.delete(TABLE, null, null);
    }

    public ScheduleTask queryById(long id) {
        ArrayList<ScheduleTask> list = query("_id=?", new String[] { String.valueOf(id) });
        return list.isEmpty() ? null : list.get(0);
    }

    /** The tasks of this status, all tasks for -1, by time. */
    public ArrayList<ScheduleTask> queryByStatus(int status) {
        return status < 0 ? query(null, null) : query("status=?", new String[] { String.valueOf(status) });
    }

    private ArrayList<ScheduleTask> query(String where, String[] args) {
        ArrayList<ScheduleTask> list = new ArrayList<ScheduleTask>();
        SafeCursor cursor = db.query(TABLE, null, where, args, null, null, "date_time");
        try {
            while (cursor.moveToNext()) {
                ScheduleTask task = new ScheduleTask();
                task.taskId = cursor.getLong(cursor.getColumnIndex("_id"));
                task.dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                task.dayInWeek = cursor.getString(cursor.getColumnIndex("day_in_week"));
                task.frequence = cursor.getInt(cursor.getColumnIndex("frequence"));
                task.title = cursor.getString(cursor.getColumnIndex("title"));
                task.content = cursor.getString(cursor.getColumnIndex("content"));
                task.type = cursor.getInt(cursor.getColumnIndex("type"));
                task.receiver = cursor.getString(cursor.getColumnIndex("receiver"));
                task.simSlot = cursor.getInt(cursor.getColumnIndex("sim_slot"));
                task.status = cursor.getInt(cursor.getColumnIndex("status"));
                task.dateTimeType = cursor.getInt(cursor.getColumnIndex("date_time_type"));
                list.add(task);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static ContentValues toValues(ScheduleTask task) {
        ContentValues values = new ContentValues();
        values.put("date_time", task.dateTime);
        values.put("day_in_week", task.dayInWeek);
        values.put("frequence", task.frequence);
        values.put("title", task.title);
        values.put("content", task.content);
        values.put("type", task.type);
        values.put("receiver", task.receiver);
        values.put("sim_slot", task.simSlot);
        values.put("status", task.status);
        values.put("date_time_type", task.dateTimeType);
        return values;
    }
}
