package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.qq.jce.wup.UniPacket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AppContext under the name the sync SDK uses (context, appContext, getModel, getManufacturer),
 * with the SDK's device ids, encodings and product ids.
 */
public class SyncSdkContext extends AppContext {

	/** Set by a caller to abandon the running sync round (TccSyncModel). */
	public static boolean stopFlag = false;

	/** Directory of the sync SDK's files (its lock file); null when the app context is not set yet. */
	public static String dataPath = appContext == null ? null : appContext.getFilesDir().getPath() + "/";

	/** The sync layer's contact DAO for the legacy contact store (SDK below 5) instead of ContactsContract. */
	public static boolean useContactDaoV1() {
		return isSdkBelow5();
	}

	public static String getImei(Context context) {
		return getImei();
	}

	/** @param isCache whether the lookup logs its steps (see resolveImei) */
	public static String getImei(boolean isCache) {
		return resolveImei(isCache);
	}

	public static String getImsi(Context context) {
		String imsi = null;
		try {
			imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Throwable t) {
			FileLogger.error("SyncSdkContext", "getImsi() " + t);
		}
		return imsi == null ? "" : imsi;
	}

	/** The device id the sync and login servers know this phone by: its IMEI. */
	public static String getDeviceId() {
		return getImei();
	}

	public static String getDeviceId(Context context) {
		return getImei();
	}

	/** @param encrypted whether the id goes out encrypted; the id itself is the same */
	public static String getDeviceId(boolean encrypted) {
		return getImei();
	}

	/** Model and manufacturer, the machine id the sync server records. */
	public static String getMachineId() {
		return getManufacturer() + " " + getModel();
	}

	public static String getDeviceModel(Context context) {
		return getModel();
	}

	public static String getSystemVersion() {
		return getOsRelease();
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The product's licence code (its access key). */
	public static String getLc() {
		return AppServerConfig.getAccessKey();
	}

	public static String getLcString() {
		return getLc();
	}

	public static String getChannelId() {
		return AppServerConfig.getPartnerId();
	}

	public static String getProductVersion() {
		return getVersionName();
	}

	public static String getAppVersion() {
		return String.valueOf(AppServerConfig.getAppVersion());
	}

	/** Key of this account's sync anchors: account and device. */
	public static String getSyncKey(boolean encrypted) {
		return SyncSdkAccountInfo.getInstance().getAccount() + "_" + getDeviceId(encrypted);
	}

	/** Whether the sync library can run: the app context is set. */
	public static boolean isReady(boolean encrypted) {
		return appContext != null;
	}

	/** Whether the screen is wide enough for large contact photos (480 pixels or more). */
	public static boolean isHighResolution() {
		return getScreenWidth() >= 480;
	}

	/** Names of the data sources on the sync server. */
	public static String getContactDataSource(boolean encrypted) {
		return "contact";
	}

	public static String getSmsDataSource(boolean encrypted) {
		return "sms";
	}

	public static String getCallLogDataSource(boolean encrypted) {
		return "calllog";
	}

	public static String getBookmarkDataSource(boolean encrypted) {
		return "bookmark";
	}

	public static String getSecSmsDataSource(boolean encrypted) {
		return "secsms";
	}

	public static String getBwListDataSource(boolean encrypted) {
		return "bwlist";
	}

	public static String getQqBrowserBookmarkDataSource(boolean encrypted) {
		return "qqbrowserbookmark";
	}

	/** MD5 of the UTF-8 bytes; null for null. */
	public static byte[] md5(String s) {
		if (s == null) {
			return null;
		}
		try {
			return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		} catch (Exception e) {
			FileLogger.error("SyncSdkContext", "md5() " + e);
			return null;
		}
	}

	/** Base64 text of the bytes; null for null. */
	public static String encode(byte[] data) {
		return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Base64 text of the string's UTF-8 bytes; null for null. */
	public static String encode(String s) {
		try {
			return s == null ? null : encode(s.getBytes("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/** Bytes of Base64 text; null for null, empty or bad text. */
	public static byte[] decode(String s) {
		if (s == null || s.length() == 0) {
			return null;
		}
		try {
			return Base64.decode(s, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The image at the URL (the login's verify-code picture); null when it can't be had. */
	public static Bitmap loadBitmap(String url) {
		if (url == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream();
			return android.graphics.BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			FileLogger.error("SyncSdkContext", "loadBitmap() " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * POSTs the bytes to the URL as application/octet-stream (User-Agent mBelnoNor) and returns the
	 * body of a 200 reply, else null. The HTTP status goes into status; -1 when no reply came.
	 */
	public static byte[] sendRequest(byte[] data, String url, AtomicInteger status) {
		status.set(-1);
		if (data == null || url == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setRequestProperty("User-Agent", "mBelnoNor");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			status.set(conn.getResponseCode());
			if (status.get() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toByteArray();
		} catch (java.net.ConnectException e) {
			HttpExchange.setNetworkConnectRefused(true);
			FileLogger.error("SyncSdkContext", "sendRequest() " + url + " " + e);
			return null;
		} catch (Exception e) {
			FileLogger.error("SyncSdkContext", "sendRequest() " + url + " " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * A reply of the WUP servers: TEA-decrypted as the requests are encrypted
	 * (CipherUtil.teaEncrypt), then decoded; null when either step fails.
	 */
	public static UniPacket decodePacket(byte[] data) {
		byte[] plain = CipherUtil.teaDecrypt(data);
		if (plain == null) {
			return null;
		}
		try {
			UniPacket packet = new UniPacket();
			packet.setEncodeName("UTF-8");
			packet.decode(plain);
			return packet;
		} catch (Exception e) {
			FileLogger.error("SyncSdkContext", "decodePacket() " + e);
			return null;
		}
	}
	/**
	 * Splits value at each unescaped separator. escapes[0] is the escape character; after it,
	 * any of the other escapes stands for itself, with 'r' and 'n' read as CR and LF.
	 */
	public static java.util.List<String> splitEscaped(String value, char[] escapes, char separator) {
		if (value == null) {
			return null;
		}
		java.util.List<String> parts = new java.util.ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == escapes[0] && i + 1 < value.length()
					&& new String(escapes).indexOf(value.charAt(i + 1)) >= 0) {
				char next = value.charAt(++i);
				sb.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next);
			} else if (c == separator) {
				parts.add(sb.toString());
				sb.setLength(0);
			} else {
				sb.append(c);
			}
		}
		parts.add(sb.toString());
		return parts;
	}
}
