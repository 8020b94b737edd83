package unnamed;

/**
 * The value store of the sync SDK's settings (logged-in account, key, IMEI): the app's config
 * store.
 */
public class ValueStoreProvider {

	public static ValueStore getValueStore() {
		return ConfigManager.getInstance().getStore();
	}
}
