/*
 * Uploads the display name on its own thread. It wraps the text in a UserRecord under the protocol
 * key of info type 0. It then passes the record to MicroMsgEngine.sendPacket with all flags off,
 * no data and no listener, and ignores the returned code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class SendExchangeThread extends Thread {
    final String number;

    SendExchangeThread(String number) {
        this.number = number;
    }

    @Override
    public void run() {
        UserRecord userRecord = new UserRecord();
        Map<Object, Object> infoMap = new HashMap<Object, Object>();
        Map infos = infoMap;

        // Type 0 matches the infoType that ExchangeCardSender.sendCardMessage stores locally for
        // the same name.
        int key = UserInfoStore.toProtocolType(0);
        String value = this.number;
        infoMap.put(Integer.valueOf(key), value);

        userRecord.infos = infos;

        ProgressInfo progressInfo = new ProgressInfo();
        MicroMsgEngine engine = MicroMsgEngine.getInstance();

        boolean sendWithLocation = false;
        boolean requireReceipt = false;
        boolean requireAck = false;

        engine.sendPacket(userRecord, sendWithLocation, requireReceipt, requireAck,
                null, progressInfo, null);
    }
}
