package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a QR code bitmap (UTF-8, error correction level L, a 4-module quiet zone). The
 * holder passed in receives the QR version the text needed, which sets the shown size.
 */
public final class BarCodeBitmapEncoder {

	private static final int MODULE_PIXELS = 4;
	private static final int QUIET_ZONE = 4;

	private BarCodeBitmapEncoder() {
	}

	public static Bitmap encode(String content, java.util.concurrent.atomic.AtomicInteger version)
			throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		QRCode code = Encoder.encode(content, ErrorCorrectionLevel.L, hints);
		if (version != null) {
			version.set(code.getVersion().getVersionNumber());
		}
		ByteMatrix matrix = code.getMatrix();
		int modules = matrix.getWidth() + 2 * QUIET_ZONE;
		int size = modules * MODULE_PIXELS;
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			int my = y / MODULE_PIXELS - QUIET_ZONE;
			for (int x = 0; x < size; x++) {
				int mx = x / MODULE_PIXELS - QUIET_ZONE;
				boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight()
						&& matrix.get(mx, my) == 1;
				pixels[y * size + x] = dark ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		return bitmap;
	}
}
