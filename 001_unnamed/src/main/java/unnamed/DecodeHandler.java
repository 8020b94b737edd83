/*
 * Decodes barcodes for the capture screen on the looper this handler belongs to. A decode message
 * carries a camera preview frame with its width and height. The frame is turned a quarter turn,
 * made into a luminance source by the camera manager and given to a ZXing MultiFormatReader. A hit
 * goes to the activity's handler with the Result and a greyscale bitmap of the source area. A miss
 * sends a different message to that handler after 100 ms. The quit message stops all further
 * handling and ends the looper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();

	private final CaptureActivity activity;
	private final MultiFormatReader reader;
	/**
	 * Cleared by the quit message; once it is false, every later message is ignored.
	 */
	private boolean decoding = true;

	DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
		// One reader is built here, with the hints applied once, and reused for every frame.
		reader = new MultiFormatReader();
		reader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (decoding)
			switch (message.what) {
			// Decode request: obj holds the frame bytes, arg1 the width and arg2 the height.
			case 2131427328:
				Log.d("qrcode", "尝试进行解码");
				decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
				break;
			// Quit request: marks the handler idle, then stops this thread's looper.
			case 2131427332:
				decoding = false;
				Looper.myLooper().quit();
				break;
			}
	}

	/**
	 * Rotates and decodes the frame, and times how long it took. For
	 * efficiency, reuse the same reader objects from one decode to the next.
	 * 
	 * @param data
	 *            The YUV preview frame.
	 * @param width
	 *            The width of the preview frame.
	 * @param height
	 *            The height of the preview frame.
	 */
	private void decodeFrame(byte[] data, int width, int height) {

		// Rotation trace for width 4 and height 3: source index 9 (x=1, y=2) lands at 1*3+3-2-1 =
		// 3, which is row 1, column 0 of the 3-wide rotated image. Only the first width*height
		// bytes are moved, and the rest of the copy stays zero.
		byte[] rotatedData = new byte[data.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];
		}
		// The rotated frame has width and height swapped.
		int tmp = width;
		width = height;
		height = tmp;

		long start = System.currentTimeMillis();

		// A null source skips decoding and is reported as a miss.
		PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, width,
				height);

		Result rawResult = null;

		if (source != null) {
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			try {
				// A ReaderException only leaves rawResult null. reset runs after success or
				// failure, so each frame starts with a reset reader.
				rawResult = reader.decodeWithState(bitmap);
			} catch (ReaderException re) {

			} finally {
				reader.reset();
			}
		}

		// With no activity handler, the outcome is dropped in both branches.
		Handler handler = activity.getHandler();
		if (rawResult != null) {

			long end = System.currentTimeMillis();
			Log.d("qrcode", "识别耗时：" + (end - start));
			Log.d("qrcode", "识别：\n" + rawResult.getText());
			Log.d(TAG, "Found barcode in " + (end - start) + " ms");
			if (handler != null) {
				Message message = Message.obtain(handler,
						2131427330, rawResult);
				Bundle bundle = new Bundle();
				// The bitmap goes into the message data under "barcode_bitmap", and the Result
				// goes in obj.
				bundle.putParcelable("barcode_bitmap", createBitmap(
						source, renderCroppedGreyscaleBitmap(source)));
				message.setData(bundle);
				message.sendToTarget();
			}
		} else {
			if (handler != null) {
				Message message = Message.obtain(handler,
						2131427329);
				// Sent 100 ms later rather than at once.
				handler.sendMessageDelayed(message, 100L);
			}
		}
	}

	/**
	 * The cropped frame as grey ARGB pixels (zxing core 3 no longer has
	 * PlanarYUVLuminanceSource.renderCroppedGreyscaleBitmap).
	 */
	private static int[] renderCroppedGreyscaleBitmap(LuminanceSource source) {
		// getMatrix gives one luminance byte per pixel of the source area, so the array length
		// matches width*height in createBitmap.
		byte[] yuv = source.getMatrix();
		int[] pixels = new int[yuv.length];
		for (int i = 0; i < yuv.length; i++) {
			// Masking makes the byte unsigned, then 0x010101 copies it into red, green and blue:
			// 0x80 becomes 0xFF808080, and byte -1 becomes 0xFFFFFFFF.
			pixels[i] = 0xFF000000 | ((yuv[i] & 0xff) * 0x00010101);
		}
		return pixels;
	}

	private static Bitmap createBitmap(LuminanceSource source,
			int[] pixels) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The stride equals the width, so row r starts at pixels[r*width].
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
