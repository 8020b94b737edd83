/*
 * Describes a network endpoint as protocol, host and port, and parses one from a URL-like string.
 * fromString normalizes the text, splits it, and fills a new key through the setters. equals and
 * hashCode both use the toString text, so two keys are equal exactly when their protocol, host and
 * port print the same.
 */
package com.tencent.qphone.base.util;

public class EndpointKey {
    public static final Object HTTP_PROTOCOL;
    public static final Object SOCKET_PROTOCOL;
    private String host;
    private int port;
    private String protocol;

    static {
        SOCKET_PROTOCOL = "socket";
        HTTP_PROTOCOL = "http";
    }

    public EndpointKey() {
        // A new key defaults to the socket protocol, with a null host and port 0.
        this.protocol = "socket";
    }

    public String toString() {
        return this.protocol + "://" + this.host + ":" + this.port;
    }

    public static EndpointKey fromString(String url) {
        int port;
        String value = url.toLowerCase();
        while (true) {
            if (!value.endsWith("/")) {
                break;
            }
            value = value.substring(0, value.length() - 1);
        }

        String protocol = "socket";
        int schemeEnd = value.indexOf("://");
        // With no "://" the protocol stays "socket". A leading "://" also keeps "socket", but the
        // host still starts after it.
        if (schemeEnd > 0) {
            protocol = value.substring(0, schemeEnd);
        }

        // the host starts after "<protocol>://" when present, the port follows the next ':'
        String host;
        int hostStart = schemeEnd >= 0 ? schemeEnd + 3 : 0;
        int colonIndex = value.indexOf(58, hostStart);
        if (colonIndex < 0) {
            port = 0;
            host = value.substring(hostStart);
        } else {
            host = value.substring(hostStart, colonIndex);
            port = Integer.parseInt(value.substring(colonIndex + 1));
        }

        EndpointKey key = new EndpointKey();
        key.setHost(host);
        key.setPort(port);
        key.setProtocol(protocol);
        return key;
    }

    public int hashCode() {
        return this.toString().hashCode();
    }

    public boolean equals(Object other) {
        boolean result;
        if(!(other instanceof EndpointKey) || !((EndpointKey)other).toString().equals(this.toString())) {
            result = false;
        }
        else {
            result = true;
        }

        return result;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
        return;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
        return;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
        return;
    }
}
