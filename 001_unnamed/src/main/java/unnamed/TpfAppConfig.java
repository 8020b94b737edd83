/*
 * Static holder for app id, user id and country code. The app id and country code getters throw
 * TpfRuntimeException until a setter has stored a nonzero id or a non-empty code.
 */
package unnamed;

import android.text.TextUtils;

public class TpfAppConfig {

    private static int appId;

    private static long userId = 0;

    private static String countryCode = "";

    public static boolean isEnabled(){
        return true;
    }

    /** 返回内置的密钥字符串 **/
    public static String getKey() {
        return "CHANGE_ME_KEY_16";
    }

    public static void setAppId(int appId) {
        TpfAppConfig.appId = appId;
    }

    public static int getAppId() {
        if (appId == 0) {
            throw new TpfRuntimeException("AppId not initialed!");
        }
        return TpfAppConfig.appId;
    }

    public static void setUserId(String uid) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id, and the previous
        // user id stays in place.
        TpfAppConfig.userId = Long.valueOf(uid);
    }

    public static long getUserId() {
        return TpfAppConfig.userId;
    }

    public static void setCountryCode(String lc) {
        TpfAppConfig.countryCode = lc;
    }

    public static String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            throw new TpfRuntimeException("LC not initialed!");
        }
        return TpfAppConfig.countryCode;
    }
}
