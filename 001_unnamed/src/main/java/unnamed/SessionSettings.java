/*
 * Holds the state of one login session: the enabled flag, ConfigBase, server host, account, token,
 * nickname, VIP flag and expiry. It also holds the connection state, the retry count, and the
 * login, sync, timeout and heartbeat timings. isLogged has no setter here.
 */
package unnamed;

import QXIN.ConfigBase;

public interface SessionSettings {

	void setEnabled(boolean enabled);

	boolean isEnabled();

	void setConfig(ConfigBase config);

	ConfigBase getConfig();

	void setServerHost(String serverHost);

	String getServerHost();

	void setAccount(String account);

	String getAccount();

	void setToken(String token);

	String getToken();

	void setNickname(String nickname);

	String getNickname();

	void setVip(boolean vip);

	boolean isVip();

	void setExpireTime(long expireTime);

	long getExpireTime();

	void setConnected(boolean connected);

	boolean isConnected();

	boolean isLogged();
	
	long getLastLoginTime();
	
	long getTimeout();


	void setRetryCount(int retryCount);

	int getRetryCount();

	void setLastLoginTime(long lastLoginTime);

	void setLastSyncTime(long lastSyncTime);

	void setTimeout(long timeout);

	void setHeartbeatInterval(long heartbeatInterval);

	long getLastSyncTime();

	long getHeartbeatInterval();
}
