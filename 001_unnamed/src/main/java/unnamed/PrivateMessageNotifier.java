/*
 * Shows or removes the single status-bar notification for unread private messages, always under
 * notification id 250, so each post replaces the previous one and cancel removes it. notifyUpdate
 * hands the work to AppRuntime.getCoreConfig().execute through NotifyUpdateTask, which calls
 * notifyUpdateForMessage; that method decides from the private unread cache whether to show or
 * cancel. activeThreadId, a public static, marks the conversation whose new messages skip the
 * notification, and notified records whether this class last posted or cancelled it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.CheckLoginActivity;

import java.util.Map;

public class PrivateMessageNotifier {
    public static Id activeThreadId;
    private static boolean notified;
    private static int notificationId;

    static {
        PrivateMessageNotifier.notificationId = 250;
        PrivateMessageNotifier.activeThreadId = null;
        PrivateMessageNotifier.notified = false;
    }

    public static boolean isNotified() {
        return PrivateMessageNotifier.notified;
    }

    public static void notifyUpdate(final Context context, final boolean b) {
        Logger.d("PrivateMessagingNotification", "noBlockUpdateNotification|isNew=", b);
        AppRuntime.getCoreConfig().execute(new NotifyUpdateTask(b, context));
    }

    /**
     * For a new message (b true) it returns early in two cases: when
     * AppContext.isPhoneBookInstalled() is true and the message is not a group QxinMessage (a null
     * message counts as not one), and when the message belongs to activeThreadId. Otherwise, with
     * no unread entries or no latest draft, the notification is cancelled; else it is shown.
     */
    public static void notifyUpdateForMessage(final Context context, final boolean b, final MessageItem messageItem) {
        Logger.d("PrivateMessagingNotification", "blockUpdateNotification|isNew=", b);
        if (b && (!(messageItem instanceof QxinMessage) || !((QxinMessage)messageItem).isGroupMsg()) && AppContext.isPhoneBookInstalled()) {
            Logger.i("kwm", "private msg not display by wxphonebook");
            return;
        }
        if (b && suppressForOpenChat(context, messageItem)) {
            Logger.d("PrivateMessagingNotification", "isChatMod");
            return;
        }
        final UnreadDraftManager privateInstance = UnreadDraftManager.getPrivateInstance();
        if (privateInstance.hasUnread()) {
            Logger.e("PrivateMessagingNotification", "UnreadCacheInvalid");
            privateInstance.refreshAll();
        }
        final Map unreadMap = privateInstance.getUnreadMap();
        Logger.d("PrivateMessagingNotification", "unreadInfo.size()=", unreadMap.size());
        final MessageItem latestDraft = privateInstance.getLatestDraft();
        if (unreadMap == null || unreadMap.size() <= 0 || latestDraft == null) {
            cancelNotification(context);
            return;
        }
        // The number of unread map entries is passed as the count; the draft's thread id is only
        // put on the tap intent when that count is 1.
        showNotification(context, b, unreadMap.size(), latestDraft.getThreadId());
    }

    /**
     * True only when both thread ids are valid and equal; NotifyHelper then gets the flags call
     * with no notification object, and nothing is posted.
     */
    private static boolean suppressForOpenChat(final Context context, final MessageItem messageItem) {
        boolean b = false;
        if (messageItem != null) {
            final Id threadId = messageItem.getThreadId();
            if (Id.isValid(threadId) && Id.isValid(PrivateMessageNotifier.activeThreadId) && PrivateMessageNotifier.activeThreadId.equals(threadId)) {
                NotifyHelper.applyNotifyFlags(AppContext.context, null, false);
                b = true;
            }
        }
        return b;
    }

    private static void showNotification(final Context context, final boolean b, final int n, final Id idModel$Id) {
        final ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
        // The PRIVATE_SYSTEM_NOTIFY setting, true by default, turns the whole notification off;
        // when it is false nothing is posted and notified keeps its previous value.
        if (configStore.get("PRIVATE_SYSTEM_NOTIFY", true)) {
            final String value = configStore.get("PRIVATE_SYSTEM_NOTIFY_CONTENT", context.getString(2131167301));
            final String title = configStore.get("PRIVATE_SYSTEM_NOTIFY_TITLE", context.getString(2131167300));
            String s;
            // Ticker text is set only for new messages, so a refresh with b false changes the
            // notification without a ticker, though the content text is shown either way.
            if (b) {
                s = value;
            }
            else {
                s = null;
            }
            final Notification notification = new Notification(2130838355, s, DateUtil.getNowMillis());
            final Intent intent = new Intent();
            // With more than one unread entry (say n = 3) the tap opens CheckLoginActivity with
            // task flags and no thread; with n = 1 it carries thread_id so that conversation can
            // be reached.
            if (n > 1) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(context, CheckLoginActivity.class);
            }
            else {
                intent.putExtra("thread_id", idModel$Id);
                intent.setClass(context, CheckLoginActivity.class);
            }
            intent.putExtra("from_status_bar", true);
            // FLAG_UPDATE_CURRENT with request code 0 keeps one PendingIntent for this target and
            // replaces its extras, so a tap follows the latest thread_id or its absence.
            notification.setLatestEventInfo(context, title, value, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            // Only new messages get the extra flags from NotifyHelper.
            if (b) {
                NotifyHelper.applyNotifyFlags(context, notification, false);
            }
            final Notification notification2 = notification;
            // The LED is switched on with a set color, blinking 500 ms on and 2000 ms off, and
            // auto-cancel removes the notification once it is tapped.
            notification2.defaults |= Notification.DEFAULT_LIGHTS;
            final Notification notification3 = notification;
            notification3.flags |= Notification.FLAG_SHOW_LIGHTS;
            final Notification notification4 = notification;
            notification4.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.ledARGB = -16711936;
            notification.ledOnMS = 500;
            notification.ledOffMS = 2000;
            ((NotificationManager)context.getSystemService("notification")).notify(PrivateMessageNotifier.notificationId, notification);
            // Set only on this path, after the post; cancelNotification clears it.
            PrivateMessageNotifier.notified = true;
        }
    }

    public static void cancelNotification(final Context context) {
        // Uses the same fixed id as showNotification, so it removes whatever was last posted by
        // this class.
        PrivateMessageNotifier.notified = false;
        ((NotificationManager)context.getSystemService("notification")).cancel(PrivateMessageNotifier.notificationId);
    }
}
