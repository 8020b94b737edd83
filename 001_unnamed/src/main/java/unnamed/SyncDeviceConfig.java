package unnamed;

public class SyncDeviceConfig {

	/**
	 * True while the other sync app (which shares the sync lock) is installed; the answer can
	 * change between calls, unlike the value SyncLockManager caches in its constructor.
	 */
	public static boolean isSyncEnabled() {
		return AppContext.isPackageInstalled("com.tencent.qqpim");
	}

	/** The phone's maker and model, as the login request names the device. */
	public static String getDeviceName() {
		return SyncSdkContext.getMachineId();
	}
}
