package com.android.mms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.PduPart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the messaging library: the local number, alias addresses, the heap dump on running out
 * of memory, and shrinking a picture to fit in an MMS.
 */
public class MessageUtils {
	/** Largest picture a message carries, in bytes, and its longest side in pixels. */
	private static final int MAX_IMAGE_BYTES = 300 * 1024;
	private static final int MAX_IMAGE_SIDE = 640;
	/** A "compressing" toast appears when the resize takes longer than this. */
	private static final long TOAST_DELAY = 1000;

	/** Receives the shrunken picture as a part; null when the picture could not be read. */
	public interface ResizeImageResultCallback {
		void onResizeResult(PduPart part, boolean append);
	}

	private MessageUtils() {
	}

	public static String getLocalNumber(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	/** An alias is 2 to 48 letters, digits, '.', '_' or '-', starting with a letter. */
	public static boolean isAlias(String address) {
		if (address == null || address.length() < 2 || address.length() > 48
				|| !Character.isLetter(address.charAt(0))) {
			return false;
		}
		for (int i = 1; i < address.length(); i++) {
			char c = address.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '.' && c != '_' && c != '-') {
				return false;
			}
		}
		return true;
	}

	/** Dumps the heap to the app's cache folder so an out-of-memory failure can be looked into. */
	public static void writeHprofDataToFile() {
		Context context = MmsCore.APPLICATION_CONTEXT;
		if (context == null) {
			return;
		}
		File file = new File(context.getCacheDir(), "mms_oom_hprof_data");
		try {
			Debug.dumpHprofData(file.getAbsolutePath());
		} catch (IOException | RuntimeException e) {
			// nothing more can be done while out of memory
		}
	}

	/**
	 * Shrinks the picture at imageUri off the calling thread to fit in a message and hands it to
	 * cb on handler's thread.
	 */
	public static void resizeImageAsync(final Context context, final Uri imageUri, final Handler handler,
			final ResizeImageResultCallback cb, final boolean append) {
		final Runnable showProgress = new Runnable() {
			public void run() {
				Toast.makeText(context, ResourceManager.getCompressing(), Toast.LENGTH_SHORT).show();
			}
		};
		handler.postDelayed(showProgress, TOAST_DELAY);
		new Thread(new Runnable() {
			public void run() {
				final PduPart part = resizeImage(context, imageUri);
				handler.post(new Runnable() {
					public void run() {
						handler.removeCallbacks(showProgress);
						cb.onResizeResult(part, append);
					}
				});
			}
		}, "MessageUtils.resizeImageAsync").start();
	}

	public static PduPart resizeImage(Context context, Uri imageUri) {
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			decode(context, imageUri, opts);
			if (opts.outWidth <= 0 || opts.outHeight <= 0) {
				return null;
			}
			int sample = 1;
			while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_IMAGE_SIDE) {
				sample *= 2;
			}
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			Bitmap bitmap = decode(context, imageUri, opts);
			if (bitmap == null) {
				return null;
			}
			byte[] data;
			int quality = 90;
			do {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
				data = out.toByteArray();
				quality -= 15;
			} while (data.length > MAX_IMAGE_BYTES && quality > 10);
			bitmap.recycle();
			if (data.length > MAX_IMAGE_BYTES) {
				return null;
			}
			PduPart part = new PduPart();
			part.setContentType(ContentType.IMAGE_JPEG.getBytes());
			String name = "image" + System.currentTimeMillis() + ".jpg";
			part.setContentLocation(name.getBytes());
			part.setName(name.getBytes());
			part.setData(data);
			return part;
		} catch (IOException | OutOfMemoryError e) {
			return null;
		}
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options opts) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		if (in == null) {
			throw new IOException("Cannot open " + uri);
		}
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			in.close();
		}
	}
}
