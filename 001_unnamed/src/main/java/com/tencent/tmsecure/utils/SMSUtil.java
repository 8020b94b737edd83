/*
 * Sends a text SMS through a common SmsSender interface. On SDK versions above 3 it uses
 * SmsManager, and on older ones the legacy gsm SmsManager. If sending throws, it falls back to
 * opening the messaging app with the number and body filled in. Errors from that fallback are
 * ignored.
 */
package com.tencent.tmsecure.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.ArrayList;

public abstract class SMSUtil {

	/**
	 * The number goes both into the smsto URI and into the address extra, and the text into
	 * sms_body, so the composer opens ready to send.
	 */
	private static void openSmsComposer(Context context, String number,
			String content) {
		Uri uri = Uri.parse("smsto:" + number);
		Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
		sendIntent.putExtra("address", number);
		sendIntent.putExtra("sms_body", content);
		sendIntent.setType("vnd.android-dir/mms-sms");
		context.startActivity(sendIntent);
	}

	public static void sendSMS(String number, String content, Context context) {
		// Logs before the null check, with the number as tag and the content as message.
		Log.i(number, content);
		// A null number or content makes the call a silent no-op.
		if (number == null || content == null)
			return;
		SmsSender smsSender = null;
		if (SDKUtil.getSDKVersion() > 3)
			smsSender = new SmsManagerSender();
		else {
			smsSender = new GsmSmsSender();
		}
		try {
			smsSender.send(number, content);
		} catch (Exception e) {
			try {
				// Reached only when the chosen sender throws; any failure to start the activity is
				// swallowed.
				openSmsComposer(context, number, content);
			} catch (Exception e1) {
			}
		}
	}

	interface SmsSender {
		void send(String number, String content);

		/**
		 * Sends one part only, with no splitting, and reports the send result through the given
		 * PendingIntent.
		 */
		void sendWithIntent(String number, String content, PendingIntent pi);
	}

	final static class SmsManagerSender implements SmsSender {

		private SmsManager smsManager = SmsManager.getDefault();

		public SmsManagerSender() {
		}

		@Override
		public void send(String number, String content) {
			// 70 characters is the single-message limit for UCS-2 text, so longer content is split
			// and each part is sent separately with no status callbacks.
			if (content.length() > 70) {
				ArrayList<String> texts = smsManager.divideMessage(content);
				for (String text : texts) {
					smsManager.sendTextMessage(number, null, text, null, null);
				}
			} else
				smsManager.sendTextMessage(number, null, content, null, null);
		}

		@Override
		public void sendWithIntent(String number, String content,
				PendingIntent pi) {
			smsManager.sendTextMessage(number, null, content, pi, null);
		}

	}

	final static class GsmSmsSender implements SmsSender {

		/**
		 * Legacy API class, used only when the SDK version is 3 or lower.
		 */
		private android.telephony.gsm.SmsManager gsmSmsManager = android.telephony.gsm.SmsManager
				.getDefault();

		public GsmSmsSender() {
		}

		@Override
		public void send(String number, String content) {
			if (content.length() > 70) {
				ArrayList<String> texts = gsmSmsManager.divideMessage(content);
				for (String text : texts) {
					gsmSmsManager
							.sendTextMessage(number, null, text, null, null);
				}
			} else
				gsmSmsManager.sendTextMessage(number, null, content, null, null);
		}

		@Override
		public void sendWithIntent(String number, String content,
				PendingIntent pi) {
			gsmSmsManager.sendTextMessage(number, null, content, pi, null);
		}
	}
}
