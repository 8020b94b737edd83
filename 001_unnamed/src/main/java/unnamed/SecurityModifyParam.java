package unnamed;

/**
 * What an account-security change (accSecurityMdf) sends: the mobile to bind, the SMS verify code
 * from getVerifyCode, the backup mobile and the security level (not sent for type 2).
 */
public class SecurityModifyParam {
    public int type;
    public String bindMobile;
    public String verifyCode;
    public String backupMobile;
    public byte secLevel;
}
