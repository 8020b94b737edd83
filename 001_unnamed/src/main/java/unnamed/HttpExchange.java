package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One POST of the sync SDK to its server (SyncSdkContext.sendRequest): the URL, the bytes sent, and
 * the reply's HTTP status and body once made. Also keeps whether the last attempt found the
 * connection refused, which the login models report apart (-999).
 */
public class HttpExchange {
	private static boolean networkConnectRefused = false;

	private final String url;
	private final byte[] data;
	private int resultCode = -1;
	private byte[] body;

	HttpExchange(String url, byte[] data) {
		this.url = url;
		this.data = data;
	}

	/** Makes the POST; its status and body are then read from the exchange. */
	void execute() {
		AtomicInteger status = new AtomicInteger();
		body = SyncSdkContext.sendRequest(data, url, status);
		resultCode = status.get();
	}

	public int getResultCode() {
		return resultCode;
	}

	public byte[] getBody() {
		return body;
	}

	public static boolean isNetworkConnectRefused() {
		return networkConnectRefused;
	}

	public static void setNetworkConnectRefused(boolean refused) {
		networkConnectRefused = refused;
	}
}
