package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The raw socket to the IM server. connect() takes endpoints from the provider until one answers,
 * then a receive thread reads frames (4 magic bytes, a 4-byte big-endian length that counts
 * itself, the body) and hands each to the packet listener keyed by its magic (-4 new protocol, -1
 * old protocol). Transport events go to the listener as objects: 4 the socket opened, 8 an
 * endpoint failed, 1 the server closed the line, 0 it was closed here.
 */
public class TcpConnection {
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int MAX_FRAME = 4 * 1024 * 1024;

    private final byte preamble;
    private final boolean logEnabled;
    private volatile Socket socket;
    private OutputStream out;
    private DataInputStream in;
    private HostPort currentAddress;
    private PacketListener packetListener;
    private int maxRetries = 3;
    /** The last frame handed to sendData, kept so a failed send can be tried once more. */
    protected Object lastPacket;

    public TcpConnection(byte preamble, boolean logEnabled) {
        this.preamble = preamble;
        this.logEnabled = logEnabled;
    }

    public void setPacketListener(PacketListener listener) {
        this.packetListener = listener;
    }

    public synchronized boolean connect(Context context, PlotIpProvider provider) {
        if (isConnected()) {
            return true;
        }
        for (int i = 0; i < maxRetries; i++) {
            HostPort address = provider.nextIp();
            if (address == null) {
                break;
            }
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(address.getHost(), address.getPort()), CONNECT_TIMEOUT);
                s.setTcpNoDelay(true);
                socket = s;
                out = s.getOutputStream();
                in = new DataInputStream(s.getInputStream());
                currentAddress = address;
                log("connect()", address);
                notifyEvent(4, address);
                new RcvThread(this, "TcpRcv").start();
                return true;
            } catch (IOException e) {
                log("connect() failed", address, e.toString());
                try {
                    s.close();
                } catch (IOException ignored) {
                }
                NetConfig.disconnReason = 2;
                notifyEvent(8, address);
            }
        }
        return false;
    }

    public boolean disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
        }
        if (s == null) {
            return false;
        }
        try {
            s.close();
        } catch (IOException e) {
            log("disconnect()", e.toString());
        }
        NetConfig.disconnReason = 0;
        notifyEvent(0, currentAddress);
        return true;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public boolean sendData(byte[] data) throws PlotException {
        lastPacket = data;
        if (!isConnected()) {
            throw new PlotException("not connected");
        }
        try {
            synchronized (this) {
                out.write(data);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            throw new TcpSendException(e.toString());
        }
    }

    /**
     * Sends a kept frame once more; a failure only gives false.
     */
    public boolean sendData(Object packet) {
        if (!(packet instanceof byte[])) {
            return false;
        }
        try {
            return sendData((byte[]) packet);
        } catch (PlotException e) {
            return false;
        }
    }

    public boolean canResend() {
        return lastPacket != null && isConnected();
    }

    public HostPort getCurrentAddress() {
        return currentAddress;
    }

    /** The receive loop, run by RcvThread until the line closes. */
    static void runReceiveLoop(TcpConnection t) {
        t.receiveLoop();
    }

    private void receiveLoop() {
        DataInputStream input = in;
        Socket s = socket;
        try {
            while (s != null && !s.isClosed()) {
                int head = input.readInt();
                int len = input.readInt();
                if (len < 4 || len > MAX_FRAME) {
                    log("receive() bad length", len);
                    break;
                }
                byte[] body = new byte[len - 4];
                input.readFully(body);
                if (packetListener != null) {
                    packetListener.onBytesReceived(head, body);
                }
            }
        } catch (IOException e) {
            log("receive() end", e.toString());
        }
        boolean closedByPeer;
        synchronized (this) {
            closedByPeer = socket == s && s != null;
            if (closedByPeer) {
                socket = null;
            }
        }
        if (closedByPeer) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            NetConfig.disconnReason = 1;
            notifyEvent(1, currentAddress);
        }
    }

    private void notifyEvent(int event, Object payload) {
        if (packetListener != null) {
            packetListener.onObjectReceived(event, payload);
        }
    }

    private void log(Object... args) {
        if (logEnabled) {
            Logger.e("TcpNetwork", args);
        }
    }

    // Settings of this connection, as ConnectionManager reports them.

    public int getPort() {
        return currentAddress == null ? 0 : currentAddress.getPort();
    }

    public String getKey() {
        return currentAddress == null ? "" : currentAddress.getHost();
    }

    public String getUser() {
        Socket s = socket;
        return s == null ? "" : String.valueOf(s.getLocalSocketAddress());
    }

    public int getBatchSize() {
        return MAX_FRAME;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getPriority() {
        return preamble;
    }

    public boolean isLogging() {
        return logEnabled;
    }

    public boolean isDebug() {
        return logEnabled;
    }

    public boolean isStrict() {
        return true;
    }

    public boolean isRoamingAllowed() {
        return true;
    }

    public boolean isEnabledForMobile() {
        return true;
    }

    public boolean isEnabledForWifi() {
        return true;
    }
}
