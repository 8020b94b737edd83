/*
 * Posts and clears the status-bar notifications for contact sync. Id 1000 is shared by the
 * auth-failure, status, success and manual-failure notices, so each one replaces whichever of them
 * is showing. Id 1001 carries only the running notice. Tapping a notice opens SyncActivity or
 * LogActivity with "from_status_bar" set.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqphonebook.ui.sync.LogActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;

public final class SyncNotifier {

    /**
     * Read once when the class loads, so AppContext.context must be set before any method here is
     * first used.
     */
    private static Context context = AppContext.context;

    /**
     * Builds a new PluginManager on every check. notifyStatus posts only when this reports the
     * plugin as installed.
     */
    private static boolean isPimPluginInstalled() {
        PluginManager pm = new PluginManager(AppContext.context);
        return pm.isPluginInstalled("com.tencent.qqphonebook.plugin.pim");
    }

    public static void notifySyncAuthFailed() {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        android.app.Notification notification = new Notification(
                2130838751, "\u81ea\u52A8\u540C\u6B65\u5E10\u53F7\u9A8C\u8BC1\u5931\u8D25",
                System.currentTimeMillis());
        Intent intent = new Intent(context, SyncActivity.class);
        intent.putExtra("from_status_bar", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and no flags, an existing matching PendingIntent for SyncActivity is
        // reused with its earlier extras rather than these.
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0);
        // With FLAG_ONGOING_EVENT, users cannot swipe it away; only cancel(1000) clears it.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(context, "\u540C\u6B65\u5E10\u53F7\u9A8C\u8BC1\u5931\u8D25", "\u70B9\u51FB\u91CD\u65B0\u767B\u5F55\u3002", pendingintent);
        notificationmanager.notify(1000, notification);
    }

    public static void notifyStatus(boolean toSync, boolean merge, String title, String content) {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        android.app.Notification notification = new Notification(
                2130838751, title, System.currentTimeMillis());
        Intent intent;
        // When toSync is set, the tap opens SyncActivity with "extra_sync_type", adding
        // "from_status_bar_merge" when merge is set. Otherwise it opens LogActivity.
        if (toSync) {
            intent = new Intent(context, SyncActivity.class);
            intent.putExtra("extra_sync_type", true);
            if (merge) {
                intent.putExtra("from_status_bar_merge", true);
            }
        } else {
            intent = new Intent(context, LogActivity.class);
        }
        intent.putExtra("from_status_bar", true);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // merge choice made here takes effect.
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(context, title, content, pendingintent);
        // The notification is built in full but posted only when the plugin is present. Without
        // it, nothing is posted and any earlier id-1000 notice stays.
        if (isPimPluginInstalled()) {
            notificationmanager.notify(1000, notification);
        }
    }

    public static void notifySyncSuccess() {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        android.app.Notification notification = new Notification(
                2130838751, "\u540C\u6B65\u6210\u529F", System.currentTimeMillis());
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("from_status_bar", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Flags are 0 here too, so an existing PendingIntent for LogActivity, such as one made by
        // notifyStatus, keeps its extras.
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(context, "\u540C\u6B65\u6210\u529F", "\u70B9\u51FB\u67E5\u770B\u540C\u6B65\u65E5\u5FD7\u3002", pendingintent);
        notificationmanager.notify(1000, notification);
    }

    public static void notifyManualSyncFail(int i) {
        // An argument of 0 is logged as relogin, and every other value as resync.
        Logger.e("dev", new StringBuilder().append("sendManualSyncFail, failReason: ")
                .append(i == 0 ? "relogin" : "resync").toString());
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        android.app.Notification notification = new Notification(
                2130838751, "\u540C\u6B65\u5931\u8D25", System.currentTimeMillis());
        Intent intent = new Intent(context, SyncActivity.class);
        Bundle bundle = new Bundle();
        // Only 0 and 1 set an alert flag; any other value sends an empty bundle.
        if (i == 0) {
            bundle.putBoolean("com.tencent.qqphonebook.relogin_alert", true);
        } else if (i == 1) {
            bundle.putBoolean("com.tencent.qqphonebook.resync_alert", true);
        }
        intent.putExtra("extra_bundle", bundle);
        intent.putExtra("from_status_bar", true);
        // CLEAR_TOP brings an existing SyncActivity forward and finishes the activities above it,
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(context, "\u540C\u6B65\u5931\u8D25", "\u70B9\u51FB\u67E5\u770B\u3002", pendingintent);
        notificationmanager.notify(1000, notification);
    }

    public static void cancelSyncFailNotification() {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        // Clears whichever id-1000 notice is showing, not only the failure ones.
        notificationmanager.cancel(1000);
    }

    public static void notifySyncRunning() {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        android.app.Notification notification = new Notification(
                2130838751, "\u540C\u6B65\u6B63\u5728\u540E\u53F0\u8FD0\u884C\u4E2D", System.currentTimeMillis());
        Intent intent = new Intent(context, SyncActivity.class);
        intent.putExtra("from_status_bar", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(context, "QQ\u901A\u8BAF\u5F55", "\u540C\u6B65\u6B63\u5728\u8FD0\u884C\u3002", pendingintent);
        // A separate id lets the running notice coexist with the id-1000 notices.
        notificationmanager.notify(1001, notification);
    }

    public static void cancelSyncRunningNotification() {
        android.app.NotificationManager notificationmanager = (android.app.NotificationManager) context.getSystemService("notification");
        notificationmanager.cancel(1001);
    }
}
