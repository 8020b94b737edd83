/*
 * Static telephony and phone-number helpers: raw device and subscriber ids, a small operator
 * classification, and digit extraction that reduces a number to an int of its last 8 digits.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class SimInfo {
	
	public static String getDeviceId(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
	
	public static String getSubscriberId(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();//订购用户号码
	}
	
	/**
	 * Returns -1 when the SIM is absent or for any code not listed. The listed network operator
	 * codes map to 0, 1 or 2, and two codes share 0.
	 */
	public static int getSimOperatorType(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) return -1;
		String simOperator = telephonyManager.getNetworkOperator();
		if (simOperator.equals("46000") || simOperator.equals("46002")) return 0;
		if (simOperator.equals("46001")) return 1;
		if (simOperator.equals("46003")) return 2;
		return -1;
	}
	
	public static final String[] PHONE_PREFIXES = new String[]{
        "+86",
        "86",
        "12593",
        "17909",
        "17951",
        "17911",
        "10193",
        "96688"
    };
	
	
	/**
	 * null and strings of 8 characters or fewer come back unchanged.
	 */
	public static String last8Chars(String str) {
		if (str == null || str.length() <= 8) return str;
		return str.substring(str.length() - 8);
	}
	
	public static String last11Chars(String str) {
		if (str == null || str.length() <= 11) return str;
		return str.substring(str.length() - 11);
	}
	
	/**
	 * Drops every character outside '0' to '9', so input with no digits gives an empty string.
	 */
	public static String extractDigits(String phone) {
		if (phone == null) return null;
		int len = phone.length();
		StringBuilder sb = new StringBuilder(len);
		char c;
		for (int i = 0; i < len; ++i) {
			c = phone.charAt(i);
			if (c < '0' || c > '9') continue;
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * Example: "(010) 1234-5678" gives digits "01012345678", then last 8 "12345678", then
	 * 12345678. Null or no digits give 0, and eight digits always fit an int.
	 */
	public static int parseLast8Digits(String phone) {
		phone = extractDigits(phone);
		phone = last8Chars(phone);
		if (!TextUtils.isEmpty(phone)) {
			return Integer.valueOf(phone).intValue();
		}
		return 0;
	}
	

}
