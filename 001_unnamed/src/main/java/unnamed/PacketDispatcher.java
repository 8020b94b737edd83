/*
 * Routes transport callbacks to the ConnectionManager. Connection events go to the close, open,
 * connect-success or failure handlers. Received byte packets go to the old or the new protocol
 * decoder, chosen by their head value.
 */
package unnamed;

class PacketDispatcher implements PacketListener {
    final ConnectionManager manager;

    PacketDispatcher(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onObjectReceived(int event, Object payload) {
        // Events 0 to 2 close the connection, 3 marks connect success, and 4 and 5 open it. Events
        // 7 to 9 pass any HostPort payload on and then count a heartbeat failure; event 6 and any
        // other value are ignored.
        switch (event) {
            case 0: {
                manager.handleTcpClose();
                break;
            }
            case 1: {
                manager.handleTcpClose();
                break;
            }
            case 2: {
                manager.handleTcpClose();
                break;
            }
            case 3: {
                manager.onConnectOk();
                break;
            }
            case 4: {
                manager.handleTcpOpen();
                break;
            }
            case 5: {
                manager.handleTcpOpen();
                break;
            }
            case 7: {
                if (payload != null) {
                    // Event 7 reports a failed domain, while events 8 and 9 report a failed IP.
                    manager.handleDomainFailed((HostPort) payload);
                }

                manager.countHeartbeatFail();
                break;
            }
            case 8: {
                if (payload != null) {
                    manager.handleIpFailed((HostPort) payload);
                }

                // Only event 8 also reports the start.
                manager.reportQxinStart();
                manager.countHeartbeatFail();
                break;
            }
            case 9: {
                if (payload != null) {
                    manager.handleIpFailed((HostPort) payload);
                }

                manager.countHeartbeatFail();
                break;
            }
        }
    }

    //接受数据包处理接口
    @Override
    public void onBytesReceived(int head, byte[] data) {
        // Null data is dropped before the login cookie is touched.
        if (data == null) {
            return;
        }

        // The cookie is set from every non-null packet, including packets whose head is then
        // rejected as unsupported.
        manager.setLoginCookie(data);
        switch (head) {
            // Head -4 selects the new protocol and head -1 the old one.
            case -4: {
                manager.handleQxinNewProtocolData(data);
                break;
            }
            case -1: {
                manager.handleQxinOldProtocolData(data);
                break;
            }
            default: {
                Logger.error(ConnectionManager.TAG, new Object[] {"NOT SUPPORTED PACKET HEAD"});
                break;
            }
        }
    }
}
