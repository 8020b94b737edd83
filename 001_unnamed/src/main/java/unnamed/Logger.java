package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Static log facade: each call writes android.util.Log at its level and, while the log switch is
 * on, also goes to the installed Sink (the tag/file logger).
 */
public class Logger {
	/**
	 * Logging contract. debug, info, warn and error take a tag and values to log.
	 */
	public interface Sink {
	public boolean isLoggable(String tag);
	public void print(String value);
	public void printAll(String[] values);
	public void debug(String tag , Object...data);
	public void info(String tag , Object...data);
	public void warn(String tag , Object...data);
	public void error(String tag , Object...data);
}

	/** The log switch (AppServerConfig.setLogSwitch sets it); off, only logcat is written. */
	private static boolean enabled = false;
	/** Receives the calls while the switch is on. */
	public static Sink sink = new NoOpLogger();

	public static void setLogEnabled(boolean on) {
		enabled = on;
	}

	public static void update(boolean on) {
		setLogEnabled(on);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isDebugEnabled() {
		return enabled;
	}

	/** Adds tags whose info/error calls the sink also writes to the log file. */
	public static void enableTags(String[] tags) {
		sink.printAll(tags);
	}

	/** Hands a newline-separated tag list to the sink; true when it took them. */
	public static boolean validateTags(String tags) {
		return sink.isLoggable(tags);
	}

	/** The file FileLogger appends to. */
	public static String getLogPath() {
		if (LogFilePath.path != null) {
			return LogFilePath.path;
		}
		return Environment.getExternalStorageDirectory() + File.separator + ".appdata" + File.separator + "log" + File.separator + "crash";
	}

	public static String getLogDir() {
		return new File(getLogPath()).getParent();
	}

	/** Joins the parts into one line; a Throwable contributes its stack trace. */
	public static String format(Object... parts) {
		if (parts == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			if (part instanceof Throwable) {
				sb.append(Log.getStackTraceString((Throwable) part));
			} else {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	private static void write(int priority, String tag, Object[] parts) {
		String text = format(parts);
		Log.println(priority, tag == null ? "null" : tag, text);
		if (enabled) {
			switch (priority) {
			case Log.ERROR:
				sink.error(tag, parts);
				break;
			case Log.WARN:
				sink.warn(tag, parts);
				break;
			case Log.INFO:
				sink.info(tag, parts);
				break;
			default:
				sink.debug(tag, parts);
			}
		}
	}

	/** Writes to the log file (FileLogger) as well as logcat; the sink's file path ends here. */
	public static void error(Context context, String tag, Object... parts) {
		FileLogger.error(tag, format(parts));
	}

	public static void verbose(String tag, Object... parts) {
		write(Log.VERBOSE, tag, parts);
	}

	public static void trace(String tag, Object... parts) {
		write(Log.VERBOSE, tag, parts);
	}

	public static void d(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void debug(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logDebug(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void debugParts(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void debugException(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void log(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logArgs(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logValues(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logObjects(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logMessage(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logProtocol(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void logTime(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void print(String tag, Object... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void i(String tag, Object... parts) {
		write(Log.INFO, tag, parts);
	}

	public static void info(String tag, Object... parts) {
		write(Log.INFO, tag, parts);
	}

	public static void logInfo(String tag, Object... parts) {
		write(Log.INFO, tag, parts);
	}

	public static void w(String tag, Object... parts) {
		write(Log.WARN, tag, parts);
	}

	public static void warn(String tag, Object... parts) {
		write(Log.WARN, tag, parts);
	}

	public static void logWarn(String tag, Object... parts) {
		write(Log.WARN, tag, parts);
	}

	public static void warnException(String tag, Object... parts) {
		write(Log.WARN, tag, parts);
	}

	public static void e(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}

	public static void error(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}

	public static void logError(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}

	public static void exception(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}

	public static void logException(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}

	public static void logThrowable(String tag, Object... parts) {
		write(Log.ERROR, tag, parts);
	}
}
