package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import QXIN.CSSendMsg;
import QXIN.IdInfo;
import QXIN.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** The IM request as the started app packs it (QXinProtocol over PacketCodec) and unpacks it again. */
@RunWith(RobolectricTestRunner.class)
public class QXinProtocolTest
{
    private static IdInfo id(long uuid, String number)
    {
        return new IdInfo(uuid, 1, number);
    }

    @Test
    public void sendMsgRequestRoundTripsPlainAndTeaCiphered()
    {
        QXinProtocol protocol = new QXinProtocol();
        MsgInfo info = new MsgInfo();
        info.msgId = 77L;
        info.fromId = id(1001L, "13800138000");
        info.toId = id(1002L, "13900139000");
        info.attrs = new HashMap<Integer, byte[]>();
        info.attrs.put(Integer.valueOf(3), new byte[] {9, 8});
        byte[] body = protocol.buildSendMsg(info, "你好".getBytes());

        for (byte encodeType : new byte[] {0, 1})
        {
            AtomicInteger seq = new AtomicInteger(5);
            byte[] wire = protocol.buildReqPackage(0x2005, encodeType, encodeType, body, 1234L, seq, info.fromId, null, (short) 2052);
            AtomicInteger cmd = new AtomicInteger();
            AtomicLong uuid = new AtomicLong();
            AtomicReference head = new AtomicReference();
            AtomicReference out = new AtomicReference();
            assertTrue(QXinProtocol.unpackPackage(wire, null, uuid, cmd, head, out));
            assertEquals(0x2005, cmd.get());
            assertEquals(1001L, uuid.get());

            AtomicReference userId = new AtomicReference();
            AtomicLong time = new AtomicLong();
            protocol.parseHeader((byte[]) head.get(), null, null, userId, time);
            assertEquals(1234L, time.get());

            CSSendMsg sent = new CSSendMsg();
            sent.readFrom(PacketCodec.createInputStream((byte[]) out.get()));
            assertEquals(77L, sent.info.msgId);
            assertEquals("13900139000", sent.info.toId.id);
            assertArrayEquals(new byte[] {9, 8}, sent.info.attrs.get(Integer.valueOf(3)));
            assertEquals("你好", new String(sent.data));
        }
    }

    @Test
    public void requestWithoutUsableIdentityIsNotBuilt()
    {
        QXinProtocol protocol = new QXinProtocol();
        byte[] body = new byte[] {1};
        assertNull(protocol.buildReqPackage(1, (byte) 0, (byte) 0, body, 0L, null, null, null, (short) 0));
        assertNull(protocol.buildReqPackage(1, (byte) 0, (byte) 0, body, 0L, null, id(1L, "0"), null, (short) 0));
        assertNull(protocol.buildReqPackage(1, (byte) 0, (byte) 0, body, 0L, null, id(0L, "13800138000"), null, (short) 0));
        // body encoding 1 (the default key) is built for an account not yet known
        assertTrue(protocol.buildReqPackage(1, (byte) 1, (byte) 1, body, 0L, new AtomicInteger(1), id(0L, ""), null, (short) 0) != null);
    }
}
