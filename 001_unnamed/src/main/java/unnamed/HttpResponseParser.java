package unnamed;

/** Reads an exchange's reply into an HttpResponse. */
public class HttpResponseParser {
	private static final HttpResponseParser instance = new HttpResponseParser();

	public static HttpResponseParser getInstance() {
		return instance;
	}

	public void parse(HttpExchange exchange, HttpResponse response) {
		response.code = exchange.getResultCode();
		response.data = exchange.getBody();
	}
}
