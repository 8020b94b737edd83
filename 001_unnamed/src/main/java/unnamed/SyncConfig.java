/*
 * Holds account, device and transfer settings, starting from fixed defaults. configure sets
 * everything at once and also puts batch size, package size and session key back to their
 * defaults. reset restores every default except onlyWifi. The photo request reads the login type,
 * upload URL, account name, token and account id from here.
 */
package unnamed;

public class SyncConfig {
    /**
     * These initial values match what configure and resetDefaults write: batch 500, package 32000,
     * login type -1, retry count 3 and empty strings.
     */
    private int batchSize = 500;
    private int packageSize = 32000;
    private int loginType = -1;
    private String accountId = "";
    private String uploadUrl = "";
    private String accountName = "";
    private String sessionKey = "";
    private String accountToken = "";
    private String deviceId = "";
    private String deviceModel = "";
    private int retryCount = 3;
    /**
     * Changed only by configure and setOnlyWifi; reset leaves it as it was.
     */
    private boolean onlyWifi = false;

    public void setBatchSize(int value) {
        this.batchSize = value;
    }

    public void setPackageSize(int value) {
        this.packageSize = value;
    }

    public void setSessionKey(String value) {
        this.sessionKey = value;
    }

    public void setUploadUrl(String url) {
        this.uploadUrl = url;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setAccountName(String name) {
        this.accountName = name;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountToken(String token) {
        this.accountToken = token;
    }

    public String getAccountToken() {
        return this.accountToken;
    }

    public void setLoginType(int type) {
        this.loginType = type;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setAccountId(String id) {
        this.accountId = id;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceModel(String model) {
        this.deviceModel = model;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void reset() {
        this.resetDefaults();
    }

    /**
     * Batch size, package size and session key are not parameters and always return to their
     * defaults, so a configure call discards any earlier setPackageSize, setBatchSize or
     * setSessionKey. onlyWifi, in contrast, is taken from the caller here.
     */
    public void configure(String accountId, int loginType, String uploadUrl, String accountName, String accountToken, String deviceId, String deviceModel, int retryCount, boolean onlyWifi) {
        this.setBatchSize(500);
        this.setPackageSize(32000);
        this.setSessionKey("");
        this.setLoginType(loginType);
        this.setAccountId(accountId);
        this.setUploadUrl(uploadUrl);
        this.setAccountName(accountName);
        this.setAccountToken(accountToken);
        this.setDeviceId(deviceId);
        this.setDeviceModel(deviceModel);
        this.setRetryCount(retryCount);
        this.setOnlyWifi(onlyWifi);
    }

    /**
     * Every field except onlyWifi is written, so a reset configuration keeps the last Wi-Fi
     * choice.
     */
    private void resetDefaults() {
        this.setBatchSize(500);
        this.setPackageSize(32000);
        this.setLoginType(-1);
        this.setAccountId("");
        this.setUploadUrl("");
        this.setAccountName("");
        this.setSessionKey("");
        this.setAccountToken("");
        this.setDeviceId("");
        this.setDeviceModel("");
        this.setRetryCount(3);
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

}
