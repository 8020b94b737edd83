/*
 * Probes the login state: with the Qxin switch on it reports success without sending, and
 * otherwise a hello is sent and any non-negative result counts as success.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

class HelloChecker implements HelloSender {
    final ConnectionManager manager;

    HelloChecker(ConnectionManager manager) {
        this.manager = manager;
    }

    //发送hello（登录态探测）
    @Override
    public boolean isHelloSent() {
        // Null means no holder is supplied for the server time.
        int ret = (manager.qxinSwitchOn ? 1: manager.syncSendHelloV2Packet((AtomicLong) null));
        if (ret >= 0) {
            return true;
        } else {
            return false;
        }
    }

}
