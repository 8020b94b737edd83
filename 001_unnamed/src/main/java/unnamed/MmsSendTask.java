/*
 * Turns a stored MMS into a queued send. processMessage loads the PDU at messageUri, rejects
 * anything that is not a send request, applies preference-based and fixed headers, and writes them
 * back. When a SIM position is given and more than one SIM is present, it stamps the message row
 * with that SIM's ICC ID, in the column DualSimManager names. It then moves the message to the
 * outbox, records the caller's token under the message ID and starts TransactionService to finish
 * sending.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.text.TextUtils;

import com.android.mms.transaction.TransactionService;
import com.android.mms.util.SendingProgressTokenManager;
import com.google.android.mms.InvalidHeaderValueException;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;

public class MmsSendTask implements MmsProcessor {

	private final Context context;
	private final Uri messageUri;
	private final long messageSize;
	/**
	 * -1 means no SIM was chosen, and processMessage then skips the SIM stamping.
	 */
	private int simPosition = -1;

	public MmsSendTask(Context context, Uri messageUri, long messageSize,
			int position) {
		this.context = context;
		this.messageUri = messageUri;
		this.messageSize = messageSize;
		this.simPosition = position;
		if (this.messageUri == null)
			throw new IllegalArgumentException("Null message URI.");
	}

	@Override
	public boolean processMessage(long token) throws MmsException {
		PduPersister persister = PduPersister.getPduPersister(context);
		GenericPdu pdu = persister.load(messageUri);

		Logger.d("mms_tag", "pdu.getMessageType() : "
				+ pdu.getMessageType());
		if (pdu.getMessageType() != PduHeaders.MESSAGE_TYPE_SEND_REQ) {
			throw new MmsException("Invalid message: "
					+ pdu.getMessageType());
		}

		SendReq req = (SendReq) pdu;

		applyMmsPreferences(req);

		req.setMessageClass(PduHeaders.MESSAGE_CLASS_PERSONAL_STR.getBytes());
		// The MMS Date header is in seconds, so the millisecond clock is divided by 1000.
		req.setDate(System.currentTimeMillis() / 1000L);
		req.setMessageSize(messageSize);

		persister.updateHeaders(messageUri, req); // Save few headers

		if (simPosition > -1) {
			// multi sim
			int simCount = DualSimManager.getInstance().getSimCount(); // 可用SIM卡个数
			int status = 0;
			if (simCount > 1) {
				// 有两张以上有效SIM卡
				String dbField = DualSimManager.getInstance().getSimSubscriberId(); // 存储在哪个字段
				String dbValue = DualSimManager.getInstance()
						.getSimIccId(simPosition); // 哪个值
				// If either the column name or the ICC ID is empty, the row is left unchanged and
				// sending still goes ahead.
				if (!TextUtils.isEmpty(dbField)
						&& !TextUtils.isEmpty(dbValue)) {
					ContentValues v = new ContentValues();
					v.put(dbField, dbValue);
					status = new ContentHelper(context).update(messageUri, v, null,
							null);
					Logger.d("simpos", "MultiSim|update=",
							status, "dbField=", dbField,
							"dbValue=", dbValue);
				}
			}
		}

		persister.move(messageUri, Telephony.Mms.Outbox.CONTENT_URI);
		Logger.d("sendMsg", "move to Mms.Outbox.CONTENT_URI");
        // The token is keyed by the row ID that ContentUris.parseId reads from the end of
        // messageUri.
        SendingProgressTokenManager.put(ContentUris.parseId(messageUri), token);

		// Start service to finish the MMS sending.
		context.startService(new Intent(context, TransactionService.class));
		return true;
	}

	/**
	 * Defaults apply when a preference is unset: expiry 604800 seconds (seven days), priority 129,
	 * and no delivery or read reports.
	 */
	private void applyMmsPreferences(SendReq req) throws InvalidHeaderValueException {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// 3, Expiry, optional, Long-integer value, delta seconds
		req.setExpiry(prefs.getLong(
				"pref_key_mms_expiry",
				604800L));

		// 11，Priority，optional，Enumerated value
		int priority = prefs.getInt(
				"pref_key_mms_priority",
				129);
		req.setPriority(priority);

		// 13，Delivery-Report，optional，Enumerated value：值为enumerated(Yes)
		boolean isNeeded = prefs.getBoolean(
				"pref_key_mms_delivery_reports",
				false);
		req.setDeliveryReport(isNeeded ? PduHeaders.VALUE_YES
				: PduHeaders.VALUE_NO);

		isNeeded = prefs.getBoolean(
				"pref_key_mms_read_reports",
				false);
		req.setReadReport(isNeeded ? PduHeaders.VALUE_YES
				: PduHeaders.VALUE_NO);
	}
}
