/*
 * Holds the signed-in account, login key, area code and account type for the whole process, stored
 * in the shared ValueStore. The constructor restores all four from the store, decrypting the login
 * key. Each public setter changes one field and then rewrites all four through saveState, which
 * encrypts the key with a key built from the app context and then encodes it. The private value
 * setters change a field without saving; reset and clearAndRetainAccount use them.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

public class SyncSdkAccountInfo implements IAccountInfo {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile SyncSdkAccountInfo instance = null;

    private int accountType = -1;

    private String account = null;

    private String areaCode = null;

    private String loginKey = null;

    private SyncSdkAccountInfo() {
        // The restore outcome is only logged; a failed restore still yields a usable, empty
        // instance.
        boolean restored = restoreState();
        FileLogger.info("AccountInfo", "isInitFromSettingOK=" + restored);
    }

    public static SyncSdkAccountInfo getInstance() {
        if (instance == null)
            synchronized (SyncSdkAccountInfo.class) {
                if (instance == null)
                    instance = new SyncSdkAccountInfo();
            }
        return instance;
    }

    @Override
    public boolean isLogined() {
        boolean logined;
        // Logged in needs both account and key non-empty. After clearAndRetainAccount this is
        // false while isHasAccount stays true.
        if (TextUtils.isEmpty(getAccount()) || TextUtils.isEmpty(getLoginKey()))
            logined = false;
        else
            logined = true;
        return logined;
    }

    @Override
    public boolean isHasAccount() {
        boolean hasAccount;
        if (TextUtils.isEmpty(getAccount()))
            hasAccount = false;
        else
            hasAccount = true;
        return hasAccount;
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
        setLoginKeyValue("");
        saveState();
    }

    @Override
    public boolean saveState() {
        boolean saved = false;
        // When encoding gives null nothing is written, the stored values stay as they were, and
        // false is returned.
        String encodedKey = SyncSdkContext.encode(CryptorUtil.encryptString(getLoginKey(), CryptorUtil.buildContextKey(SyncSdkContext.appContext)));
        if (encodedKey == null)
            saved = false;
        else {
            ValueStore pubdata = ValueStoreProvider.getValueStore();
            pubdata.putString(ConfigKey.LOGINED_ACCOUNT, getAccount());
            pubdata.putString(ConfigKey.LOGINED_LOGINKEY, encodedKey);
            pubdata.putString(ConfigKey.LOGINED_AREACODE, getAreaCode());
            pubdata.putInt(ConfigKey.LOGINED_ACCOUNT_TYPE, getAccountType());
            saved = true;
        }
        return saved;
    }

    private boolean restoreState() {
        boolean restored = false;
        // Resetting first means a failed restore leaves empty strings and type -1 rather than
        // nulls.
        reset();
        ValueStore pubdata = ValueStoreProvider.getValueStore();
        String name = pubdata.getString(ConfigKey.LOGINED_ACCOUNT, "");
        String areaCode = pubdata.getString(ConfigKey.LOGINED_AREACODE, "");
        int accountType = pubdata.getInt(ConfigKey.LOGINED_ACCOUNT_TYPE, -1);
        String encodedKey = pubdata.getString(ConfigKey.LOGINED_LOGINKEY, "");
        String loginKey = CryptorUtil.decryptToString(SyncSdkContext.decode(encodedKey), CryptorUtil.buildContextKey(SyncSdkContext.appContext));
        // Both the name and the decrypted key must be non-empty. A stored account without a usable
        // key restores nothing, not even the area code or the type.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(loginKey))
            restored = false;
        else {
            // The public setters save after each call, so the store is rewritten four times. The
            // first write, from setLoginKey, still holds an empty account, and only the last one
            // holds every restored value.
            setLoginKey(loginKey);
            setAccount(name);
            setAccountType(accountType);
            setAreaCode(areaCode);
            restored = true;
        }
        return restored;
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
