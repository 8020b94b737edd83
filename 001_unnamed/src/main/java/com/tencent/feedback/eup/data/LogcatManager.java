/*
 * Runs the logcat command through RuntimeExecutor, either to clear the log or to dump it and write
 * the collected lines to a file. The logcat list holds the argument list, and every call clears
 * and rebuilds it.
 */
package com.tencent.feedback.eup.data;

import com.tencent.feedback.common.BoundedLinkedList;
import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.RuntimeExecutor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class LogcatManager {

	private ArrayList<String>	logcat	= new ArrayList<String>();

	/**
	 * Runs logcat -c and always returns true, whatever the command does.
	 */
	public boolean cleanLog() {

		logcat.clear();

		logcat.add("logcat");

		logcat.add("-c");

		String[] logcatarg = new String[logcat.size()];

		logcat.toArray(logcatarg);

		(new RuntimeExecutor()).execute(logcatarg);

		return true;
	}

	/**
	 * @param logfilePath
	 * @return
	 */
	public boolean getLogToFile(String logfilePath) {

		return getLogToFile(logfilePath, null, 50);
	}

	/**
	 * @param logfilePath
	 * @param filter
	 * @param limit
	 * @return
	 */
	public boolean getLogToFile(String logfilePath, String filter, int limit) {

		if (logfilePath == null || logfilePath.length() < 1) {

			return false;
		}

		// A limit outside 1 to 300 is replaced by 50, so 0 and 500 both become 50.
		if (limit < 1 || limit > 300) {

			limit = 50;
		}

		logcat.clear();

		logcat.add("logcat");

		// -d makes logcat print the current buffer and exit, and -v time adds timestamps. -s and
		// the filter are added only when a filter is given.
		logcat.add("-d");

		logcat.add("-v");

		logcat.add("time");

		if (filter != null && filter.length() > 0) {

			logcat.add("-s");

			logcat.add(filter);
		}

		String[] logcatarg = new String[logcat.size()];

		logcat.toArray(logcatarg);

		BoundedLinkedList<String> listLog = new BoundedLinkedList<String>(limit);

		RuntimeExecutor runtimeExecutor = new RuntimeExecutor();

		runtimeExecutor.execute(logcatarg, listLog);

		ELog.info("get log success in list");

		FileWriter writer = null;

		File logFile = new File(logfilePath);

		try {

			if (!logFile.exists()) {

				File parent = logFile.getParentFile();

				if (!parent.exists()) {

					parent.mkdirs();
				}

				logFile.createNewFile();
			}

			ELog.info("write to log file start!");

			// The file is opened with append false, so any existing content is overwritten by the
			// lines now in listLog, one per line.
			writer = new FileWriter(logFile, false);

			for (String line : listLog) {

				writer.write(line + "\n");

				writer.flush();
			}

			ELog.info("write to log file end!");

		} catch (Exception e) {

			// Any failure while creating or writing the file returns false; the writer is still
			// closed in finally.
			ELog.error(e.getMessage());

			return false;
			
		} finally {
			
			try {
				
				if(writer != null) {
					
					writer.close();
				}
				
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}

		return true;
	}
}
