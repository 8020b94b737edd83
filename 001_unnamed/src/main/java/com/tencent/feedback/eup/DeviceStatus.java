/*
 * Reads device state for crash reports: battery level as a string, CPU usage from CpuMon, free
 * bytes on /data and /sdcard, and available memory.
 */
package com.tencent.feedback.eup;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import com.tencent.feedback.common.DeviceInfo;
import com.tencent.feedback.common.PowerMon;

public class DeviceStatus {

	private Context context;
	private final static String KDISKROOT = "/data";
	private final static String KCARDROOT = "/sdcard";

	public DeviceStatus(Context contexta) {
		this.context = contexta;
	}

	/**
	 * Uses the context passed in, not the field, and blocks the caller for about one second before
	 * reading the level; an interrupt only cuts the wait short.
	 */
	public String getBatteryState(Context context) {

		PowerMon mon = new PowerMon(context);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		String res = "" + mon.getBatteryLevel();
		mon.dispose();

		return res;
	}

	public String getCpuLoad() {
		CpuMon cm = new CpuMon();
		String res = cm.getCpuUsage();
		return res;
	}

	public long getFreeStorage() {

		StatFs statfs = new StatFs(KDISKROOT);

		int nUnitSize = statfs.getBlockSize();
		int nBlockCount = statfs.getAvailableBlocks();
		// The cast to long comes before the multiply: 4096 × 1,000,000 = 4,096,000,000, which
		// overflows int.
		return (long) nUnitSize * nBlockCount;

	}

	public long getFreeCardSpace() {

		if (!DeviceInfo.checkIsHaveCard()) {
			// With no card, 0 is reported instead of querying /sdcard.
			return 0;
		}

		StatFs statfs = new StatFs(KCARDROOT);
		int nUnitSize = statfs.getBlockSize();
		int nBlockCount = statfs.getAvailableBlocks();
		return (long) nUnitSize * nBlockCount;

	}

	public long getFreeMem() {

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		// availMem is in bytes.
		am.getMemoryInfo(outInfo);
		return outInfo.availMem;

	}
}
