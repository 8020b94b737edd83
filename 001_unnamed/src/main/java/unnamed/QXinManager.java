/*
 * Front object that owns one AccountState and delegates connection, login and configuration calls
 * to the network manager it takes from a QxinManager. connection and networkManager stay null
 * until init has run, and most calls dereference one of them. The exceptions are stop, pause,
 * getSessionState, sendPacket and getSeqNo.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class QXinManager {

	protected QxinManager connection;
	private QxinNetworkManager networkManager;
	private final AccountState sessionState = new AccountState();

	/**
	 * Installs the SeqNoGenerator that getSeqNo draws from, so numbering for this session starts
	 * at 1.
	 */
	public QXinManager() {
		sessionState.setProfile(new SeqNoGenerator());
	}

	/**
	 * The new QxinManager receives this object's AccountState, so both work on the same session;
	 * networkManager is taken from it afterwards.
	 */
	public void init() {
		connection = new QxinManager(TpfManager.currentContext());
		connection.setAccountState(sessionState);
		networkManager = connection.getAccountManager();
	}

	public boolean isStarted() {
		return networkManager.isStarted();
	}

	/**
	 * Marks the session inactive first, then starts the network manager only if it reports that it
	 * has not started yet.
	 */
	public void start(boolean useDefault) {
		sessionState.setActive(false);
		Logger.debug("boot_network", "QXinManager -- start() before");
		if (networkManager.isStarted()) {
			Logger.debug("boot_network", "QXinManager -- start() has mStarted");
		} else if (networkManager != null) {
			Logger.debug("boot_network", "QXinManager -- start() null != mNetworkManager");
			networkManager.start(useDefault);
		}
	}

	/**
	 * The session is marked active only after the network manager has been stopped.
	 */
	public void stop() {
		Logger.debug("qxin", "stop()");
		if (networkManager != null) {
			networkManager.stop();
		}
		sessionState.setActive(true);
		Logger.debug("qxin", "stop() end");
	}

	public BaseHandler getHandler(int messageType) {
		return networkManager.getComponent(messageType);
	}

	public boolean sendPacket(LoginInfo packet) {
		return sessionState.setAccount(packet);
	}

	public AccountState getSessionState() {
		return sessionState;
	}

	public void suspend() {
		networkManager.clearAccount();
	}

	public void pause() {
		if (networkManager != null) {
			networkManager.clearServerList();
		}
	}

	public LoginInfo createPacket(long version, String deviceId) {
		return connection.detectAccount(version, deviceId);
	}

	public void login() {
		networkManager.reloginIfNeeded();
	}

	public void logout() {
		networkManager.clearReloginFlag();
	}

	public boolean isOnline() {
		return networkManager.isNetworkConnected();
	}

	public String getAccount() {
		return networkManager.getCurrentHost();
	}

	public boolean setCompressed(boolean compressed) {
		return networkManager.requestReconnect(compressed);
	}

	/**
	 * Numbers come from the generator installed in the constructor: 1, 2, 3 and so on, issued
	 * under that generator's lock.
	 */
	public int getSeqNo() {
		return sessionState.getProfile().nextSeqNo();
	}

	public int sendPic(String filePath, PicSizeType picSize, TransferProgressListener listener, AtomicReference reference) {
		return networkManager.downloadFile(filePath, getUserId(), picSize, listener, reference);
	}

	public String getUserId() {
		return networkManager.getStoredSessionKey();
	}

	public PlotConfig getProfile() {
		return networkManager.getChatManager();
	}

	public PlotQueueHolder getConfig() {
		return networkManager.getGroupManager();
	}

	/**
	 * Copies twelve values from the chat configuration into a fresh ConnectionInfo at call time.
	 * Later changes to the configuration therefore do not alter the primitive fields already
	 * copied.
	 */
	public ConnectionInfo getUserInfo() {
		ConnectionInfo connectionInfo = new ConnectionInfo();
		PlotConfig chatConfig = networkManager.getChatManager();

		connectionInfo.roamingAllowed = chatConfig.isRoamingAllowed();
		connectionInfo.debug = chatConfig.isDebug();
		connectionInfo.enabledForMobile = chatConfig.isEnabledForMobile();
		connectionInfo.enabledForWifi = chatConfig.isEnabledForWifi();
		connectionInfo.logging = chatConfig.isLogging();
		connectionInfo.strict = chatConfig.isStrict();
		connectionInfo.port = chatConfig.getPort();
		connectionInfo.maxRetries = chatConfig.getMaxRetries();
		connectionInfo.key = chatConfig.getKey();
		connectionInfo.batchSize = chatConfig.getBatchSize();
		connectionInfo.user = chatConfig.getUser();
		connectionInfo.priority = chatConfig.getPriority();
		return connectionInfo;
	}

	public PlotStatistics getContacts() {
		return networkManager.getFileManager();
	}

	public HostPort getServerAddress() {
		return networkManager.getDefaultServer();
	}

	public void reset() {
		networkManager.clearNetworkState();
	}

	public int getConnectState() {
		return networkManager.getConnectionId();
	}
}
