package unnamed;

import android.text.Editable;

import java.nio.charset.Charset;

/**
 * Length rules for typed text: a character beyond Latin-1 (a Chinese character) counts as two
 * units, any other as one, and a limit of n characters allows 2n units.
 */
public final class KeyUtil {

    /**
     * Every wide character becomes two units ("**"), so the result's length is the unit count.
     */
    public static String normalize(String text) {
        return text.replaceAll("[^\\x00-\\xff]", "**");
    }

    public static boolean isOverLength(Editable editable, int maxChars) {
        return normalize(editable.toString()).length() > maxChars * 2;
    }

    /**
     * Cuts characters off the end until the text fits in maxChars.
     */
    public static void limitLength(Editable editable, int maxChars) {
        while (editable.length() > 0 && isOverLength(editable, maxChars)) {
            editable.delete(editable.length() - 1, editable.length());
        }
    }

    public static byte[] getKeyBytes(String key) {
        return key.getBytes(Charset.forName("UTF-8"));
    }
}
