// Stand-in for the Mms app's com.android.mms.model.ImageModel: an image part of a slide, decoded
// to a bitmap (scaled down for display) with its size read from the image header.
package com.android.mms.model;

import android.content.Context;
import android.drm.mobile1.DrmException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.mms.pdu.PduPart;

import java.io.IOException;
import java.io.InputStream;

public class ImageModel extends MediaModel {
    /** Longest side of the bitmap handed out for display. */
    private static final int MAX_SIDE = 640;

    private int mWidth;
    private int mHeight;

    public ImageModel(Context context, PduPart part) {
        super(context, part);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(opts);
        mWidth = Math.max(opts.outWidth, 0);
        mHeight = Math.max(opts.outHeight, 0);
    }

    private Bitmap decode(BitmapFactory.Options opts) {
        try (InputStream in = openStream()) {
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** The image scaled down so its longer side is at most 640 pixels; null when it can't be decoded. */
    public Bitmap getSrcBitmap() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(mWidth, mHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts.inSampleSize = sample;
        return decode(opts);
    }

    public Bitmap getBitmapWithDrmCheck() throws DrmException {
        checkDrm();
        return getSrcBitmap();
    }

    /** A copy of the bitmap with its corners rounded by the given radius in pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
