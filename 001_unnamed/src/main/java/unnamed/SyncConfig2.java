package unnamed;

public class SyncConfig2 {

	/**
	 * Simply delegates; the answer can change between calls, unlike the value SyncLockManager
	 * caches in its constructor.
	 */
	public static boolean isSyncEnabled() {
		return SyncAvailability.isAvailable();
	}
}
