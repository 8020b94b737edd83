/*
 * Coordinates syncing with another app through a lock file beside the sync data path and a
 * broadcast query. tryAcquireLock creates the lock file only when it is absent, and
 * releaseLockFile deletes it. checkRemoteSyncRunning clears the static isRemoteSyncWorking flag,
 * broadcasts a request, waits three seconds, then reads the flag. The two flags are static, so
 * every instance shares them.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.qqpim.sdk.receiver.SyncStatusReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SyncLockManager {

	/**
	 * Null when SyncSdkContext.dataPath is null at class load; every method that builds a File from
	 * it then throws NullPointerException.
	 */
	private static final String lockFilePath = (SyncSdkContext.dataPath==null) ? null : SyncSdkContext.dataPath + ".lock";

	public static boolean isRunning = false;

	public static boolean isRemoteSyncWorking = false;

	private SyncStatusReceiver statusReceiver;

	private boolean enabled = false;

	public SyncLockManager() {
		enabled = SyncDeviceConfig.isSyncEnabled();
	}

	/**
	 * Returns true only when this call created the lock file; an existing file or any error gives
	 * false. One zero byte is written after creation.
	 */
	public boolean tryAcquireLock() {
		boolean res = false;
		FileOutputStream lockFileOutputStream = null;
		try {
			File f = new File(lockFilePath);
			if (!f.exists()) {
				// getParentFile() is null for a path with no parent; the resulting exception is
				// caught and reported as false.
				f.getParentFile().mkdirs();
				res = f.createNewFile();
				lockFileOutputStream = new FileOutputStream(f);
				lockFileOutputStream.write(0);
			}
		} catch(Throwable e) {
			FileLogger.error("MapShareCheckUtil", "checkLockFileAvailableAndAdd(), " + e.toString());
			res = false;
		} finally {
			if(lockFileOutputStream != null) {
				try {
					lockFileOutputStream.close();
				} catch (IOException e) {
					FileLogger.error("MapShareCheckUtil", "checkLockFileAvailableAndAdd(), " + e.toString());
				}
			}
		}
		return res;
	}

	/**
	 * Returns true only if the file existed and was deleted.
	 */
	public boolean releaseLockFile() {
		boolean ret = false;
		File f = new File(lockFilePath);
		if (f.exists()) {
			try {
				ret = f.delete();
			} catch (Throwable e) {
				FileLogger.error("MapShareCheckUtil", "releaseLockFile(), " + e.toString());
			}
		}
		return ret;
	}

	/**
	 * Blocks the calling thread for about three seconds. Returns false if isRemoteSyncWorking
	 * became true during the wait; otherwise it deletes the lock file and returns true.
	 */
	public boolean checkRemoteSyncRunning() {
		boolean ret = true;

		// Cleared first so a value left over from an earlier check cannot count as a reply.
		setRemoteSyncWorking(false);
		Intent reqIntent = new Intent();
		reqIntent.setAction("com.tencent.qqpim.action_req_is_sync_working");
		reqIntent.putExtra("package_name", SyncSdkContext.context.getPackageName());
		SyncSdkContext.context.sendBroadcast(reqIntent);
		try {
			// An interrupt ends the wait early; it is only logged, and the flag is still read.
			Thread.sleep(3000);
		} catch (Exception e) {
			FileLogger.error("MapShareCheckUtil", "syncSendBroadcastAndCheckIfRemoteSyncRunning(), " + e.toString());
		}

		if(SyncLockManager.isRemoteSyncWorking) {

			ret = false;
		} else {
			releaseLockFile();
			ret = true;
		}

		return ret;
	}

	private void setRemoteSyncWorking(boolean isWorking) {
		SyncLockManager.isRemoteSyncWorking = isWorking;
	}

	public void registerSyncReceiver() {
		statusReceiver = new SyncStatusReceiver();
		// One receiver is registered for both the request and response actions, so the single
		// unregister call removes both.
		SyncSdkContext.context.registerReceiver(statusReceiver, new IntentFilter("com.tencent.qqpim.action_req_is_sync_working"));
		SyncSdkContext.context.registerReceiver(statusReceiver, new IntentFilter("com.tencent.qqpim.action_resp_sync_is_working"));
	}

	public void unregisterSyncReceiver() {
		if(statusReceiver != null) {
			SyncSdkContext.context.unregisterReceiver(statusReceiver);
			statusReceiver = null;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

}
