package unnamed;

/**
 * Static access to the app's main config store (ConfigManager's).
 */
public class ConfigStorage {
	public static ConfigStore getInstance() {
		return ConfigManager.getInstance().getStore();
	}
}
