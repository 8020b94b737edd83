package com.tencent.qqphonebook.object;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.android.mms.ResourceManager;
import com.tencent.mms.util.SqliteWrapper;
import com.tencent.provider.Telephony;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.plugins.ClassPlugin;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppServerConfig;
import unnamed.AttachmentPosParser;
import unnamed.AttachmentTypeNames;
import unnamed.FeatureFlags;
import unnamed.TickerPolicy;
import unnamed.Logger;
import unnamed.ContactNameResolver;
import unnamed.AppContext;
import unnamed.RingtonePlayer;
import unnamed.VibratorHelper;
import unnamed.StringUtils;
import unnamed.ConfigStorage;
import unnamed.ConfigKey;
import unnamed.MessageInfo;
import unnamed.MessageCenter;
import unnamed.ThreadInfo;
import unnamed.GroupInfo;
import unnamed.MmsMessageInfo;
import unnamed.UpdateNotificationsTask;
import unnamed.DbChangeUpdateTask;
import unnamed.NewMessagePopupTask;
import unnamed.DeliveryToast;
import unnamed.NotificationInfo;
import unnamed.ThreadId;
import unnamed.NotificationPrivacy;
import android.content.BroadcastReceiver;

/**
 * Static-only helper for three status-bar notifications: new messages (id 123), send failures (id
 * 789) and download failures (id 531). The private constructor keeps it from being instantiated.
 */
public class CombineMessagingNotification {
    private static Intent notificationDeletedIntent;
    /**
     * Vibration and sound share this timestamp for throttling. It starts at 0, so the first alert
     * always passes the four-second check.
     */
    private static long lastNotifyTime = 0L;
    private static final String[] undeliveredColumns = {
            "thread_id", "date", "address", "subject", "body"
    };
    private static final Uri undeliveredUri = Uri.parse("content://mms-sms/undelivered");
    /**
     * Set to true after id 123 is posted and to false only when id 123 is cancelled. The delete
     * receiver does nothing, so swiping the notification away leaves this true.
     */
    private static boolean notificationShown = false;

    private static OnDeletedReceiver
            deletedReceiver = new OnDeletedReceiver();

    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class. Popup
     * tasks run on that thread.
     */
    private static Handler handler = new Handler();

    public static void notifyNewMessage(Context context, Intent composeIntent, String notificationDetail, int smallIcon, boolean playAlert, CharSequence tickerText, long systemTimeStamp, String notificationTitle, int totalMessageCount, int totalThreadCount, boolean useDefaultRingtone) {
        showNewMessageNotification(context, composeIntent, notificationDetail, smallIcon, playAlert, tickerText, systemTimeStamp, notificationTitle, totalMessageCount, totalThreadCount, useDefaultRingtone);
    }

    public static void postNotificationIfEnabled(Context context, boolean isFromReceiver, CharSequence notificationTitle, long systemTimeStamp) {

        postNotificationRunnable(context, isFromReceiver, notificationTitle, systemTimeStamp);
    }

    private CombineMessagingNotification() {
    }

    /**
     * Must run before showNewMessageNotification, which uses notificationDeletedIntent as the
     * delete intent. Until this runs, that field is null.
     */
    public static void registerDeleteReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.mms.NOTIFICATION_DELETED_ACTION");
        context.registerReceiver(deletedReceiver, filter);
        notificationDeletedIntent
                = new Intent("com.android.mms.NOTIFICATION_DELETED_ACTION");
    }

    /**
     * Each call starts a new thread, so concurrent updates have no guaranteed order.
     */
    public static void updateNotificationsAsync(Context context,
                                                boolean updateNotifications, boolean isDeliveryReport) {
        new Thread(new UpdateNotificationsTask(context,
                updateNotifications, isDeliveryReport)).start();
    }

    /**
     * Does nothing unless the new-message notification is currently posted.
     */
    public static void updateNotificationsForDbChange(Context context) {
        if (notificationShown) {
            Logger.info("msgEngine", "nonBlockUpdateNewMsgForDbChange");
            new Thread(new DbChangeUpdateTask(context)).start();
        }
    }

    public static void updateNewMessageNotification(Context context,
                                                    boolean updateNotification, boolean isDeliveryReport) {
        Set<ThreadId> uniqueThreads = new HashSet(4);
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        NotificationInfo notificationInfo = buildLatestMessageNotification(context, uniqueThreads, atomicBoolean);
        // Sound plays only when the caller asks for it and no group message in the latest thread
        // cleared the flag.
        boolean isPlaySound = updateNotification;
        if (!atomicBoolean.get()) {
            isPlaySound = false;
        }
        if (notificationInfo != null) {
            notificationInfo.show(context, isPlaySound, notificationInfo.messageCount, uniqueThreads.size());
        } else {
            // With no unread messages, id 123 is cancelled, which also resets notificationShown.
            cancelNotification(context, 123);
        }
        // The delivery toast is built independently of the unread list.
        DeliveryToast deliveryToaster = buildDeliveryReportToast(context);
        if (deliveryToaster != null) {
            deliveryToaster.show(context, isDeliveryReport);
        }
    }

    public static void refreshAllNotifications(Context context) {
        updateNewMessageNotification(context, false, false);

        refreshUnreadNotification(context);

        updateDownloadFailedNotification(context);

    }

    /**
     * Treats the first unread entry as the latest message and builds the notification from it,
     * with a count equal to the list size. uniqueThreads collects distinct threads. For example, 3
     * unread messages in threads A, A and B give a count of 3 and 2 threads, which selects the
     * multiple-thread layout. Returns null on a null or empty list.
     */
    private static final NotificationInfo buildLatestMessageNotification(Context context, Set<ThreadId> uniqueThreads, AtomicBoolean isApendingFlag) {
        List msgList = MessageCenter.getInstance().getUnreadMessages();
        if ((msgList == null) || (msgList.size() == 0)) {
            return null;
        }
        if (isApendingFlag != null) {
            isApendingFlag.set(true);
        }
        MessageInfo latestUnreadMsgInfo = (MessageInfo) msgList.get(0);
        String newMsgAddr = latestUnreadMsgInfo.getAddress();
        String newMsgBody = latestUnreadMsgInfo.getBody();
        ThreadId threadId = latestUnreadMsgInfo.getThreadId();
        NotificationInfo notificationInfo = createNotificationInfo(newMsgAddr,
                newMsgBody, context, ResourceManager.getStatNotifySms(), latestUnreadMsgInfo.getSubject(),
                threadId, latestUnreadMsgInfo.getDate(), msgList.size(), latestUnreadMsgInfo);
        uniqueThreads.add(threadId);
        int size = msgList.size();

        if (size > 1) {
            for (int i = 1; i < size; i++) {
                MessageInfo unreadMsgInfo = (MessageInfo) msgList.get(i);

                if (unreadMsgInfo.getId().isMms()) {
                    MmsMessageInfo mmsMsgInfo = (MmsMessageInfo) unreadMsgInfo;
                    // An MMS with a positive system thread id is counted under that id rather than
                    // its own thread id.
                    if ((mmsMsgInfo.getSysThreadId() != null) && ((mmsMsgInfo.getSysThreadId().longValue() > 0L))) {
                        uniqueThreads.add(mmsMsgInfo.getSysThreadId());
                    } else {
                        uniqueThreads.add(mmsMsgInfo.getThreadId());
                        // a group message in the latest thread suppresses the alert sound
                        if ((mmsMsgInfo.getGrpId() > 0L) && (mmsMsgInfo.getThreadId().equals(threadId)) && (isApendingFlag != null)) {
                            isApendingFlag.set(false);
                        }
                    }

                } else {
                    uniqueThreads.add(unreadMsgInfo.getThreadId());
                }
            }
        }
        return notificationInfo;
    }

    /**
     * Selects SMS rows with type 2 and status 0, ordered by date, so moveToLast picks the newest.
     * Column 2 is "address" in undeliveredColumns. Returns null when the query fails or matches
     * nothing.
     */
    private static final DeliveryToast buildDeliveryReportToast(Context context) {
        Cursor undeliveryReportCursor = SqliteWrapper.query(context, context.getContentResolver(), Telephony.Sms.CONTENT_URI, undeliveredColumns, "(type = 2 AND status = 0)", null, "date");
        if (undeliveryReportCursor == null) {
            return null;
        }
        try {
            if (undeliveryReportCursor.moveToLast()) {
                String latestDeliveredAddr = undeliveryReportCursor.getString(2);
                String delivedReportText = String.format(context.getString(ResourceManager.getDeliveryToastBody()), new Object[]{latestDeliveredAddr});
                // The toast duration is 3000 ms.
                return new DeliveryToast(delivedReportText, 3000L);
            }

        } finally {
            undeliveryReportCursor.close();
        }
        return null;
    }

    /**
     * The title is the sender text alone. The ticker is sender, subject and body. For MMS of type
     * 1, the name of the first attachment type is prefixed to the body. In a group thread with a
     * positive id, the group name becomes the title and isSingle is set.
     */
    private static final NotificationInfo createNotificationInfo(String newMsgPhoneNo, String newMsgBody, Context context, int iconResource, String subject, ThreadId threadId, long timeMillis, int totalMsgCount, MessageInfo latestMsgInfo) {
        Intent msgIntent = createComposeIntent(context, threadId);
        // setFlags replaces any flags already on the intent rather than adding to them.
        msgIntent.setFlags(343932928);

        String allNewMsgPhoneNo = buildNotificationText(context, newMsgPhoneNo, null, null, threadId.isCombined()).toString();
        // drop the trailing ": " separator
        String notificationTitle = allNewMsgPhoneNo.substring(0, allNewMsgPhoneNo.length() - 2);
        CharSequence newMsgInfo = buildNotificationText(context, newMsgPhoneNo, subject, newMsgBody, threadId.isCombined());
        boolean isSingle = false;
        String newMsgBodyText = "";
        if (latestMsgInfo.getId().isMms()) {
            if (latestMsgInfo.getMsgType() == 1) {
                String attachPosString = ((MmsMessageInfo) latestMsgInfo).getAttachmentPos();
                if (!TextUtils.isEmpty(attachPosString)) {
                    List pictureOrCardIndex = new ArrayList();
                    List attachTypes = new ArrayList();
                    AttachmentPosParser.parse(attachPosString, pictureOrCardIndex, attachTypes);
                    if (attachTypes.size() > 0) {
                        short mainType = ((Short) attachTypes.get(0)).shortValue();
                        newMsgBodyText = AttachmentTypeNames.getName(AppContext.context, mainType);
                    }

                }

            }

            if (TextUtils.isEmpty(newMsgBody)) {
                newMsgInfo = newMsgInfo + newMsgBodyText;
            }
            if (latestMsgInfo.getMsgType() == 1)
                newMsgBody = newMsgBodyText + StringUtils.emptyIfNull(newMsgBody);
            ThreadInfo threadInfo = (ThreadInfo) MessageCenter.getInstance().getThread(threadId);
            if ((threadInfo != null) && (threadInfo.getGroup() != null)) {
                GroupInfo tinfo = threadInfo.getGroup();
                // The body becomes the full sender-prefixed text, because the title now shows the
                // group name instead of the sender.
                if (tinfo.getId() > 0L) {
                    newMsgBody = newMsgInfo.toString();
                    notificationTitle = tinfo.getName();
                    isSingle = true;
                }

            }

        } else if (!StringUtils.isEmpty(subject)) {
            // Produces "subject:body", or the subject alone when the body is empty.
            if (StringUtils.isEmpty(newMsgBody)) {
                newMsgBody = subject;
            } else
                newMsgBody = subject + ":" + newMsgBody;
        }
        NotificationInfo notificationInfo = new NotificationInfo(msgIntent, newMsgBody, iconResource, newMsgInfo, timeMillis, notificationTitle, totalMsgCount, isSingle, threadId);

        return notificationInfo;
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        notificationManager.cancel(notificationId);
        // Only id 123 affects notificationShown.
        if (notificationId == 123) {
            notificationShown = false;
        }
    }

    private static void postNotificationRunnable(Context context, boolean paramBoolean, CharSequence paramCharSequence, long paramLong) {

        // Posts the popup only when the call comes from the receiver and the preference allows it.
        // An unset preference counts as enabled.
        if ((!paramBoolean) || (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_enable_notifications", true))) {
            return;
        }
        handler.post(new NewMessagePopupTask(context, paramCharSequence, paramLong));

    }

    /**
     * Re-posting under id 123 replaces the previous new-message notification. The privacy check
     * runs after the texts are chosen, so hidden content overrides even the multiple-thread texts.
     */
    private static void showNewMessageNotification(Context context, Intent i, String notificationDetail, int smallIcon, boolean isFirstNewMsg, CharSequence tickerText, long timeMillis, String notificationTitle, int totalMessageCount, int totalThreadCount, boolean useDefaultRingtone) {

        if ((!ClassPlugin.isShowMsgNotifycation())) {
            return;
        }
        if (NotificationPrivacy.getInstance().isContentHidden() || TickerPolicy.shouldHideTicker()) {
            tickerText = context.getString(R.string.receive_new_notification);
        }
        Notification n = new Notification(smallIcon, tickerText, timeMillis);

        PendingIntent pendingIntent = null;
        Intent intent = null;
        // For example, 5 messages across 2 threads format the title with 5 and the description
        // with 2, and the notification opens the phone book activity instead of a conversation.
        if (totalThreadCount > 1) {
            notificationTitle = context.getString(R.string.notification_multiple_thread_title, new Object[]{Integer.valueOf(totalMessageCount)});
            notificationDetail = context.getString(R.string.notification_multiple_thread_description, new Object[]{Integer.valueOf(totalThreadCount)});
            intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(872415232);
            intent.setType("vnd.android-dir/msms");
            intent.setClass(context, ClassPlugin.getPhoneBookActivity());
        } else {
            // Modifies the caller's intent in place.
            i.putExtra("show_keyboard", false);
            i.setClass(context, CombineComposeMsgActivity.class);
            intent = i;
            if (totalMessageCount > 1) {
                notificationDetail = context.getString(R.string.notification_multiple_msg_description_from_single, new Object[]{Integer.valueOf(totalMessageCount)});
            }

        }

        intent.putExtra("from_status_bar", true);
        int pendingFlag = 134217728;
        pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingFlag);
        if (NotificationPrivacy.getInstance().isContentHidden()) {
            notificationTitle = context.getString(R.string.receive_new_notification);
            notificationDetail = "";
        }
        n.setLatestEventInfo(context, notificationTitle, notificationDetail, pendingIntent);
        // Alerts only when the caller passes playAlert. Otherwise the notification is updated
        // silently apart from the defaults set below.
        if (isFirstNewMsg) {
            playNotificationAlert(context, n,
                    useDefaultRingtone);
        }


        n.defaults |= 4;

        n.deleteIntent = PendingIntent.getBroadcast(context, 0, notificationDeletedIntent, 0);

        n.flags |= 1;

        // -16711936 is 0xFF00FF00 in ARGB, fully opaque green. The light blinks 500 ms on and 2000
        // ms off.
        n.ledARGB = -16711936;
        n.ledOnMS = 500;
        n.ledOffMS = 2000;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        notificationManager.notify(123, n);
        notificationShown = true;
    }

    /**
     * shouldAlert is computed once, so vibrating does not block the sound in the same call. For
     * example, with the last alert at 10,000 ms, a call at 12,500 does nothing and a call at
     * 14,001 alerts. A negative difference, meaning the clock moved back, also alerts. Vibration
     * fires when the preference asks for it or the ringer is in vibrate mode.
     */
    public static void playNotificationAlert(Context context, Notification notification, boolean useDefaultRingtone) {
        boolean shouldVibrate = ClassPlugin.isNewMsgVibrate();
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        // ringer mode 1 is vibrate-only
        boolean vibrateMode = audioManager.getRingerMode() == 1;


        long now = System.currentTimeMillis();
        // alerts are throttled to one per four seconds
        boolean shouldAlert = now - lastNotifyTime > 4000L || now - lastNotifyTime < 0L;
        if ((shouldAlert) && ((shouldVibrate) || (vibrateMode))) {
            vibrateOnNotification(context);
            lastNotifyTime = now;
        }

        boolean isSoundEnabled = ConfigStorage.getInstance().getBoolean(ConfigKey.MMS_RING_ON);

        if ((shouldAlert) && (isSoundEnabled)) {
            if (useDefaultRingtone) {
                playDefaultRingtone(context, notification);
            } else {
                playRingtone(context, notification);
            }
            lastNotifyTime = now;
        }

    }

    /**
     * Falls back to the default ring when the configured one is unavailable. Without the ringtone
     * player, the URI is only attached to the notification, so this must run before notify. With
     * the player, it plays immediately. A null notification is tolerated.
     */
    private static void playRingtone(Context context, Notification notification) {
        String ringtonUri = ConfigStorage.getInstance().getString(ConfigKey.CONFIRMRING);
        if (RingtonePlayer.getInstance().isDefaultRing(ringtonUri)) {
            ringtonUri = AppServerConfig.defaultNotificationUri;
        }
        if (!FeatureFlags.useRingtonePlayer) {
            if (notification != null)
                notification.sound = Uri.parse(ringtonUri);
        } else
            RingtonePlayer.getInstance().playRingAsync(ringtonUri);
    }

    private static void playDefaultRingtone(Context context, Notification notification) {
        String ringtonUri = RingtonePlayer.getInstance().getDefaultRingtone();
        if (!FeatureFlags.useRingtonePlayer) {
            if (notification != null)
                notification.sound = Uri.parse(ringtonUri);
        } else
            RingtonePlayer.getInstance().playRingAsync(ringtonUri);
    }

    /**
     * Checks AudioManager.shouldVibrate, but takes the vibrator from AppContext.context rather
     * than the passed context.
     */
    private static void vibrateOnNotification(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager.shouldVibrate(1)) {
            // Read as off/on milliseconds starting with off, this gives two 200 ms pulses 300 ms
            // apart.
            long[] pattern = {0L, 200L, 300L, 200L};
            Vibrator vibrator = (Vibrator) AppContext.context.getSystemService("vibrator");
            VibratorHelper.vibrate(vibrator, pattern, -1);
        }
    }

    /**
     * Builds "name: subject body" with newlines and carriage returns replaced by spaces, so the
     * text stays on one line. The bold span covers the name plus ": ". For example, "Ann", "Hi"
     * and "x\ny" give "Ann: Hi x y" with bold over 0 to 5. A null name gives ": ...".
     */
    protected static CharSequence buildNotificationText(Context context, String from, String subject, String body, boolean showCallTime) {
        List listPhoneNumber = new ArrayList();
        listPhoneNumber.add(from);
        String phoneNumber = ContactNameResolver.getDisplayName(listPhoneNumber, showCallTime);

        StringBuilder buf = new StringBuilder(phoneNumber == null ? "" : phoneNumber.replace('\n', ' ').replace('\r', ' '));

        buf.append(':').append(' ');
        int offset = buf.length();
        if (!TextUtils.isEmpty(subject)) {
            subject = subject.replace('\n', ' ').replace('\r', ' ');
            buf.append(subject).append(' ');
        }
        if (!TextUtils.isEmpty(body)) {
            body = body.replace('\n', ' ').replace('\r', ' ');
            buf.append(body);
        }
        SpannableString spanText = new SpannableString(buf.toString());

        // sender part in bold
        spanText.setSpan(new StyleSpan(1), 0, offset, 33);

        return spanText;
    }


    public static void showFailedNotificationForThread(Context context, long threadId) {
        postFailedNotification(context, true, threadId, false);
    }

    public static void showSendFailedNotification(Context context) {
        postFailedNotification(context, false, 0L, false);
    }

    public static void showFailedNotification(Context context, boolean playSound) {
        postFailedNotification(context, false, 0L, playSound);
    }

    /**
     * unreadCount counts undelivered unread rows, not distinct threads. More than one row gives a
     * summary that opens the phone book activity. Otherwise the notification targets one
     * conversation. For a send failure, the thread id is replaced by the first undelivered row's
     * thread, or 0 if there is none. For a download failure, the passed id is kept. Only element 0
     * of param is filled.
     */
    private static void postFailedNotification(Context context, boolean isDownloadFailed, long threadId, boolean playSound) {
        if ((!ClassPlugin.isShowMsgNotifycation())) {
            return;
        }
        String title, message;
        Intent intent;
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        long[] param = new long[1];
        param[0] = 0L;
        int unreadCount = countUnreadThreads(context, param);
        Notification n = new Notification();
        if (unreadCount > 1) {
            message = context.getString(ResourceManager.getNotificationFailedMultiple(), new Object[]{Integer.toString(unreadCount)});
            title = context.getString(ResourceManager.getNotificationFailedMultipleTitle());
            intent = new Intent(context, ClassPlugin.getPhoneBookActivity());

            intent.putExtra("extra_is_sms", true);
        } else {
            if (isDownloadFailed) {
                title = context.getString(ResourceManager.getMessageDownloadFailedTitle());
            } else {
                title = context.getString(ResourceManager.getMessageSendFailedTitle());
            }
            message = context.getString(ResourceManager.getMessageFailedBody());

            intent = new Intent(context, ClassPlugin.getComposeMsgActivity());

            if (isDownloadFailed) {
                intent.putExtra("failed_download_flag", true);
            } else {
                if (param[0] != 0L)
                    threadId = param[0];
                else
                    threadId = 0L;
                intent.putExtra("undelivered_flag", true);
            }
            intent.putExtra("thread_id", ThreadId.valueOf(threadId));
        }

        intent.putExtra("from_status_bar", true);
        intent.setFlags(335544320);
        int pendingFlag = 134217728;
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, pendingFlag);

        n.icon = ResourceManager.getStatNotifySmsFailed();
        n.tickerText = title;
        n.setLatestEventInfo(context, title, message, pending);
        if (playSound) {

            if (0 != 0) {
                n.defaults |= 2;
            }
            // The sound is attached only when the caller requests it.
            n.sound = Uri.parse("content://settings/system/notification_sound");
        }

        // Download and send failures use separate ids, so one never replaces the other.
        if (isDownloadFailed) {
            nm.notify(531, n);
        } else {
            nm.notify(789, n);
        }
    }

    // threadIdResult[0] receives the first thread id; threadIdResult[1], if present,
    // keeps that id only when every undelivered message belongs to the same thread
    private static int countUnreadThreads(Context context, long[] threadIdResult) {
        int count = 0;
        // A null cursor counts as 0. The count is the number of rows returned.
        Cursor undeliveredCursor = SqliteWrapper.query(context, context.getContentResolver(), undeliveredUri, new String[]{"thread_id"}, "read=0", null, null);
        if (undeliveredCursor == null) {
            count = 0;
        } else {
            count = undeliveredCursor.getCount();
            try {
                if ((threadIdResult != null) && (undeliveredCursor.moveToFirst())) {
                    threadIdResult[0] = undeliveredCursor.getLong(0);
                    boolean multiple = threadIdResult.length >= 2;
                    if (multiple) {
                        long firstId = threadIdResult[0];
                        while (undeliveredCursor.moveToNext()) {
                            long otherId = undeliveredCursor.getLong(0);
                            if (otherId != firstId) {
                                // 0 marks undelivered messages spread over more than one thread.
                                // With a single row, element 1 equals element 0.
                                firstId = 0;
                                break;
                            }
                        }
                        threadIdResult[1] = firstId;
                    }

                }

            } finally {
                undeliveredCursor.close();
            }
        }

        return count;
    }

    /**
     * Cancels id 789 when nothing is undelivered. Otherwise it reposts the send-failed
     * notification without sound.
     */
    public static void refreshUnreadNotification(Context context) {
        int unreadCount = countUnreadThreads(context, null);
        if (unreadCount < 1) {
            cancelNotification(context, 789);
        } else {
            showSendFailedNotification(context);
        }
    }

    /**
     * Cancels id 789 only when every undelivered unread row belongs to threadId. With none,
     * nothing is cancelled.
     */
    public static void clearNotificationForThread(Context context, long threadId) {
        long[] result = new long[2];
        result[0] = 0;
        result[1] = 0;

        int unreadCount = countUnreadThreads(context, result);
        if (unreadCount > 0) {

            if ((result[0] == threadId) && (result[1] != 0))
                cancelNotification(context, 789);
        }
    }

    /**
     * Counts inbox rows where m_type is 130 and st is 135.
     */
    private static int countPendingDownloads(Context context) {
        int count = 0;
        Cursor pendingDownloadCursor = SqliteWrapper.query(context, context.getContentResolver(), Telephony.Mms.Inbox.CONTENT_URI, null, "m_type=" + String.valueOf(130) + " AND st=" + String.valueOf(135), null, null);

        if (pendingDownloadCursor == null) {
            count = 0;
        } else {
            count = pendingDownloadCursor.getCount();
            pendingDownloadCursor.close();
        }
        return count;
    }

    /**
     * Only ever cancels id 531; it never posts it.
     */
    public static void updateDownloadFailedNotification(Context context) {
        int pendingDownloadCount = countPendingDownloads(context);
        if (pendingDownloadCount < 1) {
            cancelNotification(context, 531);
        }
    }

    private static Intent createComposeIntent(Context context, ThreadId threadId) {
        Intent targetIntent = new Intent(context, ClassPlugin.getComposeMsgActivity());

        // The thread_id extra is added only for a valid ThreadId.
        if (ThreadId.isValid(threadId)) {
            targetIntent.putExtra("thread_id", threadId);
        }

        return targetIntent;
    }

/**
 * Receives the delete broadcast; onReceive does nothing and changes no state.
 */
public static class OnDeletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
}
