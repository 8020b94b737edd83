package unnamed;

import java.util.HashMap;

/**
 * The app's config stores: one main SharedPreferences file and one file per plug-in id. The many
 * getter names callers use all lead to the main store. Instances share the opened stores.
 */
public class ConfigManager {
	private static final String MAIN_STORE = "com.tencent.qqphonebook_preferences";
	private static ConfigManager instance;

	/** The opened stores by file name, shared by all instances. */
	private static final HashMap<String, ConfigStore> stores = new HashMap<String, ConfigStore>();

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	private static synchronized ConfigStore open(String fileName) {
		ConfigStore store = stores.get(fileName);
		if (store == null) {
			store = new ConfigStore(AppGlobals.context, fileName);
			stores.put(fileName, store);
		}
		return store;
	}

	public ConfigStore getStore() {
		return open(MAIN_STORE);
	}

	/** The store of one plug-in, a file named by its id. */
	public ConfigStore getStore(String pluginId) {
		return open(pluginId);
	}

	public ConfigStore getSettings() {
		return getStore();
	}

	public ConfigStore getUpdateConfig() {
		return getStore();
	}

	public ConfigStore getConfigStore() {
		return getStore();
	}

	public ConfigStore getConfig() {
		return getStore();
	}

	public ConfigStore getPreferences() {
		return getStore();
	}

	public ConfigStore getPrefs() {
		return getStore();
	}

	public ConfigStore getAdsConfig() {
		return getStore();
	}

	public ConfigStore getSystemPrefs() {
		return getStore();
	}

	public ConfigStore getSettingsConfig() {
		return getStore();
	}

	public ConfigStore getAppConfig() {
		return getStore();
	}

	public ConfigStore getMainConfig() {
		return getStore();
	}

	public ConfigStore getDefaultPrefs() {
		return getStore();
	}

	public ConfigStore getSyncConfig() {
		return getStore();
	}

	public ConfigStore getPimConfig() {
		return getStore();
	}

	public ConfigStore getHolder() {
		return getStore();
	}

	public ConfigStore getDefaultStore() {
		return getStore();
	}

	public ConfigStore getMsgConfig() {
		return getStore();
	}

	public ConfigStore getDialConfig() {
		return getStore();
	}

	public ConfigStore getContactPrefs() {
		return getStore();
	}

	public ConfigStore getConfigHolder() {
		return getStore();
	}

	public ConfigStore getVerifyConfig() {
		return getStore();
	}

	public ConfigStore getUiConfig() {
		return getStore();
	}

	public ConfigStore getSystemSettings() {
		return getStore();
	}

	public ConfigStore getServerConfig() {
		return getStore();
	}

	public ConfigStore getSecondaryPreferences() {
		return getStore();
	}

	public ConfigStore getPrivateSettings() {
		return getStore();
	}

	public ConfigStore getPrivatePreferences() {
		return getStore();
	}

	public ConfigStore getPresetConfig() {
		return getStore();
	}

	public ConfigStore getMessageConfig() {
		return getStore();
	}

	public ConfigStore getFocusConfig() {
		return getStore();
	}

	public ConfigStore getDisplayPreferences() {
		return getStore();
	}

	public ConfigStore getContactPreferences() {
		return getStore();
	}

	public ConfigStore getContactConfig() {
		return getStore();
	}

	public ConfigStore getChannelConfig() {
		return getStore();
	}

	public ConfigStore getAccountSettings() {
		return getStore();
	}

	public ConfigStore getAccountPrefs() {
		return getStore();
	}

	public ConfigStore getAccountConfig() {
		return getStore();
	}

	public ConfigStore getUserSettings() {
		return getStore();
	}

	public ConfigStore getPreferenceStore() {
		return getStore();
	}

	public ConfigStore getPrefStore() {
		return getStore();
	}

	public ConfigStore getGlobalSettings() {
		return getStore();
	}

	public ConfigStore getTalkSettings() {
		return getStore();
	}

	public ConfigStore getDialSettings() {
		return getStore();
	}

	public ConfigStore getTimestampStore() {
		return getStore();
	}

	public ConfigStore getMsgPreferences() {
		return getStore();
	}

	public ConfigStore getMainSettings() {
		return getStore();
	}

	public ConfigStore getDisplaySettings() {
		return getStore();
	}

	public ConfigStore getContactSettings() {
		return getStore();
	}

	public ConfigStore getCallSettings() {
		return getStore();
	}

	public ConfigStore getPrivatePrefs() {
		return getStore();
	}

	public ConfigStore getSyncPrefs() {
		return getStore();
	}

	public ConfigStore getCommonSettings() {
		return getStore();
	}

	public ConfigStore getDeviceSettings() {
		return getStore();
	}

	public ConfigStore getPluginConfig(String pluginId) {
		return getStore(pluginId);
	}

	public ConfigStore getConfig(String pluginId) {
		return getStore(pluginId);
	}

	public ConfigStore getPreferences(String pluginId) {
		return getStore(pluginId);
	}

	public ConfigStore getPrefs(String pluginId) {
		return getStore(pluginId);
	}

	/** Drops the opened stores; the next getter opens them again from their files. */
	public void reload() {
		synchronized (ConfigManager.class) {
			stores.clear();
		}
	}

	public boolean getBoolean(String key) {
		return getStore().getBoolean(key);
	}
}
