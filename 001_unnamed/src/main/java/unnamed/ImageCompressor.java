package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;

/**
 * A picture behind a content or file uri: its size and type are read (bounds only) when made, and
 * compress gives it as JPEG bytes scaled to a longest side and kept under a byte limit.
 */
public class ImageCompressor {

    private final Context context;
    private final Uri uri;
    private String contentType;
    private String source;
    private int width;
    private int height;

    public ImageCompressor(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        if (uri != null) {
            this.source = uri.getLastPathSegment();
            this.contentType = context.getContentResolver().getType(uri);
            if (TextUtils.isEmpty(this.contentType)) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (!TextUtils.isEmpty(ext)) {
                    this.contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
                }
            }
            decodeBounds();
        }
    }

    private void decodeBounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            width = options.outWidth;
            height = options.outHeight;
            if (TextUtils.isEmpty(contentType)) {
                contentType = options.outMimeType;
            }
        } catch (IOException e) {
            Logger.log("ImageCompressor", new Object[]{e});
        } finally {
            closeQuietly(in);
        }
    }

    public String getContentType() {
        return contentType;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The picture as JPEG, its longer side at most maxSide and its size at most maxBytes where the
     * quality allows it; null when it cannot be read.
     */
    public byte[] compress(float maxSide, int maxBytes) {
        if (uri == null || width <= 0 || height <= 0) {
            return null;
        }
        int larger = Math.max(width, height);
        int sample = 1;
        while (larger / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Logger.log("ImageCompressor", new Object[]{e});
        } catch (OutOfMemoryError e) {
            Logger.logError("ImageCompressor", e);
        } finally {
            closeQuietly(in);
        }
        if (bitmap == null) {
            return null;
        }
        byte[] data = BitmapUtils.compressBitmapLimited(bitmap, maxSide, maxBytes);
        bitmap.recycle();
        return data;
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
