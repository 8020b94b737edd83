package unnamed;

/**
 * One row of reg_info (CommonDbHelper) as AccountInfo keeps it; RegInfoDao reads and writes it.
 * Column of each field: accountName imsi, qxinNumber telno, uid uid, keyId key, countryCode qqno,
 * areaCode qqpwd, loginType islonginqq, verified isregistered, extraInfo sid, sessionKey
 * file_encypt_key, photoUrl tel_qq_uid, alias sessionkey, tempId loginKey, profileUrl compId,
 * thirdPartyId compKey, extraData activeKey.
 */
public class RegInfo {
    public String accountName;
    public long qxinNumber;
    public long uid;
    public String keyId;
    public String countryCode;
    public String areaCode;
    public int loginType;
    public int verified;
    public String extraInfo;
    public byte[] sessionKey;
    public String photoUrl;
    public String alias;
    public String tempId;
    public String profileUrl;
    public String thirdPartyId;
    public String extraData;
}
