package com.tencent.mm.network;

/**
 * Value types passed across the native long-link interface.
 */
public class MMNativeNetComm {

    /** A request's routing: the CGI uri, the link it goes on and whether a reply is expected. */
    public static class NetCmd {
        public boolean isFlowLimit;
        public boolean isNotResp;
        public boolean isSessionCmd;
        public int networkType;
        public String uri;
    }

    /** The account the native side attaches to its requests. */
    public static class AccountInfo {
    }
}
