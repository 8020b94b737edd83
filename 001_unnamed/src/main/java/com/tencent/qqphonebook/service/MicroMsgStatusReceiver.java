/*
 * Handles two kinds of message-status broadcast. The custom action carries the status fields as
 * extras, and updateStatus passes them to ServiceManager. The platform-style status report carries
 * a raw pdu, which StatusReportThread processes off the receiver thread. The status content URI
 * and the _id-only projection are exposed through static getters.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.Logger;
import unnamed.MessageStatus;
import unnamed.ServiceManager;
import unnamed.StatusReportThread;

public class MicroMsgStatusReceiver extends BroadcastReceiver {
    private static final String[] projection = new String[] {
        "_id"
    };

    private static final Uri statusUri = Uri.parse("content://sms/status");

    public static String[] getProjection() {
        return projection;
    }

    public static Uri getStatusUri() {
        return statusUri;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.msms.MESSAGE_STATUS_RECEIVED".equals(intent.getAction())) {
            Logger.info("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED", "recieve");

            // Missing extras give id 0, type 0 (ignored later), msgId -1, errorCode 0 and isPtt
            // false.
            long id = intent.getLongExtra("phone", 0L);
            int type = intent.getIntExtra("type", 0);
            long msgId = intent.getLongExtra("msgId", -1L);
            int status = intent.getIntExtra("status", MessageStatus.defaultStatus());
            int errorCode = intent.getIntExtra("errorCode", 0);
            boolean isPtt = intent.getBooleanExtra("isPtt", false);
            updateStatus(context, isPtt, id, type, msgId, status, errorCode);
        }

        else if ("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED"
                .equals(intent.getAction())) {
            Uri messageUri = intent.getData();
            // A status report without extras is dropped, since no pdu can be read.
            if (intent.getExtras() != null) {
                final byte[] pdu = (byte[])intent.getExtras().get("pdu");
                handleStatusReport(context, messageUri, pdu);
            }
        }
    }

    private void updateStatus(Context context, boolean isPtt, long id, int type, long msgId,
            int status, int errorCode) {
        Logger.info("com.msms.MESSAGE_STATUS_RECEIVED", "updateStatus type=" + type);
        // Type 0, which includes a missing type extra, is ignored. Type 1 updates an SMS status by
        // msgId alone. Any other type passes all fields to updateMessageStatus.
        if (type == 0) {
            return;
        }

        if (type == 1) {
            ServiceManager.getInstance().updateSmsStatus(msgId, status);
        } else {
            Logger.info("com.msms.MESSAGE_STATUS_RECEIVED", "updateStatus msgid=" + msgId);
            ServiceManager.getInstance().updateMessageStatus(id, type, msgId, status, errorCode);
        }
    }

    /**
     * The pdu is handled on a new thread so onReceive can return at once. The method always
     * returns false.
     */
    private boolean handleStatusReport(Context context, Uri messageUri, byte[] pdu) {
        StatusReportThread statusReportThread = new StatusReportThread(this, "statusReport", context,
                messageUri, pdu);
        statusReportThread.start();

        return false;
    }

}
