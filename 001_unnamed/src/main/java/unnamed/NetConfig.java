package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current connection as the HTTP code needs it: its type (4 is Wi-Fi), the mobile APN and,
 * for WAP APNs, the proxy to go through. refresh() reads it again from the system.
 */
public final class NetConfig {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_MOBILE = 1;

    public static final int TYPE_WIFI = 4;

    public static int networkType = TYPE_NONE;

    public static String apn;

    public static String proxyHost;

    public static boolean useProxy;

    /** 1: a plain HTTP proxy (ctwap); 0: the proxy takes the real host in X-Online-Host. */
    public static int proxyType;

    /** Why the IM line last went down: 0 closed here, 1 closed by the server, 2 connect failed. */
    public static byte disconnReason;

    /** Set when the user stopped a download; the download screens clear it before they start one. */
    public static boolean stopped;

    public static synchronized void refresh(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        apn = null;
        proxyHost = null;
        useProxy = false;
        proxyType = 0;
        if (info == null || !info.isConnected()) {
            networkType = TYPE_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = TYPE_WIFI;
        } else {
            networkType = TYPE_MOBILE;
            apn = info.getExtraInfo() != null ? info.getExtraInfo().toLowerCase() : null;
            proxyHost = ApnProxyConfig.getProxyHost(apn);
            useProxy = proxyHost != null;
            proxyType = "ctwap".equals(apn) ? 1 : 0;
        }
    }
}
