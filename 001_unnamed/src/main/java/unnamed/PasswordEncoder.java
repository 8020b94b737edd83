package unnamed;

/**
 * The one-way form in which the lock pattern is stored and compared: the MD5 hex of its text.
 */
public class PasswordEncoder {

    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        try {
            return MD5Util.md5Hex(s.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
