package unnamed;

import java.util.List;

/**
 * 初始化结果
 */
public class InitConfig {
	/**
	 * Volatile is required by the double-checked locking in getInstance.
	 */
	private static volatile InitConfig instance = null;
	private boolean loaded = false;

	private InitConfig() {

	}

	/**
	 * Double-checked locking; the volatile field keeps other threads from seeing a partly built
	 * instance.
	 */
	public static InitConfig getInstance() {
		if (instance == null) {
			synchronized (InitConfig.class) {
				if (instance == null) {
					instance = new InitConfig();
				}
			}
		}
		return instance;
	}

	// 是否需要通讯录校验
	private boolean loginedVerify = false;
	// 是否wifi下同步
	private boolean wifiOnly = false;
	// 客户端是否要求保护验证
	private boolean needVerifyBegin = false;
	private boolean need = false;
	// 服务器地址url
	private String serverUrl = null;
	// 上次同步时间
	private long lastSyncTime = 0;
	// 通讯录各种状态数据
	private List contactList = null;
	// 数据版本信息
	private List groupList = null;

	/*
	 * 设置同步开启状况
	 * 
	 * @param isEnable
	 */
	public void setSyncEnabled(boolean isEnable) {
		this.loginedVerify = isEnable;
	}

	/*
	 * 设置是否仅在wifi环境下同步数据
	 * 
	 * @param bWifiOnly
	 */
	public void setWifiOnly(boolean bWifiOnly) {
		wifiOnly = bWifiOnly;
	}

	/*
	 * 设置同步服务器url
	 * 
	 * @param serverUrl
	 */
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setContactList(List contactList) {
		this.contactList = contactList;
	}

	/** The server's data status (NORVANO.DBStatus per data type) of the last init; null before one. */
	public List getContactList() {
		return contactList;
	}

	public void setGroupList(List groupList) {
		this.groupList = groupList;
	}

}
