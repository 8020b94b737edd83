package unnamed;

/**
 * Makes the sync SDK's exchanges: each createExchange makes its POST at once and hands back the
 * finished exchange; release ends its use.
 */
public class HttpExchangePool {
	private static final HttpExchangePool instance = new HttpExchangePool();

	public static HttpExchangePool getInstance() {
		return instance;
	}

	/** @param type the exchange kind of the caller (6: sync data) */
	public HttpExchange createExchange(String url, int type, byte[] data) {
		HttpExchange exchange = new HttpExchange(url, data);
		exchange.execute();
		return exchange;
	}

	/** POSTs length bytes of data from start. */
	public HttpExchange createExchange(String url, int type, byte[] data, int start, int length) {
		byte[] part = new byte[length];
		System.arraycopy(data, start, part, 0, length);
		return createExchange(url, type, part);
	}

	public void release(HttpExchange exchange) {
	}
}
