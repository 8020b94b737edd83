// Stand-in for the Mms app's com.android.mms.transaction.PushReceiver: takes the WAP push of an MMS
// and hands it to the host app's push task; its static helpers tell a duplicate notification, store
// it in the inbox, start the transaction for it and find the thread of the sent message a report is about.
package com.android.mms.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.android.mms.MmsCore;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.DeliveryInd;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.ReadOrigInd;
import com.google.android.mms.util.SqliteWrapper;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";
    private static final Uri MMS_URI = Uri.parse("content://mms");
    private static final Uri MMS_INBOX_URI = Uri.parse("content://mms/inbox");
    /** The host app's task that parses and files one push ("data" extra). */
    static final String PUSH_TASK = "unnamed.MmsPushTask";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The push task itself drops data that is not an MMS PDU.
        if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)
                || "android.provider.Telephony.WAP_PUSH_DELIVER".equals(action)) {
            Runnable task;
            try {
                task = (Runnable) Class.forName(PUSH_TASK).getConstructor(Context.class, Intent.class)
                        .newInstance(context.getApplicationContext(), intent);
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.e(TAG, "No push task to handle the MMS push", e);
                return;
            }
            final PendingResult result = goAsync();
            final Runnable work = task;
            new Thread(new Runnable() {
                public void run() {
                    try {
                        work.run();
                    } finally {
                        result.finish();
                    }
                }
            }, TAG).start();
        }
    }

    /** True when a notification with the same content location is stored already. */
    public static boolean isDuplicateNotification(Context context, NotificationInd nInd) {
        byte[] location = nInd.getContentLocation();
        if (location == null) {
            return false;
        }
        Cursor c = SqliteWrapper.query(context, context.getContentResolver(), MMS_URI,
                new String[] {"_id"}, "ct_l = ?", new String[] {new String(location)}, null);
        if (c == null) {
            return false;
        }
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }

    /** Stores the pushed PDU in the MMS inbox, in its conversation thread. */
    public static Uri storeInInbox(Context context, PduPersister persister, GenericPdu pdu, Intent intent) throws MmsException {
        return persister.persist(pdu, MMS_INBOX_URI, true, false, null);
    }

    /** Starts the transaction service on a stored notification, which then fetches the message. */
    public static void startTransaction(Uri uri) {
        Context context = MmsCore.APPLICATION_CONTEXT;
        Intent svc = new Intent(context, TransactionService.class);
        svc.putExtra("uri", uri.toString());
        svc.putExtra("type", TransactionService.NOTIFICATION_TRANSACTION);
        context.startService(svc);
    }

    /**
     * The thread of the sent message a delivery or read report names, or -1 when that message isn't
     * stored.
     */
    public static long findThreadId(Context context, GenericPdu pdu, int type) {
        byte[] messageId = type == PduHeaders.MESSAGE_TYPE_DELIVERY_IND
                ? ((DeliveryInd) pdu).getMessageId() : ((ReadOrigInd) pdu).getMessageId();
        if (messageId == null) {
            return -1;
        }
        Cursor c = SqliteWrapper.query(context, context.getContentResolver(), MMS_URI,
                new String[] {"thread_id"}, "m_id = ? AND m_type = ?",
                new String[] {new String(messageId), String.valueOf(PduHeaders.MESSAGE_TYPE_SEND_REQ)}, null);
        if (c == null) {
            return -1;
        }
        try {
            return c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            c.close();
        }
    }
}
