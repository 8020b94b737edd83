package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.mms.MmsException;

import java.io.IOException;
import java.io.InputStream;

/**
 * A media part chosen for a message (a picture, a sound): its tag ("img", "audio"), content type,
 * source name and uri, and its size in bytes, measured from the uri when made.
 */
public abstract class MediaAttachment {

    protected Context context;
    protected final String tag;
    protected String contentType;
    protected String source;
    protected final Uri uri;
    protected int size;

    public MediaAttachment(Context context, String tag, String contentType, String source, Uri uri)
            throws MmsException {
        this.context = context;
        this.tag = tag;
        this.contentType = contentType;
        this.source = source;
        this.uri = uri;
        if (uri != null) {
            this.size = measureSize();
        }
    }

    private int measureSize() throws MmsException {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new MmsException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                total += n;
            }
            return total;
        } catch (IOException e) {
            throw new MmsException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // the size is already known
                }
            }
        }
    }

    public String getTag() {
        return tag;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSource() {
        return source;
    }

    public Uri getUri() {
        return uri;
    }

    /** Size of the media in bytes. */
    public int getSize() {
        return size;
    }
}
