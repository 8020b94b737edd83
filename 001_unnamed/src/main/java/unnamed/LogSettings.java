package unnamed;

/**
 * Switches of FileLogger: logcat output, file output (follows the log switch) and the lowest
 * priority written to the file (android.util.Log levels).
 */
public class LogSettings {
    public static boolean logcatEnabled = true;
    public static int level = 2;

    public static boolean isLogcatEnabled() {
        return logcatEnabled;
    }

    public static boolean isFileEnabled() {
        return Logger.isEnabled();
    }

    public static int getLevel() {
        return level;
    }
}
