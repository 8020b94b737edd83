/*
 * Static helpers report whether external storage is mounted and how many bytes are free on it,
 * counted from StatFs block figures.
 */
package com.tencent.qqphonebook.utils;

import android.os.Environment;
import android.os.StatFs;

public final class SDCardUtil {

	public static boolean isSDCardMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static long getAvailableStore() {
		long availableSpare = 0;
		String sdcard = Environment.getExternalStorageDirectory().getPath();
		// Returns 0 when no storage path is available.
		if (null == sdcard) {
			return availableSpare;
		}
		StatFs stat = new StatFs(sdcard);
		long blocksize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		// Free bytes are available blocks times block size as a long, e.g. 1000 blocks of 4096
		// bytes give 4,096,000.
		availableSpare = availableBlocks * blocksize;
		return availableSpare;
	}
}
