package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayAlarmBroadcastReceiver;

import java.util.Calendar;

/**
 * Arms the daily alarm of BirthdayAlarmBroadcastReceiver, which looks for birthdays (and
 * holidays) once a calendar day: first at 9 o'clock today, or at once when that has passed, then
 * every day.
 */
public class BirthdayNotifierImpl implements BirthdayNotifier {
    static final int HOUR = 9;

    @Override
    public void start() {
        Context context = AppContext.getContext();
        Calendar first = BirthdayCalculator.getToday();
        first.set(Calendar.HOUR_OF_DAY, HOUR);
        long at = Math.max(first.getTimeInMillis(), System.currentTimeMillis());
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, at,
                AlarmManager.INTERVAL_DAY, alarmIntent(context));
    }

    @Override
    public void stop() {
        Context context = AppContext.getContext();
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context));
    }

    private static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, BirthdayAlarmBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
