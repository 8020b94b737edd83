/*
 * Maps an APN name to the proxy URL, host and port kept in static fields. Each of the three
 * getters lowercases the name and runs the same four-way chain, so "CMWAP" and "cmwap" give the
 * same answer, and a new APN needs a branch in all three. A null or unrecognised name gives null
 * from the URL and host getters and -1 from the port getter.
 */
package unnamed;

public class ApnProxyConfig {

	private static String proxyCmwapUrl = "http://mmsc.monternet.com";

	private static String proxyCmwapHost = "10.0.0.172";

	private static int proxyCmwapPort = 80;

	private static String proxyUniwapUrl = "http://mmsc.myuni.com.cn";

	private static String proxyUniwapHost = "10.0.0.172";

	private static int proxyUniwapPort = 80;

	private static String proxyCtwapUrl = "http://mmsc.vnet.mobi";

	private static String proxyCtwapHost = "10.0.0.200";

	private static int proxyCtwapPort = 80;

	private static String proxy3gwapUrl = "http://mmsc.myuni.com.cn";

	private static String proxy3gwapHost = "10.0.0.172";

	private static int proxy3gwapPort = 80;

	public static String getProxyUrl(String apn) {
		String url = null;
		if (apn != null) {
			apn = apn.toLowerCase();
			if (apn.equals("cmwap")) {
				url = proxyCmwapUrl;
			} else if (apn.equals("uniwap")) {
				url = proxyUniwapUrl;
			} else if (apn.equals("ctwap")) {
				url = proxyCtwapUrl;
			} else if (apn.equals("3gwap")) {
				url = proxy3gwapUrl;
			}
		}
		return url;
	}

	public static String getProxyHost(String apn) {
		String host = null;
		if (apn != null) {
			apn = apn.toLowerCase();
			if (apn.equals("cmwap")) {
				host = proxyCmwapHost;
			} else if (apn.equals("uniwap")) {
				host = proxyUniwapHost;
			} else if (apn.equals("ctwap")) {
				host = proxyCtwapHost;
			} else if (apn.equals("3gwap")) {
				host = proxy3gwapHost;
			}
		}
		return host;
	}

	public static int getProxyPort(String apn) {
		// The -1 default lets callers tell "no known port" apart from a real one, since every
		// configured port here is 80.
		int port = -1;
		if (apn != null) {
			apn = apn.toLowerCase();
			if (apn.equals("cmwap")) {
				port = proxyCmwapPort;
			} else if (apn.equals("uniwap")) {
				port = proxyUniwapPort;
			} else if (apn.equals("ctwap")) {
				port = proxyCtwapPort;
			} else if (apn.equals("3gwap")) {
				port = proxy3gwapPort;
			}
		}
		return port;
	}
}
