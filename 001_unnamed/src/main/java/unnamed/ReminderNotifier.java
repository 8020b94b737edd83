package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the user how a scheduled message went: one notification (id 19172412, each result
 * replaces the one before) naming the first number by its contact's name when there is one, with
 * the count when there are several. It opens the task history.
 */
public class ReminderNotifier {

    public static void notify(Context context, ScheduleTask task, boolean success, ArrayList targets) {
        if (targets == null || targets.size() == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = 2130838486;
        notification.defaults = Notification.DEFAULT_ALL;

        int count = targets.size();
        String first = (String) targets.get(0);
        List contacts = ContactEngine.getInstance().findContacts(first, false);
        if (contacts != null && contacts.size() > 0 && contacts.get(0) != null) {
            String name = ((ContactItem) contacts.get(0)).getDisplayName();
            if (name != null) {
                first = name;
            }
        }
        String title;
        String ticker;
        if (success) {
            title = context.getString(2131167162);
            ticker = count == 1 ? context.getString(2131167164, first) : context.getString(2131167166, first, count);
        } else {
            title = context.getString(2131167163);
            ticker = count == 1 ? context.getString(2131167165, first) : context.getString(2131167167, first, count);
        }
        notification.tickerText = ticker;
        Intent intent = new Intent().setClassName(context,
                "com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notification.setLatestEventInfo(context, title, ticker, contentIntent);
        manager.notify(19172412, notification);
    }
}
