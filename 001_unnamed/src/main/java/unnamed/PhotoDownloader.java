package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Fetches one photo by HTTP GET through HttpHelper (the app's proxy settings and traffic count).
 * With keepInMemory the bytes stay readable through getData until reset.
 */
public class PhotoDownloader {
    private final Context context;
    private boolean keepInMemory;
    private byte[] data;

    public PhotoDownloader(Context context) {
        this.context = context;
    }

    public void setKeepInMemory(boolean keepInMemory) {
        this.keepInMemory = keepInMemory;
    }

    /**
     * True when the server answered 200 with a body; size gets the body's length. compressed asks
     * for a deflated answer.
     */
    public boolean download(String url, boolean compressed, AtomicLong size) {
        HttpHelper http = new HttpHelper(this.context, url, "PhotoDownloader");
        try {
            http.configureRequest(compressed ? 1 : 0);
            http.useGetMethod();
            if (http.getResponseCode() != 200) {
                return false;
            }
            byte[] body = http.getResponseBytes();
            if (body == null) {
                return false;
            }
            if (size != null) {
                size.set(body.length);
            }
            if (this.keepInMemory) {
                this.data = body;
            }
            return true;
        } finally {
            http.disconnect();
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public void reset() {
        this.data = null;
    }
}
