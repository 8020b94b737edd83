package unnamed;

/**
 * Path of the file FileLogger appends to; null means its default under external storage.
 */
public class LogFilePath {
    public static String path = null;
}
