/*
 * Text file writer: open() creates or replaces the file, write and writeLine add text, and
 * commit() flushes and closes it. Writes before a successful open do nothing, and I/O errors are
 * logged, not thrown.
 */
package com.tencent.feedback.eup;

import com.tencent.feedback.common.ELog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class EupReport {

	private FileWriter fw = null;

	public EupReport() {

		fw = null;
	}

	public void commit() {

		if (fw != null) {

			try {
				fw.flush();
				fw.close();
			} catch (IOException e) {

				ELog.error(e.getMessage());
			}
		}
	}

	public boolean open(String path, boolean append) {

		File f = new File(path);

		// An existing file is deleted first, so the written text starts from empty even when
		// append is true.
		if (f.exists()) {
			f.delete();
		} else {
			// Parent folders are created only when the file does not exist yet.
			f.getParentFile().mkdirs();
		}

		try {
			fw = new FileWriter(path, append);
		} catch (IOException e) {

			ELog.error(e.getMessage());

			return false;
		}

		return true;
	}

	public void write(String s) {

		if (fw != null) {
			try {
				fw.write(s);
			} catch (IOException e) {
				ELog.error(e.getMessage());
			}
		}
	}

	public void writeLine(String s) {

		// The line ending is always "\n", whatever the platform.
		write(s);
		write("\n");
	}
}
