/*
 * Holds a request's URL, method code and body slice, and counts retries with a fixed pause between
 * attempts.
 */
package unnamed;

public class HttpRequest {
    private int retryCount;
    private int method;
    private String url;
    private int maxRetries;
    private int timeout;
    public byte[] body;
    public int offset;
    public int length;
    /**
     * Rejects a blank URL or null data with NullPointerException; offset and length are stored as
     * given, without checking them against the size of data.
     */
    public HttpRequest(String url, int method, byte data[], int offset, int length) {
        this.method = 0;
        this.url = null;
        this.maxRetries = 3;
        this.timeout = 5000;
        if (StringUtils.isBlank(url) || data == null) {
            throw new NullPointerException("HttpRequest is null");
        }
        this.setUrl(url);
        this.setMethod(method);
        this.body = data;
        this.offset = offset;
        this.length = length;
    }
    public HttpRequest(String url, int method, byte[] data) {
        // data.length is evaluated before delegation, so null data throws NullPointerException
        // here rather than from the check.
        this(url, method, data, 0, data.length);
    }
    /**
     * Each call increments retryCount. While fewer than maxRetries (3) calls came before it, it
     * sleeps for timeout (5000 ms) and returns true, so calls 1 to 3 return true and the fourth
     * returns false without sleeping.
     */
    public boolean shouldRetry() {
        final boolean isretry = this.retryCount < this.maxRetries;
        ++this.retryCount;
        if (isretry) {
            try {
                Thread.sleep(this.timeout);
            }
            catch (Exception ex) {
                // An interrupt during the sleep is rethrown unchecked as the original
                // InterruptedException.
                throw sneakyThrow(ex);
            }
        }
        FileLogger.verbose("BelnoNorHttpUtil_new", "mRetryCount = " + this.retryCount);
        return isretry;
    }
    public int getRetryCount() {
        return this.retryCount;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(final String url) {
        this.url = url;
    }
    public void setMethod(final int method) {
        this.method = method;
    }
    public int getMethod() {
        return this.method;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
