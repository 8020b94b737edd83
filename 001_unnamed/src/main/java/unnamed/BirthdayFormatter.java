package unnamed;

import java.util.Locale;

/**
 * Brings a birthday received from the server ("yyyyMMdd", "yyyy/M/d", "yyyy-M-d", "yyyy.M.d") into
 * the "yyyy-MM-dd" form that DateUtil.dateFormat reads back. Text of any other shape is kept as
 * given.
 */
public class BirthdayFormatter {

	public static String format(String value) {
		if (value == null) {
			return null;
		}
		String text = value.trim();
		String[] parts;
		if (text.matches("\\d{8}")) {
			parts = new String[]{text.substring(0, 4), text.substring(4, 6), text.substring(6, 8)};
		} else {
			parts = text.split("[-/.]");
		}
		if (parts.length != 3 || !parts[0].matches("\\d{4}") || !parts[1].matches("\\d{1,2}") || !parts[2].matches("\\d{1,2}")) {
			return value;
		}
		return String.format(Locale.US, "%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}
}
