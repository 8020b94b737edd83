package unnamed;

import java.security.SecureRandom;

/**
 * The sync data's dynamic key: init sends a fresh random R1; the server answers with R2 (the TEA
 * key of the sync data) and T3 (the token of the signed sync URL), each TEA-encrypted with R1 and
 * hex-coded. Without both, sync data goes out under the fixed key.
 */
public class DynamicKey {
	private static String r1;
	private static byte[] r2;
	private static String t3;

	/** A new R1 for the next init: 16 hex digits. */
	public static synchronized String generateR1() {
		byte[] b = new byte[8];
		new SecureRandom().nextBytes(b);
		r1 = ConvertUtil.bytesToHex(b);
		r2 = null;
		t3 = null;
		return r1;
	}

	private static byte[] decrypt(String hex) {
		if (r1 == null || hex == null || hex.length() == 0) {
			return null;
		}
		return CipherUtil.teaDecryptWithKey(ConvertUtil.hexToBytes(hex), r1.getBytes());
	}

	public static synchronized void decryptR2(String hex) {
		r2 = decrypt(hex);
	}

	public static synchronized void decryptT3(String hex) {
		byte[] b = decrypt(hex);
		t3 = b == null ? null : new String(b);
	}

	public static synchronized byte[] getR2Bytes() {
		return r2;
	}

	public static synchronized String getT3Value() {
		return t3;
	}

	/** The sync URL signed with T3, for the account and device. */
	public static synchronized String buildSignedUrl(String account, String deviceId, int encryptFlags) {
		return ConfigFactory.getJsyncBaseUrl() + "/sync?account=" + android.net.Uri.encode(account) + "&device="
				+ android.net.Uri.encode(deviceId) + "&flags=" + encryptFlags + "&t3=" + android.net.Uri.encode(t3 == null ? "" : t3);
	}
}
