/*
 * Saves a capped logcat dump into the app's files directory as euplog_<time>.txt, and deletes such
 * logs by path or by cutoff time. saveLogFile first creates the file through openFileOutput, then
 * hands its absolute path to LogcatManager, which rewrites it with log lines.
 */
package com.tencent.feedback.eup.data;

import android.content.Context;

import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.PermissionUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.OutputStream;

public class EupLogCollector {

	private static final String	EUPLOG_FNAME_PREFIX	= "euplog_";

	private static String getLogDirPath(Context context) {

		if (context == null) {

			return null;
		}

		String logDirName = context.getFilesDir().getPath() + "/";

		return logDirName;
	}

	/**
	 * @param time
	 * @return
	 */
	public static String getLogFileName(String time) {

		// Colons and spaces are removed from the time, so 12:30 45 gives euplog_123045.txt.
		String logFileName = EUPLOG_FNAME_PREFIX + parseTimeToFileName(time) + ".txt";

		return logFileName;
	}

	public static String parseTimeToFileName(String time) {

		if (time == null) {

			return null;
		}

		String result = time.replace(":", "");

		result = result.replace(" ", "");

		return result;
	}

	/**
	 * @param logDirPath
	 * @param snapTime
	 */
	public static void removeEupLogFileBeforeTime(String logDirPath, String snapTime) {

		if (logDirPath == null || snapTime == null) {

			return;
		}

		File logDir = new File(logDirPath);

		if (!logDir.exists() || !logDir.isDirectory()) {

			ELog.error(logDirPath + " is not a avaliable!");

			return;
		}

		final String compareFileName = getLogFileName(snapTime);

		// Keeps only euplog_ files whose whole name sorts strictly below the cutoff file name
		// ignoring case, so the cutoff's own log is kept.
		FilenameFilter logFileFilter = new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {

				return filename.startsWith(EUPLOG_FNAME_PREFIX) && filename.compareToIgnoreCase(compareFileName) < 0;
			}
		};

		String[] removeFileNames = logDir.list(logFileFilter);

		if (removeFileNames != null) {

			for (String removeFileName : removeFileNames) {

				String removeFileFullPath = logDir.getPath() + "/" + removeFileName;

				removeLogFile(removeFileFullPath);
			}
		}
	}

	/**
	 * @param logFilePath
	 */
	public static void removeLogFile(String logFilePath) {

		// Does nothing for a null path, a missing file or a directory.
		if (logFilePath == null) {

			return;
		}

		File removeFile = new File(logFilePath);

		if (removeFile == null || !removeFile.exists() || removeFile.isDirectory()) {

			return;
		}

		ELog.info("delete " + removeFile.getPath());

		ELog.info("deleted " + removeFile.delete());

	}

	/**
	 * @param context
	 * @param time
	 * @param keyword
	 * @param maxLimit
	 */
	public static String saveLogFile(Context context, String time, String keyword, int maxLimit) {

		String logfileName = null;

		if (context == null || time == null) {

			return logfileName;
		}

		logfileName = getLogFileName(time);

		// Opening and closing the stream creates or empties the file in the files directory. A
		// failure here is only logged, and the method still goes on to the write step.
		try {

			OutputStream out = context.openFileOutput(logfileName, Context.MODE_PRIVATE);

			if (out != null) {

				out.close();
			}

		} catch (Exception e) {

			e.printStackTrace();

			ELog.error(e.getMessage());
		}

		logfileName = getLogDirPath(context) + logfileName;

		// On success the files directory is passed to PermissionUtil.chmodFile with 771 and the
		// full path is returned; on failure the result is null.
		boolean saveResult = saveLogFile(logfileName, keyword, maxLimit);

		if (saveResult) {

			PermissionUtil.chmodFile(context.getFilesDir(), "771");

		} else {

			ELog.error("save log file fail!");

			logfileName = null;
		}

		return logfileName;
	}

	/**
	 * @param logfilePath
	 * @param filter
	 * @param limit
	 * @return
	 */
	public static boolean saveLogFile(String logfilePath, String filter, int limit) {

		// Delegates to a new LogcatManager; returns false for a null path.
		if (logfilePath == null) {

			return false;
		}

		LogcatManager manager = new LogcatManager();

		return manager.getLogToFile(logfilePath, filter, limit);
	}
}
