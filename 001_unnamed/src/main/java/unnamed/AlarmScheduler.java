/*
 * Schedules and cancels one-shot wake-up broadcast alarms keyed by an action string. cancelAlarm
 * finds its alarm by rebuilding the same pending intent that scheduleAlarm registered.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {
  /**
   * field is a Calendar field constant and amount is added to the current time, so
   * (Calendar.SECOND, 600) fires 600 seconds from now.
   */
  public static PendingIntent scheduleAlarm(Context context, String action, int field, int amount) {
    Intent intent = new Intent(action);
    // Request code 0 and flags 0 make an equal intent resolve to the same pending intent, which is
    // why cancelAlarm can match it.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.add(field, amount);
    ((AlarmManager)context.getSystemService("alarm")).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    return pendingIntent;
  }
  
  public static void cancelAlarm(Context context, String action) {
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(action), 0);
    ((AlarmManager)context.getSystemService("alarm")).cancel(pendingIntent);
  }
}
