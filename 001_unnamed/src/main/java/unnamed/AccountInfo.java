/*
 * Holds the current account in memory as one shared instance from getInstance, and mirrors it to a
 * RegInfo record through RegInfoDao. loadAccount and loadAccountById fill the fields from a stored
 * record. insertRecord, updateRecord, deleteRecord and countRecords each take a fresh snapshot
 * through toRecord. Several getters depend on CountryCodeManager.isOverseas: when overseas,
 * setQxinNumber also derives uin and uinString, and getUinString and getQxinId return those
 * instead of qxinNumber. clearLoginState and resetState blank groups of fields and then write them
 * back.
 */
package unnamed;

public class AccountInfo {

    /**
     * UTF-8 bytes of keyId; only setKeyId recomputes them.
     */
    private byte[] keyBytes;
    private long uin;
    /**
     * Assigned only by setQxinNumber while overseas, so it stays null until then.
     */
    private String uinString;
    private long uid;
    private long qxinNumber;
    private String keyId;
    private byte[] sessionKey;
    private String accountName;
    private String phoneNumber;
    private String countryCode;
    private String areaCode;
    private String alias;
    private String photoUrl;
    private int loginType;
    private boolean verified;
    private String extraInfo;
    private long tempId;
    private String profileUrl;
    private String thirdPartyId;
    private String extraData;

    /**
     * keyId starts as "1" and tempId as -1, so getTempIdString gives "" until a temp id is set.
     */
    public AccountInfo() {
        uin = 0;
        uid = 0;
        qxinNumber = 0;
        keyId = "1";
        sessionKey = null;
        accountName = "";
        phoneNumber = "";
        countryCode = "";
        areaCode = "";
        alias = "";
        loginType = 0;
        verified = false;
        extraInfo = "";
        tempId = -1;
        photoUrl = "";
        profileUrl = "";
        thirdPartyId = "";
        extraData = "";
    }

    /**
     * The instance is created when AccountInfoHolder is loaded, so every caller shares the same
     * fields.
     */
    public static AccountInfo getInstance() {
        return AccountInfoHolder.INSTANCE;
    }

    public void loadAccount(String extra) {
        // The device IMEI, or a fifteen-zero fallback, becomes phoneNumber and is then used as the
        // IMSI lookup key.
        setPhoneNumber(getImei());
        applyAccountRecord(RegInfoDao.getInstance()
                .findByImsi(getPhoneNumber()), extra);
    }

    public void loadAccountById(long id, String extra) {
        applyAccountRecord(RegInfoDao.getInstance().findByTelno(id), extra);
    }

    /**
     * A null record leaves every field as it was. A non-null extra also replaces tempId.
     * accountName is copied from the record and then overwritten with the device id, so the stored
     * name does not survive a load.
     */
    private void applyAccountRecord(RegInfo account, String extra) {
        if (account != null) {
            this.setQxinNumber(account.qxinNumber);
            this.setKeyId(account.keyId);
            this.setUid(account.uid);
            this.setCountryCode(account.countryCode);
            this.setAreaCode(account.areaCode);
            this.setSessionKey(account.sessionKey);
            this.setLoginType(account.loginType);
            this.setExtraInfo(account.extraInfo);
            if (extra != null) {
                setTempId(extra);
            }
            this.setPhotoUrl(account.photoUrl);
            // The record keeps verified as a number, and any positive value counts as verified.
            this.setVerified(account.verified > 0);
            this.setAccountName(account.accountName);
            this.setAlias(account.alias);
            this.setProfileUrl(account.profileUrl);
            this.setThirdPartyId(account.thirdPartyId);
            this.setExtraData(account.extraData);
            setAccountName(getDeviceId());
            Logger.d("qxinEngine", "setAccount() setUID=" + account.uid);
        }
    }

    public String getImei() {
        String imei = AppContext.getImei();
        return imei != null ? imei : "000000000000000";
    }

    public boolean saveAccount() {
        // verified is set before the write, so the record is stored with verified = 1.
        setVerified(true);
        return updateRecord();
    }

    private String getDeviceId() {
        String deviceId = PhoneFormatter.getDeviceId(AppContext.context);
        return deviceId != null ? deviceId : "000000000000000";
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
        keyBytes = TextHelper.toUtf8Bytes(this.keyId);
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    /** Whether the QQ login (QQLoginResultHandler) holds: its login type, cleared on logout. */
    public boolean isQQLoggedIn() {
        return loginType > 0;
    }

    public boolean isLoggedIn() {
        // Returns only the overseas flag; no account field is consulted.
        return CountryCodeManager.getInstance().isOverseas();
    }

    public String getUinString() {
        // Example: when not overseas, qxinNumber 12345 gives "12345". When overseas, the cached
        // uinString is returned, which is null if setQxinNumber has not run while overseas.
        return CountryCodeManager.getInstance().isOverseas() ?
                uinString : String.valueOf(qxinNumber);
    }

    public long getQxinId() {
        return CountryCodeManager.getInstance().isOverseas() ?
               uin : qxinNumber;
    }

    public long getQxinNumber() {
        return qxinNumber;
    }

    public void setQxinNumber(long qxinNumber) {
        this.qxinNumber = qxinNumber;
        // When not overseas, uin and uinString keep their previous values.
        if (CountryCodeManager.getInstance().isOverseas()) {
            uin = PhoneFormatter.ensureMbFlag(qxinNumber);
            uinString = PhoneFormatter.formatLong(uin);
        }
    }

    public long getUid() {
        return uid;
    }

    /**
     * getUserId and getAccountId both return uid. getUin goes through getQxinId, so it depends on
     * the overseas flag.
     */
    public long getUserId() {
        return getUid();
    }

    public long getAccountId() {
        return getUid();
    }

    public long getUin() {
        return getQxinId();
    }

    /** The QQ number of the QQ login, which QQLoginResultHandler keeps in countryCode. */
    public String getQqNumber() {
        return getCountryCode();
    }

    public String getQQNumber() {
        return getQqNumber();
    }

    public String getBoundQq() {
        return getQqNumber();
    }

    public String getAccount() {
        return getAccountName();
    }

    /** The activated phone number: the IM account id activation saves, loaded into qxinNumber. */
    public String getPhoneAccount() {
        return String.valueOf(qxinNumber);
    }

    public String getAccountNumber() {
        return getPhoneAccount();
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String name) {
        accountName = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String telno) {
        phoneNumber = telno;
    }

    /**
     * A null or empty alias falls back to countryCode.
     */
    public String getDisplayAlias() {
        return alias != null && alias.length() != 0 ?
                alias : countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String code) {
        countryCode = code;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String area_code) {
        areaCode = area_code;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photo_url) {
        photoUrl = photo_url;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profile_url) {
        profileUrl = profile_url;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdId) {
        thirdPartyId = thirdId;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extra) {
        extraData = extra;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String info) {
        extraInfo = info;
    }

    public long getTempId() {
        return tempId;
    }

    public String getTempIdString() {
        // Non-positive ids map to "": the default -1 gives "", and 42 gives "42".
        return tempId <= 0 ?
                "" : Long.toString(tempId);
    }

    public void setTempId(String tempId) {
        // A null or empty string stores 0; any other value is parsed by ConvertUtil.parseLong.
        this.tempId = StringUtils.isEmpty(tempId) ?
                0L : ConvertUtil.parseLong(tempId);
    }

    /**
     * Blanks the login fields, so isQQLoggedIn turns false, then writes the record; the result of
     * updateRecord is ignored.
     */
    public void clearLoginState() {
        countryCode = "";
        areaCode = "";
        alias = "";
        loginType = 0;
        extraInfo = "";
        updateRecord();
    }


    /**
     * Clears the identity and keys but leaves phoneNumber, which toRecord uses as the record's
     * accountName. loginType and countryCode are not touched here.
     */
    public void resetState() {
        verified = false;
        uid = 0;
        keyId = "";
        sessionKey = null;
        qxinNumber = 0;
        uin = 0;
        uinString = null;

        profileUrl = "";
        thirdPartyId = "";
        extraData = "";
        updateRecord();
    }

    /**
     * The record's accountName comes from phoneNumber, not from the accountName field. tempId is
     * stored as getTempIdString, so non-positive ids become "". uin, uinString and keyBytes are
     * not stored.
     */
    private RegInfo toRecord() {
        RegInfo regInfo = new RegInfo();
        regInfo.accountName = this.getPhoneNumber();
        regInfo.keyId = this.getKeyId();
        regInfo.qxinNumber = this.qxinNumber;
        regInfo.uid = this.getUid();
        regInfo.countryCode = this.getCountryCode();
        regInfo.areaCode = this.getAreaCode();
        regInfo.photoUrl = this.getPhotoUrl();
        regInfo.extraInfo = this.getExtraInfo();
        regInfo.loginType = this.getLoginType();
        regInfo.verified = verified ? 1 : 0;
        regInfo.sessionKey = this.sessionKey;
        regInfo.alias = this.alias;
        regInfo.tempId = this.getTempIdString();
        regInfo.profileUrl = this.profileUrl;
        regInfo.thirdPartyId = this.thirdPartyId;
        regInfo.extraData = this.extraData;
        return regInfo;
    }

    public boolean insertRecord() {
        RegInfo regInfo = toRecord();
        // Any non-negative DAO result counts as success.
        return RegInfoDao.getInstance().saveByImsi(regInfo) >= 0;
    }

    public boolean updateRecord() {
        RegInfo regInfo = toRecord();
        return RegInfoDao.getInstance().update(regInfo) >= 0;
    }

    public long deleteRecord() {
        RegInfo regInfo = toRecord();
        return RegInfoDao.getInstance().delete(regInfo);
    }

    public long countRecords() {
        RegInfo regInfo = toRecord();
        // Counts records by the phone number, the same key that loadAccount looks up.
        return RegInfoDao.getInstance().countByImsi(regInfo.accountName);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

}
