/*
 * Image media attachment that reads its content type, source and pixel size once, at construction,
 * through ImageCompressor. The bitmap itself is decoded lazily and held in a SoftReference, so the
 * runtime may drop it under memory pressure. getBitmap decodes again after that, or after
 * recycleBitmap. Decoding downsamples by the ratio of the longer side to 960 pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.mms.MmsException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class ImageAttachment extends MediaAttachment {
	/**
	 * Filled by readImageSize. decodeSampled picks its sample size from these, so they must be set
	 * before any decode.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Starts empty, so the first getBitmap always decodes.
	 */
	private SoftReference bitmapCache = new SoftReference(null);

	public ImageAttachment(Context context, Uri imageUri) throws MmsException {
		super(context, "img", null, null, imageUri);
		this.context = context;
		readImageSize(imageUri);
	}

	private void readImageSize(Uri uri) {
		ImageCompressor compressor = new ImageCompressor(this.context, uri);
		this.contentType = compressor.getContentType();
		this.source = compressor.getSource();
		this.imageWidth = compressor.getWidth();
		this.imageHeight = compressor.getHeight();
	}

	public int getWidth() {
		return this.imageWidth;
	}

	public int getHeight() {
		return this.imageHeight;
	}

	public Bitmap getBitmap() {
		return loadCachedBitmap(getUri());
	}

	/**
	 * Recycles the cached bitmap and clears the reference, so a later getBitmap decodes it again.
	 */
	public void recycleBitmap() {
		Bitmap cachedBitmap = (Bitmap) this.bitmapCache.get();
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
		}
		this.bitmapCache.clear();
	}

	/**
	 * Returns the cached bitmap if it is still reachable; otherwise it decodes and caches the
	 * result. A null decode is not cached, and a decode that runs out of memory returns null
	 * instead of throwing.
	 */
	private Bitmap loadCachedBitmap(Uri uri) {
		Bitmap bitmap = (Bitmap) this.bitmapCache.get();
		if (bitmap == null) {
			try {
				Bitmap decoded = decodeSampled(960F, uri);
				if (decoded != null) {
					this.bitmapCache = new SoftReference(decoded);
					return decoded;
				}
				return decoded;
			} catch (OutOfMemoryError e) {
				return bitmap;
			}
		}
		return bitmap;
	}

	private Bitmap decodeSampled(float optimalMaxSize, Uri uri) {
		int larger = this.imageWidth;
		if (larger <= this.imageHeight) {
			larger = this.imageHeight;
		}
		// sample size so that the longer side fits into optimalMaxSize
		larger = (int) (((float) larger) / optimalMaxSize);
		// Example: a 3000x2000 image gives 3000 / 960 = 3.125, truncated to 3. Any image whose
		// longer side is under 960 gives 0, which is clamped to 1 here, meaning no downsampling.
		if (((double) larger) < 1.0d) {
			larger = 1;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = larger;
		// For sample sizes above 2 the 16-bit RGB_565 format is used, which takes half the memory
		// per pixel of the default ARGB_8888.
		if (larger > 2) {
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		}
		InputStream inputStream = null;
		try {
			inputStream = this.context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(inputStream, null, options);
		} catch (FileNotFoundException e) {
			Logger.log("gyz", new Object[]{e});
			return null;
		} catch (OutOfMemoryError e) {
			Logger.logError("gyz", e);
			throw e;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Logger.log("gyz", new Object[]{e});
				}
			}
		}
	}
}
