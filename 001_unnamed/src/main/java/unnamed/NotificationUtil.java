package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.setting.AboutSettingActivity;

/**
 * Posts and cancels status bar notifications through the platform NotificationManager using the
 * shared AppContext.context, and builds the Intent a notification can open. Each notification
 * wraps its Intent in a PendingIntent that starts an activity; errors from posting or cancelling
 * are logged, not thrown.
 */
public class NotificationUtil {
    /**
     * Fixed id, so each alert replaces the previous one and cancelNotification(258) removes it.
     */
    private static final int ALERT_ID = 258;

    public static void showNotification(int id, Intent inent, String title,
            String content, int iconResId) {
        // Request code 0 with FLAG_UPDATE_CURRENT: an intent matching an existing PendingIntent
        // reuses it and replaces its extras with these.
        PendingIntent contentIntent = PendingIntent.getActivity(
                AppContext.context, 0, inent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification();
        notification.icon = iconResId;
        // An ongoing notice is not cleared by the user; it stays until cancelNotification is
        // called with the same id.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.when = 0;
        notification.setLatestEventInfo(AppContext.context, title, content,
                contentIntent);
        NotificationManager nm = (NotificationManager) AppContext.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            nm.notify(id, notification);
        } catch (Exception e) {
            Logger.error("NotificationUtil", e);
        }
    }

    /** Shows a notice the user can clear; tapping it opens intent. */
    public static void showAlertNotification(Intent intent, String title, String content) {
        PendingIntent contentIntent = PendingIntent.getActivity(AppContext.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification();
        notification.icon = AppContext.context.getApplicationInfo().icon;
        // Auto-cancel removes the notice once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.when = System.currentTimeMillis();
        notification.setLatestEventInfo(AppContext.context, title, content, contentIntent);
        NotificationManager nm = (NotificationManager) AppContext.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            nm.notify(ALERT_ID, notification);
        } catch (Exception e) {
            Logger.error("NotificationUtil", e);
        }
    }

    public static void cancelNotification(int id) {
        try {
            final NotificationManager nm = (NotificationManager) AppContext.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(id);
        } catch (Throwable e) {
            Logger.error("NotificationUtil", e);
        }
    }

    public static Intent createAboutSettingIntent() {
        Intent intent = new Intent(AppContext.context, AboutSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance forward, finishing activities
        // above it, and delivers the intent to it instead of recreating it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
