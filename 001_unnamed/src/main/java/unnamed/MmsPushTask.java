/*
 * Handles one WAP push intent for MMS by parsing the bytes in the intent's data extra into a PDU
 * and acting on its message type. A notification indication is stored in the inbox and a
 * transaction started for it unless PushReceiver reports it as a duplicate. Delivery and
 * read-origin indications are persisted to the inbox and linked to the thread found for them.
 * Parse failures and unknown types are logged, and MmsException or RuntimeException during
 * handling is logged instead of propagating.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import com.android.mms.MmsConfig;
import com.android.mms.transaction.PushReceiver;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.util.SqliteWrapper;

public class MmsPushTask implements Runnable {

	private Context context;
	Intent intent;

	public MmsPushTask(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void run() {
		// Get raw PDU push-data from the message and parse it
		byte[] pushData = intent.getByteArrayExtra("data");
		PduParser parser = new PduParser(pushData, true);
		GenericPdu pdu = parser.parse();

		if (null == pdu) {
			Logger.log("PushReceiver", new Object[] { "Invalid PUSH data" });
			return;
		}

		PduPersister p = PduPersister.getPduPersister(context);
		ContentResolver cr = context.getContentResolver();
		int type = pdu.getMessageType();

		try {
			switch (type) {
			case PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND: {
				NotificationInd nInd = (NotificationInd) pdu;

				// When the config enables it and the content location ends with '=', the
				// transaction id bytes are appended, so a location ending in id= with transaction
				// id T1 becomes one ending in id=T1. This happens before the duplicate check and
				// storage below.
				if (MmsConfig.getTransIdEnabled()) {
					byte[] contentLocation = nInd.getContentLocation();
					if ('=' == contentLocation[contentLocation.length - 1]) {
						byte[] transactionId = nInd.getTransactionId();
						byte[] contentLocationWithId = new byte[contentLocation.length
								+ transactionId.length];
						System.arraycopy(contentLocation, 0, contentLocationWithId, 0,
								contentLocation.length);
						System.arraycopy(transactionId, 0, contentLocationWithId,
								contentLocation.length, transactionId.length);
						nInd.setContentLocation(contentLocationWithId);
					}
				}

				if (!PushReceiver.isDuplicateNotification(context, nInd)) {
					Logger.e("PushReceiver", "**** storeMmsHeader on receiver !!");
					PushReceiver.startTransaction(PushReceiver.storeInInbox(context, p, pdu, intent));
				}

				break;
			}
			case PduHeaders.MESSAGE_TYPE_DELIVERY_IND:
			case PduHeaders.MESSAGE_TYPE_READ_ORIG_IND: {
				long threadId = PushReceiver.findThreadId(context, pdu, type);
				// -1 means no thread was found, and then nothing is persisted.
				if (threadId != -1) {
					Uri uri = p.persist(pdu, Telephony.Mms.Inbox.CONTENT_URI, true, false, null);
					// Update thread ID for ReadOrigInd & DeliveryInd.
					ContentValues values = new ContentValues(1);
					// The thread id is written afterwards through the URI that persist returned.
					values.put(Telephony.Mms.THREAD_ID, threadId);
					SqliteWrapper.update(context, cr, uri, values, null, null);
				}
				break;
			}
			default:
				Logger.log("PushReceiver", new Object[] { "Received unrecognized PDU." });
				break;
			}
		} catch (MmsException e) {
			Logger.logThrowable("PushReceiver", "Failed to save the data from PUSH: type=" + type, e);
		} catch (RuntimeException e) {
			Logger.logThrowable("PushReceiver", "Unexpected RuntimeException.", e);
		}
	}
}
