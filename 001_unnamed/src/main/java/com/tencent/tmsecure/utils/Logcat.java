/*
 * Runs the logcat command through ScriptHelper to clear the device log, redirect it to a file, or
 * dump and filter it. filter writes a dump into a file in the app cache directory, waits, reads it
 * back line by line and keeps only lines containing one of the given header strings. filter is
 * synchronized because every call reuses the same cache file.
 */
package com.tencent.tmsecure.utils;

import com.tencent.tmsecure.common.TMSApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.FileUtil;

public final class Logcat {
	/**
	 * Serves both as the shell command and as the name of the cache file.
	 */
	private static final String logFileName = "logcat";

	public static void clear() {
		ScriptHelper.runScript(new String[] { logFileName + " -c" });
	}

	public synchronized static ArrayList<String> filter(String level,
			String filter, String... headerLines) {
		StringBuilder sb = new StringBuilder();
		File privateCacheDir = new File(TMSApplication.getApplicaionContext()
				.getCacheDir(), logFileName);
		try {
			FileUtil.prepareFile(privateCacheDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null filter gives "-v time" output; any other string is passed unchanged as logcat
		// options in that position.
		String format = filter == null ? "-v time" : filter;
		// The level argument sits in the tag slot after "-s", so level "Foo" yields "-s Foo:I":
		// other tags are silenced and only Foo at info priority or above is dumped.
		ScriptHelper.runScript(sb,
				new String[] {
						String.format("%s -d %s -f %s -s %s:I", logFileName, format,
								privateCacheDir.getAbsolutePath(), level),
						"chmod 777 " + privateCacheDir.getAbsolutePath() });
		/**
		 * 给日志汇总点时间，不然可能取不到日志
		 */
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ArrayList<String> retList = new ArrayList<String>();
		// A missing or unreadable file gives an empty list.
		if (privateCacheDir.exists() && privateCacheDir.canRead()) {
			ArrayList<String> lines = new ArrayList<String>();
			DataInputStream reader = null;
			try {
				reader = new DataInputStream(new FileInputStream(
						privateCacheDir));
				String tempStr;
				while ((tempStr = reader.readLine()) != null) {
					lines.add(tempStr);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			for (String st : lines) {
				// Each log line is added at most once, on its first matching header; an empty
				// headerLines array makes the result empty.
				for (String filterStr : headerLines) {
					if (st.contains(filterStr)) {
						retList.add(st);
						break;
					}
				}
			}
		}
		return retList;
	}

	public static void redirect(File file) {
		ScriptHelper.runScript(new String[] { logFileName + " -f " + file.toString() });
	}

}
