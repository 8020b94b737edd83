/*
 * Classifies an APN name into one of a fixed set of lowercase APN keywords and tells whether a
 * keyword belongs to the net group or the wap group. getApnType turns a raw, possibly mixed-case
 * name into one of these keywords, and the two checks then test that keyword by exact match.
 */
package permission.hook;

import android.text.TextUtils;

import java.util.Arrays;

final class ApnNames {
	static final String CMWAP = "cmwap";
	static final String CMNET = "cmnet";
	static final String WAP_3G = "3gwap";
	static final String NET_3G = "3gnet";
	static final String UNIWAP = "uniwap";
	static final String UNINET = "uninet";
	static final String CTWAP = "ctwap";
	static final String CTNET = "ctnet";
	static final String DEFAULT_APN = "default";
	
	private static final String[] ALL_APNS = {
		CMWAP, CMNET,
		WAP_3G, NET_3G,
		UNIWAP, UNINET,
		CTWAP, CTNET,
		DEFAULT_APN};
	
	private static final String[] NET_APNS = {
		CMNET, NET_3G, UNINET, CTNET
		};
	
	private static final String[] WAP_APNS = {
		CMWAP, WAP_3G, UNIWAP, CTWAP
		};
	
	/**
	 * Lowercases the name and returns the first keyword it starts with, so "CMNET.gprs" gives
	 * "cmnet". It returns null for an empty or null name, or for a name with no matching prefix.
	 */
	public static String getApnType(String apn) {
		String type = null;
		
		if (!TextUtils.isEmpty(apn)) {
			apn = apn.toLowerCase();
			
			for (int i = 0; i < ALL_APNS.length; i++) {
				if (apn.startsWith(ALL_APNS[i])) {
					type = ALL_APNS[i];
					break;
				}
			}
		}
		
		return type;
	}
	
	/**
	 * Exact and case-sensitive: "cmnet" is true, while "CMNET" and "cmnet.gprs" are false. The wap
	 * check below follows the same rule.
	 */
	public static boolean isNetApn(String apn) {
		return TextUtils.isEmpty(apn) ? false : Arrays.asList(NET_APNS).contains(apn);
	}
	
	public static boolean isWapApn(String apn) {
		return TextUtils.isEmpty(apn) ? false : Arrays.asList(WAP_APNS).contains(apn);
	}
	
}
