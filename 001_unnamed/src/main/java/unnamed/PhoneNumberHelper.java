/*
 * Turns phone-number strings into long values and decides whether the user counts as overseas.
 * parseNumber calls isOverseas(false), which reads COUNTRY_CODE from the config store and falls
 * back to the country given to setCountryAndPrefix. Domestic numbers without a leading '+' and
 * numbers starting with "+86" go to PhoneFormatter; any other number is parsed with the stored
 * prefix and flagged with bit 47. The static state is shared by all callers: until it is set, the
 * country is null, which counts as not overseas, and the prefix is -1, which adds nothing.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class PhoneNumberHelper {

	private static String defaultCountry;
	private static int prefixCode = -1;

	/***
	 * 设置默认的国家和前缀
	 */
	public static void setCountryAndPrefix(String country, int prefix) {
		defaultCountry = country;
		prefixCode = prefix;
	}

	/**
	 * 包含国家码在内的电话号码
	 */
	public static long parseNumber(String phoneNumber) {
		if (!TextUtils.isEmpty(phoneNumber)) {
			if (!isOverseas(false) && phoneNumber.charAt(0) != '+') {
				// 国内号码不加86
				return PhoneFormatter.parseLastElevenDigits(phoneNumber);
			} else if (phoneNumber.startsWith("+86")) {
				// 含有86不加86
				return PhoneFormatter.parseLastElevenDigits(phoneNumber);
			} else {
				long result = parsePrefixedNumber(phoneNumber);
				// 设置国家flag
				return withOverseasFlag(result);
			}
		}
		// A null or empty number gives 0.
		return 0;
	}

	/**
	 * With defaultByCountryCode true and no configured country, the SIM decides. "CN" is assumed
	 * and kept when the subscriber id is null or starts with "460"; otherwise the upper-cased SIM
	 * country ISO is used. A missing current context gives false.
	 */
	public static boolean isOverseas(boolean defaultByCountryCode) {
		String country = ConfigManager.getInstance().getConfigStore()
				.getString("COUNTRY_CODE");
		if ("".equals(country)) {
			if (defaultByCountryCode) {
				// 获取sim卡信息
				country = "CN";
				Context context = TpfManager.currentContext();
				if (context == null) {
					return false;
				}
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String imsi = tm.getSubscriberId();

				if (imsi != null && !imsi.startsWith("460")) {
					country = tm.getSimCountryIso().toUpperCase();
				}
			} else {
				country = defaultCountry;
			}
		}
		// Any non-empty country other than "CN", ignoring case, counts as overseas; a null or
		// empty country counts as domestic.
		boolean overseas = false;
		if (!TextUtils.isEmpty(country)) {
			overseas = !"CN".equalsIgnoreCase(country);
		}
		return overseas;
	}

	private static long withOverseasFlag(long phoneNumber) {
		// Example: 447700 becomes 140737488803028, since bit 47 adds 140737488355328.
		phoneNumber |= (1L << 47); // flag海外
		return phoneNumber;
	}

	private static long parsePrefixedNumber(String parseStr) {
		long parseNum = 0;
		if (parseStr.charAt(0) == '+') {
			try {
				// Spaces and dashes are ignored; a number that still fails to parse leaves 0.
				parseNum = Long.valueOf(parseStr.substring(1).replaceAll("[\\s-]", ""));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			StringBuffer realNum = new StringBuffer();
			// With prefix 44, "7700" is parsed as 447700; with the default of -1 it stays 7700.
			int oc = getPrefix();
			if (oc > -1) {
				realNum.append(oc);
			}
			realNum.append(parseStr);
			try {
				parseNum = Long.valueOf(realNum.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		return parseNum;
	}

	/***
	 * 返回当前设置的前缀
	 * 
	 * @return -1代表不加前缀，其它代表前缀值
	 */
	private static int getPrefix() {
		return prefixCode;
	}

}
