package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Hands out the app's network connections: HTTP helpers for a URL, tagged for the traffic
 * counters, and raw sockets. Connections are not shared, so release only closes them.
 */
public class ConnectionPool {
    private static final int CONNECT_TIMEOUT = 15 * 1000;

    private static final ConnectionPool instance = new ConnectionPool();

    public static ConnectionPool getInstance() {
        return instance;
    }

    /** A helper for url; the caller opens it with configureRequest. */
    public HttpHelper acquire(Context context, String url, String requestTag) {
        return new HttpHelper(context, url, requestTag);
    }

    public void release(HttpHelper conn) {
        if (conn != null) {
            conn.disconnect();
        }
    }

    /** A socket connected to the host and port. */
    public Socket openSocket(InetAddress host, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
        return socket;
    }
}
