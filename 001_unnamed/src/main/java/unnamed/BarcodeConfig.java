/*
 * Holds a shared set of barcode formats that contains only QR codes, filled once when the class
 * loads.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;
import java.util.regex.Pattern;

/**
 * 扫描的条形码类型配置
 */
final class BarcodeConfig {
	final static Collection qrFormats;
	private static final Pattern commaPattern = Pattern.compile(",");

	static {
		qrFormats = EnumSet.of(BarcodeFormat.QR_CODE);
	}
}
