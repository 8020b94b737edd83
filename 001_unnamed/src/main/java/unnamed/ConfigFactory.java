package unnamed;

/**
 * Settings of the sync core: the tag of its native library and the base address of the sync
 * server (AppServerConfig.syncUrl, a setting).
 */
public class ConfigFactory {
	private static String syncTag;

	public static void setSyncTag(String tag) {
		syncTag = tag;
	}

	public static String getJsyncBaseUrl() {
		return AppServerConfig.syncUrl;
	}
}
