/*
 * Shows and removes one status-bar notification under the fixed id 19172406, and the static shown
 * flag records whether show or hide was called last. Tapping the notification opens
 * PhoneBookActivity with a custom action. showDefault fills show's arguments from string and
 * drawable resources.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class StatusBarNotifier {
    public static boolean shown = false;

    public static void show(Context context, String tickerText,
            String contentTitle, String text, int flags, int icon) {
        Notification notification = new Notification();
        notification.when = 0L;
        notification.tickerText = tickerText;
        notification.icon = icon;
        notification.flags = flags;
        Intent intent = new Intent(context, PhoneBookActivity.class);
        intent.setAction("com.tencent.qqphonebook.statusbar_launch_icon");
        // With request code 0 and flags 0, repeated calls with an equal intent get back the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);
        notification.setLatestEventInfo(context, contentTitle, text,
                pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing one id makes a second show replace the first and lets hide cancel it.
        mNotificationManager.notify(19172406, notification);
        shown = true;
    }

    public static void hide(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(19172406);
        // shown reflects only these calls; a notification cleared some other way leaves it true.
        shown = false;
    }

    public static void showDefault(Context context) {
        show(context, null,
                context.getString(2131166159),
                context.getString(2131167332), 2,
                2130838563);
    }
}
