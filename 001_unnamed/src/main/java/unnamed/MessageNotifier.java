package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.android.mms.ResourceManager;
import com.android.mms.util.AddressUtils;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MessageNotifier {
    private static final Uri undeliveredUri = Uri.parse("content://mms-sms/undelivered");
    private static boolean notificationShown = false;

    public static boolean isNotificationShown() {
        return notificationShown;
    }

    public static void notifyMessage(Context context, boolean isNewMessageNotify, boolean onNotifyFlag, MessageItem message) {
        // When the thread is already open on screen, no status bar entry is posted; only the
        // notify flags are applied and the screen display is shown.
        if (isNewMessageNotify && message != null && handleActiveThread(context, message)) {
            if (isNewMessageNotify
                    && (!(message instanceof QxinMessage) || !((QxinMessage) message).isGroupMsg())
                    && AppContext.isPhoneBookInstalled()) {
                Logger.info("gyz", "msg not display by wxphonebook");
                return;
            }
            ScreenDisplayManager.getInstance().showSmsOnScreen(context);
            return;
        }
        UnreadDraftManager instance = UnreadDraftManager.getInstance();
        // a new message makes the counts stale even before the store's change is observed
        if (isNewMessageNotify || instance.hasUnread()) {
            instance.refreshAll();
        }
        Map unreadMap = instance.getUnreadMap();
        // A null or empty unread map means nothing is pending, so the shared message notification
        // is removed.
        if (unreadMap == null || unreadMap.size() < 1) {
            notificationShown = false;
            cancelNotificationId(context, 19172406);
        } else if (NotifySettings.isMsgNotifyEnabled()) {
            int totalUnreadCount = instance.getTotalUnreadCount();
            CharSequence ticker = "";
            String body = "";
            MessageItem item = message != null ? message : instance.getLatestDraft();
            if (item != null) {
                if (isNewMessageNotify
                        && (!(item instanceof QxinMessage) || !((QxinMessage) item).isGroupMsg())
                        && AppContext.isPhoneBookInstalled()) {
                    Logger.info("gyz", "msg not display by wxphonebook");
                    return;
                }
                // group threads with several unread messages are not announced as a new message
                if (item.getGrpId() > 0 && instance.getUnreadCount(item.getThreadId()) > 1) {
                    isNewMessageNotify = false;
                }
                if (isNewMessageNotify && item.getGrpId() < 1) {
                    ScreenDisplayManager.getInstance().showSmsOnScreen(context);
                }
                long date = item.getDate();
                int threadCount = unreadMap.size();
                boolean locked = LockPrefs.isPrefTrue("lock_key_sms")
                        && (AppLockManager.getInstance().isMonitorRunning() || LockPrefs.shouldLockNow());
                String recipients;
                if (locked) {
                    String lockedText = context.getString(2131166464);
                    recipients = context.getString(2131166464);
                    ticker = lockedText;
                } else {
                    // The sender line and body are left empty when several threads are unread and
                    // nothing new arrived, or for a group thread with more than one unread
                    // message.
                    if (unreadMap.size() != 1 && !isNewMessageNotify
                            || !isNewMessageNotify && item.getGrpId() >= 1 && totalUnreadCount != 1) {
                        recipients = "";
                    } else {
                        body = item.getBody();
                        String address = item.getAddress();
                        if (MsgUtil.isMmsProtocol(item.getDiscriminator())) {
                            address = AddressUtils.getFrom(context, Telephony.Mms.CONTENT_URI.buildUpon().appendPath(Long.toString(item.getUniqueId().getId())).build());
                        }
                        String senderLine = buildSenderLine(context, address, null, null, item.getThreadId().isContact()).toString();
                        // drop the trailing ": "
                        recipients = senderLine.substring(0, senderLine.length() - 2);
                        if (isNewMessageNotify) {
                            ticker = buildSenderLine(context, address, item.getSubject(), body, item.getThreadId().isContact());
                        }
                        if (item.getUniqueId().isGroup()) {
                            String statusLabel = "";
                            if (item.getMsgType() == 1) {
                                String attachmentPos = ((QxinMessage) item).getAttachmentPos();
                                if (!TextUtils.isEmpty(attachmentPos)) {
                                    ArrayList arrayList = new ArrayList();
                                    ArrayList statuses = new ArrayList();
                                    MmsMessageUtils.decodePairs(attachmentPos, arrayList, statuses);
                                    if (statuses.size() > 0) {
                                        statusLabel = MessageHelper.getStatusLabel(AppContext.appContext, ((Short) statuses.get(0)).shortValue());
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(body)) {
                                ticker = ticker + statusLabel;
                            }
                            body = item.getMsgType() == 1 ? statusLabel + StringUtils.nullToEmpty(body) : body;
                        } else if (!StringUtils.isEmpty(item.getSubject())) {
                            if (StringUtils.isEmpty(body)) {
                                body = item.getSubject();
                            } else {
                                body = item.getSubject() + ":" + body;
                            }
                        }
                    }
                    // For group threads the title comes from the conversation manager; if it or
                    // the group info is missing, no notification is posted at all.
                    if (item.getGrpId() > 0) {
                        BackgroundStore convManager = (BackgroundStore) ServiceLocator.get("MsgConvManager");
                        if (convManager == null) {
                            return;
                        }
                        BackgroundQuery query = convManager.getConversationById(item.getThreadId(), true);
                        if (query == null) {
                            return;
                        }
                        recipients = query.getTitle();
                    }
                }
                Intent createThreadIntent;
                // With more than one unread thread, the tap opens the main list instead of a
                // single conversation, and the text summarises counts rather than showing content.
                if (unreadMap.size() > 1) {
                    if (!locked) {
                        recipients = context.getString(2131166463, new Object[]{Integer.valueOf(totalUnreadCount)});
                        body = context.getString(2131166462, new Object[]{Integer.valueOf(threadCount)});
                    }
                    createThreadIntent = new Intent("android.intent.action.MAIN");
                    createThreadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    createThreadIntent.setType("vnd.android-dir/msms");
                    createThreadIntent.setClass(context, NotifySettings.getMainActivityClass());
                } else {
                    createThreadIntent = createThreadIntent(context, item.getThreadId());
                    createThreadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    createThreadIntent.putExtra("show_keyboard", false);
                    createThreadIntent.setClass(context, CombineComposeMsgActivity.class);
                    // This replaces the flags set a few lines above instead of adding to them, so
                    // only this flag remains on the intent.
                    createThreadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (!locked && totalUnreadCount > 1) {
                        body = context.getString(2131166461, new Object[]{Integer.valueOf(totalUnreadCount)});
                    }
                }
                // A ticker is passed only for new messages, so refreshing the notification does
                // not flash the status bar text again.
                CharSequence notifyTicker = !isNewMessageNotify ? null : ticker;
                notificationShown = true;
                postNotification(context, createThreadIntent, body, ResourceManager.getStatNotifySms(), isNewMessageNotify, notifyTicker, date, recipients, totalUnreadCount, threadCount, item.getGrpId() > 0);
            }
        }
    }

    public static void postNotificationUpdate(Context context) {
        AppRuntime.getCoreConfig().execute(new NotificationRefreshTask(context));
    }

    private static boolean handleActiveThread(Context context, MessageItem current_msg) {
        if (current_msg == null || !CombineComposeMsgActivity.isShowing || !current_msg.getThreadId().equals(CombineComposeMsgActivity.currentThreadId)) {
            return false;
        }
        NotifyHelper.applyNotifyFlags(context, null, current_msg.getGrpId() > 0);
        return true;
    }

    public static void notifyForThread(Context context, long threadId) {
        showFailedNotification(context, true, threadId, false);
    }

    /**
     * Builds "name: subject content" with line breaks turned into spaces and bolds the "name: "
     * prefix. The name, ": " and subject are always there, even when empty.
     */
    private static CharSequence buildSenderLine(Context context, String from, String subject, String content, boolean isStar) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(from);
        from = MsgUtil.getRecipients(arrayList, isStar, false);
        StringBuilder stringBuilder = new StringBuilder(from != null ? from.replace('\n', ' ').replace('\r', ' ') : "");
        stringBuilder.append(':').append(' ');
        int length = stringBuilder.length();
        if (!TextUtils.isEmpty(subject)) {
            stringBuilder.append(subject.replace('\n', ' ').replace('\r', ' '));
            stringBuilder.append(' ');
        }
        if (!TextUtils.isEmpty(content)) {
            stringBuilder.append(content.replace('\n', ' ').replace('\r', ' '));
        }
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // The bold span covers only the name and separator; its end was recorded before the
        // subject and body were appended.
        spannableString.setSpan(new StyleSpan(1), 0, length, 33);
        return spannableString;
    }

    private static Intent createThreadIntent(Context context, Id tid) {
        ActivityLauncher.launchPending = false;
        Intent intent = new Intent(context, NotifySettings.getComposeActivityClass());
        if (Id.isValid(tid)) {
            intent.putExtra("thread_id", tid);
        }
        return intent;
    }

    public static void dismissNotification(Context context) {
        clearMessageNotification(context);
    }

    public static void clearMessageNotification(Context context) {
        notificationShown = false;
        cancelNotificationId(context, 19172406);
    }

    /**
     * The shared message notification is cancelled only while StatusBarNotifier.shown is false;
     * other ids are always cancelled.
     */
    public static void cancelNotificationId(Context context, int notificationId) {
        boolean isSharedNotification = false;
        if (19172406 == notificationId) {
            isSharedNotification = true;
        }
        if (!isSharedNotification || !StatusBarNotifier.shown) {
            ((NotificationManager) context.getSystemService("notification")).cancel(notificationId);
            if (isSharedNotification) {
                StatusBarIconHelper.refreshShortcutIfEnabled(context);
            }
        }
    }

    /**
     * Posts under the single shared id, so each call replaces the previous message notification
     * rather than adding another.
     */
    private static void postNotification(Context context, Intent intent, String body, int resId, boolean isAutoNotify, CharSequence ticker, long when, String from, int count, int threadCount, boolean isStar) {
        Notification notification = new Notification(resId, ticker, when);
        intent.putExtra("from_status_bar", true);
        notification.setLatestEventInfo(context, from, body, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (isAutoNotify) {
            NotifyHelper.applyNotifyFlags(context, notification, isStar);
        }
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = -16711936;
        notification.ledOnMS = 500;
        notification.ledOffMS = 2000;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The result of notify is ignored; any exception it throws is swallowed, and
        // StatusBarNotifier.shown is reset afterwards either way.
        ActivityLauncher.launchPending = false;
        try {
            notificationManager.notify(19172406, notification);
        } catch (Exception e) {
        }
        StatusBarNotifier.shown = false;
    }

    public static void updateUndelivered(Context context) {
        if (countUnreadThreads(context, null) < 1) {
            cancelNotificationId(context, 19172407);
        } else {
            refreshNotifications(context);
        }
    }

    public static void updateFailedDownloads(Context context) {
        if (countPendingDownloads(context) < 1) {
            cancelNotificationId(context, 19172408);
        }
    }

    public static void refreshNotifications(Context context) {
        showFailedNotification(context, false, 0L, false);
    }

    public static void refreshNotificationsFlagged(Context context, boolean notify) {
        showFailedNotification(context, false, 0L, notify);
    }

    private static int countPendingDownloads(Context context) {
        int count;
        SafeCursor query;
        try {
            query = new ContentHelper(context).query(Telephony.Mms.Inbox.CONTENT_URI, null, "m_type=" + String.valueOf(130) + " AND st=" + String.valueOf(135), null, null);
        } catch (Throwable e) {
            Logger.error("gyz", new Object[]{e});
            query = null;
        }
        if (query == null) {
            count = 0;
        } else {
            count = query.getCount();
            query.close();
        }
        return count;
    }

    /**
     * Send failures and download failures use separate ids, so each kind replaces only its own
     * earlier notification.
     */
    private static void showFailedNotification(Context context, boolean isDownload, long threadId, boolean playSound) {
        if (!NotifySettings.isMsgNotifyEnabled()) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Set<Long> threads = new HashSet<>();
        int count = countUnreadThreads(context, threads);
        Notification notification = new Notification();
        String body;
        String title;
        Intent intent;
        // It opens the main list only when several failed messages span more than one thread;
        // otherwise it opens a single conversation.
        if (count > 1 && threads.size() > 1) {
            body = context.getString(ResourceManager.getNotificationFailedMultiple(), Integer.toString(count));
            title = context.getString(ResourceManager.getMessageSendFailedTitle());
            intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setType("vnd.android-dir/msms");
            intent.setClass(context, NotifySettings.getMainActivityClass());
            intent.putExtra("extra_is_sms", true);
        } else {
            title = isDownload ? context.getString(ResourceManager.getMessageDownloadFailedTitle())
                    : context.getString(ResourceManager.getMessageSendFailedTitle());
            body = count > 1 ? context.getString(ResourceManager.getNotificationFailedMultiple(), Integer.toString(count))
                    : context.getString(ResourceManager.getMessageFailedBody());
            intent = new Intent(context, NotifySettings.getComposeActivityClass());
            if (isDownload) {
                intent.putExtra("failed_download_flag", true);
            } else {
                // For send failures the thread id argument is ignored; an arbitrary thread from
                // the set is used, or 0 if the set is empty.
                threadId = threads.size() > 0 ? threads.iterator().next() : 0L;
                intent.putExtra("undelivered_flag", true);
            }
            intent.putExtra("thread_id", ThreadId.valueOf(threadId));
        }
        intent.putExtra("from_status_bar", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.icon = ResourceManager.getStatNotifySmsFailed();
        notification.tickerText = title;
        notification.setLatestEventInfo(context, title, body, pendingIntent);
        if (playSound) {
            notification.sound = Uri.parse("content://settings/system/notification_sound");
        }
        if (isDownload) {
            notificationManager.notify(19172408, notification);
        } else {
            notificationManager.notify(19172407, notification);
        }
    }

    /**
     * Returns the number of unread undelivered rows, not distinct threads. When results is
     * non-null, their thread ids are added to it. Returns 0 if the query fails or yields no
     * cursor.
     */
    public static int countUnreadThreads(Context context, Set<Long> results) {
        int i = 0;
        SafeCursor query = null;
        try {
            query = new ContentHelper(context).query(undeliveredUri, new String[]{"thread_id"}, "read=0", null, null);
            if (query == null) {
                return 0;
            }
            i = query.getCount();
            if (results != null) {
                if (query.moveToFirst()) {
                    do {
                        results.add(Long.valueOf(query.getLong(0)));
                    } while (query.moveToNext());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return i;
    }
}
