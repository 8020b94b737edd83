/*
 * Small static string and byte helpers that share no state. They cover count labels, UTF-8
 * encoding, hex conversion in both directions, coloured text ranges, encryption round trips
 * through CipherUtil with a fixed key string, and splitting seconds into hours, minutes and
 * seconds.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicInteger;

public final class TextHelper {

    /**
     * Returns an empty string for a count of 0, even when prefix or suffix is set. Above threshold
     * the number is capped as threshold plus "+", so count 120, threshold 99, prefix "(" and
     * suffix ")" give "(99+)". A negative count at or below threshold adds no number and leaves
     * just prefix and suffix.
     */
    public static String formatCountLabel(final int count, final int threshold, final String prefix, final String suffix) {

        String result;
        if (count == 0) {
            result = "";
        }
        else {
            final StringBuilder stringBuilder = new StringBuilder();
            if (prefix != null) {
                stringBuilder.append(prefix);
            }
            if (count > threshold) {
                stringBuilder.append(String.valueOf(threshold) + "+");
            }
            else if (count > 0) {
                stringBuilder.append(count);
            }
            if (suffix != null) {
                stringBuilder.append(suffix);
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Returns null for null input, and also when the charset lookup fails, after logging the
     * exception.
     */
    public static byte[] toUtf8Bytes(final String text) {
        byte[] bytes = null;
        if (text != null) {
            try {
                bytes = text.getBytes("utf-8");
            }
            catch (UnsupportedEncodingException ex) {
                Logger.log("MicroMsg", new Object[] { ex });
            }
        }
        return bytes;
    }

	/**
	 * Each byte must be an ASCII hex digit. Byte.decode reads it as 0x plus the digit, so a
	 * non-hex byte throws NumberFormatException. Example: '1' and 'F' give 1 << 4 ^ 15 = 31.
	 */
	public static byte combineHexDigits(byte high, byte low)
	{
		return (byte)(0xff & (Byte.decode("0x" + new String(new byte[] { high })).byteValue() << 4 ^ Byte.decode("0x" + new String(new byte[] { low })).byteValue()));
	}

	/**
	 * Reads two characters per output byte, so a trailing odd character is ignored, and "1F2A"
	 * gives {31, 42}. getBytes uses the platform default charset, which yields one byte per ASCII
	 * character.
	 */
	public static byte[] hexStringToBytes(String hex)
	{
		if (hex == null) {
			return null;
		}
		byte[] result = new byte[hex.length() / 2];
		byte[] chars = hex.getBytes();
		for (int i = 0; i < result.length; i++)
		{
			result[i] = combineHexDigits(chars[i * 2], chars[i * 2 + 1]);
		}
		return result;
	}

	/**
	 * Writes two upper-case hex digits per byte and pads values below 16, so {10, -1} gives
	 * "0AFF".
	 */
	public static String bytesToHexString(byte[] bytes)
	{
		if (bytes == null)
			return null;

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			int j = 0xFF & bytes[i];
			String str = Integer.toHexString(j);
			if (str.length() == 1)
				str = "0" + str;
			buffer.append(str.toUpperCase());
		}

		return buffer.toString();
	}

    /**
     * Returns a SpannableStringBuilder holding text, with color set as a foreground span from from
     * to from + length.
     */
    public static CharSequence highlightRange(final String text, final int from, final int length, final int color) {

        final SpannableStringBuilder result = new SpannableStringBuilder(text);
        final ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The span is applied only when the whole range fits inside text. Otherwise it comes
        // back uncoloured. A negative from is not checked here.
        if (from + length <= text.length()) {
            result.setSpan(span, from, from + length, 33);
        }
        return result;
    }

    /**
     * The input text and the key are both turned into bytes with the platform default charset. A
     * null input gives null.
     */
    public static byte[] encryptToBytes(final String s) {
        return s == null ? null : CipherUtil.teaEncryptWithKey(s.getBytes(), "ENCRYPTION_KEY_PLACEHOLDER".getBytes());
    }

    /**
     * Reverses encryptToBytes with the same key string. A null input or a null result from
     * CipherUtil gives null, and the decrypted bytes are read with the platform default charset.
     */
    public static String decryptToString(final byte[] data) {

        String str = null;

        if (data != null) {
            byte[] decrypted = CipherUtil.teaDecryptWithKey(data, "ENCRYPTION_KEY_PLACEHOLDER".getBytes());
            if (decrypted != null) {
                str = new String(decrypted);
            }
        }
        return str;
    }

    /**
     * Writes the split into the three AtomicIntegers. Seconds below 60, including negatives, pass
     * through unchanged. Example: 3725 gives 62 minutes and 5 seconds, which then becomes 1 hour
     * and 2 minutes.
     */
    public static void splitSeconds(int seconds, final AtomicInteger outHours,
        final AtomicInteger outMinutes, final AtomicInteger outSeconds) {

        int minutes = 0;
        int hours = 0;

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }

        if (minutes > 60) {
            hours = minutes / 60;
            minutes -= hours * 60;
        }

        outHours.set(hours);
        outMinutes.set(minutes);
        outSeconds.set(seconds);
    }

}
