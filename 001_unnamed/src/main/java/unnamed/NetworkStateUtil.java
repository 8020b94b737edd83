/*
 * Answers connectivity questions through Android system services reached via
 * TpfManager.currentContext(). A shared static timestamp, set by markDisconnected and reset by
 * clearDisconnected, lets isNetworkDead report a dead network only after it has stayed without a
 * connected active network past a grace period. isWifiOn checks both the Wi-Fi radio and its
 * address. checkPortalLogin probes a fixed HTTP address to detect a login page and hands back its
 * redirect address.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.URLUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkStateUtil {
    /**
     * Holds the ClockUtil.now() value of the last markDisconnected call, or -1 when none is
     * pending; in this class only isNetworkDead reads it.
     */
    private static long disconnectTime = -1;
    public static boolean enabled = true;

    /**
     * 得到当前活动网络的NetworkInfo
     *
     * @return 当前活动网络的信息，没有时为null
     */
    private static NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) TpfManager.currentContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static void markDisconnected() {
        disconnectTime = ClockUtil.now();
    }

    public static void clearDisconnected() {
        disconnectTime = -1;
    }

    public static boolean isNetworkDead() {
        boolean died = false;
        if (NetworkStateUtil.isNetworkConnected2()) {
            Logger.warn("NetworkUtil", "isNetworkConnected()");
        } else {
            // Needs both a recorded mark and more than 15 * 1000 elapsed since it. A mark at
            // 100000 checked at 116000 gives 16000, so the network counts as dead; a mark of -1
            // never counts.
            if (disconnectTime > 0 && ClockUtil.now() - disconnectTime > 15 * 1000) {
                Logger.warn("NetworkUtil", "die");
                died = true;
            } else {
                Logger.warn("NetworkUtil", "not die");
            }
        }
        return died;
    }

    public static boolean isNetworkConnected2() {
        NetworkInfo actNwInfo = getNetworkInfo();
        // Having no active network at all is treated as not connected.
        return actNwInfo == null ? false : actNwInfo.isConnected();
    }

    public static String getNetworkExtraInfo() {
        NetworkInfo actNwInfo = getNetworkInfo();
        return actNwInfo == null ? null : actNwInfo.getExtraInfo();
    }

    /**
     * 判断Wifi是否打开
     *
     * @return boolean
     */
    public static boolean isWifiOn() {
        boolean result = false;
        try {
            WifiManager wm = (WifiManager) TpfManager.currentContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                // A null connection info counts as address 0, and address 0 means Wi-Fi is not
                // reported on even when the radio is enabled.
                int ip = info == null ? 0 : info.getIpAddress();
                if (wm.isWifiEnabled() && ip != 0) {
                    result = true;
                    Logger.warn("gyz", "**** WIFI is on");
                } else {
                    result = false;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查是否被重定向到登录页
     *
     * @param redirectUrlRef 用于接收跳转地址
     * @return 是否检测到跳转地址
     */
    public static boolean checkPortalLogin(AtomicReference redirectUrlRef) {
        try {
            String hilthLoginUrl = "http://portal-check.example:80/xpimlogin";
            URL httpUrl = new URL(hilthLoginUrl);
            URLConnection conn = httpUrl.openConnection();
            if (conn instanceof HttpURLConnection) {
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                // Enabling output makes the request a POST; a single byte is written as its body
                // before the response code is read.
                httpConn.setDoOutput(true);
                httpConn.setDoInput(true);
                OutputStream out = httpConn.getOutputStream();
                out.write(1);
                int resultCode = httpConn.getResponseCode();
                // A 302 response counts as a portal redirect; its Location header, which may be
                // null, goes into the reference when one is given.
                if (HttpURLConnection.HTTP_MOVED_TEMP == resultCode) {
                    // 重定向的url
                    String redirectUrl = httpConn.getHeaderField("Location");
                    if (redirectUrlRef != null) {
                        redirectUrlRef.set(redirectUrl);
                    }
                    return true;
                } else if (HttpURLConnection.HTTP_OK == resultCode) {
                    String contentType = httpConn.getHeaderField("Content-Type");
                    if (contentType == null) {
                        return false;
                    }
                    // Only an exact text/html Content-Type is parsed; a value carrying parameters
                    // such as a charset falls through to false.
                    if ("text/html".equals(contentType)) {
                        byte[] buffer = HttpHelper.readStream(httpConn.getInputStream());
                        if (buffer == null) {
                            return false;
                        }
                        String response = new String(buffer);
                        // 从页面脚本的location.href中取出跳转地址
                        String redirectJS = "location.href";
                        // Takes the text between the first two double quotes after location.href.
                        // If the marker or the quotes are absent, substring throws and the catch
                        // below returns false.
                        String script = response.substring(response.indexOf(redirectJS));
                        String url = script.substring(script.indexOf("\"") + 1, script.indexOf("\"", script.indexOf("\"") + 1));
                        // Only http or https addresses are accepted, so any other extracted text
                        // returns false.
                        if (URLUtil.isNetworkUrl(url)) {
                            if (redirectUrlRef != null) {
                                redirectUrlRef.set(url);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

}
