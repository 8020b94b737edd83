package unnamed;

/**
 * What AppContext.getInstance() hands out: the config stores (ConfigManager's getters) and the
 * signed-in account.
 */
public class AppSession extends ConfigManager {
	private static final AppSession instance = new AppSession();

	public static AppSession getInstance() {
		return instance;
	}

	public AccountInfo getAccount() {
		return AccountInfo.getInstance();
	}

	public AccountInfo getCurrentAccount() {
		return AccountInfo.getInstance();
	}

	public boolean isLoggedIn() {
		return AccountInfo.getInstance().isLoggedIn();
	}
}
