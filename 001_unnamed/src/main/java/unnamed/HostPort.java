package unnamed;

import java.net.URI;

/**
 * A server endpoint: host, port and the network type it is for (operator or bearer). Built from
 * a URL it keeps the URL; its text form is "host:port" otherwise.
 */
public class HostPort implements Cloneable {
    private String host;
    private int port;
    private int type;
    private String url;

    public HostPort() {
    }

    public HostPort(String url) {
        this.url = url;
        try {
            URI uri = new URI(url);
            this.host = uri.getHost();
            this.port = uri.getPort() > 0 ? uri.getPort() : 80;
        } catch (Exception e) {
            this.host = url;
        }
    }

    public HostPort(String host, int port) {
        this(host, port, 0);
    }

    public HostPort(String host, int port, int type) {
        this.host = host;
        this.port = port;
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * A numeric IPv4 address, as the server lists carry it (IPInfo.host), most significant byte
     * first.
     */
    public void setHost(long ip) {
        this.host = ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 8) & 0xff) + "." + (ip & 0xff);
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HostPort)) {
            return false;
        }
        HostPort other = (HostPort) o;
        return port == other.port && (host == null ? other.host == null : host.equals(other.host));
    }

    @Override
    public int hashCode() {
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return url != null ? url : host + ":" + port;
    }
}
