package unnamed;

/**
 * Keys of the config store (ConfigManager's main store).
 */
public class ConfigKey {
	public static final String CONFIRMRING = "CONFIRMRING";
	public static final String CONTACTS_ADD_COUNT = "contacts_add_count";
	public static final String CONTACTS_CHANGE_COUNT = "contacts_change_count";
	public static final String CONTACTS_DELETE_COUNT = "contacts_delete_count";
	public static final String CONTACTS_MODIFY_COUNT = "contacts_modify_count";
	public static final String COUNTRY_CODE = "COUNTRY_CODE";
	public static final String DEFAULT_ACCOUNT = "DEFAULT_ACCOUNT";
	public static final String DISPLAY_AUTO_PHOTO = "DISPLAY_AUTO_PHOTO";
	public static final String DISPLAY_NEW_ADS_ONCE_TIP = "DISPLAY_NEW_ADS_ONCE_TIP";
	public static final String ENABLE_BLOCKING_MSG_TEL = "ENABLE_BLOCKING_MSG_TEL";
	public static final String ENCRYPT_DEFAULT_MD5PWD = "ENCRYPT_DEFAULT_MD5PWD";
	public static final String HAS_EVER_SYNC_DB_WITH_PIMSECURE = "HAS_EVER_SYNC_DB_WITH_PIMSECURE";
	public static final String Handup_VIBRARE = "Handup_VIBRARE";
	public static final String IMEI = "IMEI";
	public static final String IMSI = "IMSI";
	public static final String LAST_SYNC_DB_WITH_PIMSECURE_TIMESTAMP = "LAST_SYNC_DB_WITH_PIMSECURE_TIMESTAMP";
	public static final String LAST_SYNC_TIME_STAMP = "LAST_SYNC_TIME_STAMP";
	public static final String LAST_SYNC_TIPS_TIME_STAMP = "LAST_SYNC_TIPS_TIME_STAMP";
	public static final String LOGINED_ACCOUNT = "LOGINED_ACCOUNT";
	public static final String LOGINED_ACCOUNT_TYPE = "LOGINED_ACCOUNT_TYPE";
	public static final String LOGINED_AREACODE = "LOGINED_AREACODE";
	public static final String LOGINED_LOGINKEY = "LOGINED_LOGINKEY";
	public static final String MMS_RING_ON = "MMS_RING_ON";
	public static final String MMS_VIBRARE_ON = "MMS_VIBRARE_ON";
	public static final String OPEN_MSG_NOTIFY = "OPEN_MSG_NOTIFY";
	public static final String OPEN_NETWORK = "OPEN_NETWORK";
	public static final String PUD_FAIL = "PUD_FAIL";
	public static final String SHOW_CONTACT_PHOTO = "SHOW_CONTACT_PHOTO";
	public static final String SHOW_LOCATION = "SHOW_LOCATION";
	public static final String SOFTWARE_USEINFORMATION_UPLOAD_LASTTIME = "SOFTWARE_USEINFORMATION_UPLOAD_LASTTIME";
	public static final String SVR_CLOUD_CMD_SMSREAD_MARK = "SVR_CLOUD_CMD_SMSREAD_MARK";
	public static final String VERSION = "VERSION";
}
