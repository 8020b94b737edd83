// Stand-in for the Mms app's com.android.mms.transaction.MessagingNotification: notifies a failed
// send, updates the new-message indicator and refreshes the send-failed notification.
// Strings and icons come from the host app through ResourceManager.
package com.android.mms.transaction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.mms.ResourceManager;
import com.android.mms.util.AddressUtils;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.util.SqliteWrapper;

public class MessagingNotification {
    static final int NEW_MESSAGE_ID = 0x7a01;
    static final int SEND_FAILED_ID = 0x7a02;
    private static final String CHANNEL = "mms_messages";

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri MMS_URI = Uri.parse("content://mms");

    private MessagingNotification() {
    }

    /** Shows that sending failed, with the number of failed messages; noisy plays the alert. */
    public static void notifySendFailed(Context context, boolean noisy) {
        int failed = count(context, SMS_URI, "type=5") + count(context, MMS_URI, "msg_box=5");
        if (failed < 1) {
            failed = 1;
        }
        String title;
        String text;
        if (failed > 1) {
            title = context.getString(ResourceManager.getNotificationFailedMultipleTitle());
            text = context.getString(ResourceManager.getNotificationFailedMultiple(), Integer.toString(failed));
        } else {
            title = context.getString(ResourceManager.getMessageSendFailedTitle());
            text = context.getString(ResourceManager.getMessageFailedBody());
        }
        notify(context, SEND_FAILED_ID, ResourceManager.getStatNotifySmsFailed(), title, text, noisy ? title : null, noisy);
    }

    /** Shows the unread messages of the inbox, or clears the notice when there are none. */
    public static void updateNewMessageIndicator(Context context, boolean isNew, boolean isStatusMessage) {
        int unreadSms = count(context, SMS_URI, "type=1 AND read=0");
        int unreadMms = count(context, MMS_URI, "msg_box=1 AND read=0 AND m_type=132");
        int unread = unreadSms + unreadMms;
        if (unread == 0) {
            manager(context).cancel(NEW_MESSAGE_ID);
            return;
        }
        String title;
        String text;
        String[] latest = unread != 1 ? null : unreadSms == 1 ? latestUnreadSms(context) : latestUnreadMms(context);
        if (latest != null) {
            title = latest[0];
            text = latest[1];
        } else {
            title = context.getString(ResourceManager.getNotificationMultipleTitle());
            text = context.getString(ResourceManager.getNotificationMultiple(), Integer.toString(unread));
        }
        int icon = unreadMms > 0 && unreadSms == 0 ? ResourceManager.getStatNotifyMms() : ResourceManager.getStatNotifySms();
        notify(context, NEW_MESSAGE_ID, icon, title, text, isNew ? title + ": " + text : null, isNew && !isStatusMessage);
    }

    /** Refreshes the send-failed notice quietly, clearing it once no failed message is left. */
    public static void updateSendFailedNotification(Context context) {
        int failed = count(context, SMS_URI, "type=5") + count(context, MMS_URI, "msg_box=5");
        if (failed == 0) {
            manager(context).cancel(SEND_FAILED_ID);
        } else {
            notifySendFailed(context, false);
        }
    }

    private static int count(Context context, Uri uri, String selection) {
        Cursor c = SqliteWrapper.query(context, context.getContentResolver(), uri, new String[] {"_id"}, selection, null, null);
        if (c == null) {
            return 0;
        }
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    private static String[] latestUnreadSms(Context context) {
        Cursor c = SqliteWrapper.query(context, context.getContentResolver(), SMS_URI,
                new String[] {"address", "body"}, "type=1 AND read=0", null, "date DESC");
        if (c == null) {
            return null;
        }
        try {
            return c.moveToFirst() ? new String[] {c.getString(0), c.getString(1)} : null;
        } finally {
            c.close();
        }
    }

    /** Sender and subject of the one unread MMS. */
    private static String[] latestUnreadMms(Context context) {
        Cursor c = SqliteWrapper.query(context, context.getContentResolver(), MMS_URI,
                new String[] {"_id", "sub", "sub_cs"}, "msg_box=1 AND read=0 AND m_type=132", null, "date DESC");
        if (c == null) {
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            String from = AddressUtils.getFrom(context, ContentUris.withAppendedId(MMS_URI, c.getLong(0)));
            String subject = c.getString(1);
            if (subject == null || subject.length() == 0) {
                subject = context.getString(ResourceManager.getNoSubject());
            } else if (!c.isNull(2)) {
                subject = new EncodedStringValue(c.getInt(2), PduPersister.getBytes(subject)).getString();
            }
            return new String[] {from, subject};
        } finally {
            c.close();
        }
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void notify(Context context, int id, int icon, String title, String text, String ticker, boolean alert) {
        NotificationManager nm = manager(context);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        PendingIntent pi = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setOnlyAlertOnce(!alert);
        if (ticker != null) {
            builder.setTicker(ticker);
        }
        nm.notify(id, builder.build());
    }
}
