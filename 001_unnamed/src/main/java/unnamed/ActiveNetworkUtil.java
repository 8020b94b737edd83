/*
 * Reports whether the device has a connected active network by asking the system connectivity
 * service, reached through the shared context in AppContext.context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public final class ActiveNetworkUtil {

    /**
     * 获取网络信息
     * 
     * @return 返回NetworkInfo
     */
    private static NetworkInfo getActiveNetworkInfo2() {
        // The service is looked up on every call, so AppContext.context must already be set.
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    /**
     * 判断网络是否连通
     * 
     * @return 是否连通
     */
    public static boolean isNetworkConnected() {
        NetworkInfo ni = getActiveNetworkInfo2();

        // A null info means no active network, so this returns false.
        return (ni == null) ? false : ni.isConnected();
    }
}
