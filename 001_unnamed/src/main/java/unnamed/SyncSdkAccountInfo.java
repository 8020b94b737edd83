package unnamed;

import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

/**
 * Process-wide login state, persisted to the value store with the login key stored encrypted.
 */
public class SyncSdkAccountInfo implements IAccountInfo {
    private static volatile SyncSdkAccountInfo instance = null;

    private int accountType = -1;

    private String account = null;

    private String areaCode = null;

    private String loginKey = null;

    private SyncSdkAccountInfo() {
        boolean flag = restoreState();
        FileLogger.info("AccountInfo", "isInitFromSettingOK=" + flag);
    }

    public static SyncSdkAccountInfo getInstance() {
        // Double-checked locking; the volatile field keeps a half-built instance from being seen.
        if (instance == null)
            synchronized (SyncSdkAccountInfo.class) {
                if (instance == null)
                    instance = new SyncSdkAccountInfo();
            }
        return instance;
    }

    @Override
    public boolean isLogined() {
        boolean flag;
        // Logged in needs both a non-empty account and a non-empty login key.
        if (TextUtils.isEmpty(getAccount()) || TextUtils.isEmpty(getLoginKey()))
            flag = false;
        else
            flag = true;
        return flag;
    }

    @Override
    public boolean isHasAccount() {
        boolean flag;
        if (TextUtils.isEmpty(getAccount()))
            flag = false;
        else
            flag = true;
        return flag;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getLoginKey() {
        return loginKey;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }

    @Override
    public String getAreaCode() {
        return areaCode;
    }

    @Override
    public void setAccount(String s) {
        setAccountValue(s);
        saveState();
    }

    @Override
    public void setLoginKey(String s) {
        setLoginKeyValue(s);
        saveState();
    }

    @Override
    public void setAreaCode(String s) {
        setAreaCodeValue(s);
        saveState();
    }

    @Override
    public void setAccountType(int i) {
        setAccountTypeValue(i);
        saveState();
    }

    @Override
    public void clear() {
        reset();
        saveState();
    }

    @Override
    public void clearAndRetainAccount() {
        // Keeps the account name so it can be shown again, but drops the key so isLogined becomes
        // false.
        setLoginKeyValue("");
        saveState();
    }

    @Override
    public boolean saveState() {
        boolean flag = false;
        // If encryption or encoding returns null nothing is written, so the stored state stays as
        // it was.
        String s = SyncSdkContext.encode(CryptorUtil.encryptString(getLoginKey(), CryptorUtil.buildContextKey(SyncSdkContext.appContext)));
        if (s == null)
            flag = false;
        else {
            ValueStore pubdata = ValueStoreProvider.getValueStore();
            pubdata.putString(ConfigKey.LOGINED_ACCOUNT, getAccount());
            pubdata.putString(ConfigKey.LOGINED_LOGINKEY, s);
            pubdata.putString(ConfigKey.LOGINED_AREACODE, getAreaCode());
            pubdata.putInt(ConfigKey.LOGINED_ACCOUNT_TYPE, getAccountType());
            flag = true;
        }
        return flag;
    }

    private boolean restoreState() {
        boolean flag = false;
        // Fields start from defaults, so an incomplete stored record leaves the object logged out.
        reset();
        ValueStore pubdata = ValueStoreProvider.getValueStore();
        String name = pubdata.getString(ConfigKey.LOGINED_ACCOUNT, "");
        String areaCode = pubdata.getString(ConfigKey.LOGINED_AREACODE, "");
        int accountType = pubdata.getInt(ConfigKey.LOGINED_ACCOUNT_TYPE, -1);
        String as = pubdata.getString(ConfigKey.LOGINED_LOGINKEY, "");
        String loginKey = CryptorUtil.decryptToString(SyncSdkContext.decode(as), CryptorUtil.buildContextKey(SyncSdkContext.appContext));
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(loginKey))
            flag = false;
        else {
            // The public setters save after each field, writing the store back four times during
            // restore.
            setLoginKey(loginKey);
            setAccount(name);
            setAccountType(accountType);
            setAreaCode(areaCode);
            flag = true;
        }
        return flag;
    }

    private void reset() {
        setAccountValue("");
        setLoginKeyValue("");
        setAreaCodeValue("");
        setAccountTypeValue(-1);
    }

    private void setAccountValue(String s) {
        account = s;
    }

    private void setLoginKeyValue(String s) {
        loginKey = s;
    }

    private void setAreaCodeValue(String s) {
        areaCode = s;
    }

    private void setAccountTypeValue(int i) {
        accountType = i;
    }
}
