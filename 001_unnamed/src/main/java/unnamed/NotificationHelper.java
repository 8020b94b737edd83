/*
 * Posts and cancels status-bar notifications through the system NotificationManager, using
 * AppContext.context for every call. Each show method ends in postNotification with its own icon
 * and flags; the progress variant cancels the notification once value reaches maxValue and
 * otherwise shows a percentage from formatProgress.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import com.tencent.qqphonebook.R;

public class NotificationHelper {

    /**
     * 创建一条普通通知
     * 
     * @param notificationID
     * @param targetActivity
     * @param title
     * @param message
     */
    public static void showNotification(int notificationID,
            Intent targetActivity, String title, String message) {
        // Plain notifications share the ongoing style, icon and flags.
        showOngoingNotification(notificationID, targetActivity, title, message);
    }

    /**
     * 创建一条带进度条的通知
     * 
     * @param notificationID
     * @param targetActivity
     * @param title
     * @param value
     * @param maxValue
     */
    public static void showProgressNotification(int notificationID,
            Intent targetActivity, String title, long value, long maxValue) {
        // Only exact equality cancels: 100 of 100 cancels, while 120 of 100 shows 120.0%.
        if (value == maxValue) {
            NotificationManager notificationManager = (NotificationManager) AppContext.context
                    .getSystemService("notification");
            // Cancelling under the same id removes the progress notification.
            notificationManager.cancel(notificationID);
        }
        else {
            final String prog = formatProgress(value, maxValue);
            showOngoingNotification(notificationID, targetActivity, title, prog
                    .toString());
        }
    }

    /**
     * 显示警告通知
     * 
     * @param targetActivity
     * @param title
     * @param message
     */
    public static void showAlertNotification(Intent targetActivity,
            String title, String message) {
        // 硬编码：此处为警告通知ID
        postNotification(19172413, R.drawable.stat_notify_sync, targetActivity,
                Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT,
                title, message);
    }

    /**
     * 显示后台服务通知
     * 
     * @param notificationID
     * @param targetActivity
     * @param title
     * @param message
     */
    public static void showOngoingNotification(int notificationID,
            Intent targetActivity, String title, String message) {
        postNotification(notificationID, R.drawable.status_bar,
                targetActivity, Notification.FLAG_ONGOING_EVENT,
                title, message);

    }

    /**
     * 根据当前进度计算比例
     * 
     * @param value
     * @param maxValue
     * @return float 进度比例
     */
    public static float calcProgressRatio(long value, long maxValue) {
        // A zero maximum returns 0 instead of dividing by zero.
        return (0 == maxValue) ? 0 : ((float) value) / maxValue;
    }

    /**
     * 根据给定进度返回进度字符串
     * 
     * @param value
     * @param maxValue
     * @return 进度字符串
     */
    public static String formatProgress(long value, long maxValue) {
        // Keeps one truncated decimal: 1 of 3 gives 0.33333 × 1000 = 333.33, cast to 333, divided
        // by 10 to 33.3, shown as 33.3%; a zero maximum gives an empty string.
        return (0 == maxValue) ? ""
                : ((int) (calcProgressRatio(value, maxValue) * 1000F) / 10F)
                        + "%";
    }

    private static void postNotification(int notificationID, int icon,
            Intent targetActivity, int flags, String title, String message) {
        PendingIntent contentIntent = PendingIntent.getActivity(
                AppContext.context, 0, targetActivity, 0);

        Notification messageNotification = new Notification();
        messageNotification.icon = icon;
        messageNotification.flags = flags;

        messageNotification.setLatestEventInfo(AppContext.context, title, message, contentIntent);

        // 发送通知
        NotificationManager notificationManager = (NotificationManager) AppContext.context
                .getSystemService("notification");

        // Posting under an id already shown replaces that notification.
        notificationManager.notify(notificationID, messageNotification);
    }
}
