package unnamed;

import android.content.ContentValues;

import java.util.List;

/**
 * Builds the vCard text a business-card QR code carries. Each list holds ContentValues whose
 * "data1" is the field's text; a null or empty list leaves its field out.
 */
public final class BarCodeContentBuilder {

	private BarCodeContentBuilder() {
	}

	/**
	 * The arguments follow BarCodeEngine.encodeContent: names, phone numbers, e-mails, (unused),
	 * web sites, organisations, (unused), (unused), (unused), addresses.
	 */
	public static String build(List names, List phones, List emails, List mail, List urls,
			List orgs, List address, List company, List title, List addresses) {
		StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
		String name = first(names);
		sb.append("N:").append(name == null ? "" : escape(name)).append('\n');
		append(sb, "TEL", phones);
		append(sb, "EMAIL", emails);
		append(sb, "EMAIL", mail);
		append(sb, "URL", urls);
		append(sb, "ORG", orgs);
		append(sb, "ORG", company);
		append(sb, "TITLE", title);
		append(sb, "ADR", address);
		append(sb, "ADR", addresses);
		sb.append("END:VCARD");
		return sb.toString();
	}

	private static String first(List values) {
		if (values == null) {
			return null;
		}
		for (Object o : values) {
			String s = text(o);
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	private static void append(StringBuilder sb, String key, List values) {
		if (values == null) {
			return;
		}
		for (Object o : values) {
			String s = text(o);
			if (s != null) {
				sb.append(key).append(':').append(escape(s)).append('\n');
			}
		}
	}

	private static String text(Object o) {
		String s = null;
		if (o instanceof ContentValues) {
			s = ((ContentValues) o).getAsString("data1");
		} else if (o != null) {
			s = o.toString();
		}
		return (s == null || s.trim().length() == 0) ? null : s.trim();
	}

	private static String escape(String s) {
		return s.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
	}
}
