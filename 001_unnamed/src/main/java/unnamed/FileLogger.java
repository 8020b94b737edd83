/*
 * Logs tagged messages at Android priorities, sending each to logcat and, when external storage
 * was mounted at class load, appending a timestamped line to a file. Each public level method
 * checks the same two LogSettings switches. Only file output also passes the LogSettings level
 * threshold in writeEntry, which formats the line for appendToFile. The file path comes from
 * LogFilePath when set, else a fixed path under external storage.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
    /**
     * Set once by the static block, so a later mount or unmount is not noticed and file output
     * stays on or off for the process.
     */
    private static boolean storageMounted;

    static {
        FileLogger.storageMounted = false;
        String state = Environment.getExternalStorageState();
        // "mounted" is the Environment.MEDIA_MOUNTED state; any other state, read-only included,
        // disables file output.
        if(!"mounted".equals(state)) {
            FileLogger.storageMounted = false;
        }
        else {
            FileLogger.storageMounted = true;
        }
    }

    public FileLogger() {
        super();
    }

    /**
     * The numeric priorities here and in the other level methods are the android.util.Log
     * constants, from 2 for VERBOSE to 7 for ASSERT.
     */
    public static void verbose(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(2, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(2, tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(3, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(3, tag, message);
        }
    }

    public static void info(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(4, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(4, tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(5, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(5, tag, message);
        }
    }

    /**
     * A null throwable is dropped; otherwise only its toString text is logged at error level,
     * without a stack trace.
     */
    public static void logException(String tag, Throwable throwable) {
        if(throwable != null) {
            FileLogger.error(tag, throwable.toString());
        }
    }

    public static void error(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(6, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(6, tag, message);
        }
    }

    public static void wtf(String tag, String message) {
        if(LogSettings.isLogcatEnabled()) {
            Log.println(7, tag, message);
        }
        if(FileLogger.storageMounted && LogSettings.isFileEnabled()) {
            FileLogger.writeEntry(7, tag, message);
        }
    }

    private static void writeEntry(int priority, String tag, String message) {
        // Filters file output only: with getLevel returning 4, verbose and debug still reach
        // logcat but skip the file.
        if(priority >= LogSettings.getLevel()) {
            char levelChar = ' ';
            switch(priority) {
                case 2: {
                    levelChar = 'V';
                    break;
                }
                case 3: {
                    levelChar = 'D';
                    break;
                }
                case 4: {
                    levelChar = 'I';
                    break;
                }
                case 5: {
                    levelChar = 'W';
                    break;
                }
                case 6: {
                    levelChar = 'E';
                    break;
                }
                case 7: {
                    levelChar = 'A';
                    break;
                }
            }

            // For example, warn("Net", "timeout") writes the timestamp, a space, W, a tab, then
            // "Net : timeout" and CRLF.
            FileLogger.appendToFile(new StringBuilder(128).append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())).append(" ").append(levelChar).append("\t").append(tag).append(" : ").append(message).append("\r\n").toString());
        }
    }

    private static final void appendToFile(String text) {
        String path;
        if(LogFilePath.path != null) {
            path = LogFilePath.path;
        }
        else {
            path = Environment.getExternalStorageDirectory() + File.separator + ".appdata" + File.separator + "log" + File.separator + "crash";
        }

        OutputStreamWriter writer = null;
        try {
            // Append mode keeps earlier entries; the file is opened and closed for every entry,
            // and missing parent directories are not created.
            writer = new OutputStreamWriter(new FileOutputStream(path, true));
            writer.write(text);
            writer.flush();
        }
        catch(Exception e) {
            Log.e("Plog", e.toString());
        }
        finally {
            if(writer != null) {
                try {
                    writer.close();
                }
                catch(IOException closeException) {
                    Log.e("Plog", closeException.toString());
                }
            }
        }
    }
}
