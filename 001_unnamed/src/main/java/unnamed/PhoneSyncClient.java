package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Uploads and deletes the numbers of the address book on the phone-match server (PhoneMatchProtocol
 * packets over HTTP POST), signed with the session key and the id of the logged-in account.
 * The server answers -1 when the session key has expired.
 */
public class PhoneSyncClient {
	private static final String TAG = "PhoneSyncClient";
	private final AccountState account;
	private final PhoneMatchProtocol protocol = new PhoneMatchProtocol(false);

	public PhoneSyncClient(AccountState account) {
		this.account = account;
	}

	/**
	 * Returns 0 when the server took the numbers, -1 otherwise; sessionExpired is set when the
	 * server refused the session key.
	 */
	public int sendImport(Context context, String sessionKey, boolean incremental, ArrayList numbers, AtomicBoolean sessionExpired) {
		byte[] req = protocol.encodeUploadRequest(sessionKey, (byte) (incremental ? 1 : 0), numbers, account.getIdInfo());
		byte[] resp = post(context, req);
		if (resp == null) {
			return -1;
		}
		AtomicInteger result = new AtomicInteger();
		if (protocol.parseUploadResponse(resp, result)) {
			return 0;
		}
		if (sessionExpired != null) {
			sessionExpired.set(result.get() == -1);
		}
		return -1;
	}

	/**
	 * Returns 0 when the server answered (its result code in sumResult), -1 when no answer came.
	 */
	public int syncDeleteContacts(Context context, String sessionKey, ArrayList uins, AtomicInteger sumResult) {
		byte[] req = protocol.encodeDeleteRequest(sessionKey, uins, account.getIdInfo());
		byte[] resp = post(context, req);
		if (resp == null) {
			return -1;
		}
		AtomicReference message = new AtomicReference();
		if (!protocol.parseDeleteResponse(resp, sumResult, message)) {
			return -1;
		}
		Logger.d(TAG, "syncDeleteContacts", sumResult == null ? null : Integer.valueOf(sumResult.get()), message.get());
		return 0;
	}

	private byte[] post(Context context, byte[] data) {
		HttpHelper http = new HttpHelper(context, TAG);
		try {
			if (http.post(PhoneMatchProtocol.serverUrl, data) != 0) {
				return null;
			}
			return http.getResponseBytes();
		} finally {
			http.disconnect();
		}
	}
}
