package unnamed;

/** Reply of an HttpExchange as HttpResponseParser reads it: HTTP status and body. */
public class HttpResponse {
	public int code;
	public byte[] data;
}
