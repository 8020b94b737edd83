package com.android.mms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * MMS settings: the library's switches, and the carrier's MMS centre (MMSC url, proxy, port) read
 * from the MMS entry of the current APN.
 */
public class MmsConfig {
	private static final Uri CURRENT_APN = Uri.parse("content://telephony/carriers/current");

	// No mms_config.xml ships with the app, so the library defaults stand.
	private static boolean mTransIdEnabled = false;
	private static String mEmailGateway = null;

	private String mmscUrl;
	private String proxyAddress;
	private int proxyPort = 80;

	/** Whether the transaction id is appended to a content location that ends in '='. */
	public static boolean getTransIdEnabled() {
		return mTransIdEnabled;
	}

	/** The number that turns an SMS to an e-mail address into a mail, or null when there is none. */
	public static String getEmailGateway() {
		return mEmailGateway;
	}

	/** Reads the MMS centre from the first current APN that carries MMS. */
	public static MmsConfig load(Context context) {
		MmsConfig config = new MmsConfig();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CURRENT_APN,
					new String[] { "type", "mmsc", "mmsproxy", "mmsport" }, null, null, null);
		} catch (RuntimeException e) {
			cursor = null;
		}
		if (cursor == null) {
			return config;
		}
		try {
			while (cursor.moveToNext()) {
				if (!isMmsApn(cursor.getString(0)) || TextUtils.isEmpty(cursor.getString(1))) {
					continue;
				}
				config.mmscUrl = cursor.getString(1).trim();
				config.proxyAddress = cursor.getString(2);
				if (!TextUtils.isEmpty(cursor.getString(3))) {
					try {
						config.proxyPort = Integer.parseInt(cursor.getString(3).trim());
					} catch (NumberFormatException e) {
						// the default port stays
					}
				}
				break;
			}
		} finally {
			cursor.close();
		}
		return config;
	}

	private static boolean isMmsApn(String types) {
		if (TextUtils.isEmpty(types)) {
			return true;
		}
		for (String type : types.split(",")) {
			type = type.trim();
			if (type.equals("mms") || type.equals("*")) {
				return true;
			}
		}
		return false;
	}

	public String getMmscUrl() {
		return mmscUrl;
	}

	public String getProxyAddress() {
		return proxyAddress;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public boolean isProxySet() {
		return !TextUtils.isEmpty(proxyAddress);
	}
}
