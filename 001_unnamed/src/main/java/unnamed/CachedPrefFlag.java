/*
 * Holds a boolean setting read by key from ConfigManager, plus a static exact-match check of a
 * string against BackgroundManager.PIC_URLS.
 */
package unnamed;

import java.util.Date;

public class CachedPrefFlag {
    boolean cachedValue;
    private String prefKey;
    private static boolean initialized = false;

    final static long startTime = new Date(113, 0, 21).getTime();
    final static long endTime = new Date(113, 1, 16).getTime();

    public CachedPrefFlag() {
        cachedValue = false;
    }

    /**
     * A true value is kept and never read again. While the value is false, each call reads the
     * setting again under prefKey with a default of false, so setPrefKey must be called first.
     */
    public boolean isEnabled() {
        if (!cachedValue)
            cachedValue = ConfigManager.getInstance().getSettings().getBoolean(prefKey, false);
        return cachedValue;
    }

    /**
     * Matches with String.equals, so a null url returns false.
     */
    public static boolean isInSpecialList(final String url) {
        for (String cururl : BackgroundManager.PIC_URLS) {
            if (cururl.equals(url)) {
                return true;
            }
        }

        return false;
    }

    public void setPrefKey(String key) {
        prefKey = key;
    }
}
