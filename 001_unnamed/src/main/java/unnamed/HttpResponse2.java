/*
 * Carries a result code, which stays -1 until set, and the response bytes.
 */
package unnamed;

public class HttpResponse2 {
    public int resultCode;
    public byte[] data;
    public HttpResponse2() {
        this.resultCode = -1;
        this.data = null;
    }
}
