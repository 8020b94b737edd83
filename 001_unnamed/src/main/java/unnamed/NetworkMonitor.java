package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * Tells its listeners whether a network is up, each time the connectivity changes.
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static NetworkMonitor instance;
    private final ArrayList<NetworkStateListener> listeners = new ArrayList<NetworkStateListener>();

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
            AppContext.context.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return instance;
    }

    /** notifyNow tells the listener the present state at once. */
    public void addListener(NetworkStateListener listener, boolean notifyNow) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (notifyNow) {
            listener.onNetworkChanged(ActiveNetworkUtil.isNetworkConnected());
        }
    }

    public void removeListener(NetworkStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = ActiveNetworkUtil.isNetworkConnected();
        ArrayList<NetworkStateListener> all;
        synchronized (listeners) {
            all = new ArrayList<NetworkStateListener>(listeners);
        }
        for (NetworkStateListener l : all) {
            l.onNetworkChanged(connected);
        }
    }
}
