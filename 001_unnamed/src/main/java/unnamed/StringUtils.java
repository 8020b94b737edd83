/*
 * Null-tolerant string helpers: turning line breaks into newlines or spaces, blank and empty
 * checks, null-safe equality, a colour span, ASCII digit and letter tests, and cutting text
 * between two markers.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public final class StringUtils {

    /**
     * Each \r\n or \n\r pair counts as one break and becomes one \n, as do a lone \r, \n, U+2029
     * or form feed; null is returned unchanged. Example: "a\r\n\nb" gives "a\n\nb". At the \r the
     * next char is \n, so both are consumed as one \n, and the second \n, followed by 'b', gives
     * another.
     */
    public static String normalizeNewlines(String text) {
        if (text != null) {
            StringBuilder res = new StringBuilder();
            int length = text.length();
            int i = 0;
            while (i < length) {
                int increment = 1;
                char c = text.charAt(i);
                switch (c) {
                    case '\r':
                        if (i < length - 1 && text.charAt(i + 1) == '\n') {
                            increment = 2;
                        }
                        res.append('\n');
                        break;

                    case '\n':
                        if (i < length - 1 && text.charAt(i + 1) == '\r') {
                            increment = 2;
                        }
                        res.append('\n');
                        break;

                    case '\u2029':
                    case '\f':
                        res.append('\n');
                        break;

                    default:
                        res.append(c);
                        break;
                }
                i += increment;
            }
            text = res.toString();
        }
        return text;
    }

    /**
     * Same pairing rules as normalizeNewlines, but each break becomes a single space, so "a\r\nb"
     * gives "a b".
     */
    public static String replaceNewlinesWithSpace(String text) {
        if (text != null) {
            StringBuilder res = new StringBuilder();
            int length = text.length();
            int i = 0;
            while (i < length) {
                int increment = 1;
                char c = text.charAt(i);
                switch (c) {
                    case '\r':
                        if (i < length - 1 && text.charAt(i + 1) == '\n') {
                            increment = 2;
                        }
                        res.append(' ');
                        break;

                    case '\n':
                        if (i < length - 1 && text.charAt(i + 1) == '\r') {
                            increment = 2;
                        }
                        res.append(' ');
                        break;

                    case '\u2029':
                    case '\f':
                        res.append(' ');
                        break;

                    default:
                        res.append(c);
                        break;
                }
                i += increment;
            }
            text = res.toString();
        }
        return text;
    }

    public static boolean isBlank(String string) {
        return string == null || "".equals(string.trim());
    }

    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Null and "" count as equal: equalsNullSafe(null, "") is true, and equalsNullSafe("", "x") is
     * false.
     */
    public static boolean equalsNullSafe(String str1, String str2) {
        return isEmpty(str1) ? isEmpty(str2) : str1.equals(str2);
    }

    /**
     * The span is applied only when start + length fits inside orig; otherwise an unstyled copy is
     * returned.
     */
    public static CharSequence colorSpan(CharSequence orig, int start, int length, int color) {
        SpannableStringBuilder tmp = new SpannableStringBuilder(orig);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        if (start + length <= orig.length()) {
            tmp.setSpan(colorSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return tmp;
    }

    /**
     * Only ASCII '0' to '9' pass, so full-width digits fail. The empty string gives true, and s
     * must not be null.
     */
    public static boolean isDigitsOnly(String s) {
        for (int index = s.length(); --index >= 0;) {
            char ch = s.charAt(index);
            if (ch < 48 || ch > 57) {
                return false;
            }
        }

        return true;
    }

    /**
     * Example: ("a[bc]d", "[", "]") gives "bc": "[" is found at 1, start becomes 2, the rest is
     * "bc]d", and "]" at 2 cuts it to "bc". A missing close keeps the whole rest, a missing open
     * gives null, and equal markers return str unchanged.
     */
    public static String substringBetween(String str, String open, String close) {
        if (str == null) {
            return null;
        }
        if (open == null) {
            open = "";
        }
        if (close == null) {
            close = "";
        }
        // 起止标记相同时原样返回
        if ((open != null) && (close != null) && (open.equals(close))) {
            return str;
        }

        int start = str.indexOf(open);

        if ((start <= -1) || (open == null)) {
            return null;
        }

        start += open.length();

        // start is 0 only when open is empty, in which case str is kept whole.
        if (start != 0) {
            str = str.substring(start);
        }

        int end = str.indexOf(close);

        str = str.substring(0, (end <= -1 || close == null) ? str.length() : end);

        return str;
    }

    /**
     * Puts the open marker back in front, so ("a[bc]d", "[", "]") gives "[bc"; null passes
     * through.
     */
    public static String substringBetweenWithPrefix(String str, String open, String close) {
        String s = substringBetween(str, open, close);
        if (s == null) {
            return null;
        }
        return open + s;
    }

    public static boolean isAsciiLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isLowerAsciiLetter(char ch) {
        return (ch >= 'a' && ch <= 'z');
    }
}
