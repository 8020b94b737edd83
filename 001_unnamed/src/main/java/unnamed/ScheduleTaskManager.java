package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.scheduletask.ScheduleTaskBroadcastReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The scheduled tasks (service "com.tencent.qqphonebook.plugin.scheduletask"): stores them and
 * keeps one alarm armed for the pending task that comes first. The alarm carries the task id as
 * "_id"; the id and the time it was armed for are kept as LEAST_EXECUTE_TASK_ID and
 * REGIST_EXECUTE_TIME in the birthday plug-in's store, where ScheduleTaskBroadcastReceiver checks
 * them. A repeating task comes again each day (frequence 1), week (2) or month (3) at its time.
 */
public class ScheduleTaskManager {
    private static final String STORE = "com.tencent.qqphonebook.plugin.birthdaynotify";

    private final ScheduleTaskDao dao = new ScheduleTaskDao();

    /** Stores the task and re-arms the alarm; the new task id, or -1. */
    public long addTask(ScheduleTask task) {
        long id = dao.insert(task);
        rescheduleNext();
        return id;
    }

    /** Stores the changed task and re-arms the alarm. */
    public boolean updateTask(ScheduleTask task) {
        boolean ok = dao.update(task);
        rescheduleNext();
        return ok;
    }

    public boolean deleteTask(long taskId) {
        boolean ok = dao.delete(taskId);
        rescheduleNext();
        return ok;
    }

    /** All tasks, by time. */
    public ArrayList getAllTasks() {
        return dao.queryByStatus(-1);
    }

    public int countByStatus(int status) {
        return dao.queryByStatus(status).size();
    }

    public void restartSchedule() {
        rescheduleNext();
    }

    /** Cancels the alarm; the tasks stay. */
    public void stopSchedule() {
        Context context = AppContext.getContext();
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context, -1));
        ConfigManager.getInstance().getPreferences(STORE).putLong("LEAST_EXECUTE_TASK_ID", -1L);
    }

    public void deleteAllTasks() {
        dao.deleteAll();
    }

    /** Arms the alarm for the pending task that comes first; cancels it when none is pending. */
    public static void rescheduleNext() {
        Context context = AppContext.getContext();
        long now = System.currentTimeMillis();
        ScheduleTask next = null;
        long nextTime = Long.MAX_VALUE;
        for (ScheduleTask task : new ScheduleTaskDao().queryByStatus(0)) {
            long time = nextTime(task, now);
            if (time > 0 && time < nextTime) {
                next = task;
                nextTime = time;
            }
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ConfigStore store = ConfigManager.getInstance().getPreferences(STORE);
        if (next == null) {
            alarms.cancel(alarmIntent(context, -1));
            store.putLong("LEAST_EXECUTE_TASK_ID", -1L);
            return;
        }
        store.putLong("LEAST_EXECUTE_TASK_ID", next.taskId);
        store.putLong("REGIST_EXECUTE_TIME", nextTime);
        alarms.set(AlarmManager.RTC_WAKEUP, nextTime, alarmIntent(context, next.taskId));
    }

    /**
     * When the task comes next: a one-off task at its time (even if past, so a missed one runs
     * and is reported); a repeating one at its first time from now on; 0 for an unreadable time.
     */
    static long nextTime(ScheduleTask task, long now) {
        Date date;
        try {
            date = DateUtil.dateTimeFormat.parse(task.dateTime);
        } catch (Exception e) {
            Logger.e("com.tencent.qqphonebook.plugin.scheduletask", "bad time ", task);
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int field = task.frequence == 1 ? Calendar.DAY_OF_MONTH
                : task.frequence == 2 ? Calendar.WEEK_OF_YEAR : task.frequence == 3 ? Calendar.MONTH : -1;
        if (field < 0) {
            return cal.getTimeInMillis();
        }
        int steps = 0;
        while (cal.getTimeInMillis() < now) {
            cal.setTime(date);
            cal.add(field, ++steps);
        }
        return cal.getTimeInMillis();
    }

    private static PendingIntent alarmIntent(Context context, long taskId) {
        Intent intent = new Intent(context, ScheduleTaskBroadcastReceiver.class);
        intent.putExtra("_id", taskId);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
