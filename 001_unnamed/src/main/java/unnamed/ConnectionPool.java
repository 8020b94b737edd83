package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Hands out the app's network connections: HTTP connections (HttpHelper) up to a fixed number at
 * a time, each given back with release, and plain sockets to a server.
 */
public final class ConnectionPool {

    /** Most HTTP connections open at once; acquire answers null beyond it. */
    private static final int MAX_CONNECTIONS = 4;

    private static final int SOCKET_CONNECT_TIMEOUT = 20000;

    private static final ConnectionPool instance = new ConnectionPool();

    private int inUse = 0;

    private ConnectionPool() {
    }

    public static ConnectionPool getInstance() {
        return instance;
    }

    /**
     * An HTTP connection to url, tagged with requestTag (the kind of traffic, e.g.
     * "Mode_Type_Attachement"); null when MAX_CONNECTIONS are already out.
     */
    public synchronized HttpHelper acquire(Context context, String url, String requestTag) {
        if (inUse >= MAX_CONNECTIONS) {
            Logger.d("ConnectionPool", "pool full, tag=", requestTag);
            return null;
        }
        inUse++;
        return new HttpHelper(context, url, requestTag);
    }

    /** Gives a connection from acquire back; null is ignored. */
    public synchronized void release(HttpHelper connection) {
        if (connection != null && inUse > 0) {
            inUse--;
        }
    }

    /** A socket connected to address:port. */
    public Socket openSocket(InetAddress address, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(address, port), SOCKET_CONNECT_TIMEOUT);
        return socket;
    }
}
