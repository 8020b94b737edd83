/*
 * Chooses which server endpoint the client connects to next, and keeps statistics on reported
 * endpoints. refreshLists builds the connection, picture and mmd lists from ServerListDao rows,
 * fills any empty list with built-in endpoints, and shuffles them. acquireOneIpEndPoint then hands
 * out either a type-100 endpoint on wifi or the next ipList entry in round-robin order.
 * onEndpointResult feeds a reported endpoint back: it switches the wifi choice, rewrites ipList
 * entries or appends endpoints, and records counters in a SharedPrefsStore.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

public final class ServerManager {
    private static String TAG = "SvrManager";
    /**
     * These are the built-in fallbacks. The third HostPort argument is the type that reportResult
     * and maybeReportTry compare with 100.
     */
    private final HostPort defaultIpA = new HostPort("203.0.113.1", 14000, 0);
    private final HostPort defaultIpB = new HostPort("203.0.113.2", 14000, 0);
    private final HostPort netIpA = new HostPort("203.0.113.3", 14000, 0);
    private final HostPort netIpB = new HostPort("203.0.113.4", 14000, 0);
    private final HostPort wapIpA = new HostPort("203.0.113.5", 14000, 4);
    private final HostPort wapIpB = new HostPort("203.0.113.6", 14000, 4);
    private final HostPort edgeIpA = new HostPort("203.0.113.7", 14000, 2);
    private final HostPort edgeIpB = new HostPort("203.0.113.8", 14000, 2);
    /**
     * This type-100 pair is what getSmsServer returns on wifi, and it is appended to ipList once
     * an 8080 endpoint is reported on other networks.
     */
    private final HostPort smsTcpServer = new HostPort("sms.server.example", 14000, 100);
    private final HostPort smsHttpServer = new HostPort("sms.server.example", 8080, 100);
    private final HostPort backupIp = new HostPort("203.0.113.9", 14000, 0);
    private final HostPort picUrlA = new HostPort("http://203.0.113.10:8080/mspicn/");
    private final HostPort picUrlB = new HostPort("http://203.0.113.11:8080/mspicn/");
    private final HostPort mmdUrl = new HostPort("http://203.0.113.10:8080/mmd/");
    private final HostPort tcpBackupIp = new HostPort("203.0.113.12", 60000, 0);
    private Context context;
    private HostPort currentAddress;
    private ArrayList ipList;
    private ArrayList backupList;
    private ArrayList picUrlList;
    private ArrayList mmdUrlList;
    private int ipIndex;
    private int backupIndex;
    private int picIndex;
    /**
     * Picks between the two type-100 endpoints: false gives smsTcpServer on port 14000, and true
     * gives smsHttpServer on port 8080.
     */
    private boolean useSmsTcp = false;
    private int smsIndex;
    /**
     * When true, wifi connections use ipList instead of the type-100 endpoints. Only
     * checkNetworkChanged clears it, and only on a switch to wifi.
     */
    private boolean needRefresh = false;
    /**
     * These two flags decide when a type-100 8080 report is recorded; refreshLists clears both.
     */
    private boolean dnIp14000Failed = false;
    private boolean dnIp8080Failed = false;
    /**
     * Copied from the backupOnly argument of refreshLists. While it is true, onEndpointResult
     * ignores every report.
     */
    private boolean disabled = false;
    /**
     * Ensures the type-100 endpoints are appended to ipList at most once per refreshLists.
     */
    private boolean tried8080 = false;
    private int lastNetType = 0;

    public ServerManager(Context context) {
        this.context = context;
    }

    public int getNetworkType() {
        NetConfig.refresh(this.context);
        // The codes serv_list stores (ServerListDao.saveServers): wifi 4, else the operator
        // type + 1 (gmcc 1, unicom 2, ctc 3; an unknown operator 0).
        int netType = 4 == NetConfig.networkType ? 1 : 0;
        return netType != 0 ? 4 : PhoneFormatter.getOperatorType(this.context) + 1;
    }

    /**
     * Returns true when NetConfig reports a type other than the last one seen, and records the new
     * type. For example, with lastNetType 0 and a current type of 4, it returns true, stores 4 and
     * clears needRefresh.
     */
    public synchronized boolean checkNetworkChanged() {
        // refresh reads the real current network each time.
        NetConfig.refresh(this.context);
        int i = NetConfig.networkType;
        boolean changed = false;
        if (this.lastNetType != i) {
            this.lastNetType = i;
            if (4 == NetConfig.networkType) {
                this.needRefresh = false;
            }

            changed = true;
        }

        return changed;
    }

    public synchronized void setNeedRefresh() {
        this.needRefresh = true;
    }

    /**
     * Null reports, and any report while disabled, are dropped. Wifi and other networks take
     * separate paths, and both end by recording a statistic through reportResult.
     */
    public synchronized void onEndpointResult(HostPort hostPort) {
        if (hostPort != null && !this.disabled) {
            boolean isWifi = 4 == NetConfig.networkType;
            if (isWifi) {
                // On wifi, a 14000 report switches to the 8080 type-100 endpoint. Any other port
                // sets needRefresh, so the next acquire falls through to ipList.
                if (14000 == hostPort.getPort()) {
                    this.useSmsTcp = true;
                } else {
                    this.useSmsTcp = false;
                    this.needRefresh = true;
                }

                this.reportResult(hostPort);
            } else {
                // ipList is still unset if nothing has built the lists yet, and both markPort8080
                // and addSmsServers need it.
                if (this.ipList == null) {
                    this.refreshLists(this.getNetworkType(), false);
                }

                // A non-8080 report rewrites the equal ipList entry to port 8080, so host A on
                // 14000 becomes A on 8080. A later report of A on 8080 appends the type-100 pair
                // instead.
                if (8080 != hostPort.getPort()) {
                    this.markPort8080(hostPort);
                } else if (!this.tried8080) {
                    this.tried8080 = true;
                    this.addSmsServers(this.ipList, false);
                    this.reportSl2Dn();
                }

                this.reportResult(hostPort);
            }
        }
    }

    private void reportSl2Dn() {
        SharedPrefsStore store = new SharedPrefsStore(this.context, "CRASH_PHONEBOOK_V2");
        RecordFormatter.saveRecord(store, "sta_SL2DN", 1, (new Date()).getTime());
    }

    private void maybeReportTry(HostPort hostPort) {
        if (hostPort != null && 100 != hostPort.getType() && 14000 == hostPort.getPort()) {
            this.reportTrySlIp14000();
        }
    }

    private void reportTrySlIp14000() {
        SharedPrefsStore store = new SharedPrefsStore(this.context, "CRASH_PHONEBOOK_V2");
        RecordFormatter.saveRecord(store, "sta_TrySLIp14000", 1, (new Date()).getTime());
    }

    /**
     * Maps an endpoint to a statistic name. Type 100 on 14000 or 8080 uses the DNIp names, any
     * other type uses the SLIp names, and any other port records nothing.
     */
    private void reportResult(HostPort hostPort) {
        if (hostPort != null) {
            int type = hostPort.getType();
            int port = hostPort.getPort();
            SharedPrefsStore store = new SharedPrefsStore(this.context, "CRASH_PHONEBOOK_V2");
            String stat = null;
            if (100 == type) {
                if (14000 == port) {
                    this.dnIp14000Failed = true;
                    stat = "sta_DNIp14000_Failed";
                } else if (8080 == port) {
                    this.dnIp8080Failed = true;
                    // The 8080 name is recorded only if a 14000 type-100 report has also arrived
                    // since the last refreshLists. For example, 8080 then 14000 records only the
                    // 14000 name, while 14000 then 8080 records both.
                    if (this.dnIp14000Failed && this.dnIp8080Failed) {
                        stat = "sta_DNIp8080_Failed";
                    }
                }
            } else if (14000 == port) {
                stat = "sta_SLIp14000_Failed";
            } else if (8080 == port) {
                stat = "sta_SLIp8080_Failed";
            }

            if (stat != null) {
                RecordFormatter.saveRecord(store, stat, 1, (new Date()).getTime());
            }
        }
    }

    /**
     * Rebuilds the lists for netType and resets the round-robin state. Stored rows for netType
     * come first, then rows for type 0, then the built-in endpoints. backupOnly also sets disabled
     * and narrows the built-in fallback to backupIp.
     */
    public synchronized void refreshLists(int netType, boolean backupOnly) {
        disabled = backupOnly;
        NetConfig.refresh(context);
        this.lastNetType = NetConfig.networkType;
        ServerListDao dao = new ServerListDao();
        this.tried8080 = false;
        this.ipList = dao.loadServers(netType);
        // fall back to the servers stored for the default type
        if (this.ipList == null || this.ipList.size() == 0) {
            this.ipList = dao.loadServers(0);
        }

        if (this.ipList == null) {
            this.ipList = new ArrayList();
        }

        if (this.ipList.size() == 0) {
            if (!backupOnly) {
                // Without backupOnly, the built-in choice follows netType: 3 or 4 gives the wap
                // pair, 2 gives the edge pair, and any other value gives the net pair.
                if (4 != netType && 3 != netType) {
                    if (2 == netType) {
                        ipList.add(edgeIpA);
                        ipList.add(edgeIpB);
                    } else {
                        ipList.add(netIpA);
                        ipList.add(netIpB);
                    }
                } else {
                    ipList.add(wapIpA);
                    ipList.add(wapIpB);
                }
            } else {
                ipList.add(backupIp);
            }
        }

        // ipIndex restarts at 0, so acquireOneIpEndPoint begins with the first shuffled entry.
        this.shuffle(this.ipList);
        this.ipIndex = 0;
        // Rows of kind 1 feed the picture list, with picUrlA and picUrlB as the fallback; rows of
        // kind 2 below feed the mmd list.
        this.picUrlList = dao.queryServers((byte) 1, netType, false);
        if (this.picUrlList == null) {
            this.picUrlList = new ArrayList();
        }

        if (this.picUrlList.size() == 0) {
            this.picUrlList.add(picUrlA);
            this.picUrlList.add(picUrlB);
        }

        this.shuffle(this.picUrlList);
        this.picIndex = 0;
        this.mmdUrlList = dao.queryServers((byte) 2, netType, false);
        if (this.mmdUrlList == null) {
            this.mmdUrlList = new ArrayList();
        }

        if (this.mmdUrlList.size() == 0) {
            this.mmdUrlList.add(mmdUrl);
        }
        this.shuffle(mmdUrlList);
        this.backupIndex = 0;
        // backupList is not loaded from storage. It is created once holding tcpBackupIp, and later
        // calls only reshuffle it.
        if (this.backupList == null) {
            this.backupList = new ArrayList();
        }
        if (this.backupList.size() == 0) {
            this.backupList.add(this.tcpBackupIp);
        }

        this.shuffle(this.backupList);
        this.smsIndex = 0;
        this.dnIp14000Failed = false;
        this.dnIp8080Failed = false;
    }

    /* Randomly permutes the list in place. */
    private synchronized void shuffle(ArrayList list) {
        for (int i = list.size() - 1; i > 0; --i) {
            // The drawn index lies in 0..i-1, so position i always trades places with an earlier
            // one; with two entries they always swap.
            int random_index = (int) ((double) i * Math.random());
            HostPort tmp = (HostPort) list.get(i);
            list.set(i, list.get(random_index));
            list.set(random_index, tmp);
        }
    }

    /**
     * Replaces the first ipList entry equal to hostPort with a clone whose port is 8080, leaving
     * the original object unchanged. If cloning throws, it logs the exception and changes nothing.
     */
    private synchronized void markPort8080(HostPort hostPort) {
        int i = ipList.size();
        for (int j = 0; j < i; j++) {
            HostPort entry = (HostPort) ipList.get(j);
            if (!entry.equals(hostPort)) {
                continue;
            }
            HostPort copy = null;
            try {
                copy = (HostPort) entry.clone();
            } catch (CloneNotSupportedException e) {
                Logger.warn(TAG, new Object[]{
                        e
                });
                break;
            }
            copy.setPort(8080);
            ipList.set(j, copy);
            break;
        }

    }

    /**
     * With useSms true the pair goes to the front, smsHttpServer first. With false, smsTcpServer
     * and then smsHttpServer are appended at the end.
     */
    private synchronized void addSmsServers(ArrayList arraylist, boolean useSms) {
        if (useSms) {
            arraylist.add(0, smsTcpServer);
            arraylist.add(0, smsHttpServer);
        } else {
            arraylist.add(smsTcpServer);
            arraylist.add(smsHttpServer);
        }
    }

    /** The multimedia download (mmd) server's address: the serv_list rows of type 2, else the default. */
    public synchronized String getMmdUrl() {
        // Builds the lists on first use. The address is then the first entry of the shuffled mmd
        // list.
        if (mmdUrlList == null) {
            this.refreshLists(this.getNetworkType(), false);
        }
        String address = mmdUrlList.get(0).toString();
        return address.startsWith("http") ? address : "http://" + address + "/mmd/";
    }

    /**
     * NetConfig.networkType is read as it was last refreshed, not refreshed here. On wifi without
     * needRefresh, this returns a type-100 endpoint and skips the try statistic.
     */
    public synchronized HostPort acquireOneIpEndPoint(boolean backupOnly) {
        HostPort hostport = null;
        boolean wifi = 4 == NetConfig.networkType;
        if (wifi && !needRefresh) {
            hostport = getSmsServer();
            currentAddress = hostport;
        } else {
            if (ipList == null) {
                this.refreshLists(this.getNetworkType(), backupOnly);
            }

            hostport = (HostPort) ipList.get(ipIndex);
            currentAddress = hostport;
            // Round-robin over the list: with three entries the index goes 0, 1, 2, 0.
            ipIndex = (ipIndex + 1) % ipList.size();
            Logger.debug(
                    "qxin",
                    (new StringBuilder())
                    .append("MMSvrManager::acquireOneIPEndPoint(), ip: ")
                    .append(hostport.getHost())
                    .append(", port:").append(hostport.getPort()).toString()
                   );
            Logger.debug(
                    "conn",
                    (new StringBuilder())
                    .append("MMSvrManager::acquireOneIPEndPoint(), ip: ")
                    .append(hostport.getHost())
                    .append(", port:").append(hostport.getPort()).toString()
                   );
            // Only endpoints that are not type 100 and use port 14000 are recorded as a try.
            maybeReportTry(hostport);
        }

        return hostport;
    }

    private synchronized HostPort getSmsServer() {
        return useSmsTcp ? smsHttpServer : smsTcpServer;
    }
}
