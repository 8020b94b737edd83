package unnamed;

/**
 * Answer of the account-security query (accSecurityQuery): the result code (server's, or the
 * local 400, -2, -1), the bound mobile, the security level and the backup mobile.
 */
public class SecurityCheckResult {
    private int result;
    private String bindMobile;
    private byte secLevel;
    private String backupMobile;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public byte getSecLevel() {
        return secLevel;
    }

    public void setSecLevel(byte secLevel) {
        this.secLevel = secLevel;
    }

    public String getBackupMobile() {
        return backupMobile;
    }

    public void setBackupMobile(String backupMobile) {
        this.backupMobile = backupMobile;
    }
}
