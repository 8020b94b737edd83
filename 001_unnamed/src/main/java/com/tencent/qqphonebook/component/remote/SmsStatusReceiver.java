/*
 * Receives message status broadcasts for two actions. For the first action, extras are read with
 * defaults and sent to MicroMsgEngine according to the type extra. For the second, the data URI
 * and the pdu extra are given to a new StatusUpdateThread. The projection and the status URI are
 * exposed as static accessors.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.BaseColumns;

import unnamed.MicroMsgEngine;
import unnamed.StatusUpdateThread;
import unnamed.DbUtils;
import unnamed.Logger;

/**
 * this broadcast receiver use for recieve msg status.
 */
public class SmsStatusReceiver extends BroadcastReceiver {
	
	/**
	 * getProjection returns this same array instance, which holds only the row id column.
	 */
	private static final String[] PROJECTION = new String[] { 
		BaseColumns._ID, 
	};
	
	private static final Uri STATUS_URI = Uri.parse("content://sms/status");
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.msms.MESSAGE_STATUS_RECEIVED".equals(intent.getAction())){
			Logger.debug("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED", "recieve");
			long phoneId = intent.getLongExtra("phone", 0);
			int type = intent.getIntExtra("type",0);
			long msgId = intent.getLongExtra("msgId", -1);
			// The status extra falls back to DbUtils.defaultStatus, msgId to -1, and phone, type
			// and errorCode to 0.
			int status = intent.getIntExtra("status", DbUtils.defaultStatus());
			int errorCode = intent.getIntExtra("errorCode", 0);
			boolean pttSMS = intent.getBooleanExtra("isPtt", false);
			updateStatus(context, pttSMS, phoneId, type,
					msgId, status, errorCode);
		} else if("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED".equals(intent.getAction())){
			final Uri uri = intent.getData();
			// When the broadcast has no extras, nothing is reported.
			if (intent.getExtras() != null){
				final byte[] pdu = (byte[])intent.getExtras().get("pdu");
	    		reportStatusAsync(context, uri, pdu);
			}
			
		}
	}

	private void updateStatus(Context context, boolean pttSMS,
			long phoneId, int type, long msgId, int status, int errorCode) {
		Logger.debug("com.msms.MESSAGE_STATUS_RECEIVED", "updateStatus type=" + type);
		// Type 0 is ignored, and type 1 updates only the status. Any other type takes the full
		// update, with -1 in the second position.
		switch(type){
		case 0:
			break;
		case 1:
			MicroMsgEngine.getInstance().updateMessageStatus(msgId, status);
			break;
		default:
			Logger.debug("com.msms.MESSAGE_STATUS_RECEIVED", "updateStatus msgid=" + msgId);
			MicroMsgEngine.getInstance().updateStatus(phoneId, -1, type, msgId, status, errorCode);
			break;
		}
	}

	/**
	 * Starts a new thread for each broadcast and always returns false.
	 */
	private boolean reportStatusAsync(final Context context, final Uri uri, final byte[] pdu) {
		StatusUpdateThread thread = new StatusUpdateThread(this, "statusReport", 
                                               context, uri, pdu);
		thread.start();
		
		return false;
    }

	public static String[] getProjection() {
		return PROJECTION;
	}

	public static Uri getStatusUri() {
		return STATUS_URI;
	}
}
