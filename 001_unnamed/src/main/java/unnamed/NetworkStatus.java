package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network state, read once and kept until a connectivity change clears checked
 * (LoginCheckReceiver), so the next query reads it again.
 */
public class NetworkStatus {
    public static boolean checked;
    private static final NetworkStatus instance = new NetworkStatus();
    private NetworkInfo info;

    public static NetworkStatus getInstance() {
        return instance;
    }

    private synchronized NetworkInfo getInfo() {
        if (!checked) {
            ConnectivityManager cm = (ConnectivityManager) AppContext.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
            checked = true;
        }
        return info;
    }

    /** No active network at all. */
    public boolean isOffline() {
        return getInfo() == null;
    }

    /** An active network that is connected or connecting. */
    public boolean isConnecting() {
        NetworkInfo i = getInfo();
        return i != null && i.isConnectedOrConnecting();
    }
}
