/*
 * Builds a request header for an account number, filling platform id 1, the value store's name and
 * the stored IMEI, IMSI and version strings, with nulls replaced by empty strings.
 */
package unnamed;

import BELNONOR.ReqHeader;

import android.content.Context;

public class RequestHeaderFactory {

    public static String stringFieldOne = "";

    public static String stringFieldTwo = "";

    public static String stringFieldThree = "";

    private static boolean initFlag = false;

    public static ReqHeader buildRequestHeader(String accountNo, Context context) {
        ReqHeader rh = null;
        // A null account yields null instead of a header, so callers must check the result.
        if (accountNo == null) {
            return null;
        }

        rh = new ReqHeader();
        rh.setPlatformid((byte) 1);
        rh.setLc(StringUtils.nullToEmpty(ValueStoreProvider.getValueStore().getName()));

        rh.setImei(StringUtils.nullToEmpty(ValueStoreProvider.getValueStore().getString(ConfigKey.IMEI, "")));
        rh.setImsi(StringUtils.nullToEmpty(ValueStoreProvider.getValueStore().getString(ConfigKey.IMSI, "")));
        rh.setVersion(StringUtils.nullToEmpty(ValueStoreProvider.getValueStore().getString(ConfigKey.VERSION, "")));
        // Commas are stripped from the number, e.g. "12,345" becomes "12345".
        rh.setMobileno(StringUtils.nullToEmpty(accountNo.replace(",", "")));

        return rh;

    }

}
