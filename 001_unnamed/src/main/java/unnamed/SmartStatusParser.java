/*
 * Decodes a SmartStatus from bytes and translates it into an IdSession whose ByteFlags carry
 * online state, support, network mode and platform. Any decoding failure is logged and gives null.
 * convertSmartStatus also turns a null status into null, so the two calls can be chained without a
 * check in between.
 */
package unnamed;

import QXIN.SmartStatus;

public class SmartStatusParser {

    public static SmartStatus parseSmartStatus(byte[] bytes) {
        SmartStatus status;
        try {
            status = new SmartStatus();
            status.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            status = null;
        }

        return status;
    }

    public static IdSession convertSmartStatus(SmartStatus status) {
        IdSession session;
        if (status == null) {
            session = null;
        } else {
            session = new IdSession();
            // The setters below act on the ByteFlags object that the new session hands back.
            ByteFlags statusFlags = session.getSession();
            session.setUserId(QxinId.fromIdInfo(status.userId));
            // isOnline 1 gives flags 1. isOnline 0 depends on isTokenValid: 1 gives 3 and 0 gives
            // 2. Any other value in either field gives 0.
            switch (status.isOnline) {
                case 0:
                    if (status.isTokenValid == 1) {
                        statusFlags.setFlags((byte) 3);
                    } else if (status.isTokenValid == 0) {
                        statusFlags.setFlags((byte) 2);
                    } else {
                        statusFlags.setFlags((byte) 0);
                    }
                    break;
                case 1:
                    statusFlags.setFlags((byte) 1);
                    break;
                default:
                    statusFlags.setFlags((byte) 0);
            }

            // Only isSupport 1 enables; 0 and every other value disable.
            switch (status.isSupport) {
                case 0:
                    statusFlags.setEnabled(false);
                    break;
                case 1:
                    statusFlags.setEnabled(true);
                    break;
                default:
                    statusFlags.setEnabled(false);
            }

            // Network codes are reordered: 0 stays 0, 1 becomes 3, 2 becomes 1 and 3 becomes 2. An
            // unlisted code leaves the mode as the new session set it.
            switch (status.network) {
                case 0:
                    statusFlags.setMode((byte) 0);
                    break;
                case 1:
                    statusFlags.setMode((byte) 3);
                    break;
                case 2:
                    statusFlags.setMode((byte) 1);
                    break;
                case 3:
                    statusFlags.setMode((byte) 2);
                    break;
                default:
                    break;
            }

            // Platform ids 0 to 7 are copied unchanged; any other value becomes 0, so 9 gives 0.
            switch (status.platformId) {
                case 0:
                    statusFlags.setValue((byte) 0);
                    break;
                case 1:
                    statusFlags.setValue((byte) 1);
                    break;
                case 2:
                    statusFlags.setValue((byte) 2);
                    break;
                case 3:
                    statusFlags.setValue((byte) 3);
                    break;
                case 4:
                    statusFlags.setValue((byte) 4);
                    break;
                case 5:
                    statusFlags.setValue((byte) 5);
                    break;
                case 6:
                    statusFlags.setValue((byte) 6);
                    break;
                case 7:
                    statusFlags.setValue((byte) 7);
                    break;
                default:
                    statusFlags.setValue((byte) 0);
            }
        }

        return session;
    }
}
